/*
 * Adapts ApiModule.providesAuthApiService to the Factory interface. The factory stores the module
 * together with providers for the CMS service, the ProntoCMS instance and the Profile, and each
 * get resolves all three before the module constructs the service.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class ApiModule_ProvidesAuthApiServiceFactory implements Factory<AuthApiService> {
  private final ApiModule module;

  private final Provider<ProntoCMSService> serviceProvider;

  private final Provider<ProntoCMS> prontoCMSProvider;

  private final Provider<Profile> profileProvider;

  public ApiModule_ProvidesAuthApiServiceFactory(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Profile> profileProvider) {  
    this.module = module;  
    this.serviceProvider = serviceProvider;  
    this.prontoCMSProvider = prontoCMSProvider;  
    this.profileProvider = profileProvider;  
  }

  @Override
  public AuthApiService get() {
    // Providers are resolved left to right: CMS service, then ProntoCMS, then Profile. Requesting
    // ProntoCMS here can in turn build the CMS service and its config, which reads the Profile.
    return providesAuthApiService(module, serviceProvider.get(), prontoCMSProvider.get(), profileProvider.get());
  }

  public static ApiModule_ProvidesAuthApiServiceFactory create(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Profile> profileProvider) {
    return new ApiModule_ProvidesAuthApiServiceFactory(module, serviceProvider, prontoCMSProvider, profileProvider);
  }

  public static AuthApiService providesAuthApiService(ApiModule instance,
      ProntoCMSService prontoCMSService, ProntoCMS prontoCMS, Profile profile) {
    // Static form used when the component already holds the resolved dependencies; a null result
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthApiService(prontoCMSService, prontoCMS, profile));
  }
}
