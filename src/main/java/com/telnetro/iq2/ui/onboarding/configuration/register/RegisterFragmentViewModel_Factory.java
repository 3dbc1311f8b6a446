/*
 * Builds RegisterFragmentViewModel instances for dagger by taking each of the four dependencies
 * from its Provider when get is called. The static create method wraps providers into a factory,
 * and newInstance passes ready objects straight to the injectable constructor. Both paths use the
 * same argument order: context, navigator, auth service, CMS service.
 */
package com.telnetro.iq2.ui.onboarding.configuration.register;

import android.content.Context;

import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class RegisterFragmentViewModel_Factory implements Factory<RegisterFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the AuthApiService that the view model uses for its register, login and
   * password-reset calls.
   */
  private final Provider<AuthApiService> serviceProvider;

  private final Provider<ProntoCMSService> prontoCMSServiceProvider;

  public RegisterFragmentViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> serviceProvider,
      Provider<ProntoCMSService> prontoCMSServiceProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.serviceProvider = serviceProvider;
    this.prontoCMSServiceProvider = prontoCMSServiceProvider;
  }

  @Override
  public RegisterFragmentViewModel get() {
    // Each call queries every provider again and builds a new view model; whether the dependencies
    // are shared depends on the providers' scopes.
    return newInstance(
        contextProvider.get(),
        navigatorProvider.get(),
        serviceProvider.get(),
        prontoCMSServiceProvider.get());
  }

  public static RegisterFragmentViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthApiService> serviceProvider,
      Provider<ProntoCMSService> prontoCMSServiceProvider) {
    return new RegisterFragmentViewModel_Factory(
        contextProvider, navigatorProvider, serviceProvider, prontoCMSServiceProvider);
  }

  public static RegisterFragmentViewModel newInstance(
      Context context, Navigator navigator, AuthApiService authApiService, ProntoCMSService prontoCMSService) {
    return new RegisterFragmentViewModel(context, navigator, authApiService, prontoCMSService);
  }
}
