/*
 * Satisfies Navigator requests by calling FragmentModule.provideNavigator. The factory itself
 * caches nothing: each get makes the module construct a new FragmentNavigator.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final FragmentModule module;

  public FragmentModule_ProvideNavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static FragmentModule_ProvideNavigatorFactory create(FragmentModule module) {
    return new FragmentModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(FragmentModule instance) {
    // Rejects a null Navigator with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
