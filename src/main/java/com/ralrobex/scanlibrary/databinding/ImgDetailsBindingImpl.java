/*
 * Concrete binding for the image details layout. It collects the nine views with ids, including a
 * RecyclerView, into the fields declared by ImgDetailsBinding and keeps a dirty flag for pending
 * rebinds. No variables or observable fields exist, so setVariable and onFieldChange both report
 * nothing handled.
 */
package com.ralrobex.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.ViewIds;

public class ImgDetailsBindingImpl extends ImgDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for the views with ids; together with the root at slot 0 they fill the 10
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.source_title, 1);
        sViewsWithIds.put(ViewIds.back_left, 2);
        sViewsWithIds.put(ViewIds.file_info, 3);
        sViewsWithIds.put(ViewIds.details_img, 4);
        sViewsWithIds.put(ViewIds.watermark_list, 5);
        sViewsWithIds.put(ViewIds.bottom_delete, 6);
        sViewsWithIds.put(ViewIds.details_icon_1, 7);
        sViewsWithIds.put(ViewIds.bottom_recover, 8);
        sViewsWithIds.put(ViewIds.details_icon_2, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ImgDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImgDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken as 2, 6, 8, 7, 9, 4, 3, 1, 5 to match the parent's parameter order
        // (backLeft first, watermarkList last), not the order ids were registered.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding return this object when given the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, becomes 1 when invalidateAll runs in the constructor, and returns to 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested rather than done immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
