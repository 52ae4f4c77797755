package com.ralrobex.scanlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

/**
 * Binding for activity_body_scan. Each view with an id is exposed as a final field.
 */
public abstract class BodyScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView scanText;

    /**
     * _localFieldCount is the number of observed variables. The Impl passes 0 because this layout
     * declares none.
     */
    protected BodyScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView
        , ImageView imageView
        , TextView scanText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.imageView = imageView;
        this.scanText = scanText;
    }

    @NonNull
    public static BodyScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library framework. The Object is cast to {@link androidx.databinding.DataBindingComponent} or {@code null}
     * based on using DataBinding within an androidx.library module or an application.
     *
     * @param bindingComponent The DataBindingComponent passed in from data binding, it is the Object type
     *                         to be compatible both inside the androidx.library module and outside.
     */
    @Deprecated
    @NonNull
    public static BodyScanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching. The caller must add the root, e.g. as the
        // activity's content view.
        return (BodyScanBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_body_scan, null, false, bindingComponent);
    }

}
