/*
 * Lets the settings view model ask its screen to start a profile switch.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface DashboardSettingsFragmentView extends MvvmView {

    void startProfileSwitch(String profileId);
}
