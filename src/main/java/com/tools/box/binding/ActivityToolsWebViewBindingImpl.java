/*
 * Concrete data binding for the web-view layout. The constructor maps the inflated tree into a
 * four-slot array, casts the slots into the base-class fields, and schedules a first binding pass.
 * The layout has no variables or observed fields, so the only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.box.ViewIds;

public class ActivityToolsWebViewBindingImpl extends ActivityToolsWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array. Slot 0 is left for the root,
        // which is why the size passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.web_back_iv, 1);
        sViewsWithIds.put(ViewIds.webview_title, 2);
        sViewsWithIds.put(ViewIds.webview_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public ActivityToolsWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityToolsWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (WebView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no variables there is nothing to write to the views.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    return false;
  }
}
