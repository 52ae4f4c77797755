/*
 * Re-exports view ids from the app's ViewIds under the scan library's package: camera controls,
 * zoom and focus views, the text-result views and the protocol views. Each constant copies the
 * app's value of the same name, so both classes find the same view.
 */
package com.ralrobex.scanlibrary;

/** View ids of the camera screen and its dialogs, the app's pinned numbers. */
public final class ScanIds {
    public static final int back = com.tools.box.ViewIds.back;
    public static final int box_prediction = com.tools.box.ViewIds.box_prediction;
    public static final int camera_capture_button = com.tools.box.ViewIds.camera_capture_button;
    public static final int camera_switch_button = com.tools.box.ViewIds.camera_switch_button;
    public static final int copy_tv = com.tools.box.ViewIds.copy_tv;
    public static final int dialog_discern_list = com.tools.box.ViewIds.dialog_discern_list;
    public static final int discern_img = com.tools.box.ViewIds.discern_img;
    public static final int flash_switch_button = com.tools.box.ViewIds.flash_switch_button;
    public static final int focus_view = com.tools.box.ViewIds.focus_view;
    public static final int light_zoom = com.tools.box.ViewIds.light_zoom;
    public static final int linear_zoom = com.tools.box.ViewIds.linear_zoom;
    public static final int photo_view_button = com.tools.box.ViewIds.photo_view_button;
    public static final int protocol_agree = com.tools.box.ViewIds.protocol_agree;
    public static final int protocol_cancel = com.tools.box.ViewIds.protocol_cancel;
    public static final int protocol_content = com.tools.box.ViewIds.protocol_content;
    /**
     * Keeps the app's camel-case spelling, unlike the snake_case ids around it.
     */
    public static final int viewFinder = com.tools.box.ViewIds.viewFinder;
    public static final int words_scroll_view = com.tools.box.ViewIds.words_scroll_view;
    public static final int words_tv = com.tools.box.ViewIds.words_tv;
}
