/*
 * Dagger factory for DeviceActivityViewModel. It keeps one Provider per constructor argument, and
 * each get() pulls a value from every provider and passes them in constructor order through
 * newInstance. newInstance always builds a new view model, and create is a static equivalent of
 * the constructor.
 */
package com.telnetro.iq2.ui.bike.details.device;

import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class DeviceActivityViewModel_Factory implements Factory<DeviceActivityViewModel> {
  /**
   * Providers are queried at get() time, not when the factory is built, so each view model
   * triggers one call to each provider.
   */
  private final Provider<Realm> realmProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  public DeviceActivityViewModel_Factory(
      Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    this.realmProvider = realmProvider;
    this.navigatorProvider = navigatorProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
  }

  @Override
  public DeviceActivityViewModel get() {
    return newInstance(realmProvider.get(), navigatorProvider.get(), authApiServiceProvider.get(), powermeterHelperProvider.get());
  }

  public static DeviceActivityViewModel_Factory create(
      Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    return new DeviceActivityViewModel_Factory(realmProvider, navigatorProvider, authApiServiceProvider, powermeterHelperProvider);
  }

  /**
   * The only place the constructor is called; it can be used without providers when all four
   * dependencies are already at hand.
   */
  public static DeviceActivityViewModel newInstance(Realm realm, Navigator navigator,
                                                    AuthApiService authApiService, PowerMeterHelper powermeterHelper) {
    return new DeviceActivityViewModel(realm, navigator, authApiService, powermeterHelper);
  }
}
