/*
 * Wraps the about-screen layout so callers reach its title bar and version text through typed
 * fields instead of repeated lookups. Callers either inflate the layout, which then goes through
 * bind, or call bind on an already inflated root. bind checks each required child and builds the
 * instance only when all of them are present.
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

public final class ActivityAboutToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView versionTv;

  private ActivityAboutToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView logo, @NonNull TextView nameTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added to the parent explicitly below; the
    // parent is still passed so layout parameters are resolved from it.
    View root = inflater.inflate(LayoutIds.activity_about_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutToolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block leaves id holding the view that was not found; for
    // example, if the logo lookup fails, id equals ViewIds.logo and the message below names that
    // resource.
    missingId: {
      id = ViewIds.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(include_title);

      id = ViewIds.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityAboutToolBinding((ConstraintLayout) rootView, binding_titleBar, logo,
          nameTv, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
