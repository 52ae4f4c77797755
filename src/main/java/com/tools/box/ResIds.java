package com.tools.box;

/** Style resources, read by name. */
public final class ResIds {
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = R.style.Theme_AppCompat_DayNight_Dialog_Alert;
    public static final int dialog = R.style.dialog;
}
