/*
 * Supplies a ProntoCMS by resolving a ProntoCMSService from its provider and passing it to
 * AppModule.provideProntoCMS. The object returned by get is rejected if null, so a module method
 * that yields null fails when the object is injected.
 */
package com.telnetro.iq2.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class AppModule_ProvideProntoCMSFactory implements Factory<ProntoCMS> {
  private final AppModule module;

  private final Provider<ProntoCMSService> serviceProvider;

  public AppModule_ProvideProntoCMSFactory(AppModule module,
      Provider<ProntoCMSService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProntoCMS get() {
    // The service is resolved again on every get call, and this factory caches nothing itself.
    return provideProntoCMS(module, serviceProvider.get());
  }

  public static AppModule_ProvideProntoCMSFactory create(AppModule module,
      Provider<ProntoCMSService> serviceProvider) {
    return new AppModule_ProvideProntoCMSFactory(module, serviceProvider);
  }

  public static ProntoCMS provideProntoCMS(AppModule instance, ProntoCMSService service) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProntoCMS(service));
  }
}
