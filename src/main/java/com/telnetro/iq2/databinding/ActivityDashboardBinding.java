/*
 * Abstract binding for the dashboard layout that exposes the container ConstraintLayout, the
 * IQ2Navigation view, a FrameLayout with id root and a Space, plus a bindable
 * DashboardActivityViewModel. Instances come from the static inflate or bind factories for
 * R.layout.activity_dashboard, which fall back to DataBindingUtil's default component and cast the
 * base result. The subclass supplies setViewModel.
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

public abstract class ActivityDashboardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final com.telnetro.iq2.view.IQ2Navigation navigation;

    /**
     * This is the FrameLayout with id root, not the binding's top-level view; getRoot returns that
     * view, which is a CoordinatorLayout in ActivityDashboardBindingImpl.
     */
    @NonNull
    public final android.widget.FrameLayout root;

    @NonNull
    public final android.widget.Space space;
    /**
     * Returned by getViewModel and written only by the subclass's setViewModel.
     */
    @Bindable
    protected com.telnetro.iq2.ui.dashboard.DashboardActivityViewModel mViewModel;

    /**
     * ActivityDashboardBindingImpl passes 1 here, giving the view model observed slot 0.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout container,
        com.telnetro.iq2.view.IQ2Navigation navigation, android.widget.FrameLayout root,
        android.widget.Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigation = navigation;
        this.root = root;
        this.space = space;
    }

    /**
     * In ActivityDashboardBindingImpl this only stores the model; it neither registers the model
     * nor schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.DashboardActivityViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.dashboard.DashboardActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class.
        return ((ActivityDashboardBinding)inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false leave the new root detached.
        return ((ActivityDashboardBinding)inflateInternal(inflater, R.layout.activity_dashboard, null, false, component));
    }

    public static ActivityDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
    }
}
