/*
 * Wraps the settings layout inflated from fragment_setting_tool, exposing its about, feedback,
 * privacy-policy and user-agreement text views plus the included title bar. inflate builds the
 * tree and calls bind, which looks up each child by ID and constructs the binding only if all five
 * are found. Its root is a LinearLayout, not a ConstraintLayout as in the other ViewBinding
 * classes.
 */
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

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final TextView feedbackItem;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView privacyPolicyItem;

  @NonNull
  public final TextView userAgreementItem;

  private SettingsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView aboutItem,
      @NonNull TextView feedbackItem, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView privacyPolicyItem, @NonNull TextView userAgreementItem) {
    this.rootLayout = rootLayout;
    this.aboutItem = aboutItem;
    this.feedbackItem = feedbackItem;
    this.titleBar = titleBar;
    this.privacyPolicyItem = privacyPolicyItem;
    this.userAgreementItem = userAgreementItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, while attachment is left to the addView call
    // below.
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
    // Fields are named differently from their view IDs: aboutTv fills aboutItem, feedback_tv fills
    // feedbackItem, provcyTv fills privacyPolicyItem and userTv fills userAgreementItem.
    missingId: {
      id = ViewIds.aboutTv;
      TextView aboutItem = rootView.findViewById(id);
      if (aboutItem == null) {
        break missingId;
      }

      id = ViewIds.feedback_tv;
      TextView feedbackItem = rootView.findViewById(id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(include_title);

      id = ViewIds.provcyTv;
      TextView privacyPolicyItem = rootView.findViewById(id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = ViewIds.userTv;
      TextView userAgreementItem = rootView.findViewById(id);
      if (userAgreementItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, aboutItem, feedbackItem, binding_titleBar,
          privacyPolicyItem, userAgreementItem);
    }
    // Reached only through a break, with id holding the first ID that findViewById could not
    // resolve under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
