/*
 * Base data binding for the fragment_new_tools screen, exposing the banner, the settings icon, the
 * running entry and eleven text entries under public names. The generated implementation passes
 * views from its mapped slots into the constructor, which assigns each one to a field by position.
 * The static inflate methods create the layout through the data-binding runtime.
 */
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

public abstract class ToolsBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView pictureCompressButton;

  @NonNull
  public final TextView pictureWaterButton;

  @NonNull
  public final TextView pictureColorButton;

  @NonNull
  public final LinearLayout runningButton;

  @NonNull
  public final TextView colorsButton;

  @NonNull
  public final TextView licensePlateButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView compassButton;

  @NonNull
  public final TextView rulerButton;

  @NonNull
  public final TextView jsonButton;

  @NonNull
  public final TextView scanModeFourButton;

  @NonNull
  public final TextView scanModeOneButton;

  @NonNull
  public final TextView scanModeTwoButton;

  protected ToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animalScanLayout, BGABanner banner, RelativeLayout bannerGuideContent,
      TextView picItem1, TextView picItem2, TextView picItem3, LinearLayout runLayout,
      TextView searchItem1, TextView searchItem2, ImageView settingIv, TextView shiyongItem1,
      TextView shiyongItem2, TextView shiyongItem3, TextView topItem1, TextView topItem2,
      TextView topItem3) {
    // Fields take the parameters by role rather than by name. picItem1 to picItem3 become the
    // picture buttons, and searchItem1 and searchItem2 become the colors and license-plate
    // buttons. shiyongItem1 to shiyongItem3 become the compass, ruler and json buttons, and
    // topItem1 to topItem3 become the scan-mode four, one and two buttons.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.pictureCompressButton = picItem1;
    this.pictureWaterButton = picItem2;
    this.pictureColorButton = picItem3;
    this.runningButton = runLayout;
    this.colorsButton = searchItem1;
    this.licensePlateButton = searchItem2;
    this.settingButton = settingIv;
    this.compassButton = shiyongItem1;
    this.rulerButton = shiyongItem2;
    this.jsonButton = shiyongItem3;
    this.scanModeFourButton = topItem1;
    this.scanModeOneButton = topItem2;
    this.scanModeTwoButton = topItem3;
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the tools layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds getRoot() to its container.
    return ViewDataBinding.<ToolsBinding>inflateInternal(inflater, LayoutIds.fragment_new_tools, null, false, component);
  }

}
