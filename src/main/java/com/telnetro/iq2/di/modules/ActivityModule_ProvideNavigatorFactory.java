/*
 * Adapts ActivityModule.provideNavigator to the Factory interface; get forwards to the static
 * helper, which calls the module and rejects a null result.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static ActivityModule_ProvideNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(ActivityModule instance) {
    // A new ActivityNavigator comes from each call; reuse across injections depends on the scope
    // the component applies, not on this class.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
