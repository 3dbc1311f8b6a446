/*
 * Declares the Dagger graph for list rows. It is built on an activity component with
 * ViewHolderModule and has one members-injection method per view holder type.
 */
package com.telnetro.iq2.di.components;

import com.telnetro.iq2.di.modules.ViewHolderModule;
import com.telnetro.iq2.di.scope.PerViewHolder;
import com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewHolder;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewHolder;
import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemViewHolder;

import dagger.Component;

/**
 * View Holder Component
 * <p>
 * Depends on the activity component and injects the list view holders. Build one per holder:
 * view models are kept per component.
 */
@PerViewHolder
@Component(
        dependencies = ActivityComponent.class,
        modules = ViewHolderModule.class
)
public interface ViewHolderComponent {
    /**
     * This interface does not extend ActivityComponent, so holders receive only what
     * ActivityComponent and AppComponent expose, plus ViewHolderModule.
     */
    void inject(ProfileViewHolder viewHolder);
    void inject(DashboardDeviceViewHolder viewHolder);
    void inject(DeviceItemViewHolder viewHolder);
}
