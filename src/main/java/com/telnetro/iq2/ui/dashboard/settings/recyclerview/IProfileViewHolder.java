/*
 * Marks the profile row holder as a view for its row model.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface IProfileViewHolder extends MvvmView {
}
