/*
 * Empty view model for the dashboard activity; injection needs only its no-argument constructor.
 */
package com.telnetro.iq2.ui.dashboard;

import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

public class DashboardActivityViewModel extends BaseViewModel<DashboardActivityView> implements IDashboardActivityViewModel {

    @Inject
    public DashboardActivityViewModel() {
    }
}
