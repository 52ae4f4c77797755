/*
 * Concrete binding for the picture display layout with two image views, one per id. It fills
 * PicShowBinding's fields from the bindings array and keeps a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.ralrobex.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class PicShowBindingImpl extends PicShowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two id slots plus the root at slot 0 give the 3 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.original_pic, 1);
    sViewsWithIds.put(ViewIds.now_pic, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PicShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PicShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes nowPic before originalPic, so slot 2 is passed first and slot 1 second.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root for DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
