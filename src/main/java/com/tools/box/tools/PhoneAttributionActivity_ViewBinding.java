/*
 * Fills PhoneAttributionActivity's view fields from the inflated layout when ButterKnife.bind
 * runs, and sets them back to null on unbind. Every lookup is required and typed. A missing id, or
 * a view of a different class, makes binding fail with an exception that names the field.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class PhoneAttributionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which checks it to tell whether the binding is
     * still active.
     */
    private PhoneAttributionActivity activity;

    public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity target, View source) {
        this.activity = target;
        target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.textView = Utils.findRequiredViewAsType(source, ViewIds.textView, "field 'textView'", AutoCompleteTextView.class);
        // The result card and the copy target are both CardViews; of the two, only copy gets a
        // click listener in the activity.
        target.card = Utils.findRequiredViewAsType(source, ViewIds.card, "field 'card'", CardView.class);
        target.copy = Utils.findRequiredViewAsType(source, ViewIds.copy, "field 'copy'", CardView.class);
    }

    @Override
    public void unbind() {
        PhoneAttributionActivity target = this.activity;
        // A second unbind finds the reference already null and leaves the fields untouched.
        if(target != null) {
            this.activity = null;
            target.root = null;
            target.toolbar = null;
            target.textInputLayout = null;
            target.textInputEditText = null;
            target.fab = null;
            target.textView = null;
            target.card = null;
            target.copy = null;
        }
    }
}
