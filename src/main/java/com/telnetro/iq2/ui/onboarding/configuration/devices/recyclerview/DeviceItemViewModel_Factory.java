/*
 * Dagger factory that builds DeviceItemViewModel instances. get() reads a device and the disable
 * flag from their providers on every call, so each call returns a new view model. newInstance
 * serves callers that already hold both values.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceItemViewModel_Factory implements Factory<DeviceItemViewModel> {
  private final Provider<LocalBluetoothDevice> deviceProvider;

  private final Provider<Boolean> disableProvider;

  public DeviceItemViewModel_Factory(Provider<LocalBluetoothDevice> deviceProvider,
      Provider<Boolean> disableProvider) {
    this.deviceProvider = deviceProvider;
    this.disableProvider = disableProvider;
  }

  @Override
  public DeviceItemViewModel get() {
    // The Boolean from the provider is unboxed here, so a null from that provider throws a
    // NullPointerException.
    return newInstance(deviceProvider.get(), disableProvider.get());
  }

  public static DeviceItemViewModel_Factory create(Provider<LocalBluetoothDevice> deviceProvider,
      Provider<Boolean> disableProvider) {
    return new DeviceItemViewModel_Factory(deviceProvider, disableProvider);
  }

  public static DeviceItemViewModel newInstance(LocalBluetoothDevice device,
      boolean disableUnselectedItems) {
    return new DeviceItemViewModel(device, disableUnselectedItems);
  }
}
