/*
 * Base view model for screens that follow the shared Profile: it adds itself as a Profile listener
 * in onResume and removes itself in onPause, so callbacks reach it only between those two calls.
 */
package com.telnetro.iq2.ui.dashboard;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

public abstract class LocalProfileViewModel<V extends MvvmView> extends BaseViewModel<V> implements Profile.ProfileListener {

    private final Profile mProfile;

    public LocalProfileViewModel(Profile profile) {
        mProfile = profile;
    }

    @Override
    public void onResume() {
        super.onResume();
        mProfile.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the addListener in onResume, so the Profile stops holding and calling this
        // view model while it is paused.
        mProfile.removeListener(this);
    }
}
