/*
 * Exposes AppModule.provideSharedPreferences as an injectable SharedPreferences. It needs no other
 * dependencies, so the factory holds only the module reference, and a null from the module fails
 * with an exception.
 */
package com.telnetro.iq2.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * get delegates here, and this method can also be called directly with any AppModule instance.
   */
  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
