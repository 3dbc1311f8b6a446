/*
 * Backs the name screen: it looks up a Profile in Realm by id, exposes it to a lazily created
 * NameFragment, and stores it when the user moves forward. The activity calls setProfileId and
 * then getFragment. The fragment reports back through the OnBoardingController and
 * PagerNavigationListener callbacks. There, onNext persists the profile through RealmModelHelper
 * and closes the activity, while onPrevious always refuses to go back.
 */
package com.telnetro.iq2.ui.bike.details.name;

import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragment;
import com.telnetro.iq2.ui.onboarding.configuration.pager.PagerNavigationListener;

import io.realm.Realm;

import javax.inject.Inject;

public class NameActivityViewModel extends BaseViewModel<NameActivityView> implements INameActivityViewModel, OnBoardingController, PagerNavigationListener {
    private final Realm mRealm;
    private final Navigator mNavigator;
    private NameFragment mNameFragment;
    private final RealmModelHelper mRealmModelHelper;

    /**
     * Null until setProfileId runs, and still null if no stored profile has the given id.
     */
    private Profile mProfile;

    @Inject
    public NameActivityViewModel(Realm realm, Navigator navigator, RealmModelHelper realmModelHelper) {
        mRealm = realm;
        mNavigator = navigator;
        mRealmModelHelper = realmModelHelper;
    }

    /**
     * Creates the fragment on the first call and reuses it afterwards, wiring this object in as
     * both its controller and its navigation listener.
     */
    public NameFragment getFragment() {
        if (mNameFragment == null) {
            mNameFragment = NameFragment.getNewInstance();
            mNameFragment.setOnBoardingController(this);
            mNameFragment.setPagerNavigationListener(this);
        }

        return mNameFragment;
    }

    public void setProfileId(String profileId) {
        // findFirst gives null when nothing matches; otherwise the result is a managed object read
        // through the injected mRealm.
        mProfile = mRealm.where(Profile.class).equalTo("mId", profileId).findFirst();
    }

    @Override
    public boolean onNext() {
        updateProfile();
        mNavigator.finishActivity();
        return true;
    }

    @Override
    public boolean onPrevious() {
        // Always false: this screen has no earlier step to return to.
        return false;
    }

    @Override
    public void onFinish() {
        mNavigator.finishActivity();
    }

    @Override
    public Profile getProfile() {
        return mProfile;
    }

    private void updateProfile() {
        mRealmModelHelper.storeProfile(mProfile);
    }
}
