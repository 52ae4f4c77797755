/*
 * Gives the scan library's code its own names for layouts that live in the app module's R class.
 * Each constant holds the app's R.layout value of the same name, and DataBinderMapperImpl's
 * LAYOUTS reads seven of them.
 */
package com.ralrobex.scanlibrary;

/** The scan library's layouts in the app's resources. */
public final class LayoutIds {
    /**
     * Renaming a layout file in the app stops this class compiling until the matching line is
     * changed too.
     */
    public static final int activity_body_scan = com.tools.box.R.layout.activity_body_scan;
    public static final int activity_card_scan = com.tools.box.R.layout.activity_card_scan;
    public static final int activity_img_details = com.tools.box.R.layout.activity_img_details;
    public static final int activity_mt_camera_layout = com.tools.box.R.layout.activity_mt_camera_layout;
    public static final int activity_pic_style_layout = com.tools.box.R.layout.activity_pic_style_layout;
    public static final int activity_picshow_layout = com.tools.box.R.layout.activity_picshow_layout;
    public static final int activity_sdsources = com.tools.box.R.layout.activity_sdsources;
    public static final int camera_dialog_layout = com.tools.box.R.layout.camera_dialog_layout;
    public static final int discern_item_layout = com.tools.box.R.layout.discern_item_layout;
    public static final int discerntips_dialog_layout = com.tools.box.R.layout.discerntips_dialog_layout;
    public static final int watermark_layout = com.tools.box.R.layout.watermark_layout;
}
