/*
 * Abstract binding for the device layout that exposes the FrameLayout with id fragment and a
 * bindable view model typed by the IDeviceActivityViewModel interface, so any implementation of
 * that interface can be bound. The static inflate and bind factories resolve to
 * R.layout.activity_device, use DataBindingUtil's default component when none is given and cast
 * the base result. setViewModel is left to the subclass.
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
import com.telnetro.iq2.ui.bike.details.device.IDeviceActivityViewModel;

public abstract class ActivityDeviceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragment;
    /**
     * Protected so the subclass's setViewModel can store the model that getViewModel returns.
     */
    @Bindable
    protected IDeviceActivityViewModel mViewModel;

    /**
     * The local field count sizes the base class's table of observed objects.
     */
    protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    /**
     * Declared abstract, so registration and rebinding depend entirely on the subclass.
     */
    public abstract void setViewModel(@Nullable IDeviceActivityViewModel viewModel);

    @Nullable
    public IDeviceActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class.
        return ((ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false leave the new root detached for the caller to add.
        return ((ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, null, false, component));
    }

    public static ActivityDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of creating one.
        return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
    }
}
