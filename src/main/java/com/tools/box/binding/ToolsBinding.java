package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tools.box.LayoutIds;

/**
 * Data-binding base for fragment_new_tools; only the views callers use are kept as fields.
 */
public abstract class ToolsBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView picItem1;

  @NonNull
  public final TextView picItem2;

  @NonNull
  public final TextView picItem3;

  @NonNull
  public final LinearLayout runLayout;

  @NonNull
  public final TextView searchItem1;

  @NonNull
  public final TextView searchItem2;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView shiyongItem1;

  @NonNull
  public final TextView shiyongItem2;

  @NonNull
  public final TextView shiyongItem3;

  @NonNull
  public final TextView topItem1;

  @NonNull
  public final TextView topItem2;

  @NonNull
  public final TextView topItem3;

  /**
   * animalScanLayout and bannerGuideContent are accepted but not stored; the other arguments map
   * one to one onto the fields.
   */
  protected ToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animalScanLayout, BGABanner banner, RelativeLayout bannerGuideContent,
      TextView picItem1, TextView picItem2, TextView picItem3, LinearLayout runLayout,
      TextView searchItem1, TextView searchItem2, ImageView settingIv, TextView shiyongItem1,
      TextView shiyongItem2, TextView shiyongItem3, TextView topItem1, TextView topItem2,
      TextView topItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.picItem1 = picItem1;
    this.picItem2 = picItem2;
    this.picItem3 = picItem3;
    this.runLayout = runLayout;
    this.searchItem1 = searchItem1;
    this.searchItem2 = searchItem2;
    this.settingIv = settingIv;
    this.shiyongItem1 = shiyongItem1;
    this.shiyongItem2 = shiyongItem2;
    this.shiyongItem3 = shiyongItem3;
    this.topItem1 = topItem1;
    this.topItem2 = topItem2;
    this.topItem3 = topItem3;
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the tools layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ToolsBinding>inflateInternal(inflater, LayoutIds.fragment_new_tools, null, false, component);
  }

}
