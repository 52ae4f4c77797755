/*
 * Ties the activity_phone layout, rooted at a ConstraintLayout, to a button, an input field, text
 * views and the included title view. inflate builds the tree unattached, adds it to parent if
 * asked, and calls bind. bind looks up every id in turn and wraps the title include in
 * IncludeTitleBinding. It throws, naming the first missing id, so cardType must be present even
 * though no field holds it.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityPhoneBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final EditText editText;

  public final TextView gushu;

  public final IncludeTitleBinding titleBar;

  public final TextView yunyingshang;

  private ActivityPhoneBinding(ConstraintLayout rootView, Button button, TextView cardType,
      EditText editText, TextView gushu, IncludeTitleBinding titleBar, TextView yunyingshang) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.gushu = gushu;
    this.titleBar = titleBar;
    this.yunyingshang = yunyingshang;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the layout root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only the first missing view is reported, even when several are absent, because the first
    // break ends the block.
    missingId: {
      id = ViewIds.btn;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.cardType;
      // bind still requires this view: without it the block breaks and the throw names cardType.
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = ViewIds.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.gushu;
      TextView gushu = rootView.findViewById(id);
      if (gushu == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include root gives titleBar its own typed children; this runs before the last
      // lookup, so a missing yunyingshang still ends in the throw.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = ViewIds.yunyingshang;
      TextView yunyingshang = rootView.findViewById(id);
      if (yunyingshang == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout root has that type; any other type throws
      // ClassCastException.
      return new ActivityPhoneBinding((ConstraintLayout) rootView, button, cardType, editText,
          gushu, binding_titleBar, yunyingshang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed, taken from the id set last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
