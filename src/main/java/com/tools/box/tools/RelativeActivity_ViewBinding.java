/*
 * Binds only RelativeActivity's root container and toolbar by id. Each lookup throws if the view
 * is missing or has a different type. unbind leaves both fields set.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.ViewIds;

public class RelativeActivity_ViewBinding implements Unbinder {
    public RelativeActivity_ViewBinding(RelativeActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
