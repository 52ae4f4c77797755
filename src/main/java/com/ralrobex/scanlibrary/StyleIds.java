package com.ralrobex.scanlibrary;

/** Styles the scan library's dialogs use. */
public final class StyleIds {
    public static final int dialog = com.tools.box.R.style.dialog;
}
