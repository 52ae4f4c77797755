/*
 * Assigns Video2GifActivity's root, toolbar, button1, textView and card fields for ButterKnife by
 * looking up each id under the given view, with each lookup typed to the widget its field holds.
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
import com.tools.box.ViewIds;

public class Video2GifActivity_ViewBinding implements Unbinder {

   public Video2GifActivity_ViewBinding(final Video2GifActivity activity, final View view) {
      super();
      // A missing id or a view of another class makes findRequiredViewAsType throw
      // IllegalStateException quoting the field name, so the layout must contain all five ids.
      activity.root = Utils.findRequiredViewAsType(view, ViewIds.root, "field 'root'", ViewGroup.class);
      activity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
      activity.button1 = Utils.findRequiredViewAsType(view, ViewIds.button1, "field 'button1'", MaterialButton.class);
      activity.textView = Utils.findRequiredViewAsType(view, ViewIds.textView, "field 'textView'", AutoCompleteTextView.class);
      activity.card = Utils.findRequiredViewAsType(view, ViewIds.card, "field 'card'", CardView.class);
   }

   @Override
   public void unbind() {
   }
}
