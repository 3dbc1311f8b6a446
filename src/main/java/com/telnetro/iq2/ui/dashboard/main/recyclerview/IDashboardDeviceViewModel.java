/*
 * Marks the device row view model as MVVM, bound to IDashboardDeviceViewHolder.
 */
package com.telnetro.iq2.ui.dashboard.main.recyclerview;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDashboardDeviceViewModel extends MvvmViewModel<IDashboardDeviceViewHolder> {

}
