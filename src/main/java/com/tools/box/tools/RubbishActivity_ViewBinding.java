package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class RubbishActivity_ViewBinding implements Unbinder {
    public RubbishActivity_ViewBinding(RubbishActivity rubbishActivity, View view) {
        rubbishActivity.toolbar = a.c(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        rubbishActivity.root = a.c(view, ViewIds.root, "field 'root'", ViewGroup.class);
        rubbishActivity.textInputLayout = a.c(view, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        rubbishActivity.textInputEditText = a.c(view, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        rubbishActivity.fab = a.c(view, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        rubbishActivity.textview1 = a.c(view, ViewIds.textview1, "field 'textview1'", TextView.class);
        rubbishActivity.textview2 = a.c(view, ViewIds.textview2, "field 'textview2'", TextView.class);
        rubbishActivity.cardview1 = a.c(view, ViewIds.cardview1, "field 'cardview1'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
