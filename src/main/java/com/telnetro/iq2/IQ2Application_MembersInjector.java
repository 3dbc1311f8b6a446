/*
 * Sets the Profile and ProntoCMSService fields of an IQ2Application from two providers.
 * injectMembers takes one value from each provider, the profile first, and writes each through a
 * static helper. The helpers assign the fields directly and can also be called with values
 * obtained elsewhere.
 */
package com.telnetro.iq2;

import dagger.MembersInjector;

import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

public final class IQ2Application_MembersInjector implements MembersInjector<IQ2Application> {
  private final Provider<Profile> mProfileProvider;

  private final Provider<ProntoCMSService> mProntoCMSServiceProvider;

  public IQ2Application_MembersInjector(Provider<Profile> mProfileProvider,
      Provider<ProntoCMSService> mProntoCMSServiceProvider) {
    this.mProfileProvider = mProfileProvider;
    this.mProntoCMSServiceProvider = mProntoCMSServiceProvider;
  }

  public static MembersInjector<IQ2Application> create(Provider<Profile> mProfileProvider,
      Provider<ProntoCMSService> mProntoCMSServiceProvider) {
    return new IQ2Application_MembersInjector(mProfileProvider, mProntoCMSServiceProvider);
  }

  @Override
  public void injectMembers(IQ2Application instance) {
    // Both providers are asked again on every call, so whether the same instances are reused
    // depends on the providers themselves.
    injectMProfile(instance, mProfileProvider.get());
    injectMProntoCMSService(instance, mProntoCMSServiceProvider.get());
  }

  public static void injectMProfile(IQ2Application instance, Profile mProfile) {
    instance.mProfile = mProfile;
  }

  public static void injectMProntoCMSService(IQ2Application instance,
      ProntoCMSService mProntoCMSService) {
    instance.mProntoCMSService = mProntoCMSService;
  }
}
