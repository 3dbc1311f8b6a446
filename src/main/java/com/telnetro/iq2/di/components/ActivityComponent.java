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
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.di.modules.ActivityModule;
import com.telnetro.iq2.di.modules.ApiModule;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.di.scope.PerActivity;
import com.telnetro.iq2.ui.bike.details.EditBikeActivity;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivity;
import com.telnetro.iq2.ui.bike.details.device.DeviceActivity;
import com.telnetro.iq2.ui.bike.details.name.NameActivity;
import com.telnetro.iq2.ui.bike.newbike.AddBikeActivity;
import com.telnetro.iq2.ui.ble.BleProgressActivity;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivity;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;
import com.telnetro.iq2.ui.splash.SplashActivity;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.Component;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import io.realm.Realm;

/**
 * Activity Component
 * <p>
 * Depends on the application component and injects the activities. It also exposes what the
 * fragment and view holder components take from it.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, ApiModule.class}
)
public interface ActivityComponent {
    // The context of the activity, not of the application.
    @ActivityContext
    Context appContext();

    void inject(IQ2Application application);
    void inject(SplashActivity activity);
    void inject(OnBoardingActivity activity);
    void inject(DashboardActivity activity);
    void inject(AddBikeActivity activity);
    void inject(EditBikeActivity activity);
    void inject(FirmwareUpdateActivity activity);
    void inject(DeviceActivity activity);
    void inject(CrankActivity activity);
    void inject(NameActivity activity);
    void inject(BleProgressActivity activity);

    BlueToothController providesBlueToothController();

    BleScanManager providesBleScanManager();

    PowerMeterManager providesPowerMeterManager();

    PowerMeterHelper getPowerMeterHelper();

    ProntoCMS getProntoCMS();

    ProntoCMSService getProntoCMSService();

    Profile getProfile();

    Gson getGson();

    Tracker getTracker();

    CollectionApiService getCollectionApiService();

    AuthApiService getAuthApiService();

    FCMApiService getFCMApiService();

    Realm getRealm();

    RealmModelHelper getRealmModelHelper();
}
