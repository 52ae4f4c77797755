/*
 * Binds RandomArticleActivity's root, toolbar and three text views from the source view by id.
 * Each lookup throws if the id is missing or has another type. unbind clears nothing.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.ViewIds;

public class RandomArticleActivity_ViewBinding implements Unbinder {
    public RandomArticleActivity_ViewBinding(RandomArticleActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        // The three text fields all accept any TextView subclass declared in the layout.
        target.title = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, ViewIds.subtitle, "field 'subtitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
