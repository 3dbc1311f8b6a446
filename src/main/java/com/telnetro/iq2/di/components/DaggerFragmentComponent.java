/*
 * Provides fragment-level injection on top of an ActivityComponent and a FragmentModule. Only the
 * Navigator is memoized per component. Every other dependency is fetched from the activity
 * component each time a view model is built, and each fetch is checked for null. Each inject(...)
 * overload routes to a private method that builds a fresh view model and then sets it, along with
 * the activity's tracker, through BaseFragment's member injector. The devices view model is built
 * in two steps: first it is constructed, then its scan-manager and power-meter-manager fields are
 * set before it is handed to the fragment. build() refuses to proceed unless both builder inputs
 * are set.
 */
package com.telnetro.iq2.di.components;

import com.telnetro.iq2.di.modules.FragmentModule;
import com.telnetro.iq2.di.modules.FragmentModule_ProvideNavigatorFactory;
import com.telnetro.iq2.ui.base.BaseFragment_MembersInjector;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragment;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragment;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragment;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragment;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragment;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragment;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragment;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragment;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel_Factory;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel_MembersInjector;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragment;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragment;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.welcome.WelcomeFragment;
import com.telnetro.iq2.ui.onboarding.welcome.WelcomeFragmentViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent {
  private DaggerFragmentComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A component instance serves many fragments. Each injection gets its own new view model, but
   * all of them share the single navigator.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;
    /**
     * This is wrapped in DoubleCheck. Every view model taking a Navigator from this component,
     * such as welcome, name and register, receives the same instance.
     */
    private Provider<Navigator> provideNavigatorProvider;
    /**
     * This is the source of every other dependency: context, realm, profile, API services, helpers
     * and tracker. It is set in the constructor before any view model helper can run.
     */
    private final ActivityComponent activityComponent;

    /**
     * Returns a new object on every call, with no caching. Injecting the same WelcomeFragment
     * twice gives it a second, distinct view model.
     */
    private WelcomeFragmentViewModel welcomeFragmentViewModel() {
      // checkNotNull throws a NullPointerException carrying this message if the activity
      // component's appContext() returns null. The same guard wraps every activity-component call
      // in this class.
      return new WelcomeFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get());
    }

    /**
     * The constructor only takes context and realm. The result is then passed through
     * injectDevicesFragmentViewModel, so its scan and power-meter managers are set before the
     * fragment ever sees it.
     */
    private DevicesFragmentViewModel devicesFragmentViewModel() {
      return injectDevicesFragmentViewModel(DevicesFragmentViewModel_Factory.newInstance(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The only dependency is the activity component's profile; there is no navigator or context.
     */
    private ConfigurationFragmentViewModel configurationFragmentViewModel() {
      return new ConfigurationFragmentViewModel(Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * Arguments are passed in constructor order: context, realm, navigator, realm-model helper,
     * profile, power-meter helper. Reordering constructor parameters requires matching this call.
     */
    private EditBikeActivityFragmentViewModel editBikeActivityFragmentViewModel() {
      return new EditBikeActivityFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get(), Preconditions.checkNotNull(activityComponent.getRealmModelHelper(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getPowerMeterHelper(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * The only dependency is the realm, fetched fresh from the activity component on each call.
     */
    private CrankFragmentViewModel crankFragmentViewModel() {
      return new CrankFragmentViewModel(Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * Takes context, the realm-model helper and the shared navigator.
     */
    private NameFragmentViewModel nameFragmentViewModel() {
      return new NameFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealmModelHelper(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get());
    }

    /**
     * Combines the auth API service with the CMS service exposed by the activity component, plus
     * context and the navigator.
     */
    private RegisterFragmentViewModel registerFragmentViewModel() {
      return new RegisterFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get(), Preconditions.checkNotNull(activityComponent.getAuthApiService(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getProntoCMSService(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * This is the widest view model, with seven dependencies. Any one of them returning null from
     * the activity component aborts the injection with a NullPointerException before the fragment
     * gets a view model.
     */
    private BondFragmentViewModel bondFragmentViewModel() {
      return new BondFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getAuthApiService(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getPowerMeterHelper(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealmModelHelper(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.providesBlueToothController(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * Takes both the bluetooth controller and the power-meter helper, together with realm, profile
     * and the navigator.
     */
    private DashboardMainFragmentViewModel dashboardMainFragmentViewModel() {
      return new DashboardMainFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get(), Preconditions.checkNotNull(activityComponent.providesBlueToothController(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getPowerMeterHelper(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * This is the only view model using the FCM API service.
     */
    private DashboardInfoFragmentViewModel dashboardInfoFragmentViewModel() {
      return new DashboardInfoFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get(), Preconditions.checkNotNull(activityComponent.getFCMApiService(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * Argument order here is context, realm, navigator, profile. Note that the navigator comes
     * before the profile, unlike dashboardMainFragmentViewModel.
     */
    private DashboardSettingsFragmentViewModel dashboardSettingsFragmentViewModel() {
      return new DashboardSettingsFragmentViewModel(Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method") , Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method") , provideNavigatorProvider.get(), Preconditions.checkNotNull(activityComponent.getProfile(), "Cannot return null from a non-@Nullable component method") );
    }

    /**
     * The activity component must be stored before initialize runs, because the private view model
     * helpers read the field rather than the constructor parameter.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam, ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      initialize(fragmentModuleParam, activityComponentParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam, final ActivityComponent activityComponentParam) {
      // Creating the provider does not call the module. The navigator factory first runs on the
      // first view model that asks for it.
      this.provideNavigatorProvider = DoubleCheck.provider(FragmentModule_ProvideNavigatorFactory.create(fragmentModuleParam));
    }

    /**
     * Overloads are chosen by the static type at the call site. A fragment must be passed as its
     * exact class for the matching injection to run.
     */
    @Override
    public void inject(WelcomeFragment welcomeFragmentParam) {
      injectWelcomeFragment(welcomeFragmentParam);
    }

    @Override
    public void inject(DevicesFragment devicesFragmentParam) {
      injectDevicesFragment(devicesFragmentParam);
    }

    @Override
    public void inject(ConfigurationFragment configurationFragmentParam) {
      injectConfigurationFragment(configurationFragmentParam);
    }

    @Override
    public void inject(EditBikeActivityFragment editBikeActivityFragmentParam) {
      injectEditBikeActivityFragment(editBikeActivityFragmentParam);
    }

    @Override
    public void inject(CrankFragment crankFragmentParam) {
      injectCrankFragment(crankFragmentParam);
    }

    @Override
    public void inject(NameFragment nameFragmentParam) {
      injectNameFragment(nameFragmentParam);
    }

    @Override
    public void inject(RegisterFragment registerFragmentParam) {
      injectRegisterFragment(registerFragmentParam);
    }

    @Override
    public void inject(BondFragment bondFragmentParam) {
      injectBondFragment(bondFragmentParam);
    }

    @Override
    public void inject(DashboardMainFragment dashboardMainFragmentParam) {
      injectDashboardMainFragment(dashboardMainFragmentParam);
    }

    @Override
    public void inject(DashboardInfoFragment dashboardInfoFragmentParam) {
      injectDashboardInfoFragment(dashboardInfoFragmentParam);
    }

    @Override
    public void inject(DashboardSettingsFragment dashboardSettingsFragmentParam) {
      injectDashboardSettingsFragment(dashboardSettingsFragmentParam);
    }

    /**
     * The view model is set before the tracker. Both fields are set through BaseFragment's
     * injector, so they live on the shared base class. The tracker comes from the activity
     * component on every injection.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, welcomeFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    /**
     * Sets members that are not constructor parameters. The managers come from the activity
     * component's providesBleScanManager and providesPowerMeterManager, each checked for null.
     */
    private DevicesFragmentViewModel injectDevicesFragmentViewModel(DevicesFragmentViewModel instance) {
      DevicesFragmentViewModel_MembersInjector.injectMScanManager(instance, Preconditions.checkNotNull(activityComponent.providesBleScanManager(), "Cannot return null from a non-@Nullable component method") );
      DevicesFragmentViewModel_MembersInjector.injectMPowerMeterManager(instance, Preconditions.checkNotNull(activityComponent.providesPowerMeterManager(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    /**
     * devicesFragmentViewModel() already returns a fully injected view model, so the fragment
     * never holds one with unset managers.
     */
    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, devicesFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private ConfigurationFragment injectConfigurationFragment(ConfigurationFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, configurationFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    /**
     * The view model is built before the tracker is requested. If building the view model throws,
     * the tracker is never fetched.
     */
    private EditBikeActivityFragment injectEditBikeActivityFragment(EditBikeActivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, editBikeActivityFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private CrankFragment injectCrankFragment(CrankFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, crankFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private NameFragment injectNameFragment(NameFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, nameFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, registerFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    /**
     * Uses the same two-field pattern as every other fragment; only the view model factory method
     * differs.
     */
    private BondFragment injectBondFragment(BondFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, bondFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private DashboardMainFragment injectDashboardMainFragment(DashboardMainFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, dashboardMainFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    private DashboardInfoFragment injectDashboardInfoFragment(DashboardInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, dashboardInfoFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }

    /**
     * This is the last injection target. Adding a fragment means pairing a new view model helper
     * with an inject overload and an inject method of this shape.
     */
    private DashboardSettingsFragment injectDashboardSettingsFragment(DashboardSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, dashboardSettingsFragmentViewModel());
      BaseFragment_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method") );
      return instance;
    }
  }

  /**
   * Both inputs are required. Each setter rejects null immediately with a NullPointerException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The fragment module is checked first, so if both inputs are missing, the exception names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // Each build produces a component with its own navigator, even when the same module and
      // activity component are reused.
      return new FragmentComponentImpl(fragmentModule, activityComponent);
    }
  }
}
