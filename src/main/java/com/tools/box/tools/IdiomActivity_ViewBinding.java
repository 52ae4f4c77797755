/*
 * Assigns the view fields of an IdiomActivity from a given source view, with one required lookup
 * per field: a root group, a toolbar, a text input layout and its edit text, an extended floating
 * action button, a linear container and seven text views.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

public class IdiomActivity_ViewBinding implements Unbinder {
	
	public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
		// findRequiredViewAsType throws when an id is absent or the view has a different type.
		// Every id listed here must therefore exist in the source layout, with a matching class.
		target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
		target.textInputLayout = Utils.findRequiredViewAsType(source, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
		target.textInputEditText = Utils.findRequiredViewAsType(source, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
		target.fab = Utils.findRequiredViewAsType(source, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
		target.linear = Utils.findRequiredViewAsType(source, ViewIds.linear, "field 'linear'", LinearLayout.class);
		// textview1 to textview7 each map to the ViewIds entry of the same name. Adding an eighth
		// needs a new field on IdiomActivity and a new line here.
		target.textview1 = Utils.findRequiredViewAsType(source, ViewIds.textview1, "field 'textview1'", TextView.class);
		target.textview2 = Utils.findRequiredViewAsType(source, ViewIds.textview2, "field 'textview2'", TextView.class);
		target.textview3 = Utils.findRequiredViewAsType(source, ViewIds.textview3, "field 'textview3'", TextView.class);
		target.textview4 = Utils.findRequiredViewAsType(source, ViewIds.textview4, "field 'textview4'", TextView.class);
		target.textview5 = Utils.findRequiredViewAsType(source, ViewIds.textview5, "field 'textview5'", TextView.class);
		target.textview6 = Utils.findRequiredViewAsType(source, ViewIds.textview6, "field 'textview6'", TextView.class);
		target.textview7 = Utils.findRequiredViewAsType(source, ViewIds.textview7, "field 'textview7'", TextView.class);
	}

	/**
	 * The body is empty, so the target's fields still point at the views after unbind.
	 */
	@Override
	public void unbind() {
	}
}
