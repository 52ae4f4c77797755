/*
 * Assigns BrowserActivity's WebView field from the layout's root id when ButterKnife binds the
 * activity; unbind does nothing.
 */
package com.tools.box.tools;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.ViewIds;

public class BrowserActivity_ViewBinding implements Unbinder {

    public BrowserActivity_ViewBinding(BrowserActivity activity, View view) {
        activity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
