/*
 * Builds the application-wide object graph from a single AppModule. The Builder collects the
 * module, and build() checks it and creates the component. The component's initialize wraps each
 * module factory in DoubleCheck.provider, so each binding is created lazily on its first get() and
 * then reused for the life of that component. Providers are passed into the factories that depend
 * on them: profile reads shared preferences, CMS config reads profile, and the CMS service
 * combines context, config and Gson. Every accessor and inject() only calls get() on these shared
 * providers, so callers of one component always see the same instances.
 */
package com.telnetro.iq2.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.IQ2Application_MembersInjector;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.di.modules.AppModule;
import com.telnetro.iq2.di.modules.AppModule_ProvideAppContextFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideBleScanManagerFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideBluetoothControllerFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideGsonFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvidePowerMeterHelperFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvidePowerMeterManagerFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideProntoCMSConfigFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideProntoCMSFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideProntoCMSServiceFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvidesGoogleAnalyticsFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvidesProfileFactory;
import com.telnetro.iq2.di.modules.AppModule_ProvidesTrackerFactory;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSConfig;
import telnetro.com.pronto.ProntoCMSService;

import javax.inject.Provider;

/**
 * Holds no state and cannot be constructed; the only way in is builder(), which returns a fresh
 * Builder each time.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each instance is a separate object graph. Two components built from the same module still
   * memoize separately, so each one makes its own singletons.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;
    private Provider<Context> provideAppContextProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<Profile> providesProfileProvider;
    private Provider<ProntoCMSConfig> provideProntoCMSConfigProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<ProntoCMSService> provideProntoCMSServiceProvider;
    private Provider<BlueToothController> provideBluetoothControllerProvider;
    private Provider<BleScanManager> provideBleScanManagerProvider;
    private Provider<PowerMeterManager> providePowerMeterManagerProvider;
    private Provider<PowerMeterHelper> providePowerMeterHelperProvider;
    private Provider<ProntoCMS> provideProntoCMSProvider;
    private Provider<GoogleAnalytics> providesGoogleAnalyticsProvider;
    private Provider<Tracker> providesTrackerProvider;

    private AppComponentImpl(AppModule appModuleParam) {
      initialize(appModuleParam);
    }

    private void initialize(final AppModule appModuleParam) {
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));
      // The profile factory holds the memoized SharedPreferences provider, so the first profile
      // request also creates the shared preferences once.
      this.providesProfileProvider = DoubleCheck.provider(AppModule_ProvidesProfileFactory.create(appModuleParam, this.provideSharedPreferencesProvider));
      // The config depends on profile, so the first config request pulls the chain config →
      // profile → shared preferences.
      this.provideProntoCMSConfigProvider = DoubleCheck.provider(AppModule_ProvideProntoCMSConfigFactory.create(appModuleParam, providesProfileProvider));
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
      // This is the one CMS service for the component. The inject() path, getProntoCMSService()
      // and the ProntoCMS built below all resolve through this same provider.
      this.provideProntoCMSServiceProvider = DoubleCheck.provider(AppModule_ProvideProntoCMSServiceFactory.create(appModuleParam, provideAppContextProvider, provideProntoCMSConfigProvider, provideGsonProvider));
      this.provideBluetoothControllerProvider = DoubleCheck.provider(AppModule_ProvideBluetoothControllerFactory.create(appModuleParam));
      this.provideBleScanManagerProvider = DoubleCheck.provider(AppModule_ProvideBleScanManagerFactory.create(appModuleParam));
      // The power-meter manager needs the app context. The helper on the next line wraps this
      // memoized manager, so the helper and providesPowerMeterManager() share one manager.
      this.providePowerMeterManagerProvider = DoubleCheck.provider(AppModule_ProvidePowerMeterManagerFactory.create(appModuleParam, provideAppContextProvider));
      this.providePowerMeterHelperProvider = DoubleCheck.provider(AppModule_ProvidePowerMeterHelperFactory.create(appModuleParam, providePowerMeterManagerProvider));
      // ProntoCMS receives the service provider, not a service instance. The service is therefore
      // still created lazily and shared with getProntoCMSService().
      this.provideProntoCMSProvider = DoubleCheck.provider(AppModule_ProvideProntoCMSFactory.create(appModuleParam, provideProntoCMSServiceProvider));
      this.providesGoogleAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesGoogleAnalyticsFactory.create(appModuleParam));
      // The tracker is derived from the memoized GoogleAnalytics provider, so every tracker
      // request goes through one analytics instance.
      this.providesTrackerProvider = DoubleCheck.provider(AppModule_ProvidesTrackerFactory.create(appModuleParam, providesGoogleAnalyticsProvider));
    }

    /**
     * Field injection for the application object; the actual work happens in injectIQ2Application.
     */
    @Override
    public void inject(IQ2Application iq2) {
      injectIQ2Application(iq2);
    }

    @Override
    public Context appContext() {
      return provideAppContextProvider.get();
    }

    @Override
    public BlueToothController providesBlueToothController() {
      return provideBluetoothControllerProvider.get();
    }

    @Override
    public BleScanManager providesBleScanManager() {
      return provideBleScanManagerProvider.get();
    }

    @Override
    public PowerMeterManager providesPowerMeterManager() {
      return providePowerMeterManagerProvider.get();
    }

    @Override
    public PowerMeterHelper getPowerMeterHelper() {
      return providePowerMeterHelperProvider.get();
    }

    @Override
    public ProntoCMS getProntoCMS() {
      return provideProntoCMSProvider.get();
    }

    @Override
    public ProntoCMSService getProntoCMSService() {
      return provideProntoCMSServiceProvider.get();
    }

    @Override
    public Profile getProfile() {
      return providesProfileProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public Tracker getTracker() {
      return providesTrackerProvider.get();
    }

    /**
     * Sets the profile field first and the CMS service field second. Both come from this
     * component's singletons, so the application holds the same objects that getProfile() and
     * getProntoCMSService() return later. If neither has been requested yet, this call creates
     * them.
     */
    private IQ2Application injectIQ2Application(IQ2Application instance) {
      IQ2Application_MembersInjector.injectMProfile(instance, providesProfileProvider.get());
      IQ2Application_MembersInjector.injectMProntoCMSService(instance, provideProntoCMSServiceProvider.get());
      return instance;
    }
  }

  /**
   * Collects the one required module; no default AppModule is ever created.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with Dagger's NullPointerException, not later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call creates a new component around the stored module, so calling build() twice yields
     * two independent sets of singletons.
     */
    public AppComponent build() {
      // This is reached only if appModule(...) was never called. The message names the module's
      // canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(appModule);
    }
  }
}
