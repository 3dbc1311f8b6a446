/*
 * Sets up the app when its process starts: initialises Realm, builds the Dagger component from an
 * AppModule tied to this Application, injects the profile and CMS service into this object, then
 * hooks the service's authentication callback to the profile.
 */
package com.telnetro.iq2;

import android.app.Application;

import com.telnetro.iq2.di.components.AppComponent;
import com.telnetro.iq2.di.components.DaggerAppComponent;
import com.telnetro.iq2.di.modules.AppModule;

import io.realm.Realm;

import javax.inject.Inject;

import telnetro.com.pronto.ProntoCMSService;

/**
 * Builds and keeps the application-wide object graph, and opens the Realm store before any screen
 * asks for it. The injected fields are set by IQ2Application_MembersInjector, so they cannot be
 * private.
 */
public class IQ2Application extends Application {
    @Inject
    Profile mProfile;

    @Inject
    ProntoCMSService mProntoCMSService;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Must come before the listener line, because both injected fields are null until this
        // call.
        mAppComponent.inject(this);

        // Sessions the CMS service gets or renews are kept in the profile, so the next start
        // reuses them.
        mProntoCMSService.setOnAuthenticateListener(mProfile::setSession);
    }

    /**
     * Null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
