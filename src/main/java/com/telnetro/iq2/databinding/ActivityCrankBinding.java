/*
 * Abstract binding for the crank layout that exposes only the FrameLayout with id fragment and
 * holds no view model. Its static inflate and bind factories resolve to R.layout.activity_crank,
 * use DataBindingUtil's default component when none is given, and cast the base result to this
 * type.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

public abstract class ActivityCrankBinding extends ViewDataBinding {

    /**
     * No binding expression writes to this view; it is exposed only so callers can reach it.
     */
    @NonNull
    public final android.widget.FrameLayout fragment;

    /**
     * ActivityCrankBindingImpl passes 0 for the local field count because nothing is observed.
     */
    protected ActivityCrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    @NonNull
    public static ActivityCrankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityCrankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class.
        return ((ActivityCrankBinding)inflateInternal(inflater, R.layout.activity_crank, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityCrankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityCrankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false leave the new root detached for the caller to add.
        return ((ActivityCrankBinding)inflateInternal(inflater, R.layout.activity_crank, null, false, component));
    }

    public static ActivityCrankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityCrankBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated crank layout instead of creating one.
        return (ActivityCrankBinding)bind(component, view, R.layout.activity_crank);
    }
}
