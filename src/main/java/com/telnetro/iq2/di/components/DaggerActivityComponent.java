/*
 * Builds an activity-level dependency container from an ActivityModule, an ApiModule and a parent
 * AppComponent. The Builder collects these three inputs. build() passes them to
 * ActivityComponentImpl, whose initialize() wires every provider chain once. After that, each
 * inject method fills an activity's Realm, view model and Tracker fields, and each getter returns
 * one dependency. Objects made by the modules (context, Realm, Navigator, API services, model
 * helper) are created at most once per container, so every activity and view model injected
 * through one container shares them. Objects owned by AppComponent are fetched from it on every
 * request and checked for null.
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
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.di.modules.ActivityModule;
import com.telnetro.iq2.di.modules.ActivityModule_ProvideActivityContextFactory;
import com.telnetro.iq2.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.telnetro.iq2.di.modules.ActivityModule_ProvideRealmFactory;
import com.telnetro.iq2.di.modules.ActivityModule_ProviderRealmModelHelperFactory;
import com.telnetro.iq2.di.modules.ApiModule;
import com.telnetro.iq2.di.modules.ApiModule_ProvidesAuthApiServiceFactory;
import com.telnetro.iq2.di.modules.ApiModule_ProvidesCollectionApiServiceFactory;
import com.telnetro.iq2.di.modules.ApiModule_ProvidesFCMApiServiceFactory;
import com.telnetro.iq2.ui.base.BaseActivity_MembersInjector;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.bike.details.EditBikeActivity;
import com.telnetro.iq2.ui.bike.details.EditBikeActivityViewModel;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivity;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivityViewModel;
import com.telnetro.iq2.ui.bike.details.device.DeviceActivity;
import com.telnetro.iq2.ui.bike.details.device.DeviceActivityViewModel;
import com.telnetro.iq2.ui.bike.details.name.NameActivity;
import com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel;
import com.telnetro.iq2.ui.bike.newbike.AddBikeActivity;
import com.telnetro.iq2.ui.bike.newbike.AddBikeActivityViewModel;
import com.telnetro.iq2.ui.ble.BleProgressActivity;
import com.telnetro.iq2.ui.ble.BleProgressViewModel;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.dashboard.DashboardActivityViewModel;
import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivity;
import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivityViewModel;
import com.telnetro.iq2.ui.splash.SplashActivity;
import com.telnetro.iq2.ui.splash.SplashActivityViewModel;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Holds only the static entry point. The private constructor prevents instances, so builder() is
 * the only way to obtain an ActivityComponent.
 */
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
    
  }
  
  /**
   * Returns a new Builder on each call, so separate activities can each assemble a container with
   * its own set of created-once objects.
   */
  public static Builder builder() {
      return new Builder();
  }
  
  /**
   * Collects the three required inputs. Each setter rejects null at once with a
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    
    private ApiModule apiModule;
    
    private AppComponent appComponent;
    
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    /**
     * Throws an IllegalStateException naming the first missing input, checked in the order
     * activity module, API module, app component. Each call makes a new ActivityComponentImpl, so
     * two builds from one Builder share the module objects but not the cached instances held by
     * the providers.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, apiModule, appComponent);
    }
  }
  
  /**
   * Wraps the parent's Profile getter as a Provider so it can be passed into module factories. It
   * caches nothing: each get() asks AppComponent again and throws a NullPointerException if the
   * result is null.
   */
  private static final class GetProfileProvider implements Provider<Profile> {
    private final AppComponent appComponent;
    
    GetProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Profile get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProfile());
    }
  }
  
  /**
   * Works the same way as GetProfileProvider, but for the ProntoCMSService, with no caching and a
   * null check on every get().
   */
  private static final class GetProntoCMSServiceProvider implements Provider<ProntoCMSService> {
    private final AppComponent appComponent;
    
    GetProntoCMSServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ProntoCMSService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProntoCMSService());
    }
  }
  
  /**
   * Works the same way as GetProfileProvider, but for ProntoCMS.
   */
  private static final class GetProntoCMSProvider implements Provider<ProntoCMS> {
    private final AppComponent appComponent;
    
    GetProntoCMSProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ProntoCMS get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProntoCMS());
    }
  }
  
  /**
   * Works the same way as GetProfileProvider, but for Gson. The collection API service factory is
   * its only consumer here.
   */
  private static final class GetGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;
    
    GetGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGson());
    }
  }
  
  /**
   * Holds the per-container provider fields. They are assigned once in initialize(), called from
   * the constructor, and are not reassigned afterwards.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;
    
    private final ActivityComponentImpl activityComponentImpl = this;
    
    /**
     * Each Provider field below holds either a caching wrapper over a module factory or a
     * pass-through to appComponent; initialize() decides which.
     */
    private Provider<Context> provideActivityContextProvider;
    
    private Provider<Realm> provideRealmProvider;
    
    private Provider<Navigator> provideNavigatorProvider;
    
    private Provider<ProntoCMSService> getProntoCMSServiceProvider;
    
    private Provider<ProntoCMS> getProntoCMSProvider;
    
    private Provider<Profile> getProfileProvider;
    
    private Provider<AuthApiService> providesAuthApiServiceProvider;
    
    private Provider<Gson> getGsonProvider;
    
    private Provider<CollectionApiService> providesCollectionApiServiceProvider;
    
    private Provider<FCMApiService> providesFCMApiServiceProvider;
    
    private Provider<RealmModelHelper> providerRealmModelHelperProvider;
    
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        ApiModule apiModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // initialize() must finish before any getter or inject call, because until it returns every
      // provider field is null.
      initialize(activityModuleParam, apiModuleParam, appComponentParam);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApiModule apiModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck makes each module method run at most once per container, on the first get(),
      // and later calls return that same object. This is why an activity's mRealm and the Realm
      // passed to its view model are one instance.
      this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(activityModuleParam));
      this.provideRealmProvider = DoubleCheck.provider(ActivityModule_ProvideRealmFactory.create(activityModuleParam));
      this.provideNavigatorProvider = DoubleCheck.provider(ActivityModule_ProvideNavigatorFactory.create(activityModuleParam));
      // The parent adapters are created before the API service providers because those factories
      // take them as arguments. Creating them afterwards would pass null fields into the
      // factories.
      this.getProntoCMSServiceProvider = new GetProntoCMSServiceProvider(appComponentParam);
      this.getProntoCMSProvider = new GetProntoCMSProvider(appComponentParam);
      this.getProfileProvider = new GetProfileProvider(appComponentParam);
      // For example, the first getAuthApiService() call runs the module method with the
      // ProntoCMSService, ProntoCMS and Profile read from the adapters at that moment. A second
      // call returns the cached service without asking appComponent again.
      this.providesAuthApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesAuthApiServiceFactory.create(apiModuleParam, getProntoCMSServiceProvider, getProntoCMSProvider, getProfileProvider));
      this.getGsonProvider = new GetGsonProvider(appComponentParam);
      // The collection service also takes Gson and the cached Realm, so it is tied to the same
      // Realm instance this container gives to activities.
      this.providesCollectionApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesCollectionApiServiceFactory.create(apiModuleParam, getProntoCMSServiceProvider, getProntoCMSProvider, getGsonProvider, provideRealmProvider, getProfileProvider));
      this.providesFCMApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesFCMApiServiceFactory.create(apiModuleParam, getProntoCMSServiceProvider, getProntoCMSProvider, getProfileProvider));
      // Assigned last because it reads provideRealmProvider and getProfileProvider, which must
      // already be set.
      this.providerRealmModelHelperProvider = DoubleCheck.provider(ActivityModule_ProviderRealmModelHelperFactory.create(activityModuleParam, provideRealmProvider, getProfileProvider));
    }
    
    @Override
    public Context appContext() {
      // Returns the activity module's cached context instead of delegating to appComponent, unlike
      // the pass-through getters further down.
      return provideActivityContextProvider.get();
    }
    
    @Override
    public void inject(IQ2Application iq2Application) {
      injectIQ2Application(iq2Application);
    }
    
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }
    
    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity(onBoardingActivity);
    }
    
    @Override
    public void inject(DashboardActivity dashboardActivity) {
      injectDashboardActivity(dashboardActivity);
    }
    
    @Override
    public void inject(AddBikeActivity addBikeActivity) {
      injectAddBikeActivity(addBikeActivity);
    }
    
    @Override
    public void inject(EditBikeActivity editBikeActivity) {
      injectEditBikeActivity(editBikeActivity);
    }
    
    @Override
    public void inject(FirmwareUpdateActivity firmwareUpdateActivity) {
      injectFirmwareUpdateActivity(firmwareUpdateActivity);
    }
    
    @Override
    public void inject(DeviceActivity deviceActivity) {
      injectDeviceActivity(deviceActivity);
    }
    
    @Override
    public void inject(CrankActivity crankActivity) {
      injectCrankActivity(crankActivity);
    }
    
    @Override
    public void inject(NameActivity nameActivity) {
      injectNameActivity(nameActivity);
    }
    
    @Override
    public void inject(BleProgressActivity bleProgressActivity) {
      injectBleProgressActivity(bleProgressActivity);
    }
    
    @Override
    public BlueToothController providesBlueToothController() {
      // These getters pass requests through to the parent. Each call goes to appComponent, caches
      // nothing at this level and throws a NullPointerException on a null result.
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
    
    @Override
    public CollectionApiService getCollectionApiService() {
      // The API service, Realm and model helper getters return this container's cached instances,
      // so repeated calls give the same object.
      return providesCollectionApiServiceProvider.get();
    }
    
    @Override
    public AuthApiService getAuthApiService() {
      return providesAuthApiServiceProvider.get();
    }
    
    @Override
    public FCMApiService getFCMApiService() {
      return providesFCMApiServiceProvider.get();
    }
    
    @Override
    public Realm getRealm() {
      return provideRealmProvider.get();
    }
    
    @Override
    public RealmModelHelper getRealmModelHelper() {
      return providerRealmModelHelperProvider.get();
    }
    
    private IQ2Application injectIQ2Application(IQ2Application instance) {
      // The application receives only its profile and CMS service fields, both read from the
      // parent. It gets no Realm, view model or Tracker. If the CMS service is null, the profile
      // has already been set when the exception is thrown.
      IQ2Application_MembersInjector.injectMProfile(instance, Preconditions.checkNotNullFromComponent(appComponent.getProfile()));
      IQ2Application_MembersInjector.injectMProntoCMSService(instance, Preconditions.checkNotNullFromComponent(appComponent.getProntoCMSService()));
      return instance;
    }
    
    /**
     * Builds a new view model on every call. Its eight arguments mix shared cached objects with
     * parent objects fetched now. The first call forces creation of all three API services, the
     * Realm and the model helper.
     */
    private SplashActivityViewModel splashActivityViewModel() {
      return new SplashActivityViewModel(provideActivityContextProvider.get(), provideNavigatorProvider.get(), providesAuthApiServiceProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getProfile()), Preconditions.checkNotNullFromComponent(appComponent.providesBlueToothController()), providesCollectionApiServiceProvider.get(), providesFCMApiServiceProvider.get(), providerRealmModelHelperProvider.get());
    }
    
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Fields are set in the order Realm, view model, Tracker. The view model is built between
      // the first two steps, so an exception from any of its dependencies leaves the activity with
      // a Realm but no view model or Tracker.
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, splashActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private OnBoardingActivityViewModel onBoardingActivityViewModel() {
      // Needs no Realm or API services, so injecting onboarding first does not create them. Only
      // the context and Navigator are cached here.
      return new OnBoardingActivityViewModel(provideActivityContextProvider.get(), provideNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.providesBlueToothController()));
    }
    
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, onBoardingActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      // The dashboard and add-bike view models take no arguments and are constructed directly, one
      // new instance per injection.
      BaseActivity_MembersInjector.injectViewModel(instance, new DashboardActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private AddBikeActivity injectAddBikeActivity(AddBikeActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, new AddBikeActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private EditBikeActivityViewModel editBikeActivityViewModel() {
      // Needs only the shared Navigator, so the edit screen and its child screens injected through
      // this container navigate through one object.
      return new EditBikeActivityViewModel(provideNavigatorProvider.get());
    }
    
    private EditBikeActivity injectEditBikeActivity(EditBikeActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, editBikeActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private FirmwareUpdateActivityViewModel firmwareUpdateActivityViewModel() {
      // The first call creates the collection API service, and through it the shared Realm, if an
      // earlier injection has not already done so.
      return new FirmwareUpdateActivityViewModel(provideActivityContextProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getProfile()), providesCollectionApiServiceProvider.get(), provideNavigatorProvider.get());
    }
    
    private FirmwareUpdateActivity injectFirmwareUpdateActivity(FirmwareUpdateActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, firmwareUpdateActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private DeviceActivityViewModel deviceActivityViewModel() {
      // The Realm passed here is the same instance placed in the activity's mRealm field just
      // before, because both come from provideRealmProvider.
      return new DeviceActivityViewModel(provideRealmProvider.get(), provideNavigatorProvider.get(), providesAuthApiServiceProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getPowerMeterHelper()));
    }
    
    private DeviceActivity injectDeviceActivity(DeviceActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, deviceActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private CrankActivityViewModel crankActivityViewModel() {
      // The PowerMeterHelper and Profile are fetched from the parent on each call, so a new crank
      // view model always sees the parent's current instances.
      return new CrankActivityViewModel(provideRealmProvider.get(), provideNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getPowerMeterHelper()), Preconditions.checkNotNullFromComponent(appComponent.getProfile()));
    }
    
    private CrankActivity injectCrankActivity(CrankActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, crankActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private NameActivityViewModel nameActivityViewModel() {
      // The Realm argument and the model helper's own Realm both come from provideRealmProvider,
      // so the activity, the view model and the helper all use one Realm.
      return new NameActivityViewModel(provideRealmProvider.get(), provideNavigatorProvider.get(), providerRealmModelHelperProvider.get());
    }
    
    private NameActivity injectNameActivity(NameActivity instance) {
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, nameActivityViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
    
    private BleProgressViewModel bleProgressViewModel() {
      // Uses no Realm or API services. Its power meter helper and manager are fetched from the
      // parent each time.
      return new BleProgressViewModel(provideActivityContextProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getPowerMeterHelper()), Preconditions.checkNotNullFromComponent(appComponent.providesPowerMeterManager()));
    }
    
    private BleProgressActivity injectBleProgressActivity(BleProgressActivity instance) {
      // The activity still receives the shared Realm through the base activity field, even though
      // its view model takes none.
      BaseActivity_MembersInjector.injectMRealm(instance, provideRealmProvider.get());
      BaseActivity_MembersInjector.injectViewModel(instance, bleProgressViewModel());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracker()));
      return instance;
    }
  }
}
