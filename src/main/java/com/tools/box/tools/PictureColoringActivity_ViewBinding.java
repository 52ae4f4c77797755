/*
 * Fills the view fields of a PictureColoringActivity from an inflated layout, following
 * ButterKnife's Unbinder contract. The constructor looks up each id from ViewIds under the given
 * view and casts it to the field's type; unbind is empty, so the fields keep their references.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ViewIds;

public class PictureColoringActivity_ViewBinding implements Unbinder {
  public PictureColoringActivity_ViewBinding(PictureColoringActivity activity, View view) {
    // Each lookup throws an error naming the quoted field if its id is absent or the view has
    // another type, so fields after a failing line stay unassigned.
    activity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
		activity.button1 = Utils.findRequiredViewAsType(view, ViewIds.button1, "field 'button1'", MaterialButton.class);
		activity.button2 = Utils.findRequiredViewAsType(view, ViewIds.button2, "field 'button2'", MaterialButton.class);
		activity.card = Utils.findRequiredViewAsType(view, ViewIds.card, "field 'card'", CardView.class);
		activity.card1 = Utils.findRequiredViewAsType(view, ViewIds.card1, "field 'card1'", CardView.class);
		activity.lj = Utils.findRequiredViewAsType(view, ViewIds.lj, "field 'lj'", TextView.class);
		activity.imageview1 = Utils.findRequiredViewAsType(view, ViewIds.imageview1, "field 'imageview1'", ImageView.class);
  }

  @Override
  public void unbind() {}
}
