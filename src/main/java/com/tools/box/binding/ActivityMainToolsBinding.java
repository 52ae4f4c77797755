/*
 * Holds the typed view fields for the activity_main_tools layout, whose root is a
 * CoordinatorLayout; a concrete subclass supplies the views. Both inflate overloads delegate to
 * ViewDataBinding.inflateInternal without a parent, and the one-argument form uses
 * DataBindingUtil's default component.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityMainToolsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView homeSetting;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView searchCard;

    /**
     * Of the five view parameters, only homeSetting, rootLayout and searchCard are kept as fields;
     * _localFieldCount goes on to the base class.
     */
    protected ActivityMainToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container, androidx.appcompat.widget.AppCompatImageView homeSetting, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, androidx.cardview.widget.CardView searchCard, androidx.appcompat.widget.LinearLayoutCompat toplayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeSetting = homeSetting;
        this.rootLayout = rootLayout;
        this.searchCard = searchCard;
    }
    @NonNull
    public static ActivityMainToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach mean the returned root is detached, so the caller must
        // attach it.
        return (ActivityMainToolsBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_main_tools, null, false, component);
    }

}
