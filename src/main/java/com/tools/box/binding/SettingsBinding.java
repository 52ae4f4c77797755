package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

/**
 * View binding for fragment_setting_tool; unlike the other view bindings it has no inflate
 * overload without a parent.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView provcyTv;

  @NonNull
  public final TextView userTv;

  private SettingsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView aboutTv,
      @NonNull TextView feedbackTv, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView provcyTv, @NonNull TextView userTv) {
    this.rootLayout = rootLayout;
    this.aboutTv = aboutTv;
    this.feedbackTv = feedbackTv;
    this.titleBar = titleBar;
    this.provcyTv = provcyTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.fragment_setting_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.aboutTv;
      TextView aboutTv = rootView.findViewById(id);
      if (aboutTv == null) {
        break missingId;
      }

      id = ViewIds.feedback_tv;
      TextView feedbackTv = rootView.findViewById(id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(include_title);

      id = ViewIds.provcyTv;
      TextView provcyTv = rootView.findViewById(id);
      if (provcyTv == null) {
        break missingId;
      }

      id = ViewIds.userTv;
      TextView userTv = rootView.findViewById(id);
      if (userTv == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; views are passed in lookup order.
      return new SettingsBinding((LinearLayout) rootView, aboutTv, feedbackTv, binding_titleBar,
          provcyTv, userTv);
    }
    // id holds the first lookup that failed, so the exception names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
