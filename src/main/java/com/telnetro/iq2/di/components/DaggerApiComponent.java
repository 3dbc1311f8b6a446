/*
 * Provides an API-level container that forwards every dependency request to a parent AppComponent.
 * The Builder requires only that parent, and build() wraps it in ApiComponentImpl, which keeps no
 * providers or caches of its own. Each getter asks the parent on every call and throws a
 * NullPointerException if the parent returns null. The application injector copies the profile and
 * CMS service from the parent into the application's fields.
 */
package com.telnetro.iq2.di.components;

import android.content.Context;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.IQ2Application_MembersInjector;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.di.modules.ApiModule;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

public final class DaggerApiComponent {
  private DaggerApiComponent() {
    
  }
  
  public static Builder builder() {
      return new Builder();
  }
  
  /**
   * Only appComponent is stored. An ApiModule passed in is null-checked and then dropped.
   */
  public static final class Builder {
    private AppComponent appComponent;
    
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    /**
     * Throws an IllegalStateException if appComponent was never set. Leaving out the ApiModule
     * does not stop the build.
     */
    public ApiComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ApiComponentImpl(appComponent);
    }
  }
  
  /**
   * Keeps only the parent reference, so two containers built on one parent return whatever that
   * parent returns.
   */
  private static final class ApiComponentImpl implements ApiComponent {
    private final AppComponent appComponent;
    
    private final ApiComponentImpl apiComponentImpl = this;
    
    private ApiComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }
    
    /**
     * The three service inject methods set nothing on the service passed in, so calling them
     * leaves it unchanged.
     */
    @Override
    public void inject(AuthApiService service) {
      
    }
    
    @Override
    public void inject(CollectionApiService service) {
      
    }
    
    @Override
    public void inject(FCMApiService service) {
      
    }
    
    @Override
    public Context appContext() {
      // Unlike the activity container, the context here comes from the parent's appContext() and
      // is null-checked on every call.
      return Preconditions.checkNotNullFromComponent(appComponent.appContext());
    }
    
    @Override
    public void inject(IQ2Application iq2Application) {
      injectIQ2Application(iq2Application);
    }
    
    @Override
    public BlueToothController providesBlueToothController() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesBlueToothController());
    }
    
    @Override
    public BleScanManager providesBleScanManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesBleScanManager());
    }
    
    @Override
    public PowerMeterManager providesPowerMeterManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesPowerMeterManager());
    }
    
    @Override
    public PowerMeterHelper getPowerMeterHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPowerMeterHelper());
    }
    
    @Override
    public ProntoCMS getProntoCMS() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProntoCMS());
    }
    
    @Override
    public ProntoCMSService getProntoCMSService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProntoCMSService());
    }
    
    @Override
    public Profile getProfile() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProfile());
    }
    
    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGson());
    }
    
    @Override
    public Tracker getTracker() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTracker());
    }
    
    private IQ2Application injectIQ2Application(IQ2Application instance) {
      // The profile is set before the CMS service. If the parent returns null for the service, the
      // profile field is already assigned when the exception is thrown.
      IQ2Application_MembersInjector.injectMProfile(instance, Preconditions.checkNotNullFromComponent(appComponent.getProfile()));
      IQ2Application_MembersInjector.injectMProntoCMSService(instance, Preconditions.checkNotNullFromComponent(appComponent.getProntoCMSService()));
      return instance;
    }
  }
}
