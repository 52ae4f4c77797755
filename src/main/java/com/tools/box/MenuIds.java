/*
 * Fixed integer ids for nine menu resources, in alphabetical order by name, each one higher than
 * the one before.
 */
package com.tools.box;

public final class MenuIds {
    /**
     * Ids run from 2131492864 (menu_app) to 2131492872 (ucrop_menu_activity).
     */
    public static final int menu_app = 2131492864;
    public static final int menu_collect = 2131492865;
    public static final int menu_draw = 2131492866;
    public static final int menu_history = 2131492867;
    public static final int menu_main = 2131492868;
    public static final int menu_picture_water = 2131492869;
    public static final int menu_qq_voice = 2131492870;
    public static final int menu_random_article = 2131492871;
    public static final int ucrop_menu_activity = 2131492872;
}
