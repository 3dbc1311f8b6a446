/*
 * Declares the fragment-level Dagger component, which builds a @PerFragment graph from
 * FragmentModule and ViewModelModule and can also use whatever bindings ActivityComponent exposes.
 * A component is created with an ActivityComponent supplied, and each listed fragment passes
 * itself to its inject overload to have its @Inject members filled.
 */
package com.telnetro.iq2.di.components;

import com.telnetro.iq2.di.modules.FragmentModule;
import com.telnetro.iq2.di.modules.ViewModelModule;
import com.telnetro.iq2.di.scope.PerFragment;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragment;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragment;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragment;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragment;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragment;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragment;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragment;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragment;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragment;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragment;
import com.telnetro.iq2.ui.onboarding.welcome.WelcomeFragment;

import dagger.Component;

/**
 * Fragment Component
 * <p>
 * Depends on the activity component and injects the fragments of the app
 * with the fragment and ViewModel modules.
 */
@PerFragment
@Component(
        dependencies = ActivityComponent.class,
        modules = {FragmentModule.class, ViewModelModule.class}
)
public interface FragmentComponent {
    // Overloads are chosen by the static type of the argument, so each fragment class needs its
    // own method here. Dagger fills only the members of the declared parameter type, so a subclass
    // passed through one of these methods would not get its own extra fields injected.
    void inject(DashboardInfoFragment fragment);
    void inject(DashboardMainFragment fragment);
    void inject(DashboardSettingsFragment fragment);
    void inject(ConfigurationFragment fragment);
    void inject(NameFragment fragment);
    void inject(CrankFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(DevicesFragment fragment);
    void inject(BondFragment fragment);
    void inject(EditBikeActivityFragment fragment);
    void inject(WelcomeFragment fragment);
}
