/*
 * Adapts ActivityModule.provideRealm to the Factory interface so the component can obtain the
 * Realm lazily through get.
 */
package com.telnetro.iq2.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class ActivityModule_ProvideRealmFactory implements Factory<Realm> {
  private final ActivityModule module;

  public ActivityModule_ProvideRealmFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static ActivityModule_ProvideRealmFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(ActivityModule instance) {
    // Fails with NullPointerException if the module ever returns null instead of a Realm.
    return Preconditions.checkNotNullFromProvides(instance.provideRealm());
  }
}
