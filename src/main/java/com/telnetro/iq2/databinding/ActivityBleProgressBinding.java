/*
 * Abstract binding for the BLE progress layout that exposes its title, description, image,
 * percentage and error views and the progress frame as public fields, plus a bindable
 * BleProgressViewModel. Callers get an instance from the static inflate or bind factories, which
 * resolve to R.layout.activity_ble_progress, fall back to DataBindingUtil's default component and
 * cast the base result. They then call setViewModel, and the subclass observes that model and
 * refreshes the views. The view fields are fixed at construction; only the view model can change
 * afterwards.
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

public abstract class ActivityBleProgressBinding extends ViewDataBinding {

    /**
     * Description, image and title are only looked up by id; the view model never writes to them.
     */
    @NonNull
    public final android.widget.TextView description;

    /**
     * Its text and its visibility both follow the view model's error properties.
     */
    @NonNull
    public final android.widget.TextView error;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * Shows the view model's percentage string.
     */
    @NonNull
    public final android.widget.TextView percentage;

    /**
     * Its visibility follows the view model's loader visibility.
     */
    @NonNull
    public final android.widget.FrameLayout progress;

    @NonNull
    public final android.widget.TextView title;
    /**
     * Stored here so getViewModel can return it; the subclass's setViewModel writes it and
     * registers it for change notifications.
     */
    @Bindable
    protected com.telnetro.iq2.ui.ble.BleProgressViewModel mViewModel;

    /**
     * ActivityBleProgressBindingImpl passes 1 as the local field count, reserving observed slot 0
     * for the view model.
     */
    protected ActivityBleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView description, android.widget.TextView error, android.widget.ImageView image,
        android.widget.TextView percentage, android.widget.FrameLayout progress,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.error = error;
        this.image = image;
        this.percentage = percentage;
        this.progress = progress;
        this.title = title;
    }

    /**
     * The subclass registers the model as observed field 0, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.ble.BleProgressViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.ble.BleProgressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBleProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityBleProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class.
        return ((ActivityBleProgressBinding)inflateInternal(inflater, R.layout.activity_ble_progress, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityBleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityBleProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false leave the new root detached; the caller must attach
        // it.
        return ((ActivityBleProgressBinding)inflateInternal(inflater, R.layout.activity_ble_progress, null, false, component));
    }

    public static ActivityBleProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityBleProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ActivityBleProgressBinding)bind(component, view, R.layout.activity_ble_progress);
    }
}
