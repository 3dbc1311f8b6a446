/*
 * Turns a GoogleAnalytics instance into a Tracker: get pulls the analytics object from gaProvider
 * and hands it to AppModule.providesTracker. Requesting a Tracker therefore also resolves
 * GoogleAnalytics first.
 */
package com.telnetro.iq2.di.modules;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<GoogleAnalytics> gaProvider;

  public AppModule_ProvidesTrackerFactory(AppModule module, Provider<GoogleAnalytics> gaProvider) {
    this.module = module;
    this.gaProvider = gaProvider;
  }

  @Override
  public Tracker get() {
    // GoogleAnalytics is fetched before the module is called; if that provider throws, no Tracker
    // is created.
    return providesTracker(module, gaProvider.get());
  }

  public static AppModule_ProvidesTrackerFactory create(AppModule module,
      Provider<GoogleAnalytics> gaProvider) {
    return new AppModule_ProvidesTrackerFactory(module, gaProvider);
  }

  public static Tracker providesTracker(AppModule instance, GoogleAnalytics ga) {
    // A null Tracker from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTracker(ga));
  }
}
