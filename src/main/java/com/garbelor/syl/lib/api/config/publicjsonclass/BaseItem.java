package com.garbelor.syl.lib.api.config.publicjsonclass;

import java.io.Serializable;

/**
 * Base of the beans that screens hand each other in an Intent.
 */
public class BaseItem implements Serializable {
}
