/*
 * Declares the typed binding for activity_edit_bike: the fragment FrameLayout, a bindable
 * EditBikeActivityViewModel and static factories. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_edit_bike and casts the result to this type. The
 * overloads without a component pass DataBindingUtil's default one. What setViewModel does is left
 * to the concrete subclass.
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
 * Binding for activity_edit_bike. It exposes the FrameLayout with id fragment, which holds the screen's fragment.
 */
public abstract class ActivityEditBikeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragment;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; it is null until a model is
     * set.
     */
    @Bindable
    protected com.telnetro.iq2.ui.bike.details.EditBikeActivityViewModel mViewModel;

    protected ActivityEditBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout fragment) {
        // The local field count tells the base class how many observables the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.bike.details.EditBikeActivityViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.bike.details.EditBikeActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEditBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityEditBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ActivityEditBikeBinding)inflateInternal(inflater, R.layout.activity_edit_bike, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityEditBikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityEditBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return ((ActivityEditBikeBinding)inflateInternal(inflater, R.layout.activity_edit_bike, null, false, component));
    }

    public static ActivityEditBikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityEditBikeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_edit_bike layout, not a child of it.
        return (ActivityEditBikeBinding)bind(component, view, R.layout.activity_edit_bike);
    }
}
