/*
 * Adapts AppModule.provideBluetoothController to the Factory interface, so the component can
 * request the controller lazily through get, which forwards to the static helper.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.bluetooth.old.BlueToothController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBluetoothControllerFactory implements Factory<BlueToothController> {
  private final AppModule module;

  public AppModule_ProvideBluetoothControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BlueToothController get() {
    return provideBluetoothController(module);
  }

  public static AppModule_ProvideBluetoothControllerFactory create(AppModule module) {
    return new AppModule_ProvideBluetoothControllerFactory(module);
  }

  public static BlueToothController provideBluetoothController(AppModule instance) {
    // The module constructs a new BlueToothController on every call; a single shared instance
    // relies on the scope applied by the component.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothController());
  }
}
