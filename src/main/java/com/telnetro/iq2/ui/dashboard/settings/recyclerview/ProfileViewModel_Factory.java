/*
 * Builds row view models for Dagger. get reads the context provider again on every call, so each
 * request gets a new ProfileViewModel. create only wraps the provider in a new factory.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Context> contextProvider;

  public ProfileViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Context> contextProvider) {
    return new ProfileViewModel_Factory(contextProvider);
  }

  public static ProfileViewModel newInstance(Context context) {
    return new ProfileViewModel(context);
  }
}
