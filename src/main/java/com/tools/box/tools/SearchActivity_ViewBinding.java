/*
 * Fills SearchActivity's root, toolbar, rv, edittext1 and search_ad_layout fields for ButterKnife
 * by finding each id under the given view and casting it to the declared type; ButterKnife.bind
 * reaches this constructor by the _ViewBinding class name.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.ViewIds;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
        searchActivity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
        searchActivity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        searchActivity.rv = Utils.findRequiredViewAsType(view, ViewIds.rv, "field 'rv'", RecyclerView.class);
        searchActivity.edittext1 = Utils.findRequiredViewAsType(view, ViewIds.edittext1, "field 'edittext1'", EditText.class);
        searchActivity.search_ad_layout = Utils.findRequiredViewAsType(view, ViewIds.search_ad_layout, "field 'search_ad_layout'", FrameLayout.class);
    }

    /**
     * unbind leaves every assigned field in place; nothing is cleared.
     */
    @Override
    public void unbind() {
    }
}
