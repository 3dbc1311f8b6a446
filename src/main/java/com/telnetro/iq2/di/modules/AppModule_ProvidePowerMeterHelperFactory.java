/*
 * Adapts AppModule.providePowerMeterHelper to the Factory interface. The factory holds the module
 * and a provider for PowerMeterManager; each get resolves the manager first, which may create it
 * together with its context, and then passes it to the module, which wraps it in a new
 * PowerMeterHelper.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePowerMeterHelperFactory implements Factory<PowerMeterHelper> {
  private final AppModule module;

  private final Provider<PowerMeterManager> powerMeterManagerProvider;

  public AppModule_ProvidePowerMeterHelperFactory(AppModule module,
      Provider<PowerMeterManager> powerMeterManagerProvider) {  
    this.module = module;  
    this.powerMeterManagerProvider = powerMeterManagerProvider;  
  }

  @Override
  public PowerMeterHelper get() {
    return providePowerMeterHelper(module, powerMeterManagerProvider.get());
  }

  public static AppModule_ProvidePowerMeterHelperFactory create(AppModule module,
      Provider<PowerMeterManager> powerMeterManagerProvider) {
    return new AppModule_ProvidePowerMeterHelperFactory(module, powerMeterManagerProvider);
  }

  public static PowerMeterHelper providePowerMeterHelper(AppModule instance,
      PowerMeterManager powerMeterManager) {
    // Static form taking an already-resolved manager; like get, it throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePowerMeterHelper(powerMeterManager));
  }
}
