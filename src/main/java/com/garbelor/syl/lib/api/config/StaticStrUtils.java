package com.garbelor.syl.lib.api.config;

/**
 * Intent extra keys shared by the screens.
 */
public class StaticStrUtils {
    public static final String baseItem = "baseItem";
    public static final String data = "data";
    public static final String comeType = "comeType";
    public static final String htmlurl = "htmlurl";
    public static final String title = "title";
}
