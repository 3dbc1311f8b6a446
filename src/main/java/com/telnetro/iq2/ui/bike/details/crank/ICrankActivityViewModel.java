/*
 * Links the crank view model to its view contract and adds no methods.
 */
package com.telnetro.iq2.ui.bike.details.crank;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface ICrankActivityViewModel extends MvvmViewModel<CrankActivityView> {

}
