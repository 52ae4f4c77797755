/*
 * Declares typed fields for the activity_run_layout layout: two Lottie animation views, a
 * step-count text and an included title binding. The constructor registers the title binding as a
 * contained binding so that its rebind requests go through this binding. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with no parent and no attach.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityRunLayoutBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBinding titleBar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView runAnimBottomView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView runAnimView;
    @NonNull
    public final android.widget.TextView stepRunNum;

    /**
     * _localFieldCount comes first, then the include binding, then the views; only titleBar, both
     * animation views and stepRunNum are kept.
     */
    protected ActivityRunLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding titleBar
        , com.airbnb.lottie.LottieAnimationView runAnimBottomView, com.airbnb.lottie.LottieAnimationView runAnimView, android.widget.LinearLayout runLayout, android.widget.TextView startRun, android.widget.TextView stepRunNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registering titleBar after assigning it routes its rebind requests to this binding,
        // which then runs it from executeBindings in the concrete subclass.
        setContainedBinding(titleBar);
        this.runAnimBottomView = runAnimBottomView;
        this.runAnimView = runAnimView;
        this.stepRunNum = stepRunNum;
    }
    @NonNull
    public static ActivityRunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast expects the runtime to create this binding type for
        // LayoutIds.activity_run_layout.
        return (ActivityRunLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_run_layout, null, false, component);
    }

}
