package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tools.box.ViewIds;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
        searchActivity.root = a.c(view, ViewIds.root, "field 'root'", ViewGroup.class);
        searchActivity.toolbar = a.c(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        searchActivity.rv = a.c(view, ViewIds.rv, "field 'rv'", RecyclerView.class);
        searchActivity.edittext1 = a.c(view, ViewIds.edittext1, "field 'edittext1'", EditText.class);
        searchActivity.search_ad_layout = a.c(view, ViewIds.search_ad_layout, "field 'search_ad_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
