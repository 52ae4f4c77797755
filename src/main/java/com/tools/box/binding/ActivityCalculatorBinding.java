/*
 * Declares the typed fields of the calculator screen's data-binding layout.
 * ActivityCalculatorBindingImpl fills them from the views it maps, and the static inflate methods
 * create an instance through the data-binding runtime. The title bar is a nested binding
 * registered with this one.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculatorBt;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final FrameLayout userGenderLayout;

  @NonNull
  public final TextView userGenderText;

  @NonNull
  public final FrameLayout userHeightLayout;

  @NonNull
  public final TextView userHeightText;

  @NonNull
  public final FrameLayout userWidthLayout;

  @NonNull
  public final TextView userWidthText;

  protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calculatorBt, IncludeTitleBinding titleBar, FrameLayout userGenderLayout,
      TextView userGenderText, FrameLayout userHeightLayout, TextView userHeightText,
      FrameLayout userWidthLayout, TextView userWidthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorBt = calculatorBt;
    this.titleBar = titleBar;
    // Registers the included title binding as contained in this one, so the included binding has
    // this binding as its parent.
    setContainedBinding(this.titleBar);
    this.userGenderLayout = userGenderLayout;
    this.userGenderText = userGenderText;
    this.userHeightLayout = userHeightLayout;
    this.userHeightText = userHeightText;
    this.userWidthLayout = userWidthLayout;
    this.userWidthText = userWidthText;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the calculator layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<ActivityCalculatorBinding>inflateInternal(inflater, LayoutIds.activity_calculator, null, false, component);
  }
}
