/*
 * Declares the binding for a row with two text views, a name and a score, which
 * AbstractItemScoreBindingImpl finds in the inflated tree. The constructor only stores the views
 * and hands the component, root and observable-field count to ViewDataBinding.
 */
package com.ralrobex.scanlibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for discern_item_layout: one recognition row, its name and its score. */
public abstract class AbstractItemScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemScore;

    protected AbstractItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView itemName, TextView itemScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.itemScore = itemScore;
    }
}
