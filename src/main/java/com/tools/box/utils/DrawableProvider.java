/*
 * Base for classes that load a drawable, holding a maximum height fixed at construction.
 */
package com.tools.box.utils;

import android.graphics.drawable.Drawable;

/**
 * 提供图片的基类，记录最大高度
 */
abstract class DrawableProvider {
    final int maxHeight;

    DrawableProvider(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public abstract Drawable loadDrawable();
}
