/*
 * Builds DashboardMainFragmentViewModel instances for Dagger from six providers: a context, a
 * Realm, the profile, a navigator, the Bluetooth controller and the power meter helper. The
 * factory only stores the providers, and each get() call asks every provider for a value and
 * passes them to the view model's constructor in a fixed order.
 */
package com.telnetro.iq2.ui.dashboard.main;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so how long each dependency lives is decided by its
 * provider's binding, not by this factory.
 */
public final class DashboardMainFragmentViewModel_Factory implements Factory<DashboardMainFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BlueToothController> blueToothControllerProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  public DashboardMainFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Realm> realmProvider, Provider<Profile> profileProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlueToothController> blueToothControllerProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.profileProvider = profileProvider;
    this.navigatorProvider = navigatorProvider;
    this.blueToothControllerProvider = blueToothControllerProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
  }

  @Override
  public DashboardMainFragmentViewModel get() {
    // Each call to a provider may return a fresh or a shared object, depending on its binding, and
    // the arguments are taken in the same order the constructor declares them.
    return newInstance(contextProvider.get(), realmProvider.get(), profileProvider.get(), navigatorProvider.get(), blueToothControllerProvider.get(), powermeterHelperProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them yet.
   */
  public static DashboardMainFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Realm> realmProvider, Provider<Profile> profileProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlueToothController> blueToothControllerProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    return new DashboardMainFragmentViewModel_Factory(contextProvider, realmProvider, profileProvider, navigatorProvider, blueToothControllerProvider, powermeterHelperProvider);
  }

  /**
   * Creates the view model straight from ready values, skipping the providers, for callers that
   * already hold every dependency.
   */
  public static DashboardMainFragmentViewModel newInstance(Context context, Realm realm, Profile profile,
      Navigator navigator, BlueToothController blueToothController,
      PowerMeterHelper powermeterHelper) {
    return new DashboardMainFragmentViewModel(context, realm, profile, navigator, blueToothController, powermeterHelper);
  }
}
