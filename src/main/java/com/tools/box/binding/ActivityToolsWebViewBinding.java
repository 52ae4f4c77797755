/*
 * Declares the data-binding base type for the web-view activity layout, exposing its back image,
 * web view and title text as public fields set once in the constructor. The static inflate calls
 * route through the library's inflateInternal with the layout ID, no parent and no attachment, so
 * the caller must add the returned root to a container itself.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityToolsWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView webBackIv;

  @NonNull
  public final WebView webviewContent;

  @NonNull
  public final TextView webviewTitle;

  protected ActivityToolsWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView webBackIv, WebView webviewContent, TextView webviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webBackIv = webBackIv;
    this.webviewContent = webviewContent;
    this.webviewTitle = webviewTitle;
  }

  @NonNull
  public static ActivityToolsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which stays null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_tools_web_view, null, false, component);
  }
}
