/*
 * Ties the activity_md5 layout to typed fields for two buttons, an input field, the included title
 * view and a result text. inflate builds the tree unattached, adds it to parent if asked, and
 * hands the root to bind. bind checks each child id in turn and stops at the first one missing,
 * throwing an exception that names it. Otherwise it wraps the title include in IncludeTitleBinding
 * and returns a binding over a ConstraintLayout root.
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

public final class ActivityMd5Binding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final Button clearButton;

  public final EditText editText;

  public final IncludeTitleBinding titleBar;

  public final TextView result;

  private ActivityMd5Binding(ConstraintLayout rootView, Button button, Button clearButton,
      EditText editText, IncludeTitleBinding titleBar, TextView result) {
    this.rootView = rootView;
    this.button = button;
    this.clearButton = clearButton;
    this.editText = editText;
    this.titleBar = titleBar;
    this.result = result;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMd5Binding inflate(LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMd5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params here; adding it below means bind always gets the
    // layout's own root and never the parent.
    View root = inflater.inflate(LayoutIds.activity_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMd5Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id names the view that was not
    // found.
    missingId: {
      id = ViewIds.btn;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.clear;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is bound on its own so that its children get typed fields of their own.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = ViewIds.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      // The constructor takes a ConstraintLayout, so a layout with a different root type fails at
      // this cast.
      return new ActivityMd5Binding((ConstraintLayout) rootView, button, clearButton, editText,
          binding_titleBar, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; for example, if ViewIds.clear is
    // absent, the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
