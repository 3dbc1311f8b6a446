/*
 * Asks the CMS to deregister this device using the registration ID stored in Profile, running on
 * the io scheduler with results on the main thread.
 */
package com.telnetro.iq2.api;

import android.content.Context;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.di.components.ApiComponent;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FCMApiService extends ProntoCMSApiService {
    private final Profile mProfile;
    private final Context mContext;

    public FCMApiService(Context context, ProntoCMSService prontoCMSService, Profile profile, ProntoCMS prontoCMS) {
        super(context, prontoCMSService, prontoCMS);
        mProfile = profile;
        mContext = context;
    }

    @Override
    public void inject(ApiComponent apiComponent) {
        apiComponent.inject(this);
    }

    /**
     * The ID is read when this method is called, not when the stream is subscribed. With no stored
     * registration it is null.
     */
    public Observable<ResponseBody> deRegisterDevice() {
        return getProntoCMS().deRegisterDevice(mProfile.getProntoCmsID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
