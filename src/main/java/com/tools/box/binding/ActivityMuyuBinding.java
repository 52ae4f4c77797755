/*
 * Ties the activity_muyu layout, rooted at a RelativeLayout, to typed fields for one image, two
 * text views and three more image views. inflate creates the tree unattached, adds it to parent
 * when asked, and passes the root to bind. bind walks the six child ids in turn and takes the root
 * itself as rootLayout without any lookup. It throws on the first id it cannot find, naming that
 * id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityMuyuBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivMuyu;

  public final TextView tvAccount;

  public final ImageView tvClear;

  public final ImageView tvMore;

  public final ImageView tvSetting;

  public final TextView tvShow;

  private ActivityMuyuBinding(RelativeLayout rootView, ImageView ivMuyu,
      RelativeLayout rootLayout, TextView tvAccount, ImageView tvClear, ImageView tvMore,
      ImageView tvSetting, TextView tvShow) {
    this.rootView = rootView;
    this.ivMuyu = ivMuyu;
    this.tvAccount = tvAccount;
    this.tvClear = tvClear;
    this.tvMore = tvMore;
    this.tvSetting = tvSetting;
    this.tvShow = tvShow;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMuyuBinding inflate(LayoutInflater inflater) {
    // Same as calling the full overload with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMuyuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so root stays the
    // layout's own root; addView on a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMuyuBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break here skips the return and reaches the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = ViewIds.iv_muyu;
      ImageView ivMuyu = rootView.findViewById(id);
      if (ivMuyu == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step leaves id unchanged and
      // only fails, with ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_clear;
      ImageView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      ImageView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.tv_setting;
      ImageView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object; the constructor stores it once, as rootView.
      return new ActivityMuyuBinding((RelativeLayout) rootView, ivMuyu, rootLayout, tvAccount,
          tvClear, tvMore, tvSetting, tvShow);
    }
    // Reached only through a break; id is the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
