/*
 * Adapts ApiModule.providesCollectionApiService to the Factory interface. It keeps the module and
 * five providers, for the CMS service, the ProntoCMS instance, Gson, Realm and Profile, and on
 * each get it resolves them all and forwards them to the module. Since Realm is activity-scoped
 * while the other four come from the application graph, this factory can only be wired inside a
 * component that can also supply the Realm.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.CollectionApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import io.realm.Realm;

import javax.inject.Provider;

public final class ApiModule_ProvidesCollectionApiServiceFactory implements Factory<CollectionApiService> {
  private final ApiModule module;

  private final Provider<ProntoCMSService> serviceProvider;

  private final Provider<ProntoCMS> prontoCMSProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Profile> profileProvider;

  public ApiModule_ProvidesCollectionApiServiceFactory(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Gson> gsonProvider, Provider<Realm> realmProvider,
      Provider<Profile> profileProvider) {  
    this.module = module;  
    this.serviceProvider = serviceProvider;  
    this.prontoCMSProvider = prontoCMSProvider;  
    this.gsonProvider = gsonProvider;  
    this.realmProvider = realmProvider;  
    this.profileProvider = profileProvider;  
  }

  @Override
  public CollectionApiService get() {
    // Resolution order is CMS service, ProntoCMS, Gson, Realm, Profile; each provider call may
    // build its dependency on first request, and any exception thrown there aborts creation of the
    // service.
    return providesCollectionApiService(module, serviceProvider.get(), prontoCMSProvider.get(), gsonProvider.get(), realmProvider.get(), profileProvider.get());
  }

  public static ApiModule_ProvidesCollectionApiServiceFactory create(ApiModule module,
      Provider<ProntoCMSService> serviceProvider, Provider<ProntoCMS> prontoCMSProvider,
      Provider<Gson> gsonProvider, Provider<Realm> realmProvider,
      Provider<Profile> profileProvider) {
    return new ApiModule_ProvidesCollectionApiServiceFactory(module, serviceProvider, prontoCMSProvider, gsonProvider, realmProvider, profileProvider);
  }

  /**
   * The parameter is named prontoService but carries the ProntoCMS instance, and it is forwarded
   * unchanged; the result is null-checked like every other provision here.
   */
  public static CollectionApiService providesCollectionApiService(ApiModule instance,
      ProntoCMSService prontoCMSService, ProntoCMS prontoService, Gson gson, Realm realm,
      Profile profile) {
    return Preconditions.checkNotNullFromProvides(instance.providesCollectionApiService(prontoCMSService, prontoService, gson, realm, profile));
  }
}
