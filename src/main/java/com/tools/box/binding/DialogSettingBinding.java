/*
 * Wraps the settings dialog layout under a RelativeLayout root: a text input, a list and a save
 * text view, looked up in bind in that order and exposed as public fields. inflate creates the
 * tree detached, attaches it by hand when requested, and delegates all lookups to bind, which
 * throws naming the first ID it cannot find.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTxt;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSave;

  private DialogSettingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTxt,
      @NonNull RecyclerView rvList, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etTxt = etTxt;
    this.rvList = rvList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.et_txt;
      EditText etTxt = (EditText) rootView.findViewById(id);
      if (etTxt == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      // The cast requires the view with this ID to be a RecyclerView or a subclass of it; any
      // other view type throws ClassCastException rather than the missing-view exception.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root itself is cast without a check, so bind must be given the layout's RelativeLayout
      // root, not a child view.
      return new DialogSettingBinding((RelativeLayout) rootView, etTxt, rvList, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
