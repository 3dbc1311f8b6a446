/*
 * Declares one callback, onNext, which the pager adapter hands to every page it creates.
 */
package com.telnetro.iq2.ui.onboarding.configuration.pager;

public interface PagerNavigationListener {
    boolean onNext();
}
