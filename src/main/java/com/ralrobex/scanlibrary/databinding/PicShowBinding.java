package com.ralrobex.scanlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

/**
 * Binding for activity_picshow_layout. It holds the current and the original picture views.
 */
public abstract class PicShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nowPic;

  @NonNull
  public final ImageView originalPic;

  /**
   * Parameters are in name order: nowPic comes before originalPic.
   */
  protected PicShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nowPic, ImageView originalPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowPic = nowPic;
    this.originalPic = originalPic;
  }

  @NonNull
  public static PicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library framework. The Object is cast to {@link androidx.databinding.DataBindingComponent} or {@code null}
   * based on using DataBinding within an androidx.library module or an application.
   *
   * @param bindingComponent The DataBindingComponent passed in from data binding, it is the Object type
   *                         to be compatible both inside the androidx.library module and outside.
   */
  @Deprecated
  @NonNull
  public static PicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent; the caller attaches the root.
    return (PicShowBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_picshow_layout, null, false, bindingComponent);
  }

  /**
   * Binds a view tree that was already inflated from activity_picshow_layout, instead of inflating
   * a new one.
   */
  public static PicShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library framework. The Object is cast to {@link androidx.databinding.DataBindingComponent} or {@code null}
   * based on using DataBinding within an androidx.library module or an application.
   *
   * @param bindingComponent The DataBindingComponent passed in from data binding, it is the Object type
   *                         to be compatible both inside the androidx.library module and outside.
   */
  @Deprecated
  public static PicShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_picshow_layout, since the result is cast to this binding
    // type.
    return (PicShowBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_picshow_layout);
  }

}
