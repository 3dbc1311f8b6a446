/*
 * Dagger factory that builds a NameActivityViewModel from three providers. Each get call pulls
 * values from the Realm, Navigator and RealmModelHelper providers and passes them to the
 * constructor. Whether those dependencies are shared therefore depends on how the providers are
 * scoped. The static create and newInstance helpers let component code build the factory, or the
 * view model directly from ready values.
 */
package com.telnetro.iq2.ui.bike.details.name;

import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class NameActivityViewModel_Factory implements Factory<NameActivityViewModel> {
  private final Provider<Realm> realmProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RealmModelHelper> realmModelHelperProvider;

  public NameActivityViewModel_Factory(Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider, Provider<RealmModelHelper> realmModelHelperProvider) {
    this.realmProvider = realmProvider;
    this.navigatorProvider = navigatorProvider;
    this.realmModelHelperProvider = realmModelHelperProvider;
  }

  @Override
  public NameActivityViewModel get() {
    // Providers are queried on every call, and newInstance always constructs, so each call returns
    // a new view model.
    return newInstance(realmProvider.get(), navigatorProvider.get(), realmModelHelperProvider.get());
  }

  public static NameActivityViewModel_Factory create(Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider, Provider<RealmModelHelper> realmModelHelperProvider) {
    return new NameActivityViewModel_Factory(
        realmProvider,
        navigatorProvider,
        realmModelHelperProvider);
  }

  public static NameActivityViewModel newInstance(Realm realm, Navigator navigator,
      RealmModelHelper realmModelHelper) {
    return new NameActivityViewModel(realm, navigator, realmModelHelper);
  }
}
