/*
 * Supplies the three API services, each @PerActivity, all sharing the CMS service, the ProntoCMS
 * instance and the Profile from the application graph. The collection service also takes the
 * shared Gson and the activity's Realm, so it can only be built where an activity-scoped Realm
 * binding exists.
 */
package com.telnetro.iq2.di.modules;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.di.qualifier.AppContext;
import com.telnetro.iq2.di.scope.PerActivity;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import io.realm.Realm;

@Module
public class ApiModule {
    private final Context mContext;

    public ApiModule(@AppContext Context context) {
        this.mContext = context;
    }

    @PerActivity
    @Provides
    public AuthApiService providesAuthApiService(ProntoCMSService prontoCMSService, ProntoCMS prontoCMS, Profile profile){
        return new AuthApiService(mContext, prontoCMSService, prontoCMS, profile);
    }

    @PerActivity
    @Provides
    public CollectionApiService providesCollectionApiService(ProntoCMSService prontoCMSService, ProntoCMS prontoService, Gson gson, Realm realm, Profile profile){
        return new CollectionApiService(mContext, prontoCMSService, prontoService, gson, realm, profile);
    }

    @PerActivity
    @Provides
    public FCMApiService providesFCMApiService(ProntoCMSService prontoCMSService, ProntoCMS prontoService, Profile profile){
        // The FCM service takes the profile before the ProntoCMS instance, unlike the other two
        // constructors, so the argument order must match this one specifically.
        return new FCMApiService(mContext, prontoCMSService, profile, prontoService);
    }


}
