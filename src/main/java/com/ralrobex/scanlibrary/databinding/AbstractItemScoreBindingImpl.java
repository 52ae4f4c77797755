/*
 * Binds discern_item_layout, which has no variables. The constructor finds its two text views by
 * id, and a rebind does nothing.
 */
package com.ralrobex.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

/** discern_item_layout's binding: no variables, its two text views by id. */
public class AbstractItemScoreBindingImpl extends AbstractItemScoreBinding {
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is given a size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.item_name, 1);
        sViewsWithIds.put(ViewIds.item_score, 2);
    }

    public AbstractItemScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills the slots: the root in 0, item_name in 1
        // and item_score in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AbstractItemScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the data-binding runtime can find the binding again
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables or observed fields there is never anything to rebind, so this is
        // always false and executeBindings is empty.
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
