package com.telnetro.iq2.di.components;

import android.content.Context;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.di.modules.ApiModule;
import com.telnetro.iq2.di.qualifier.AppContext;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.Component;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

/**
 * Api Component
 * <p>
 * Depends on the application component and injects the CMS API services.
 */
@Component(
        dependencies = AppComponent.class,
        modules = ApiModule.class
)
public interface ApiComponent {
    void inject(AuthApiService service);
    void inject(CollectionApiService service);
    void inject(FCMApiService service);

    @AppContext
    Context appContext();

    void inject(IQ2Application application);

    BlueToothController providesBlueToothController();

    BleScanManager providesBleScanManager();

    PowerMeterManager providesPowerMeterManager();

    PowerMeterHelper getPowerMeterHelper();

    ProntoCMS getProntoCMS();

    ProntoCMSService getProntoCMSService();

    Profile getProfile();

    Gson getGson();

    Tracker getTracker();
}
