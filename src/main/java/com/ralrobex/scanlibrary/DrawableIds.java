/*
 * Re-exports seven drawable ids under the same names. Each value is read from
 * com.tools.box.DrawableIds, so the numbers are defined in one place and camera code here uses
 * local names.
 */
package com.ralrobex.scanlibrary;

/** The camera screen's drawables, the app's pinned numbers. */
public final class DrawableIds {
    /**
     * No field in this class holds a literal; changing a number in the box table changes the
     * matching field here as well.
     */
    public static final int auto_flash = com.tools.box.DrawableIds.auto_flash;
    public static final int camera_ic_photo = com.tools.box.DrawableIds.camera_ic_photo;
    public static final int open_flash = com.tools.box.DrawableIds.open_flash;
    public static final int stop_flash = com.tools.box.DrawableIds.stop_flash;
    public static final int focus_focusing = com.tools.box.DrawableIds.focus_focusing;
    public static final int focus_focused = com.tools.box.DrawableIds.focus_focused;
    public static final int focus_focus_failed = com.tools.box.DrawableIds.focus_focus_failed;
}
