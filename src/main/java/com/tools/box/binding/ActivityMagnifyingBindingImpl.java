/*
 * Concrete binding for the activity_magnifying layout. The static block maps three view ids to
 * slots 1 to 3. mapBindings fills a 4-slot array with the root at slot 0, and the private
 * constructor casts each slot into the base-class parameters. With no variables or observed
 * fields, executeBindings only clears mDirtyFlags, so a rebind request just marks the binding
 * clean again.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.ViewIds;

public class ActivityMagnifyingBindingImpl extends ActivityMagnifyingBinding  {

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
        // Slot numbers are indexes into the bindings array and must stay below the count of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.camera_layout , 1);
        sViewsWithIds.put(ViewIds.camera_swicth , 2);
        sViewsWithIds.put(ViewIds.seek_bar , 3);
    }

    public ActivityMagnifyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMagnifyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] to bindings[3] are the views numbered in the static block; each cast must
        // match the view type in the layout.
        super(bindingComponent, root, 0, (android.widget.FrameLayout)bindings[1] , (android.widget.Button)bindings[2] , (android.widget.SeekBar)bindings[3] );

        this.rootLayout = ((android.widget.LinearLayout)bindings[0]);
        // The root's tag is cleared before setRootTag ties root to this binding object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once for the
        // fresh views.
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
            // Any nonzero value means a rebind was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout declares no variables; the value 1 just marks
            // the whole binding dirty.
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
    // Returning false tells the base class no rebind is needed; with a local field count of 0
    // nothing is observed anyway.
    return false;
  }
}
