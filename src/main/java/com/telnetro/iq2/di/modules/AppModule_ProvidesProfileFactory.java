/*
 * Produces a Profile from SharedPreferences: get resolves the preferences through
 * sharedPreferencesProvider and passes them to AppModule.providesProfile. The graph must therefore
 * offer a SharedPreferences binding before a Profile can be injected.
 */
package com.telnetro.iq2.di.modules;

import android.content.SharedPreferences;

import com.telnetro.iq2.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesProfileFactory implements Factory<Profile> {
  private final AppModule module;

  /**
   * The source of the preferences handed to the module, queried once per get.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidesProfileFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Profile get() {
    // Each call runs the module method again, so a new Profile is built unless a caching wrapper
    // sits around this factory.
    return providesProfile(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidesProfileFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidesProfileFactory(module, sharedPreferencesProvider);
  }

  public static Profile providesProfile(AppModule instance, SharedPreferences sharedPreferences) {
    // A null Profile from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesProfile(sharedPreferences));
  }
}
