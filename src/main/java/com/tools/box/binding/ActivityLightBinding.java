/*
 * Ties the activity_light layout to typed view references. inflate builds the view tree without
 * attaching it, adds it to parent if asked, and passes the root to bind. bind looks up each
 * required child by id in a fixed order and wraps the included title view in an
 * IncludeTitleBinding. It then either builds the instance or throws, naming the first id it could
 * not find.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityLightBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludeTitleBinding titleBar;

  public final TextView lightTv;

  private ActivityLightBinding(ConstraintLayout rootView, IncludeTitleBinding titleBar,
      TextView lightTv, TextView max, TextView min) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.lightTv = lightTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching here instead of in the inflater keeps root as the layout's own root rather than
    // parent, so bind searches the right tree; with attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLightBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // missing view, so only a full set of lookups reaches the return.
    missingId: {
      id = ViewIds.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = ViewIds.lightTv;
      TextView lightTv = rootView.findViewById(id);
      if (lightTv == null) {
        break missingId;
      }

      id = ViewIds.max;
      TextView max = rootView.findViewById(id);
      if (max == null) {
        break missingId;
      }

      id = ViewIds.min;
      TextView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLightBinding((ConstraintLayout) rootView, binding_titleBar, lightTv, max,
          min);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
