/*
 * Supplies CrankActivityViewModel instances to Dagger from four providers.
 */
package com.telnetro.iq2.ui.bike.details.crank;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Dagger factory for the crank view model. Each get asks every provider for a value and builds a
 * new instance. The Profile here is com.telnetro.iq2.Profile, the one holding the selected profile
 * id, not the Realm model.
 */
public final class CrankActivityViewModel_Factory implements Factory<CrankActivityViewModel> {
  /**
   * Supplies the Realm instance that the view model uses to look up and roll back profiles.
   */
  private final Provider<Realm> realmProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  private final Provider<Profile> localProfileProvider;

  public CrankActivityViewModel_Factory(
      Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<Profile> localProfileProvider) {
    this.realmProvider = realmProvider;
    this.navigatorProvider = navigatorProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
    this.localProfileProvider = localProfileProvider;
  }

  @Override
  public CrankActivityViewModel get() {
    // Values are passed in constructor order: Realm, Navigator, PowerMeterHelper, and then the
    // local profile store.
    return newInstance(
        realmProvider.get(),
        navigatorProvider.get(),
        powermeterHelperProvider.get(),
        localProfileProvider.get());
  }

  /**
   * This only wraps the providers. No view model or dependency is created until get is called.
   */
  public static CrankActivityViewModel_Factory create(
      Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<Profile> localProfileProvider) {
    return new CrankActivityViewModel_Factory(
        realmProvider, navigatorProvider, powermeterHelperProvider, localProfileProvider);
  }

  /**
   * Builds the view model from values already in hand without touching any provider; get delegates
   * here.
   */
  public static CrankActivityViewModel newInstance(
      Realm realm,
      Navigator navigator,
      PowerMeterHelper powermeterHelper,
      Profile localProfile) {
    return new CrankActivityViewModel(realm, navigator, powermeterHelper, localProfile);
  }
}
