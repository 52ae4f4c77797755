/*
 * Fills the view fields of ExtractAudioActivity from an inflated layout; ButterKnife.bind
 * constructs it with the activity and its root view.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ViewIds;

public class ExtractAudioActivity_ViewBinding implements Unbinder {
	
	public ExtractAudioActivity_ViewBinding(ExtractAudioActivity target, View source) {
		// Each lookup throws if the id is missing from source or the view is not of the given
		// class, so a mismatched layout fails at bind time.
		target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
		target.button1 = Utils.findRequiredViewAsType(source, ViewIds.button1, "field 'button1'", MaterialButton.class);
		target.button2 = Utils.findRequiredViewAsType(source, ViewIds.button2, "field 'button2'", MaterialButton.class);
		target.card = Utils.findRequiredViewAsType(source, ViewIds.card, "field 'card'", CardView.class);
		// resultText is read from the view with id lj, and the quoted name is the one used in
		// error messages.
		target.resultText = Utils.findRequiredViewAsType(source, ViewIds.lj, "field 'lj'", TextView.class);
	}

	/**
	 * Nothing is released here, so the activity keeps its view references after unbind.
	 */
	@Override
	public void unbind() {
	}
}
