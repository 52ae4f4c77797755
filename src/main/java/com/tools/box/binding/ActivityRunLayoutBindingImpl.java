/*
 * Concrete binding for the activity_run_layout layout, with the title bar nested as an included
 * binding. The static block declares one include, title_bar_tool at slot 1 under root slot 0, plus
 * five id slots from 2 to 6. mapBindings fills a 7-slot array and puts the include's binding in
 * slot 1. executeBindings clears its own flag and runs the title bar's bindings,
 * hasPendingBindings also asks the title bar, and invalidateAll marks both dirty.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public class ActivityRunLayoutBindingImpl extends ActivityRunLayoutBinding  {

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
        // 7 is the total slot count and must equal the size passed to mapBindings.
        sIncludes = new IncludedLayouts(7);
        // Index 0 is the view that holds the include; slot 1 receives the binding created for
        // LayoutIds.title_bar_tool rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"title_bar_tool"}, new int[]{1}, new int[]{LayoutIds.title_bar_tool});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.run_anim_bottom_view , 2);
        sViewsWithIds.put(ViewIds.run_layout , 3);
        sViewsWithIds.put(ViewIds.run_anim_view , 4);
        sViewsWithIds.put(ViewIds.step_run_num , 5);
        sViewsWithIds.put(ViewIds.start_run , 6);
    }

    public ActivityRunLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRunLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 1 is the local field count; slot 1 is cast to IncludeTitleBinding, so the binding
        // made for title_bar_tool must extend that type.
        super(bindingComponent, root, 1, (IncludeTitleBinding)bindings[1] , (com.airbnb.lottie.LottieAnimationView)bindings[2] , (com.airbnb.lottie.LottieAnimationView)bindings[4] , (android.widget.LinearLayout)bindings[3] , (android.widget.TextView)bindings[6] , (android.widget.TextView)bindings[5] );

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
        // Runs the title bar's pending bindings in the same pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(this.titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        // Even when this binding is clean, it reports pending work while the included title bar is
        // dirty.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; the title bar is invalidated on the next line
            // so that both rebind together.
            mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding observes no fields of its own.
    return false;
  }
}
