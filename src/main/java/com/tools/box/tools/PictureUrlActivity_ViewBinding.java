/*
 * Binds the views of the picture-link screen into PictureUrlActivity's fields, looking each one up
 * by id in the source view and casting it to the field's declared type.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ViewIds;

public class PictureUrlActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is missing from source or the view has a different type, so all
   * nine ids must exist. PictureUrlActivity uses these fields right after binding.
   */
  public PictureUrlActivity_ViewBinding(PictureUrlActivity target, View source) {
      target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
      target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
      target.button1 = Utils.findRequiredViewAsType(source, ViewIds.button1, "field 'button1'", MaterialButton.class);
      target.button2 = Utils.findRequiredViewAsType(source, ViewIds.button2, "field 'button2'", MaterialButton.class);
      target.card = Utils.findRequiredViewAsType(source, ViewIds.card, "field 'card'", CardView.class);
      target.card1 = Utils.findRequiredViewAsType(source, ViewIds.card1, "field 'card1'", CardView.class);
      target.card3 = Utils.findRequiredViewAsType(source, ViewIds.card3, "field 'card3'", CardView.class);
      target.lj = Utils.findRequiredViewAsType(source, ViewIds.lj, "field 'lj'", TextView.class);
       // textView, whose text card3 copies to the clipboard, is bound as an AutoCompleteTextView.
       target.textView = Utils.findRequiredViewAsType(source, ViewIds.textView, "field 'textView'", AutoCompleteTextView.class);
    }

    /**
     * Empty, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
