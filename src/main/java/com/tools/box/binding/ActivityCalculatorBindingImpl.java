/*
 * Concrete data binding for the calculator layout. The static tables tell mapBindings where each
 * tagged view goes in a nine-slot array, and the private constructor hands those slots to
 * ActivityCalculatorBinding. The layout declares no variables, so the dirty flag only tracks
 * whether a rebind is pending. Executing bindings just clears that flag and forwards to the
 * included title bar.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: slot 0 is the root, slot 1 the included title bar, and slots 2 to 8 the views
    // listed in sViewsWithIds.
    sIncludes = new IncludedLayouts(9);
    // The include sits inside the view at slot 0 and is bound into slot 1 using the title_bar_tool
    // layout.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_tool"},
        new int[] {1},
        new int[] {LayoutIds.title_bar_tool});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.user_height_layout, 2);
    sViewsWithIds.put(ViewIds.user_height_text, 3);
    sViewsWithIds.put(ViewIds.user_width_layout, 4);
    sViewsWithIds.put(ViewIds.user_width_text, 5);
    sViewsWithIds.put(ViewIds.user_gender_layout, 6);
    sViewsWithIds.put(ViewIds.user_gender_text, 7);
    sViewsWithIds.put(ViewIds.calculator_bt, 8);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast from its slot; for example, slot 8 comes from calculator_bt and fills
    // the calculatorBt field, and slot 1 holds the included title binding.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[8]
      , (com.tools.box.binding.IncludeTitleBinding) bindings[1]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
        // to zero.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
