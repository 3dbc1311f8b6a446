/*
 * Empty view contract for the splash screen; it declares no callbacks.
 */
package com.telnetro.iq2.ui.splash;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface SplashActivityView extends MvvmView {
}
