/*
 * Wraps the welcome-screen layout. bind resolves the logo, name and version views by ID in that
 * order and returns a wrapper over the ConstraintLayout root, keeping the version text view as a
 * public field. inflate always inflates detached, then adds the root to parent only when asked.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView versionTv;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView nameTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // and the code after the block reports it by resource name. For example, if nameTv is absent,
    // id holds ViewIds.nameTv when the exception is built.
    missingId: {
      id = ViewIds.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.versionTv;
      TextView versionTv = (TextView) rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, logo, nameTv, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
