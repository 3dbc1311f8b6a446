/*
 * Static factories for the add-bike screen's binding, each resolving to
 * R.layout.activity_add_bike. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists. Overloads without
 * a component pass DataBindingUtil's default component, and every path casts the base result to
 * this type.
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

public abstract class ActivityAddBikeBinding extends ViewDataBinding {

    /**
     * The local field count tells the base class how many observable objects to track;
     * ActivityAddBikeBindingImpl passes 0 because it observes nothing.
     */
    protected ActivityAddBikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAddBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAddBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class; otherwise it throws
        // ClassCastException.
        return ((ActivityAddBikeBinding)inflateInternal(inflater, R.layout.activity_add_bike, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityAddBikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAddBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the new root gets no parent layout params and
        // is left detached for the caller to add.
        return ((ActivityAddBikeBinding)inflateInternal(inflater, R.layout.activity_add_bike, null, false, component));
    }

    public static ActivityAddBikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAddBikeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of creating a new tree.
        return (ActivityAddBikeBinding)bind(component, view, R.layout.activity_add_bike);
    }
}
