/*
 * Creates SplashActivityViewModel instances for the Dagger injector from eight providers, one for
 * each constructor parameter. The providers are only stored and are resolved when get() is called.
 * Each call therefore asks every provider again and passes the values, in constructor order, to
 * newInstance. The static create and newInstance methods let callers build the factory or the view
 * model without calling a constructor directly.
 */
package com.telnetro.iq2.ui.splash;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashActivityViewModel_Factory implements Factory<SplashActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<BlueToothController> blueToothControllerProvider;

  private final Provider<CollectionApiService> collectionApiServiceProvider;

  private final Provider<FCMApiService> fcmApiServiceProvider;

  private final Provider<RealmModelHelper> realmModelHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public SplashActivityViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<Profile> profileProvider,
      Provider<BlueToothController> blueToothControllerProvider,
      Provider<CollectionApiService> collectionApiServiceProvider,
      Provider<FCMApiService> fcmApiServiceProvider,
      Provider<RealmModelHelper> realmModelHelperProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.profileProvider = profileProvider;
    this.blueToothControllerProvider = blueToothControllerProvider;
    this.collectionApiServiceProvider = collectionApiServiceProvider;
    this.fcmApiServiceProvider = fcmApiServiceProvider;
    this.realmModelHelperProvider = realmModelHelperProvider;
  }

  @Override
  public SplashActivityViewModel get() {
    // Each call resolves all eight providers, including the Bluetooth controller, and builds a new
    // view model. Whether the dependencies themselves repeat across calls depends on how each
    // provider is scoped.
    return newInstance(
        contextProvider.get(),
        navigatorProvider.get(),
        authApiServiceProvider.get(),
        profileProvider.get(),
        blueToothControllerProvider.get(),
        collectionApiServiceProvider.get(),
        fcmApiServiceProvider.get(),
        realmModelHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by callers that prefer a factory method.
   */
  public static SplashActivityViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<Profile> profileProvider,
      Provider<BlueToothController> blueToothControllerProvider,
      Provider<CollectionApiService> collectionApiServiceProvider,
      Provider<FCMApiService> fcmApiServiceProvider,
      Provider<RealmModelHelper> realmModelHelperProvider) {
    return new SplashActivityViewModel_Factory(
        contextProvider,
        navigatorProvider,
        authApiServiceProvider,
        profileProvider,
        blueToothControllerProvider,
        collectionApiServiceProvider,
        fcmApiServiceProvider,
        realmModelHelperProvider);
  }

  /**
   * Builds the view model from values that are already resolved, and get() routes through here. A
   * change to the view model constructor therefore needs this call, the fields and both parameter
   * lists updated together.
   */
  public static SplashActivityViewModel newInstance(
      Context context,
      Navigator navigator,
      AuthApiService authApiService,
      Profile profile,
      BlueToothController blueToothController,
      CollectionApiService collectionApiService,
      FCMApiService fcmApiService,
      RealmModelHelper realmModelHelper) {
    return new SplashActivityViewModel(
        context,
        navigator,
        authApiService,
        profile,
        blueToothController,
        collectionApiService,
        fcmApiService,
        realmModelHelper);
  }
}
