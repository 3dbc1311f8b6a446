/*
 * Dagger factory for EditBikeActivityFragmentViewModel. It holds a Provider for each of the six
 * constructor arguments, and get() reads every provider and hands the values, in constructor
 * order, to newInstance. newInstance always creates a new view model, and create is a static form
 * of the constructor.
 */
package com.telnetro.iq2.ui.bike.details.fragment;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class EditBikeActivityFragmentViewModel_Factory implements Factory<EditBikeActivityFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RealmModelHelper> realmModelHelperProvider;

  /**
   * The type imported here is com.telnetro.iq2.Profile, not the data.model Profile stored in Realm.
   */
  private final Provider<Profile> localProfileProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  public EditBikeActivityFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Realm> realmProvider, Provider<Navigator> navigatorProvider,
      Provider<RealmModelHelper> realmModelHelperProvider,
      Provider<Profile> localProfileProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.navigatorProvider = navigatorProvider;
    this.realmModelHelperProvider = realmModelHelperProvider;
    this.localProfileProvider = localProfileProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
  }

  /**
   * Each call asks every provider again, so two view models built from one factory can get
   * different dependency instances if a provider returns new ones.
   */
  @Override
  public EditBikeActivityFragmentViewModel get() {
    return newInstance(contextProvider.get(), realmProvider.get(), navigatorProvider.get(),
        realmModelHelperProvider.get(), localProfileProvider.get(), powermeterHelperProvider.get());
  }

  public static EditBikeActivityFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RealmModelHelper> realmModelHelperProvider,
      Provider<Profile> localProfileProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider) {
    return new EditBikeActivityFragmentViewModel_Factory(contextProvider, realmProvider, navigatorProvider, realmModelHelperProvider, localProfileProvider, powermeterHelperProvider);
  }

  /**
   * The sole caller of the constructor. Arguments go in unchanged and in the same order, so it can
   * be used directly when all six are already at hand.
   */
  public static EditBikeActivityFragmentViewModel newInstance(Context context, Realm realm,
      Navigator navigator, RealmModelHelper realmModelHelper, Profile profile, PowerMeterHelper powermeterHelper) {
    return new EditBikeActivityFragmentViewModel(context, realm, navigator, realmModelHelper, profile, powermeterHelper);
  }
}
