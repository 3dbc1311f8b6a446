/*
 * Builds OnBoardingActivityViewModel instances for Dagger from providers of the activity context,
 * the navigator and the Bluetooth controller. Each get() call asks every provider afresh and
 * constructs a new view model. The static create and newInstance helpers offer the same
 * construction.
 */
package com.telnetro.iq2.ui.onboarding;

import android.content.Context;

import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingActivityViewModel_Factory implements Factory<OnBoardingActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BlueToothController> blueToothControllerProvider;

  public OnBoardingActivityViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlueToothController> blueToothControllerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.blueToothControllerProvider = blueToothControllerProvider;
  }

  @Override
  public OnBoardingActivityViewModel get() {
    // Providers are read in constructor order: context, navigator, then Bluetooth controller.
    return newInstance(contextProvider.get(), navigatorProvider.get(), blueToothControllerProvider.get());
  }

  public static OnBoardingActivityViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlueToothController> blueToothControllerProvider) {
    return new OnBoardingActivityViewModel_Factory(contextProvider, navigatorProvider, blueToothControllerProvider);
  }

  public static OnBoardingActivityViewModel newInstance(Context context, Navigator navigator,
      BlueToothController blueToothController) {
    // The view model's constructor may itself launch the enable-Bluetooth request.
    return new OnBoardingActivityViewModel(context, navigator, blueToothController);
  }
}
