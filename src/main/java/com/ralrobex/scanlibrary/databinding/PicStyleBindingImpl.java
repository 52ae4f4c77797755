/*
 * Concrete binding for the picture style layout: eight views with ids are mapped into the
 * PicStyleBinding fields, among them the four style text views and the top image. Binding state is
 * one dirty flag. The constructor's invalidateAll sets it, requestRebind schedules a pass, and
 * executeBindings clears it, since no variables need setting.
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

import com.ralrobex.scanlibrary.ViewIds;

public class PicStyleBindingImpl extends PicStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot after the root's slot 0, so mapBindings below is asked for 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.source_title, 1);
        sViewsWithIds.put(ViewIds.back_left, 2);
        sViewsWithIds.put(ViewIds.save_location, 3);
        sViewsWithIds.put(ViewIds.top_pic, 4);
        sViewsWithIds.put(ViewIds.style_1, 5);
        sViewsWithIds.put(ViewIds.style_2, 6);
        sViewsWithIds.put(ViewIds.style_3, 7);
        sViewsWithIds.put(ViewIds.style_4, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PicStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PicStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, backLeft, saveLocation, sourceTitle, the four
        // styles, then topPic, so slots run 2, 3, 1, 5 to 8, then 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until the constructor calls invalidateAll; any nonzero value means a pass is still due.
     */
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
    // With no observable fields bound, no field change triggers a rebind.
    return false;
  }
}
