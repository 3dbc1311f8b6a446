/*
 * Adapts ApiModule.providesFCMApiService to the Factory interface. It holds the module and
 * providers for the CMS service, the ProntoCMS instance and the Profile, resolving all three on
 * each get; reordering them to match the FCMApiService constructor happens inside the module
 * method, not here.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.FCMApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class ApiModule_ProvidesFCMApiServiceFactory implements Factory<FCMApiService> {
  private final ApiModule module;

  private final Provider<ProntoCMSService> serviceProvider;

  private final Provider<ProntoCMS> prontoCMSProvider;

  private final Provider<Profile> profileProvider;

  public ApiModule_ProvidesFCMApiServiceFactory(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Profile> profileProvider) {  
    this.module = module;  
    this.serviceProvider = serviceProvider;  
    this.prontoCMSProvider = prontoCMSProvider;  
    this.profileProvider = profileProvider;  
  }

  @Override
  public FCMApiService get() {
    // Values are fetched in the module method's parameter order: CMS service, ProntoCMS, Profile,
    // even though the service constructor wants the Profile before the ProntoCMS instance.
    return providesFCMApiService(module, serviceProvider.get(), prontoCMSProvider.get(), profileProvider.get());
  }

  public static ApiModule_ProvidesFCMApiServiceFactory create(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Profile> profileProvider) {
    return new ApiModule_ProvidesFCMApiServiceFactory(module, serviceProvider, prontoCMSProvider, profileProvider);
  }

  public static FCMApiService providesFCMApiService(ApiModule instance,
      ProntoCMSService prontoCMSService, ProntoCMS prontoService, Profile profile) {
    // Throws NullPointerException if the module returns null, so a failed construction surfaces at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesFCMApiService(prontoCMSService, prontoService, profile));
  }
}
