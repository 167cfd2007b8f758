package com.garbelor.syl.lib.api.core.base;

/**
 * App-wide looks of JwActivity's navigation bar, as resource ids set by the app; 0 means not set.
 */
public class PublicColors {
    private static int layoutRID;
    private static int navicationBarColorRID;
    private static int textColorRID;
    private static int backBtnRID;

    /** A layout with a RelativeLayout root holding FrameLayout action_bar and TextView title_tv. */
    public static int getLayoutRID() {
        return layoutRID;
    }

    public static void setLayoutRID(int layoutRID) {
        PublicColors.layoutRID = layoutRID;
    }

    public static int getNavicationBarColorRID() {
        return navicationBarColorRID;
    }

    public static void setNavicationBarColorRID(int navicationBarColorRID) {
        PublicColors.navicationBarColorRID = navicationBarColorRID;
    }

    public static int getTextColorRID() {
        return textColorRID;
    }

    public static void setTextColorRID(int textColorRID) {
        PublicColors.textColorRID = textColorRID;
    }

    public static int getBackBtnRID() {
        return backBtnRID;
    }

    public static void setBackBtnRID(int backBtnRID) {
        PublicColors.backBtnRID = backBtnRID;
    }
}
