/*
 * Dagger factory for DashboardActivityViewModel: create returns one shared factory held lazily in
 * InstanceHolder, and each get call builds a new view model, since it has no dependencies.
 */
package com.telnetro.iq2.ui.dashboard;

import dagger.internal.Factory;

public final class DashboardActivityViewModel_Factory implements Factory<DashboardActivityViewModel> {
  @Override
  public DashboardActivityViewModel get() {
    return newInstance();
  }

  public static DashboardActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardActivityViewModel newInstance() {
    return new DashboardActivityViewModel();
  }

  private static final class InstanceHolder {
    private static final DashboardActivityViewModel_Factory INSTANCE = new DashboardActivityViewModel_Factory();
  }
}
