/*
 * Gives colour resources from the app's R class fixed names under com.tools.box. Each constant
 * equals the R.color value of the same name.
 */
package com.tools.box;

/** Colour resources, read by name. */
public final class ColorRes {
    public static final int appbarColor = R.color.appbarColor;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int base_privacy_text = R.color.base_privacy_text;
    public static final int base_un_privacy_text = R.color.base_un_privacy_text;
    public static final int editTextColor = R.color.editTextColor;
    public static final int error = R.color.error;
    public static final int itemBackColor = R.color.itemBackColor;
    public static final int success = R.color.success;
    public static final int white = R.color.white;
    public static final int zts = R.color.zts;
}
