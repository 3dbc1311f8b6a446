/*
 * Bindable getters the layout reads for progress mode, text, percentage, error and three
 * visibilities. Retry visibility and the retry listener exist only on the implementing class.
 */
package com.telnetro.iq2.ui.dfu;

import androidx.databinding.Bindable;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IFirmwareUpdateActivityViewModel extends MvvmViewModel<FirmwareUpdateActivityView> {
    @Bindable
    boolean getIndeterminate();

    @Bindable
    String getProgressText();

    @Bindable
    String getProgressPercentage();

    @Bindable
    int getProgressVisibility();

    @Bindable
    String getError();

    @Bindable
    int getStateVisibility();

    @Bindable
    int getErrorVisibility();
}
