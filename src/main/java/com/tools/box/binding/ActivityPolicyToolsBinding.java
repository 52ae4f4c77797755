/*
 * Ties the activity_policy_tools layout, rooted at a ConstraintLayout, to a back image, a title
 * text and a WebView. Here the include_title view is read as a plain ConstraintLayout and not
 * wrapped in a sub-binding. Its back image and title text are found straight from the root.
 * inflate builds the tree unattached, adds it to parent if asked, and calls bind, which throws on
 * the first missing id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityPolicyToolsBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIv;

  public final TextView titleTv;

  public final WebView webView;

  private ActivityPolicyToolsBinding(ConstraintLayout rootView, ImageView backIv,
      ConstraintLayout titleBar, TextView titleTv, WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPolicyToolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPolicyToolsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done below so bind sees
    // the layout root.
    View root = inflater.inflate(LayoutIds.activity_policy_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPolicyToolsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.backIv;
      // findViewById searches the whole subtree, so views inside the included title layout resolve
      // from rootView.
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      // The result type is inferred as ConstraintLayout; if the view with this id is some other
      // type, the assignment throws ClassCastException.
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.webview;
      // A missing WebView is reported like any other view, through the break and the named-id
      // throw.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, as getRoot's return type requires.
      return new ActivityPolicyToolsBinding((ConstraintLayout) rootView, backIv, titleBar, titleTv,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
