/*
 * Concrete binding for the card scan layout. The constructor finds the four views with ids in one
 * pass and assigns them to CardScanBinding's public fields. A dirty flag records whether a rebind
 * is still due. With no layout variables, executing bindings does nothing beyond clearing that
 * flag.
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

public class CardScanBindingImpl extends CardScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here decide where each view lands in the bindings array; with the root in
        // slot 0, five slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card_scan_title, 1);
        sViewsWithIds.put(ViewIds.to_get_pic, 2);
        sViewsWithIds.put(ViewIds.start_scan, 3);
        sViewsWithIds.put(ViewIds.return_card_info, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 4, 3, 2 because the parent takes cardScanTitle, returnCardInfo,
        // startScan, toGetPic in that order, not the order of the ids above.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookup through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stays nonzero from construction until executeBindings runs; hasPendingBindings reports
     * exactly that.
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
            // Nothing is bound from variables, so a pass only marks the binding clean.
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
