/*
 * Assigns WebPictureActivity's root, toolbar, textInputLayout, textInputEditText, fab and rv
 * fields by finding each id under the given view and casting it. It is the class ButterKnife.bind
 * constructs when WebPictureActivity binds itself in onCreate.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class WebPictureActivity_ViewBinding implements Unbinder {
    public WebPictureActivity_ViewBinding(WebPictureActivity webPictureActivity, View view) {
        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view is of another type, so a layout change that drops one of these ids fails at bind
        // time.
        webPictureActivity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
        webPictureActivity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        webPictureActivity.textInputLayout = Utils.findRequiredViewAsType(view, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        webPictureActivity.textInputEditText = Utils.findRequiredViewAsType(view, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        webPictureActivity.fab = Utils.findRequiredViewAsType(view, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        webPictureActivity.rv = Utils.findRequiredViewAsType(view, ViewIds.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * unbind clears none of the fields.
     */
    @Override
    public void unbind() {
    }
}
