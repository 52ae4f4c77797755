/*
 * Holds typed references to the views of the activity_jisuqi layout: two buttons, a reset text
 * view, a second text view and the included title bar. The inflate overloads create the view tree
 * and delegate to bind. bind validates every child before the private constructor stores them.
 * Callers then read the public fields and attach the root taken from getRoot().
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityJisuqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final Button remove;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView textView;

  private ActivityJisuqiBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull IncludeTitleBinding titleBar, @NonNull Button remove, @NonNull TextView resetTv,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.add = add;
    this.titleBar = titleBar;
    this.remove = remove;
    this.resetTv = resetTv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJisuqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the caller is responsible for attaching getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJisuqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_jisuqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJisuqiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order add, include_title, remove, resetTv, then textview, so when several
    // views are missing only the first of them in that order is reported.
    missingId: {
      id = ViewIds.add;
      Button add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The included view is wrapped by IncludeTitleBinding.bind, which binds it as the
      // title_bar_tool layout.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(include_title);

      id = ViewIds.remove;
      Button remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = ViewIds.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = ViewIds.textview;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityJisuqiBinding((ConstraintLayout) rootView, add, binding_titleBar, remove,
          resetTv, textView);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
