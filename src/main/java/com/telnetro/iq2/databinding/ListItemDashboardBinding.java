/*
 * Declares the typed binding for a dashboard list row. Twelve views of list_item_dashboard are
 * exposed as public final fields for code that holds the binding, next to the row's
 * DashboardDeviceViewModel. The constructor only stores the views handed over by a subclass, and
 * setViewModel is left to that subclass. The static inflate and bind methods pass
 * R.layout.list_item_dashboard to ViewDataBinding, so a row can be inflated into a parent,
 * inflated standalone or wrapped around an existing view.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel;

public abstract class ListItemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView PMIcon;

  @NonNull
  public final TextView crankLabel;

  @NonNull
  public final TextView firmwareLabel;

  @NonNull
  public final LinearLayout horizontal;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView linkedLabel;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView powerGainLabel;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updatePowerGain;

  @NonNull
  public final TextView warning;

  @NonNull
  public final TextView zeroOffset;

  /**
   * Holds the row's view model; it is null until setViewModel runs, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected DashboardDeviceViewModel mViewModel;

  /**
   * Views arrive in the order the subclass reads them from its binding array; swapping two
   * arguments of the same type still compiles but wires the wrong view to the field.
   */
  protected ListItemDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PMIcon, TextView crankLabel, TextView firmwareLabel, LinearLayout horizontal,
      TextView idLabel, TextView linkedLabel, ProgressBar loader, TextView powerGainLabel,
      TextView update, TextView updatePowerGain, TextView warning, TextView zeroOffset) {
    // _localFieldCount tells ViewDataBinding how many observed slots to prepare for the subclass's
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.PMIcon = PMIcon;
    this.crankLabel = crankLabel;
    this.firmwareLabel = firmwareLabel;
    this.horizontal = horizontal;
    this.idLabel = idLabel;
    this.linkedLabel = linkedLabel;
    this.loader = loader;
    this.powerGainLabel = powerGainLabel;
    this.update = update;
    this.updatePowerGain = updatePowerGain;
    this.warning = warning;
    this.zeroOffset = zeroOffset;
  }

  public abstract void setViewModel(@Nullable DashboardDeviceViewModel viewModel);

  @Nullable
  public DashboardDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter, passing the parent with attachToRoot false lets the row take its layout
    // parameters from the list without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded untouched; the four-argument form is where every
    // parent-aware inflation ends.
    return ViewDataBinding.<ListItemDashboardBinding>inflateInternal(inflater, R.layout.list_item_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root layout parameters are not resolved against any container.
    return ViewDataBinding.<ListItemDashboardBinding>inflateInternal(inflater, R.layout.list_item_dashboard, null, false, component);
  }

  @NonNull
  public static ListItemDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_dashboard; the layout id selects which binding
    // class ViewDataBinding builds.
    return (ListItemDashboardBinding)bind(component, view, R.layout.list_item_dashboard);
  }
}
