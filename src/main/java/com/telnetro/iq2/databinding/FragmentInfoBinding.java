/*
 * Declares the typed handle for the fragment_info layout. It exposes the two Button views as
 * public final fields and holds the bound DashboardInfoFragmentViewModel. Its static factories
 * either inflate R.layout.fragment_info or attach to a view that is already inflated. The view
 * model setter is abstract, so the subclass does all rebinding. Every factory here ends in the
 * library's inflateInternal or bind, called with this layout id.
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
 * Binding for fragment_info. Its two buttons run the legal link and the log-off of the
 * DashboardInfoFragmentViewModel.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped views and never null afterwards; the subclass
     * replaces its click listener on each rebind.
     */
    @NonNull
    public final android.widget.Button legal;

    @NonNull
    public final android.widget.Button logoff;
    /**
     * Null until the subclass setter runs, or after it is given null; getViewModel returns it as
     * it stands.
     */
    @Bindable
    protected com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells the library how many observed objects the subclass tracks; the two
     * buttons arrive already found in the inflated layout.
     */
    protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button legal, android.widget.Button logoff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legal = legal;
        this.logoff = logoff;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((FragmentInfoBinding)inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is not attached to any ViewGroup and gets no
        // layout params from one; the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((FragmentInfoBinding)inflateInternal(inflater, R.layout.fragment_info, null, false, component));
    }

    public static FragmentInfoBinding bind(@NonNull View view) {
        // The view must already be the root of an inflated fragment_info layout, or the library's
        // bind rejects it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
    }
}
