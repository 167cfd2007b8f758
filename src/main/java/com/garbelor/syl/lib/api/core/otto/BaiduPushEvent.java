package com.garbelor.syl.lib.api.core.otto;

/**
 * Event of a push message.
 */
public class BaiduPushEvent {
}
