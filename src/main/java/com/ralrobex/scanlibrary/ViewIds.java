/*
 * Republishes view ids from the com.tools.box module under the scan library's own package, so scan
 * code can refer to them through this class. Each field copies one id by name and adds no logic.
 * The class holds nothing but these static finals, which take their values when the class is
 * initialized.
 */
package com.ralrobex.scanlibrary;

/** The scan library's view ids, the app's pinned numbers. */
public final class ViewIds {
    /**
     * Fields from back_left through title_text each read the field of the same name in
     * com.tools.box.ViewIds, so renaming or removing one there breaks this line at compile time.
     */
    public static final int back_left = com.tools.box.ViewIds.back_left;
    public static final int body_back = com.tools.box.ViewIds.body_back;
    public static final int body_img = com.tools.box.ViewIds.body_img;
    public static final int body_scan_text = com.tools.box.ViewIds.body_scan_text;
    public static final int bottom_delete = com.tools.box.ViewIds.bottom_delete;
    public static final int bottom_recover = com.tools.box.ViewIds.bottom_recover;
    public static final int card_scan_title = com.tools.box.ViewIds.card_scan_title;
    public static final int details_icon_1 = com.tools.box.ViewIds.details_icon_1;
    public static final int details_icon_2 = com.tools.box.ViewIds.details_icon_2;
    public static final int details_img = com.tools.box.ViewIds.details_img;
    public static final int file_info = com.tools.box.ViewIds.file_info;
    public static final int item_name = com.tools.box.ViewIds.item_name;
    public static final int item_score = com.tools.box.ViewIds.item_score;
    public static final int lean_text = com.tools.box.ViewIds.lean_text;
    public static final int loading_progress = com.tools.box.ViewIds.loading_progress;
    public static final int loading_text = com.tools.box.ViewIds.loading_text;
    public static final int now_pic = com.tools.box.ViewIds.now_pic;
    public static final int original_pic = com.tools.box.ViewIds.original_pic;
    public static final int return_card_info = com.tools.box.ViewIds.return_card_info;
    public static final int save_location = com.tools.box.ViewIds.save_location;
    public static final int source_title = com.tools.box.ViewIds.source_title;
    public static final int start_scan = com.tools.box.ViewIds.start_scan;
    /**
     * The four style ids are separate constants with no shared grouping here; code that treats
     * them as a set must list them itself.
     */
    public static final int style_1 = com.tools.box.ViewIds.style_1;
    public static final int style_2 = com.tools.box.ViewIds.style_2;
    public static final int style_3 = com.tools.box.ViewIds.style_3;
    public static final int style_4 = com.tools.box.ViewIds.style_4;
    public static final int to_get_pic = com.tools.box.ViewIds.to_get_pic;
    public static final int top_pic = com.tools.box.ViewIds.top_pic;
    public static final int watermark_list = com.tools.box.ViewIds.watermark_list;
    /**
     * title_text comes from com.tools.box.ViewIds, while top_title_text below comes from R.id;
     * they are distinct fields.
     */
    public static final int title_text = com.tools.box.ViewIds.title_text;
    /**
     * The last four read com.tools.box.R.id directly rather than com.tools.box.ViewIds, so their
     * values follow that module's generated resource ids.
     */
    public static final int back_icon = com.tools.box.R.id.back_icon;
    public static final int subtitle_text = com.tools.box.R.id.subtitle_text;
    public static final int surface_container = com.tools.box.R.id.surface_container;
    public static final int top_title_text = com.tools.box.R.id.top_title_text;
}
