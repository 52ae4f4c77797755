package com.tools.box;

/** String resources, read by name. */
public final class StringIds {
    public static final int app_name = R.string.app_name;
}
