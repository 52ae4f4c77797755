package com.ralrobex.scanlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.LayoutIds;

/**
 * Binding for activity_img_details. Exposes each view with an id as a field.
 */
public abstract class ImgDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView detailsIcon1;

    @NonNull
    public final ImageView detailsIcon2;

    @NonNull
    public final TextView sourceTitle;

    @NonNull
    public final ImageView backLeft;

    @NonNull
    public final LinearLayout bottomDelete;

    @NonNull
    public final LinearLayout bottomRecover;

    @NonNull
    public final ImageView detailsImg;

    @NonNull
    public final TextView fileInfo;

    @NonNull
    public final RecyclerView watermarkList;

    /**
     * Parameters are in name order. Each must receive the view from the matching slot, or the
     * casts in the Impl fail.
     */
    protected ImgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backLeft
        , LinearLayout bottomDelete
        , LinearLayout bottomRecover
        , ImageView detailsIcon1
        , ImageView detailsIcon2
        , ImageView detailsImg
        , TextView fileInfo
        , TextView sourceTitle
        , RecyclerView watermarkList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsIcon1 = detailsIcon1;
        this.detailsIcon2 = detailsIcon2;
        this.sourceTitle = sourceTitle;
        this.backLeft = backLeft;
        this.bottomDelete = bottomDelete;
        this.bottomRecover = bottomRecover;
        this.detailsImg = detailsImg;
        this.fileInfo = fileInfo;
        this.watermarkList = watermarkList;
    }

    @NonNull
    public static ImgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ImgDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the root has no layout params from a
        // container.
        return (ImgDetailsBinding) ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_img_details, null, false, bindingComponent);
    }

}
