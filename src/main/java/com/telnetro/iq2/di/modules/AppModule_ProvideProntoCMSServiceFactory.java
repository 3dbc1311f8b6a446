/*
 * Builds a ProntoCMSService from three dependencies, an Android Context, a ProntoCMSConfig and a
 * Gson, each taken from its own provider and handed to AppModule.provideProntoCMSService. get
 * resolves all three on every call, and this factory keeps no result of its own. A null from the
 * module is turned into an exception instead of being injected.
 */
package com.telnetro.iq2.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMSConfig;
import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class AppModule_ProvideProntoCMSServiceFactory implements Factory<ProntoCMSService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProntoCMSConfig> configProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideProntoCMSServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ProntoCMSConfig> configProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProntoCMSService get() {
    // Arguments are resolved in order (context, config, then gson), which matches the module
    // method's parameter order.
    return provideProntoCMSService(module, contextProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideProntoCMSServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ProntoCMSConfig> configProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideProntoCMSServiceFactory(module, contextProvider, configProvider, gsonProvider);
  }

  public static ProntoCMSService provideProntoCMSService(AppModule instance, Context context,
      ProntoCMSConfig config, Gson gson) {
    // The static form lets a caller that already holds the three objects bypass the providers but
    // still get the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideProntoCMSService(context, config, gson));
  }
}
