/*
 * Declares the typed view fields for the activity_magnifying layout on top of the data-binding
 * runtime, and a concrete subclass fills them from the inflated tree. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with no parent and no attach, and the shorter one
 * supplies DataBindingUtil's default component.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.LayoutIds;

public abstract class ActivityMagnifyingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SeekBar seekBar;

    /**
     * Only frameLayout and seekBar become fields; _localFieldCount is handed to the base class,
     * which sizes its observed-field slots from it.
     */
    protected ActivityMagnifyingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, Button cameraSwicth, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.seekBar = seekBar;
    }
    @NonNull
    public static ActivityMagnifyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMagnifyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal returns whatever binding the data-binding runtime creates for this
        // layout id, and the cast expects that binding to be of this type.
        return (ActivityMagnifyingBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_magnifying, null, false, component);
    }

}
