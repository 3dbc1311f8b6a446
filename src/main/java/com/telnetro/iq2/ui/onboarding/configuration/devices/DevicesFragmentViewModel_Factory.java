/*
 * Builds DevicesFragmentViewModel instances for Dagger. get() calls the constructor with a Context
 * and a Realm from their providers, then sets the scan manager and power meter manager fields
 * through DevicesFragmentViewModel_MembersInjector, so those fields are null while the constructor
 * runs. Each get() draws from all four providers and returns a new view model. create and
 * newInstance are static entry points to the same steps.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import android.content.Context;

import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class DevicesFragmentViewModel_Factory implements Factory<DevicesFragmentViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Realm> realmProvider;

    private final Provider<BleScanManager> mScanManagerProvider;

    private final Provider<PowerMeterManager> mPowerMeterManagerProvider;

    public DevicesFragmentViewModel_Factory(Provider<Context> contextProvider,
            Provider<Realm> realmProvider, Provider<BleScanManager> mScanManagerProvider,
            Provider<PowerMeterManager> mPowerMeterManagerProvider) {
        this.contextProvider = contextProvider;
        this.realmProvider = realmProvider;
        this.mScanManagerProvider = mScanManagerProvider;
        this.mPowerMeterManagerProvider = mPowerMeterManagerProvider;
    }

    @Override
    public DevicesFragmentViewModel get() {
        // Construction must come first, because the field setters below need the instance it
        // returns.
        DevicesFragmentViewModel instance = newInstance(contextProvider.get(), realmProvider.get());
        DevicesFragmentViewModel_MembersInjector.injectMScanManager(instance, mScanManagerProvider.get());
        DevicesFragmentViewModel_MembersInjector.injectMPowerMeterManager(instance, mPowerMeterManagerProvider.get());
        return instance;
    }

    public static DevicesFragmentViewModel_Factory create(Provider<Context> contextProvider,
            Provider<Realm> realmProvider, Provider<BleScanManager> mScanManagerProvider,
            Provider<PowerMeterManager> mPowerMeterManagerProvider) {
        return new DevicesFragmentViewModel_Factory(contextProvider, realmProvider, mScanManagerProvider, mPowerMeterManagerProvider);
    }

    public static DevicesFragmentViewModel newInstance(Context context, Realm realm) {
        return new DevicesFragmentViewModel(context, realm);
    }
}
