/*
 * Declares the typed binding for activity_name: the fragment FrameLayout, a bindable
 * NameActivityViewModel and static factories. Each inflate or bind overload reaches
 * ViewDataBinding with R.layout.activity_name and casts the result to this type. The overloads
 * without a component pass DataBindingUtil's default one. setViewModel's behaviour belongs to the
 * concrete subclass.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

/**
 * Binding for activity_name. It exposes the FrameLayout with id fragment, which holds the screen's fragment.
 */
public abstract class ActivityNameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragment;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel mViewModel;

    protected ActivityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout fragment) {
        // The local field count tells the base class how many observables the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ActivityNameBinding)inflateInternal(inflater, R.layout.activity_name, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so no container supplies layout parameters for the inflated root.
        return ((ActivityNameBinding)inflateInternal(inflater, R.layout.activity_name, null, false, component));
    }

    public static ActivityNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_name layout, not a view inside it.
        return (ActivityNameBinding)bind(component, view, R.layout.activity_name);
    }
}
