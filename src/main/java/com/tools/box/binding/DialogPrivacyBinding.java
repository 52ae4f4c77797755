/*
 * Wraps the privacy dialog layout, whose root is a LinearLayout. bind checks seven text views in a
 * fixed order and fails on the first one that is absent. The constructor then stores five of them
 * under public fields, mapping the views found by ViewIds.agreen and ViewIds.not_agreen to
 * agreeBtn and disagreeBtn.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Parameter names differ from the field names: agreeTv becomes agreeBtn, notAgreeTv becomes
   * disagreeBtn and welcomTv becomes welcomeTv, so code using the binding refers to these views by
   * the field names.
   */
  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView contentTv, @NonNull TextView notAgreeTv, @NonNull TextView titleTv,
      @NonNull TextView welcomTv, @NonNull TextView welcomTv2, @NonNull TextView welcomTv3) {
    this.rootView = rootView;
    this.agreeBtn = agreeTv;
    this.contentTv = contentTv;
    this.disagreeBtn = notAgreeTv;
    this.titleTv = titleTv;
    this.welcomeTv = welcomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_privacy, parent, false);
    // parent.addView is reached only when attachToParent is true, so the one-argument inflate,
    // which passes null and false, never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.agreen;
      TextView agreeTv = (TextView) rootView.findViewById(id);
      if (agreeTv == null) {
        break missingId;
      }

      id = ViewIds.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = ViewIds.not_agreen;
      TextView notAgreeTv = (TextView) rootView.findViewById(id);
      if (notAgreeTv == null) {
        break missingId;
      }

      id = ViewIds.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.welcomTv;
      TextView welcomTv = (TextView) rootView.findViewById(id);
      if (welcomTv == null) {
        break missingId;
      }

      // welcomTv2 and welcomTv3 must be present for bind to succeed even though the binding keeps
      // no field for them; removing either from the layout makes bind throw.
      id = ViewIds.welcomTv2;
      TextView welcomTv2 = (TextView) rootView.findViewById(id);
      if (welcomTv2 == null) {
        break missingId;
      }

      id = ViewIds.welcomTv3;
      TextView welcomTv3 = (TextView) rootView.findViewById(id);
      if (welcomTv3 == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, agreeTv, contentTv, notAgreeTv,
          titleTv, welcomTv, welcomTv2, welcomTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
