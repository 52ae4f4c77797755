/*
 * Binds RubbishActivity's view fields for ButterKnife: the constructor looks up eight views by id
 * under the given root and assigns each one, cast to its widget type, straight into the activity's
 * fields, so those fields cannot be private. ButterKnife.bind finds this class by the target's
 * class name plus _ViewBinding and calls its (target, View) constructor.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class RubbishActivity_ViewBinding implements Unbinder {
    public RubbishActivity_ViewBinding(RubbishActivity rubbishActivity, View view) {
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is absent or the view has another type, so a layout missing any of these ids
        // fails at bind time.
        rubbishActivity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        rubbishActivity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
        rubbishActivity.textInputLayout = Utils.findRequiredViewAsType(view, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        rubbishActivity.textInputEditText = Utils.findRequiredViewAsType(view, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        rubbishActivity.fab = Utils.findRequiredViewAsType(view, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        rubbishActivity.textview1 = Utils.findRequiredViewAsType(view, ViewIds.textview1, "field 'textview1'", TextView.class);
        rubbishActivity.textview2 = Utils.findRequiredViewAsType(view, ViewIds.textview2, "field 'textview2'", TextView.class);
        rubbishActivity.cardview1 = Utils.findRequiredViewAsType(view, ViewIds.cardview1, "field 'cardview1'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
