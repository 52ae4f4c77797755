/*
 * Wraps the multi-tools fragment layout, whose LinearLayout root holds a floating button, a back
 * image, six cards and an included title section. bind checks each child by ID in declaration
 * order. For the included section, it hands the found view to IncludeTitleBinding.bind, so the
 * lookups inside that section happen there, and stores the result as includeTitle. Any absent ID
 * ends the checks and throws with that ID's resource name.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class FragmentMutyToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingBtBg;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView toolsBackImg;

  @NonNull
  public final CardView toolsCard1;

  @NonNull
  public final CardView toolsCard2;

  @NonNull
  public final CardView toolsCard3;

  @NonNull
  public final CardView toolsCard4;

  @NonNull
  public final CardView toolsCard5;

  /**
   * Ten arguments come in and nine fields are stored: every argument except toolsCard6 is assigned
   * to the field of the same name.
   */
  private FragmentMutyToolsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingBtBg, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView toolsBackImg, @NonNull CardView toolsCard1, @NonNull CardView toolsCard2,
      @NonNull CardView toolsCard3, @NonNull CardView toolsCard4, @NonNull CardView toolsCard5,
      @NonNull CardView toolsCard6) {
    this.rootView = rootView;
    this.floatingBtBg = floatingBtBg;
    this.includeTitle = includeTitle;
    this.toolsBackImg = toolsBackImg;
    this.toolsCard1 = toolsCard1;
    this.toolsCard2 = toolsCard2;
    this.toolsCard3 = toolsCard3;
    this.toolsCard4 = toolsCard4;
    this.toolsCard5 = toolsCard5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_muty_tools, parent, false);
    // Without this manual add the root stays detached, because the inflate call above always
    // passes false for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutyToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.floating_bt_bg;
      FloatingActionButton floatingBtBg = (FloatingActionButton) rootView.findViewById(id);
      if (floatingBtBg == null) {
        break missingId;
      }

      id = ViewIds.include_title;
      // Fetched as a plain View with no cast; the typed lookups inside the included section belong
      // to IncludeTitleBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included section is already bound even when
      // a later check fails and bind throws.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = ViewIds.tools_back_img;
      ImageView toolsBackImg = (ImageView) rootView.findViewById(id);
      if (toolsBackImg == null) {
        break missingId;
      }

      id = ViewIds.tools_card_1;
      CardView toolsCard1 = (CardView) rootView.findViewById(id);
      if (toolsCard1 == null) {
        break missingId;
      }

      id = ViewIds.tools_card_2;
      CardView toolsCard2 = (CardView) rootView.findViewById(id);
      if (toolsCard2 == null) {
        break missingId;
      }

      id = ViewIds.tools_card_3;
      CardView toolsCard3 = (CardView) rootView.findViewById(id);
      if (toolsCard3 == null) {
        break missingId;
      }

      id = ViewIds.tools_card_4;
      CardView toolsCard4 = (CardView) rootView.findViewById(id);
      if (toolsCard4 == null) {
        break missingId;
      }

      id = ViewIds.tools_card_5;
      CardView toolsCard5 = (CardView) rootView.findViewById(id);
      if (toolsCard5 == null) {
        break missingId;
      }

      // toolsCard6 must be found for bind to succeed, yet only cards 1 to 5 become fields;
      // removing card 6 from the layout still makes bind throw.
      id = ViewIds.tools_card_6;
      CardView toolsCard6 = (CardView) rootView.findViewById(id);
      if (toolsCard6 == null) {
        break missingId;
      }

      return new FragmentMutyToolsBinding((LinearLayout) rootView, floatingBtBg,
          binding_includeTitle, toolsBackImg, toolsCard1, toolsCard2, toolsCard3, toolsCard4,
          toolsCard5, toolsCard6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
