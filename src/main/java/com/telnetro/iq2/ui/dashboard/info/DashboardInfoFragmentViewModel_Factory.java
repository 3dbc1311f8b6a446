/*
 * Dagger factory for DashboardInfoFragmentViewModel. It holds one Provider per constructor
 * argument and, on each get, takes a value from every provider and passes them to newInstance, so
 * each call builds a new view model whose dependencies are as new or as shared as their providers
 * make them. The constructor and create build the same factory; newInstance builds a view model
 * straight from values.
 */
package com.telnetro.iq2.ui.dashboard.info;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class DashboardInfoFragmentViewModel_Factory implements Factory<DashboardInfoFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FCMApiService> fcmApiServiceProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<Realm> realmProvider;

  public DashboardInfoFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<FCMApiService> fcmApiServiceProvider,
      Provider<Profile> profileProvider, Provider<Realm> realmProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.fcmApiServiceProvider = fcmApiServiceProvider;
    this.profileProvider = profileProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public DashboardInfoFragmentViewModel get() {
    // Provider order matches the view model's constructor: context, navigator, FCM service,
    // profile, realm.
    return newInstance(contextProvider.get(), navigatorProvider.get(), fcmApiServiceProvider.get(), profileProvider.get(), realmProvider.get());
  }

  public static DashboardInfoFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<FCMApiService> fcmApiServiceProvider, Provider<Profile> profileProvider,
      Provider<Realm> realmProvider) {
    return new DashboardInfoFragmentViewModel_Factory(contextProvider, navigatorProvider, fcmApiServiceProvider, profileProvider, realmProvider);
  }

  /**
   * Builds a view model from ready values, bypassing the providers; get relies on it.
   */
  public static DashboardInfoFragmentViewModel newInstance(Context context, Navigator navigator,
      FCMApiService fcmApiService, Profile localProfile, Realm realm) {
    return new DashboardInfoFragmentViewModel(context, navigator, fcmApiService, localProfile, realm);
  }
}
