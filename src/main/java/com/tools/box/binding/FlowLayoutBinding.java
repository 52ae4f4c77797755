/*
 * Base data-binding type for a layout holding an AutoFlowLayout; the constructor only forwards the
 * component, root and field count to ViewDataBinding.
 */
package com.tools.box.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tools.box.custom.AutoFlowLayout;

public abstract class FlowLayoutBinding extends ViewDataBinding {
    protected FlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoFlowLayout flow2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
