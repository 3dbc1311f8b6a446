/*
 * Dagger factory that builds NameFragmentViewModel instances. get() pulls a context, a
 * RealmModelHelper and a Navigator from their providers on every call and returns a new view
 * model, so nothing is cached here. create wraps the three providers, and newInstance builds
 * directly from values the caller already holds.
 */
package com.telnetro.iq2.ui.onboarding.configuration.name;

import android.content.Context;

import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameFragmentViewModel_Factory implements Factory<NameFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmModelHelper> realmModelHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public NameFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<RealmModelHelper> realmModelHelperProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.realmModelHelperProvider = realmModelHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NameFragmentViewModel get() {
    // The providers are read in constructor order: context, then helper, then navigator.
    return newInstance(contextProvider.get(), realmModelHelperProvider.get(), navigatorProvider.get());
  }

  public static NameFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RealmModelHelper> realmModelHelperProvider, Provider<Navigator> navigatorProvider) {
    return new NameFragmentViewModel_Factory(contextProvider, realmModelHelperProvider, navigatorProvider);
  }

  public static NameFragmentViewModel newInstance(Context context,
      RealmModelHelper realmModelHelper, Navigator navigator) {
    return new NameFragmentViewModel(context, realmModelHelper, navigator);
  }
}
