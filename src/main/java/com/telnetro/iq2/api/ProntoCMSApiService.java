/*
 * Base for the CMS API services. It holds the shared CMS client and service, and during
 * construction it builds a Dagger ApiComponent and hands it to the subclass's inject method.
 */
package com.telnetro.iq2.api;

import android.content.Context;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.di.components.ApiComponent;
import com.telnetro.iq2.di.components.DaggerApiComponent;
import com.telnetro.iq2.di.modules.ApiModule;
import com.telnetro.iq2.di.qualifier.AppContext;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

public abstract class  ProntoCMSApiService {
    private final ProntoCMSService mProntoCMSService;
    private final ProntoCMS mProntoCMS;
    private ApiComponent mApiComponent;

    private final Context mContext;

    public ProntoCMSApiService(@AppContext Context context, ProntoCMSService prontoCMSService, ProntoCMS prontoCMS) {
        mProntoCMS = prontoCMS;
        mProntoCMSService = prontoCMSService;
        mContext = context;
        // Java runs the subclass's inject before the subclass constructor body, so fields a
        // subclass assigns in its own constructor are still unset during injection. mContext must
        // already be assigned here because apiComponent reads it.
        inject(apiComponent());
    }

    /**
     * The component is built once and cached. Building it casts the application context to
     * IQ2Application, which fails with ClassCastException for any other application class.
     */
    protected final ApiComponent apiComponent() {
        if (mApiComponent == null) {
            mApiComponent = DaggerApiComponent.builder()
                    .appComponent(((IQ2Application) mContext.getApplicationContext()).getAppComponent())
                    .apiModule(new ApiModule(mContext))
                    .build();
        }
        return mApiComponent;
    }

    public ProntoCMSService getProntoCMSService() {
        return mProntoCMSService;
    }

    public ProntoCMS getProntoCMS() {
        return mProntoCMS;
    }

    public abstract void inject(ApiComponent apiComponent);
}
