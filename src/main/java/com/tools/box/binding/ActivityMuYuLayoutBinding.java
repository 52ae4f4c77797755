/*
 * Declares fields for the activity_mu_yu_layout layout: three LinearLayout containers, each
 * matched by number with an ImageView. A concrete subclass maps them from the inflated tree. Both
 * inflate overloads call ViewDataBinding.inflateInternal with the layout id, no parent and no
 * attach, and the one-argument form supplies DataBindingUtil's default component.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityMuYuLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mainSelectImg1;
    @NonNull
    public final android.widget.ImageView mainSelectImg2;
    @NonNull
    public final android.widget.ImageView mainSelectImg3;
    @NonNull
    public final android.widget.LinearLayout mainSelectTab1;
    @NonNull
    public final android.widget.LinearLayout mainSelectTab2;
    @NonNull
    public final android.widget.LinearLayout mainSelectTab3;

    /**
     * Parameters come images first, then containers, then muyuLayout; the number suffix pairs each
     * image with its container, for example mainSelectImg2 with mainSelectTab2.
     */
    protected ActivityMuYuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mainSelectImg1, android.widget.ImageView mainSelectImg2, android.widget.ImageView mainSelectImg3, android.widget.LinearLayout mainSelectTab1, android.widget.LinearLayout mainSelectTab2, android.widget.LinearLayout mainSelectTab3, android.widget.FrameLayout muyuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainSelectImg1 = mainSelectImg1;
        this.mainSelectImg2 = mainSelectImg2;
        this.mainSelectImg3 = mainSelectImg3;
        this.mainSelectTab1 = mainSelectTab1;
        this.mainSelectTab2 = mainSelectTab2;
        this.mainSelectTab3 = mainSelectTab3;
    }
    @NonNull
    public static ActivityMuYuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMuYuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal creates the binding for this layout id through the data-binding runtime,
        // and the cast expects that binding to be of this type.
        return (ActivityMuYuLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_mu_yu_layout, null, false, component);
    }

}
