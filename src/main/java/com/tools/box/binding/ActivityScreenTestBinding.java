/*
 * Ties the activity_screen_test layout, rooted at a ConstraintLayout, to its single required text
 * view. inflate creates the tree unattached, adds it to parent when attachToParent is true, and
 * passes the root to bind. bind either returns the binding or throws, naming the missing id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityScreenTestBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  private ActivityScreenTestBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScreenTestBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityScreenTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.activity_screen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScreenTestBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, the only path to the throw is a missing text view.
    missingId: {
      id = ViewIds.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout.
      return new ActivityScreenTestBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id's resource, found through getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
