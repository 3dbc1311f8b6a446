/*
 * Declares the typed view handles and the view-model slot for the settings screen layout, plus
 * static factories that either inflate that layout or attach to one already inflated. Every
 * factory passes R.layout.fragment_settings to ViewDataBinding's inflateInternal or bind and casts
 * the result, so callers actually get the concrete subclass chosen for that layout. The view model
 * is held here, but it changes only through the abstract setter, which the subclass implements so
 * it can track changes and schedule a rebind.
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
 * Binding for fragment_settings. deviceList shows the stored bikes; addBike runs the view
 * model's add-bike listener.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button addBike;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceList;
    /**
     * Written only by setViewModel in the subclass. getViewModel returns it as is, so it is null
     * until a model has been set.
     */
    @Bindable
    protected com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel mViewModel;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button addBike, androidx.recyclerview.widget.RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBike = addBike;
        this.deviceList = deviceList;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root takes no layout params from a container and is never
        // attached.
        return ((FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, null, false, component));
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_settings layout for the cast to hold.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
