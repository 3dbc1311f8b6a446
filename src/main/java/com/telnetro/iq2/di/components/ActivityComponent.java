/*
 * Declares the per-activity Dagger graph. It is built on the application component and, by
 * extending AppComponent, passes on all of that component's bindings; ActivityModule and ApiModule
 * add the activity context and the API services. Each listed activity injects itself through its
 * own overload, and the getters expose the API services, Realm and RealmModelHelper to the
 * components that depend on this one.
 */
package com.telnetro.iq2.di.components;

import android.content.Context;

import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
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

import dagger.Component;

import io.realm.Realm;

/**
 * Activity Component
 * <p>
 * Depends on the application component, whose objects it hands on, and injects the activities.
 * It also exposes what the fragment and view holder components take from it.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, ApiModule.class}
)
public interface ActivityComponent extends AppComponent {
    // The context of the activity, not of the application.
    @ActivityContext
    Context appContext();

    // There is no overload for a shared supertype, so a new activity needs its own inject method
    // here.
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

    // A dependent component sees only what is exposed here or in AppComponent. These getters are
    // what let fragment and view holder graphs receive the API services and the Realm.
    CollectionApiService getCollectionApiService();

    AuthApiService getAuthApiService();

    FCMApiService getFCMApiService();

    Realm getRealm();

    RealmModelHelper getRealmModelHelper();
}
