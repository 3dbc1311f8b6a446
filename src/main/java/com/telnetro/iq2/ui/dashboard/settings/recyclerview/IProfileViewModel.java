/*
 * Ties the profile row view model contract to the row-holder view type.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IProfileViewModel extends MvvmViewModel<IProfileViewHolder> {
}
