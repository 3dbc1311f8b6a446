/*
 * Adds the child fragment manager, which the view model uses to host pager pages inside this
 * fragment.
 */
package com.telnetro.iq2.ui.onboarding.configuration;

import androidx.fragment.app.FragmentManager;

import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.ui.onboarding.configuration.pager.PagerNavigationListener;

public interface ConfigurationFragmentView extends MvvmView, PagerNavigationListener {
    FragmentManager getChildFragmentManager();
}
