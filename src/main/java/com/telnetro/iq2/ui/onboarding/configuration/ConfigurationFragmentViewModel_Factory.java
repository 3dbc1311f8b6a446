/*
 * Builds ConfigurationFragmentViewModel instances for Dagger. Each get() reads the Profile
 * provider afresh and constructs a new view model, and the static helpers offer the same
 * construction.
 */
package com.telnetro.iq2.ui.onboarding.configuration;

import com.telnetro.iq2.Profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationFragmentViewModel_Factory implements Factory<ConfigurationFragmentViewModel> {
  private final Provider<Profile> profileProvider;

  public ConfigurationFragmentViewModel_Factory(Provider<Profile> profileProvider) {
    this.profileProvider = profileProvider;
  }

  @Override
  public ConfigurationFragmentViewModel get() {
    return newInstance(profileProvider.get());
  }

  public static ConfigurationFragmentViewModel_Factory create(Provider<Profile> profileProvider) {
    return new ConfigurationFragmentViewModel_Factory(profileProvider);
  }

  public static ConfigurationFragmentViewModel newInstance(Profile profile) {
    return new ConfigurationFragmentViewModel(profile);
  }
}
