package com.ralrobex.scanlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

/**
 * Binding for activity_sdsources. Exposes each view with an id as a field.
 */
public abstract class AbstractSourceSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView topTitleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The argument order must match what the implementing class passes. Swapping the TextViews
     * would show text in the wrong place.
     */
    protected AbstractSourceSelectBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount
        , ImageView backIcon
        , TextView titleText
        , TextView subtitleText
        , FrameLayout surfaceContainer
        , TextView topTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceContainer = surfaceContainer;
        this.topTitleText = topTitleText;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AbstractSourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AbstractSourceSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching. The caller must add the root to a window
        // or container.
        return (AbstractSourceSelectBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_sdsources, null, false, bindingComponent);
    }

}
