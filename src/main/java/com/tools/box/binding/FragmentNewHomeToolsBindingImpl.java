/*
 * Data binding for a layout whose only tagged child is an AutoFlowLayout. mapBindings fills a
 * two-slot array, putting the root LinearLayout in slot 0 and the view tagged flow2 in slot 1, and
 * the constructor passes slot 1 up to FlowLayoutBinding. There are no variables or observed
 * fields, so binding work reduces to setting and clearing the dirty flag.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tools.box.ViewIds;

public class FragmentNewHomeToolsBindingImpl extends FlowLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.flow2, 1);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentNewHomeToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots because only the root and one ID-tagged view are mapped; there are no includes,
    // hence the null sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentNewHomeToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.tools.box.custom.AutoFlowLayout) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the data-binding marker tag; setRootTag then tags the root
    // with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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
