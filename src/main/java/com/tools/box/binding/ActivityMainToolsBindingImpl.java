/*
 * Concrete binding for the activity_main_tools layout. The static block assigns four view ids to
 * slots 1 to 4. mapBindings fills a 5-slot array whose slot 0 is the root CoordinatorLayout, and
 * the constructor casts each slot into the matching parent-constructor parameter. No variables or
 * observed fields exist, so executeBindings only resets the dirty flag.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.ViewIds;

public class ActivityMainToolsBindingImpl extends ActivityMainToolsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // enable flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the indexes the constructor reads: toplayout is 1, home_setting
        // 2, search 3 and container 4.
        sViewsWithIds.put(ViewIds.toplayout , 1);
        sViewsWithIds.put(ViewIds.home_setting , 2);
        sViewsWithIds.put(ViewIds.search , 3);
        sViewsWithIds.put(ViewIds.container , 4);
    }

    public ActivityMainToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, passed as rootLayout, so the root is reached through the
        // inherited field and not a separate one.
        super(bindingComponent, root, 0, (android.widget.FrameLayout)bindings[4] , (androidx.appcompat.widget.AppCompatImageView)bindings[2] , (androidx.coordinatorlayout.widget.CoordinatorLayout)bindings[0] , (androidx.cardview.widget.CardView)bindings[3] , (androidx.appcompat.widget.LinearLayoutCompat)bindings[1] );

        // rootLayout was set by super, so it can be used here; its tag is cleared before
        // setRootTag ties root to this binding.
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
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 marks the binding dirty; requestRebind then schedules executeBindings,
            // which sets it back to 0.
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
    // No local fields are observed, so a field change never calls for a rebind.
    return false;
  }
}
