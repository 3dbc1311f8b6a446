/*
 * Marker contract binding the splash view model to SplashActivityView, with no extra methods.
 */
package com.telnetro.iq2.ui.splash;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface ISplashActivityViewModel extends MvvmViewModel<SplashActivityView> {

}
