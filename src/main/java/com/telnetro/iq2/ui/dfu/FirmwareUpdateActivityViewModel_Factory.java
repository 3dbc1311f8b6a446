/*
 * Dagger factory for the firmware view model. get reads one value from each of four providers at
 * call time and passes them to the constructor, so every call builds a new view model. create only
 * wraps the providers. newInstance builds from values the caller already holds.
 */
package com.telnetro.iq2.ui.dfu;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateActivityViewModel_Factory implements Factory<FirmwareUpdateActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<CollectionApiService> collectionApiServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  public FirmwareUpdateActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<Profile> profileProvider,
      Provider<CollectionApiService> collectionApiServiceProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.collectionApiServiceProvider = collectionApiServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FirmwareUpdateActivityViewModel get() {
    // The providers are read in the constructor's parameter order: context, profile, API service,
    // navigator.
    return newInstance(contextProvider.get(), profileProvider.get(), collectionApiServiceProvider.get(), navigatorProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is built until get.
   */
  public static FirmwareUpdateActivityViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Profile> profileProvider,
      Provider<CollectionApiService> collectionApiServiceProvider,
      Provider<Navigator> navigatorProvider) {
    return new FirmwareUpdateActivityViewModel_Factory(contextProvider, profileProvider, collectionApiServiceProvider, navigatorProvider);
  }

  public static FirmwareUpdateActivityViewModel newInstance(Context context, Profile localProfile,
      CollectionApiService collectionApiService, Navigator navigator) {
    return new FirmwareUpdateActivityViewModel(context, localProfile, collectionApiService, navigator);
  }
}
