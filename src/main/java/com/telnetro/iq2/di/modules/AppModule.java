/*
 * Supplies the application-wide bindings, each @PerApplication, so they are created at most once
 * per application component. The CMS chain builds up in layers: SharedPreferences back the
 * Profile, the Profile's session feeds the CMS config, the config and the shared Gson build the
 * CMS service, and the service yields the ProntoCMS instance. Bluetooth, power-meter and analytics
 * objects are built alongside this chain, and PowerMeterHelper wraps the scoped PowerMeterManager,
 * which uses the application context.
 */
package com.telnetro.iq2.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.Settings;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.HashmapDeserializer;
import com.telnetro.iq2.data.model.NameValue;
import com.telnetro.iq2.di.qualifier.AppContext;
import com.telnetro.iq2.di.scope.PerApplication;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import dagger.Module;
import dagger.Provides;

import telnetro.com.pronto.NoConfigException;
import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSConfig;
import telnetro.com.pronto.ProntoCMSService;

import io.realm.RealmList;

@Module
public class AppModule {
    /**
     * The Application passed in at construction backs the app context, the default preferences and
     * the analytics instance, so all of them live as long as the process.
     */
    private final Application mApp;

    public AppModule(Application app) {
        this.mApp = app;
    }

    @AppContext
    @PerApplication
    @Provides
    Context provideAppContext(){
        return mApp;
    }

    @PerApplication
    @Provides
    BlueToothController provideBluetoothController(){
        return new BlueToothController();
    }

    @PerApplication
    @Provides
    BleScanManager provideBleScanManager() {
        return new BleScanManager();
    }

    @PerApplication
    @Provides
    PowerMeterManager providePowerMeterManager(@AppContext Context context) {
        return new PowerMeterManager(context);
    }


    @PerApplication
    @Provides
    PowerMeterHelper providePowerMeterHelper(PowerMeterManager powerMeterManager) {
        return new PowerMeterHelper(powerMeterManager);
    }

    @PerApplication
    @Provides
    ProntoCMSService provideProntoCMSService(@AppContext Context context, ProntoCMSConfig config, Gson gson){
        // The @AppContext-qualified parameter ensures the CMS service holds the application
        // context rather than an activity one.
        ProntoCMSService prontoCMSService = new ProntoCMSService(context, config);
        // The service is given the same Gson built by provideGson, so CMS responses are converted
        // with the custom RealmList adapter registered there.
        prontoCMSService.setGsonConverter(gson);

        return prontoCMSService;
    }

    @PerApplication
    @Provides
    Gson provideGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The anonymous TypeToken subclass captures the full generic type, so the adapter applies
        // only to RealmList<NameValue> and not to RealmLists of other element types.
        Type type = new TypeToken<RealmList<NameValue>>() {}.getType();
        gsonBuilder.registerTypeAdapter(type, new HashmapDeserializer());
        return gsonBuilder.create();
    }

    /**
     * The session is read from Profile only once, when this application-scoped config is first
     * built. The system property cms.endpoint, when set, points the app at another CMS.
     */
    @PerApplication
    @Provides
    ProntoCMSConfig provideProntoCMSConfig(Profile profile){
        // The builder's values are fixed when this scoped binding is first created; the session
        // comes from the Profile at that moment.
        return new ProntoCMSConfig.Builder()
                .setEndPoint(System.getProperty("cms.endpoint", "https://cms.example/"))
                .setAcceptAllCertificates(Settings.ACCEPT_ALL_CERTS)
                .setClientId("YOUR_CLIENT_ID")
                .setClientSecret("YOUR_CLIENT_SECRET")
                .setSession(profile.getSession())
                .build();
    }

    @PerApplication
    @Provides
    ProntoCMS provideProntoCMS(ProntoCMSService prontoCMSService){
        try {
            return prontoCMSService.getService();
        } catch (NoConfigException e) {
            // No configuration available; no CMS instance is provided
        }

        // Reached only after getService throws NoConfigException.
        return null;
    }


    @PerApplication
    @Provides
    SharedPreferences provideSharedPreferences(){
        // Uses the application's default preferences file, so the Profile reads the same store as
        // any other code that uses the default preferences.
        return PreferenceManager.getDefaultSharedPreferences(mApp);
    }

    @PerApplication
    @Provides
    Profile providesProfile(SharedPreferences sharedPreferences){
        // Being application-scoped, this one Profile is shared by the CMS config, the API services
        // and RealmModelHelper, so session changes made through it are visible to all of them.
        return new Profile(sharedPreferences);
    }

    @PerApplication
    @Provides
    GoogleAnalytics providesGoogleAnalytics(){
        return GoogleAnalytics.getInstance(mApp);
    }

    @PerApplication
    @Provides
    Tracker providesTracker(GoogleAnalytics googleAnalytics){
        // The tracker is configured from the global_tracker XML resource and comes from the shared
        // GoogleAnalytics instance provided above.
        return googleAnalytics.newTracker(R.xml.global_tracker);
    }
}
