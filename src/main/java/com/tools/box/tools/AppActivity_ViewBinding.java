/*
 * Assigns AppActivity's root, toolbar and list fields from the inflated layout when ButterKnife
 * binds the activity; unbind does nothing.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.ViewIds;

public class AppActivity_ViewBinding implements Unbinder {

    public AppActivity_ViewBinding(AppActivity appActivity, View view) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted name is used in that error message.
        appActivity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
        appActivity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        appActivity.rv = Utils.findRequiredViewAsType(view, ViewIds.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
