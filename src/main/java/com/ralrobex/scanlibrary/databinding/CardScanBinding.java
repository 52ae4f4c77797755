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
 * Binding for activity_card_scan. Its four id views are exposed as final fields.
 */
public abstract class CardScanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardScanTitle;

    @NonNull
    public final TextView returnCardInfo;

    @NonNull
    public final TextView startScan;

    @NonNull
    public final ImageView toGetPic;

    /**
     * Parameters are in name order, which is not the slot order used by the Impl.
     */
    protected CardScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardScanTitle
        , TextView returnCardInfo
        , TextView startScan
        , ImageView toGetPic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardScanTitle = cardScanTitle;
        this.returnCardInfo = returnCardInfo;
        this.startScan = startScan;
        this.toGetPic = toGetPic;
    }

    @NonNull
    public static CardScanBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardScanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // Inflates detached from any parent. The caller decides where the root goes.
        return (CardScanBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_card_scan, null, false, bindingComponent);
    }

}
