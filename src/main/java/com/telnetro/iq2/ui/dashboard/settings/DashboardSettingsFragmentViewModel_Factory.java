/*
 * Builds settings view models for Dagger injection from four providers: context, Realm, navigator
 * and local profile. get reads one value from each provider and passes them to newInstance.
 * newInstance calls the constructor in the same argument order. create only wraps the providers in
 * a new factory.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class DashboardSettingsFragmentViewModel_Factory implements Factory<DashboardSettingsFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Profile> profileProvider;

  public DashboardSettingsFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Realm> realmProvider, Provider<Navigator> navigatorProvider,
      Provider<Profile> profileProvider) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.navigatorProvider = navigatorProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public DashboardSettingsFragmentViewModel get() {
    // Each call reads the providers again and builds a new view model, so this factory caches no
    // instance.
    return newInstance(contextProvider.get(), realmProvider.get(), navigatorProvider.get(), profileProvider.get());
  }

  /**
   * Stores the providers without reading them; no values are obtained until get is called.
   */
  public static DashboardSettingsFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Realm> realmProvider,
      Provider<Navigator> navigatorProvider, Provider<Profile> profileProvider) {
    return new DashboardSettingsFragmentViewModel_Factory(contextProvider, realmProvider, navigatorProvider, profileProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model without any providers.
   */
  public static DashboardSettingsFragmentViewModel newInstance(Context context, Realm realm,
      Navigator navigator, Profile localProfile) {
    return new DashboardSettingsFragmentViewModel(context, realm, navigator, localProfile);
  }
}
