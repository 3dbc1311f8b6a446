/*
 * Adapts ActivityModule.providerRealmModelHelper to the Factory interface. It holds the module
 * plus providers for the Realm and the Profile, and on each get it pulls one value from each
 * provider and passes both to the module, which builds the helper.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.data.RealmModelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class ActivityModule_ProviderRealmModelHelperFactory implements Factory<RealmModelHelper> {
  private final ActivityModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<Profile> profileProvider;

  public ActivityModule_ProviderRealmModelHelperFactory(ActivityModule module,
      Provider<Realm> realmProvider, Provider<Profile> profileProvider) {  
    this.module = module;  
    this.realmProvider = realmProvider;  
    this.profileProvider = profileProvider;  
  }

  @Override
  public RealmModelHelper get() {
    // Arguments are evaluated left to right, so the Realm is obtained before the Profile; each get
    // may trigger creation of either dependency the first time it is requested.
    return providerRealmModelHelper(module, realmProvider.get(), profileProvider.get());
  }

  public static ActivityModule_ProviderRealmModelHelperFactory create(ActivityModule module,
      Provider<Realm> realmProvider, Provider<Profile> profileProvider) {
    return new ActivityModule_ProviderRealmModelHelperFactory(module, realmProvider, profileProvider);
  }

  public static RealmModelHelper providerRealmModelHelper(ActivityModule instance, Realm realm,
      Profile profile) {
    // Static entry point that lets the component build the helper directly from already-resolved
    // values, with the same null check as get.
    return Preconditions.checkNotNullFromProvides(instance.providerRealmModelHelper(realm, profile));
  }
}
