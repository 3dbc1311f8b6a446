/*
 * Dagger factory that builds BleProgressViewModel from providers of a Context, a PowerMeterHelper
 * and a PowerMeterManager. get reads each provider once per call and passes the values in that
 * order to the constructor, so every call yields a new view model. create wraps the providers into
 * a factory, and newInstance lets component code construct the view model from ready values. The
 * Context provider feeds the constructor parameter marked @ActivityContext.
 */
package com.telnetro.iq2.ui.ble;

import android.content.Context;

import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleProgressViewModel_Factory implements Factory<BleProgressViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PowerMeterHelper> powermeterHelperProvider;

  private final Provider<PowerMeterManager> powerMeterManagerProvider;

  public BleProgressViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<PowerMeterManager> powerMeterManagerProvider) {
    this.contextProvider = contextProvider;
    this.powermeterHelperProvider = powermeterHelperProvider;
    this.powerMeterManagerProvider = powerMeterManagerProvider;
  }

  @Override
  public BleProgressViewModel get() {
    // The argument order must match the constructor: context, then helper, then manager.
    return newInstance(contextProvider.get(), powermeterHelperProvider.get(), powerMeterManagerProvider.get());
  }

  public static BleProgressViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerMeterHelper> powermeterHelperProvider,
      Provider<PowerMeterManager> powerMeterManagerProvider) {
    return new BleProgressViewModel_Factory(contextProvider, powermeterHelperProvider, powerMeterManagerProvider);
  }

  public static BleProgressViewModel newInstance(Context context,
      PowerMeterHelper powerMeterHelper, PowerMeterManager powerMeterManager) {
    return new BleProgressViewModel(context, powerMeterHelper, powerMeterManager);
  }
}
