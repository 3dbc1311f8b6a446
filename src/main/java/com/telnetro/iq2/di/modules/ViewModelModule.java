/*
 * Maps each screen's view-model interface to its concrete class, so code that injects an interface
 * such as ISplashActivityViewModel receives a SplashActivityViewModel. Every method is an abstract
 * @Binds declaration: Dagger reads only the signature and routes requests for the return type to
 * whatever binding supplies the parameter type. The module holds no state and is never
 * instantiated. The bindings cover onboarding, bike editing, dashboard, firmware update and splash
 * screens.
 */
package com.telnetro.iq2.di.modules;

import com.telnetro.iq2.ui.bike.details.EditBikeActivityViewModel;
import com.telnetro.iq2.ui.bike.details.IEditBikeActivityViewModel;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivityViewModel;
import com.telnetro.iq2.ui.bike.details.crank.ICrankActivityViewModel;
import com.telnetro.iq2.ui.bike.details.device.DeviceActivityViewModel;
import com.telnetro.iq2.ui.bike.details.device.IDeviceActivityViewModel;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragmentViewModel;
import com.telnetro.iq2.ui.bike.details.fragment.IEditBikeActivityFragmentViewModel;
import com.telnetro.iq2.ui.bike.details.name.INameActivityViewModel;
import com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel;
import com.telnetro.iq2.ui.bike.newbike.AddBikeActivityViewModel;
import com.telnetro.iq2.ui.bike.newbike.IAddBikeActivityViewModel;
import com.telnetro.iq2.ui.dashboard.DashboardActivityViewModel;
import com.telnetro.iq2.ui.dashboard.IDashboardActivityViewModel;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.info.IDashboardInfoFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.main.IDashboardMainFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel;
import com.telnetro.iq2.ui.dashboard.settings.IDashboardSettingsFragmentViewModel;
import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel;
import com.telnetro.iq2.ui.dfu.IFirmwareUpdateActivityViewModel;
import com.telnetro.iq2.ui.onboarding.IOnboardingActivityViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivityViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.IConfigurationFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.bond.IBondFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.crank.ICrankFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.IDevicesFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.name.INameFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.register.IRegisterFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.welcome.IWelcomeFragmentViewModel;
import com.telnetro.iq2.ui.onboarding.welcome.WelcomeFragmentViewModel;
import com.telnetro.iq2.ui.splash.ISplashActivityViewModel;
import com.telnetro.iq2.ui.splash.SplashActivityViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelModule {

    @Binds
    abstract IAddBikeActivityViewModel bindAddBikeActivityViewModel(AddBikeActivityViewModel model);

    /**
     * These methods are never invoked at run time, so only their return and parameter types
     * matter, not their names.
     */
    @Binds
    abstract IBondFragmentViewModel bindBondFragmentViewModel(BondFragmentViewModel model);

    /**
     * The parameter type must be assignable to the return type, and this is checked when the graph
     * is built rather than at run time.
     */
    @Binds
    abstract IConfigurationFragmentViewModel bindConfigurationFragmentViewModel(ConfigurationFragmentViewModel model);

    @Binds
    abstract ICrankActivityViewModel bindCrankActivityViewModel(CrankActivityViewModel model);

    @Binds
    abstract ICrankFragmentViewModel bindCrankFragmentViewModel(CrankFragmentViewModel model);

    /**
     * The dashboard activity model and its fragment models are bound separately, so the activity
     * and each fragment request their own interface.
     */
    @Binds
    abstract IDashboardActivityViewModel bindDashboardActivityViewModel(DashboardActivityViewModel model);

    @Binds
    abstract IDashboardInfoFragmentViewModel bindDashboardInfoFragmentViewModel(DashboardInfoFragmentViewModel model);

    @Binds
    abstract IDashboardMainFragmentViewModel bindDashboardMainFragmentViewModel(DashboardMainFragmentViewModel model);

    @Binds
    abstract IDashboardSettingsFragmentViewModel bindDashboardSettingsFragmentViewModel(DashboardSettingsFragmentViewModel model);

    /**
     * DeviceActivityViewModel and DevicesFragmentViewModel are distinct types with distinct
     * interfaces, so swapping one for the other in a signature fails the assignability check.
     */
    @Binds
    abstract IDeviceActivityViewModel bindDeviceActivityViewModel(DeviceActivityViewModel model);

    @Binds
    abstract IDevicesFragmentViewModel bindDevicesFragmentViewModel(DevicesFragmentViewModel model);

    /**
     * The edit-bike activity and its fragment each have their own binding, here and on the next
     * method.
     */
    @Binds
    abstract IEditBikeActivityFragmentViewModel bindEditBikeActivityFragmentViewModel(EditBikeActivityFragmentViewModel model);

    @Binds
    abstract IEditBikeActivityViewModel bindEditBikeActivityViewModel(EditBikeActivityViewModel model);

    /**
     * No scope annotation appears on any method here, so whether a request yields a new instance
     * depends on how the implementation class itself is scoped.
     */
    @Binds
    abstract IFirmwareUpdateActivityViewModel bindFirmwareUpdateActivityViewModel(FirmwareUpdateActivityViewModel model);

    @Binds
    abstract INameActivityViewModel bindNameActivityViewModel(NameActivityViewModel model);

    @Binds
    abstract INameFragmentViewModel bindNameFragmentViewModel(NameFragmentViewModel model);

    @Binds
    abstract IOnboardingActivityViewModel bindOnboardingActivityViewModel(OnBoardingActivityViewModel model);

    @Binds
    abstract IRegisterFragmentViewModel bindRegisterFragmentViewModel(RegisterFragmentViewModel model);

    @Binds
    abstract ISplashActivityViewModel bindSplashActivityViewModel(SplashActivityViewModel model);

    /**
     * New screens are added by appending another method of this shape, with no changes needed
     * elsewhere in this module.
     */
    @Binds
    abstract IWelcomeFragmentViewModel bindWelcomeFragmentViewModel(WelcomeFragmentViewModel model);

}
