/*
 * Adapts AppModule.providePowerMeterManager to the Factory interface. Each get resolves a Context
 * through contextProvider and passes it to the module, which constructs the manager.
 */
package com.telnetro.iq2.di.modules;

import android.content.Context;

import com.telnetro.iq2.ble.PowerMeterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePowerMeterManagerFactory implements Factory<PowerMeterManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePowerMeterManagerFactory(AppModule module,
      Provider<Context> contextProvider) {  
    this.module = module;  
    this.contextProvider = contextProvider;  
  }

  @Override
  public PowerMeterManager get() {
    return providePowerMeterManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePowerMeterManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePowerMeterManagerFactory(module, contextProvider);
  }

  public static PowerMeterManager providePowerMeterManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePowerMeterManager(context));
  }
}
