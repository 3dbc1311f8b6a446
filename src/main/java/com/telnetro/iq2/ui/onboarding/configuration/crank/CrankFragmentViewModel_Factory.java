/*
 * Builds CrankFragmentViewModel instances for Dagger. Each get() draws a Realm from the provider
 * and returns a new view model, and create and newInstance are static entry points to the same
 * construction.
 */
package com.telnetro.iq2.ui.onboarding.configuration.crank;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class CrankFragmentViewModel_Factory implements Factory<CrankFragmentViewModel> {
    private final Provider<Realm> realmProvider;

    public CrankFragmentViewModel_Factory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public CrankFragmentViewModel get() {
        return newInstance(realmProvider.get());
    }

    public static CrankFragmentViewModel_Factory create(Provider<Realm> realmProvider) {
        return new CrankFragmentViewModel_Factory(realmProvider);
    }

    public static CrankFragmentViewModel newInstance(Realm realm) {
        return new CrankFragmentViewModel(realm);
    }
}
