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
 * Binding for activity_pic_style_layout. Exposes each view with an id as a field.
 */
public abstract class PicStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView saveLocation;

    @NonNull
    public final TextView sourceTitle;

    @NonNull
    public final ImageView backLeft;

    @NonNull
    public final TextView style1;

    @NonNull
    public final TextView style2;

    @NonNull
    public final TextView style3;

    @NonNull
    public final TextView style4;

    @NonNull
    public final ImageView topPic;

    /**
     * Parameters are in name order; the Impl supplies each from its own slot.
     */
    protected PicStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backLeft
        , TextView saveLocation
        , TextView sourceTitle
        , TextView style1
        , TextView style2
        , TextView style3
        , TextView style4
        , ImageView topPic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveLocation = saveLocation;
        this.sourceTitle = sourceTitle;
        this.backLeft = backLeft;
        this.style1 = style1;
        this.style2 = style2;
        this.style3 = style3;
        this.style4 = style4;
        this.topPic = topPic;
    }

    @NonNull
    public static PicStyleBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PicStyleBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return (PicStyleBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_pic_style_layout, null, false, bindingComponent);
    }

}
