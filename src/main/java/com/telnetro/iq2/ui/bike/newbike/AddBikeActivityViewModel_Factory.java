/*
 * Dagger factory for the dependency-free AddBikeActivityViewModel. create hands out one shared
 * factory kept in a holder class, while get and newInstance build a new view model on every call.
 */
package com.telnetro.iq2.ui.bike.newbike;

import dagger.internal.Factory;

public final class AddBikeActivityViewModel_Factory implements Factory<AddBikeActivityViewModel> {
  @Override
  public AddBikeActivityViewModel get() {
    return newInstance();
  }

  public static AddBikeActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBikeActivityViewModel newInstance() {
    return new AddBikeActivityViewModel();
  }

  /**
   * The JVM initializes this class only on first access to INSTANCE, which gives lazy, thread-safe
   * creation of the single factory.
   */
  private static final class InstanceHolder {
    private static final AddBikeActivityViewModel_Factory INSTANCE = new AddBikeActivityViewModel_Factory();
  }
}
