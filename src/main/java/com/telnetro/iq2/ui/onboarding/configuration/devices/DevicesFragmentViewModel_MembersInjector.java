/*
 * Sets the view model's two field-injected dependencies from their providers. injectMembers sets
 * both in order, while the static setters let the factory set each field on an instance it has
 * just built.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragmentViewModel_MembersInjector implements MembersInjector<DevicesFragmentViewModel> {
    private final Provider<BleScanManager> mScanManagerProvider;

    private final Provider<PowerMeterManager> mPowerMeterManagerProvider;

    public DevicesFragmentViewModel_MembersInjector(
            Provider<BleScanManager> mScanManagerProvider,
            Provider<PowerMeterManager> mPowerMeterManagerProvider) {this.mScanManagerProvider = mScanManagerProvider;
        this.mPowerMeterManagerProvider = mPowerMeterManagerProvider;
    }

    public static MembersInjector<DevicesFragmentViewModel> create(
            Provider<BleScanManager> mScanManagerProvider,
            Provider<PowerMeterManager> mPowerMeterManagerProvider) {
        return new DevicesFragmentViewModel_MembersInjector(mScanManagerProvider, mPowerMeterManagerProvider);
    }

    @Override
    public void injectMembers(DevicesFragmentViewModel instance) {
        injectMScanManager(instance, mScanManagerProvider.get());
        injectMPowerMeterManager(instance, mPowerMeterManagerProvider.get());
    }

    public static void injectMScanManager(DevicesFragmentViewModel instance,
            BleScanManager mScanManager) {
        // Assigns the field directly, which works only because the field is package-private and
        // this class shares its package; making the field private would break this.
        instance.mScanManager = mScanManager;
    }

    public static void injectMPowerMeterManager(DevicesFragmentViewModel instance,
            PowerMeterManager mPowerMeterManager) {
        instance.mPowerMeterManager = mPowerMeterManager;
    }
}
