/*
 * Concrete binding for the activity_mu_yu_layout layout. The static block numbers seven ids 1 to
 * 7, and mapBindings fills an 8-slot array with the LinearLayout root at slot 0. The constructor
 * reorders those slots into the base constructor's image-then-container order. With no variables,
 * the dirty flag only records whether executeBindings is still pending.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.ViewIds;

public class ActivityMuYuLayoutBindingImpl extends ActivityMuYuLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // enable flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Containers take slots 2, 4 and 6, and each image takes the odd slot just after its
        // container (3, 5, 7); the muyu_layout frame is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.muyu_layout , 1);
        sViewsWithIds.put(ViewIds.main_select_tab_1 , 2);
        sViewsWithIds.put(ViewIds.main_select_img_1 , 3);
        sViewsWithIds.put(ViewIds.main_select_tab_2 , 4);
        sViewsWithIds.put(ViewIds.main_select_img_2 , 5);
        sViewsWithIds.put(ViewIds.main_select_tab_3 , 6);
        sViewsWithIds.put(ViewIds.main_select_img_3 , 7);
    }

    public ActivityMuYuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMuYuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, mainSelectImg2 reads bindings[5] and mainSelectTab2 reads bindings[4], as
        // the table above lays out; moving an id there changes which view each field gets.
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[3] , (android.widget.ImageView)bindings[5] , (android.widget.ImageView)bindings[7] , (android.widget.LinearLayout)bindings[2] , (android.widget.LinearLayout)bindings[4] , (android.widget.LinearLayout)bindings[6] , (android.widget.FrameLayout)bindings[1] );

        // Slot 0 is the root LinearLayout; its tag is cleared, and root is then tied to this
        // binding.
        this.rootLayout = ((android.widget.LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {

        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit; requestRebind then schedules a pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0 in the constructor), so this never asks for a rebind.
    return false;
  }
}
