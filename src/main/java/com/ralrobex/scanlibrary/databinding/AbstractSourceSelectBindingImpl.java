/*
 * Binds activity_sdsources, which has no variables. The constructor finds the back icon, title,
 * subtitle, surface container and top title by id and hands them to the abstract base, and a
 * rebind does nothing.
 */
package com.ralrobex.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

/** activity_sdsources' binding: no variables, its views by id. */
public class AbstractSourceSelectBindingImpl extends AbstractSourceSelectBinding {
    /**
     * Slots 1 to 5 follow the base constructor's parameter order, and slot 0 is the root, so
     * mapBindings is given a size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.back_icon, 1);
        sViewsWithIds.put(ViewIds.title_text, 2);
        sViewsWithIds.put(ViewIds.subtitle_text, 3);
        sViewsWithIds.put(ViewIds.surface_container, 4);
        sViewsWithIds.put(ViewIds.top_title_text, 5);
    }

    public AbstractSourceSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AbstractSourceSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout XML; a mismatch throws
        // ClassCastException as soon as the binding is built.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules a rebind, and with executeBindings empty that rebind changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable can ever change.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
