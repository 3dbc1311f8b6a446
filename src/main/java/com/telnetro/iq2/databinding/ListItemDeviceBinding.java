/*
 * Declares the typed binding for list_item_device, which exposes no views as fields and carries
 * only a DeviceItemViewModel variable. A subclass supplies setViewModel and the observed-slot
 * count passed to the constructor. The static inflate and bind methods hand
 * R.layout.list_item_device to ViewDataBinding to create the row's views or wrap existing ones.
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
import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemViewModel;

public abstract class ListItemDeviceBinding extends ViewDataBinding {
  /**
   * Set by the subclass in setViewModel and returned unchanged by getViewModel; it is null until
   * then.
   */
  @Bindable
  protected DeviceItemViewModel mViewModel;

  /**
   * No view fields are taken, so construction only forwards the component, root view and
   * observed-slot count.
   */
  protected ListItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceItemViewModel viewModel);

  @Nullable
  public DeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Row creation in a list usually passes the parent with attachToRoot false, so the list adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeviceBinding>inflateInternal(inflater, R.layout.list_item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach inflate the row detached, with no container layout parameters
    // applied.
    return ViewDataBinding.<ListItemDeviceBinding>inflateInternal(inflater, R.layout.list_item_device, null, false, component);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (ListItemDeviceBinding)bind(component, view, R.layout.list_item_device);
  }
}
