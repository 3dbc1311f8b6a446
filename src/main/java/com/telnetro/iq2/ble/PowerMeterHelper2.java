/*
 * Holds the PowerMeterManager passed in at construction, next to a shared pair of RxJava
 * schedulers: the IO pool for subscribing and the Android main thread for observing.
 */
package com.telnetro.iq2.ble;

import com.telnetro.iq2.data.model.Profile;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PowerMeterHelper2 {

    private static final String TAG = "PowerMeterHelper2";

    /**
     * Final, so each helper stays bound to one manager for its whole life.
     */
    private final PowerMeterManager mPowerMeterManager;

    private static final Scheduler sDefaultObserveScheduler = AndroidSchedulers.mainThread();
    private static final Scheduler sDefaultSubscribeScheduler = Schedulers.io();

    public PowerMeterHelper2(PowerMeterManager powerMeterManager) {
        mPowerMeterManager = powerMeterManager;
    }

    public void cancelAll() {
    }

    public void setPowerMeterSettings2(Profile profile) {

    }


}
