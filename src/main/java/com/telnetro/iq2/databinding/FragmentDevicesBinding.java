/*
 * Declares the device-list layout's view references (a container, a RecyclerView, a refresh image,
 * a scan ProgressBar and a LoaderButton) and its bound DevicesFragmentViewModel, plus static
 * factories for R.layout.fragment_devices. The factories without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The view fields
 * are set once in the constructor, and mViewModel is left for a subclass to fill through
 * setViewModel.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel;
import com.telnetro.iq2.view.LoaderButton;

public abstract class FragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceContainer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final LoaderButton viewpagerNav;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; null until set.
   */
  @Bindable
  protected DevicesFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches.
   */
  protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceContainer, RecyclerView deviceList, ImageView refresh,
      ProgressBar scanProgress, LoaderButton viewpagerNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceContainer = deviceContainer;
    this.deviceList = deviceList;
    this.refresh = refresh;
    this.scanProgress = scanProgress;
    this.viewpagerNav = viewpagerNav;
  }

  /**
   * A subclass must store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesFragmentViewModel viewModel);

  @Nullable
  public DevicesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view itself.
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.fragment_devices, cast to this type.
    return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
  }
}
