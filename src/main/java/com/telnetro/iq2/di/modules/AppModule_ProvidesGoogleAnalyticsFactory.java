/*
 * Supplies GoogleAnalytics by calling AppModule.providesGoogleAnalytics, which takes no arguments.
 * The factory keeps only the module and calls it again on every get, and any null result is
 * rejected.
 */
package com.telnetro.iq2.di.modules;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AppModule module;

  public AppModule_ProvidesGoogleAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleAnalytics get() {
    return providesGoogleAnalytics(module);
  }

  public static AppModule_ProvidesGoogleAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvidesGoogleAnalyticsFactory(module);
  }

  public static GoogleAnalytics providesGoogleAnalytics(AppModule instance) {
    // checkNotNullFromProvides throws instead of letting a null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAnalytics());
  }
}
