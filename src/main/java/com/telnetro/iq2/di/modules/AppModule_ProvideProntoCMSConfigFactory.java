/*
 * Adapts AppModule.provideProntoCMSConfig to the Factory interface. Each get resolves the Profile
 * and lets the module build a config from it, so the config reflects the Profile's session at the
 * moment of that call.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMSConfig;

import javax.inject.Provider;

public final class AppModule_ProvideProntoCMSConfigFactory implements Factory<ProntoCMSConfig> {
  private final AppModule module;

  private final Provider<Profile> profileProvider;

  public AppModule_ProvideProntoCMSConfigFactory(AppModule module,
      Provider<Profile> profileProvider) {  
    this.module = module;  
    this.profileProvider = profileProvider;  
  }

  @Override
  public ProntoCMSConfig get() {
    // This class does not cache: calling get twice builds two configs, so the read-once behaviour
    // of the session depends on the application scope the component applies.
    return provideProntoCMSConfig(module, profileProvider.get());
  }

  public static AppModule_ProvideProntoCMSConfigFactory create(AppModule module,
      Provider<Profile> profileProvider) {
    return new AppModule_ProvideProntoCMSConfigFactory(module, profileProvider);
  }

  public static ProntoCMSConfig provideProntoCMSConfig(AppModule instance, Profile profile) {
    return Preconditions.checkNotNullFromProvides(instance.provideProntoCMSConfig(profile));
  }
}
