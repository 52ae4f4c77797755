/*
 * Concrete IncludeTitleBinding for a title bar layout; ActivityRunLayoutBindingImpl casts its
 * included title bar to this same base type. The static block maps the back image to slot 1 and
 * the title text to slot 2. mapBindings fills a 3-slot array with the ConstraintLayout root at
 * slot 0, and the constructor passes slots 1 and 2 to the base class. No variables exist, so the
 * dirty flag only tracks whether a rebind is still pending.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.ViewIds;

public class TitleBarToolBindingImpl extends IncludeTitleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // enable flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.backIv , 1);
        // Both slots must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(ViewIds.title_tv , 2);
    }

    public TitleBarToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order, ImageView and then TextView, must match IncludeTitleBinding's constructor;
        // the 0 means no observed fields.
        super(bindingComponent, root, 0, (ImageView)bindings[1] , (TextView)bindings[2] );

        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that its first pass runs, or, when it is included, so
        // that the containing binding runs it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {

        synchronized(this) {
                // Clearing the flag completes the pass; nothing else changes because the method
                // binds no values.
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
            // Setting 1 marks the binding dirty; requestRebind then schedules the pass that resets
            // it.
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
    // No observed fields are registered, so a field change never calls for a rebind.
    return false;
  }
}
