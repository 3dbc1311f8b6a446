/*
 * A Dagger factory for EditBikeActivityViewModel that takes a Navigator from its provider on each
 * get, so each get builds a new view model.
 */
package com.telnetro.iq2.ui.bike.details;

import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBikeActivityViewModel_Factory implements Factory<EditBikeActivityViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public EditBikeActivityViewModel_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EditBikeActivityViewModel get() {
    return newInstance(navigatorProvider.get());
  }

  public static EditBikeActivityViewModel_Factory create(Provider<Navigator> navigatorProvider) {
    return new EditBikeActivityViewModel_Factory(navigatorProvider);
  }

  /**
   * Builds the view model from a Navigator already in hand; get passes the provider's value
   * through here.
   */
  public static EditBikeActivityViewModel newInstance(Navigator navigator) {
    return new EditBikeActivityViewModel(navigator);
  }
}
