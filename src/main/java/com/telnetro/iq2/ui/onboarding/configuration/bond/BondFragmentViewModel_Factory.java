/*
 * Dagger factory that builds BondFragmentViewModel from seven providers. create wraps the
 * providers. get resolves each provider on every call and passes the values to newInstance, which
 * calls the constructor in its declared parameter order. Each get call therefore yields a new view
 * model with freshly requested dependencies.
 */
package com.telnetro.iq2.ui.onboarding.configuration.bond;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.RealmModelHelper;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class BondFragmentViewModel_Factory implements Factory<BondFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Supplies the constructor's authApiService argument.
   */
  private final Provider<AuthApiService> serviceProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  private final Provider<RealmModelHelper> realmModelHelperProvider;

  private final Provider<Profile> localProfileProvider;

  private final Provider<BlueToothController> blueToothControllerProvider;

  /**
   * Providers are stored, not resolved, so no dependency is requested until get is called.
   */
  public BondFragmentViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<Realm> realmProvider,
      Provider<AuthApiService> serviceProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<RealmModelHelper> realmModelHelperProvider,
      Provider<Profile> localProfileProvider,
      Provider<BlueToothController> blueToothControllerProvider) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.serviceProvider = serviceProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
    this.realmModelHelperProvider = realmModelHelperProvider;
    this.localProfileProvider = localProfileProvider;
    this.blueToothControllerProvider = blueToothControllerProvider;
  }

  @Override
  public BondFragmentViewModel get() {
    // Arguments follow the constructor's order; since all seven types differ, a misordered
    // argument would fail to compile.
    return newInstance(
        contextProvider.get(), realmProvider.get(),
        serviceProvider.get(),
        powermeterHelperProvider.get(),
        realmModelHelperProvider.get(),
        localProfileProvider.get(),
        blueToothControllerProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static BondFragmentViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<Realm> realmProvider,
      Provider<AuthApiService> serviceProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<RealmModelHelper> realmModelHelperProvider,
      Provider<Profile> localProfileProvider,
      Provider<BlueToothController> blueToothControllerProvider) {
    return new BondFragmentViewModel_Factory(
        contextProvider,
            realmProvider,
            serviceProvider,
            powermeterHelperProvider,
            realmModelHelperProvider,
            localProfileProvider,
            blueToothControllerProvider);
  }

  /**
   * Builds the view model directly from already resolved values, bypassing the providers.
   */
  public static BondFragmentViewModel newInstance(
      Context context,
      Realm realm,
      AuthApiService authApiService,
      PowerMeterHelper powerMeterHelper,
      RealmModelHelper realmModelHelper,
      Profile localProfile,
      BlueToothController blueToothController) {
    return new BondFragmentViewModel(
        context,
            realm,
            authApiService,
            powerMeterHelper,
            realmModelHelper,
            localProfile,
            blueToothController);
  }
}
