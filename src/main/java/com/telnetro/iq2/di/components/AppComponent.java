/*
 * Declares the application-scoped Dagger graph from AppModule. It injects the application object
 * and exposes the context, Bluetooth managers, CMS client, profile, Gson and analytics tracker,
 * which the activity and API components inherit by extending this interface.
 */
package com.telnetro.iq2.di.components;

import android.content.Context;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.di.modules.AppModule;
import com.telnetro.iq2.di.qualifier.AppContext;
import com.telnetro.iq2.di.scope.PerApplication;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.Component;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

/**
 * Application Component
 * <p>
 * The application-wide graph. Everything declared here is visible to the components that depend
 * on it.
 */
@PerApplication
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(IQ2Application application);

    /**
     * The qualifier separates this from ActivityComponent's activity Context, since both bindings
     * have the same type.
     */
    @AppContext
    Context appContext();

    /**
     * Despite the provides prefix, these are exposure methods like the getters below; Dagger
     * ignores the method name.
     */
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
