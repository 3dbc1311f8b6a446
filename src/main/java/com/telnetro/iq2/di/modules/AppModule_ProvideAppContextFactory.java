/*
 * Hands Dagger the application context from an AppModule instance; every get call asks the module
 * again.
 */
package com.telnetro.iq2.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers: the application context comes from AppModule alone.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // This factory keeps no instance of its own.
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    // Throws a NullPointerException if the module returns null, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
