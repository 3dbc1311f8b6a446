/*
 * Declares the typed binding for activity_firmware_update: eight view fields, a bindable
 * FirmwareUpdateActivityViewModel and static factories that inflate or bind the layout and cast
 * the result. The concrete subclass fills the fields from its slots and decides how the model
 * drives them. The overloads without a component pass DataBindingUtil's default one.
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
 * Binding for activity_firmware_update. It shows the DFU progress, state text, error, hint and
 * retry button of the FirmwareUpdateActivityViewModel.
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {

    /**
     * Shows the model's error text, and its visibility follows errorVisibility.
     */
    @NonNull
    public final android.widget.TextView error;

    /**
     * Only its visibility is bound, and it follows stateVisibility.
     */
    @NonNull
    public final android.widget.TextView hint;

    /**
     * Shows progressPercentage, which the model already supplies as a String.
     */
    @NonNull
    public final android.widget.TextView percentage;

    /**
     * Its visibility follows progressVisibility.
     */
    @NonNull
    public final android.widget.LinearLayout progress;

    /**
     * Only its indeterminate flag is bound; no binding sets its progress value.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Gets the model's retry click listener and its visibility from retryVisibility.
     */
    @NonNull
    public final android.widget.Button retry;

    /**
     * Shows progressText, and its visibility is not bound.
     */
    @NonNull
    public final android.widget.TextView state;

    /**
     * No expression reads or writes it.
     */
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel mViewModel;

    /**
     * The views arrive in the same alphabetical order as the fields. The subclass's casts only
     * check types, so two TextViews passed in the wrong order would go unnoticed.
     */
    protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView error, android.widget.TextView hint, android.widget.TextView
        percentage, android.widget.LinearLayout progress, android.widget.ProgressBar
        progressBar, android.widget.Button retry, android.widget.TextView state,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.hint = hint;
        this.percentage = percentage;
        this.progress = progress;
        this.progressBar = progressBar;
        this.retry = retry;
        this.state = state;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel viewModel);

    @Nullable
    public com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ActivityFirmwareUpdateBinding)inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((ActivityFirmwareUpdateBinding)inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component));
    }

    public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_firmware_update layout.
        return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
    }
}
