/*
 * Adapts AppModule.provideBleScanManager to the Factory interface; get forwards to the static
 * helper, which asks the module for a new manager and rejects a null result.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.bluetooth.BleScanManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBleScanManagerFactory implements Factory<BleScanManager> {
  private final AppModule module;

  public AppModule_ProvideBleScanManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BleScanManager get() {
    return provideBleScanManager(module);
  }

  public static AppModule_ProvideBleScanManagerFactory create(AppModule module) {
    return new AppModule_ProvideBleScanManagerFactory(module);
  }

  public static BleScanManager provideBleScanManager(AppModule instance) {
    // Any caching happens outside this class; called alone, each call here builds a fresh
    // BleScanManager.
    return Preconditions.checkNotNullFromProvides(instance.provideBleScanManager());
  }
}
