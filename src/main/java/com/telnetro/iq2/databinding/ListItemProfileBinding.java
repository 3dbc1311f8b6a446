/*
 * Declares the typed handles for the stored-bike row layout (its edit icon, name text and two
 * marker images) plus a slot for the row's ProfileViewModel. The view model changes only through
 * the abstract setViewModel, which the concrete subclass implements, and getViewModel just returns
 * the held reference. All inflate and bind factories pass R.layout.list_item_profile to
 * ViewDataBinding and cast the result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for list_item_profile: one stored bike, with its name, a marker that shows whether it
 * is the selected one, and an edit icon.
 */
public abstract class ListItemProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView edit;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.ImageView normal;

    @NonNull
    public final android.widget.ImageView selected;
    @Bindable
    protected com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel mViewModel;

    /**
     * The four views arrive from the subclass, which finds them in the inflated row. They are
     * stored once and never reassigned, since the fields are final.
     */
    protected ListItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView edit, android.widget.TextView name,
        android.widget.ImageView normal, android.widget.ImageView selected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.name = name;
        this.normal = normal;
        this.selected = selected;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is a RecyclerView, attachToRoot has to be false, because the RecyclerView adds
        // rows itself. Root still supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ListItemProfileBinding)inflateInternal(inflater, R.layout.list_item_profile, root, attachToRoot, component));
    }

    @NonNull
    public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((ListItemProfileBinding)inflateInternal(inflater, R.layout.list_item_profile, null, false, component));
    }

    public static ListItemProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ListItemProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_profile layout for the cast to succeed.
        return (ListItemProfileBinding)bind(component, view, R.layout.list_item_profile);
    }
}
