/*
 * Assigns JsonActivity's view fields from the inflated layout when ButterKnife.bind runs, and
 * clears them again on unbind. Each field is looked up by its id and cast to its declared type.
 * The quoted field name is used in the error raised when a required view cannot be found.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class JsonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind and is null afterwards.
     */
    private JsonActivity activity;

    public JsonActivity_ViewBinding(JsonActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. A
        // layout change that drops any of these views therefore fails at bind time rather than
        // later, when a field is used.
        target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.button1 = Utils.findRequiredViewAsType(source, ViewIds.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, ViewIds.button2, "field 'button2'", MaterialButton.class);
        target.textView = Utils.findRequiredViewAsType(source, ViewIds.textView, "field 'textView'", AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, ViewIds.card, "field 'card'", CardView.class);
    }

    @Override
    public void unbind() {
        JsonActivity target = this.activity;
        // The reference is cleared first, so a second unbind call finds null and does nothing.
        if(target != null) {
            this.activity = null;
            target.root = null;
            target.toolbar = null;
            target.textInputLayout = null;
            target.textInputEditText = null;
            target.button1 = null;
            target.button2 = null;
            target.textView = null;
            target.card = null;
        }
    }
}
