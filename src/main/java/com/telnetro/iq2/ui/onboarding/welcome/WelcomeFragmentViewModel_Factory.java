/*
 * Builds WelcomeFragmentViewModel instances for the Dagger injector from providers of the context
 * and the navigator.
 */
package com.telnetro.iq2.ui.onboarding.welcome;

import android.content.Context;

import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeFragmentViewModel_Factory implements Factory<WelcomeFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public WelcomeFragmentViewModel_Factory(
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WelcomeFragmentViewModel get() {
    // Each call asks both providers again and returns a new view model; nothing is cached here.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static WelcomeFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider) {
    return new WelcomeFragmentViewModel_Factory(contextProvider, navigatorProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved; get() routes through here.
   */
  public static WelcomeFragmentViewModel newInstance(Context context, Navigator navigator) {
    return new WelcomeFragmentViewModel(context, navigator);
  }
}
