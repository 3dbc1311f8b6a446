/*
 * Drives the crank length screen. It loads a stored profile from Realm, remembers its crank
 * length, and acts as the CrankFragment's controller and pager listener. On next, the length goes
 * to the power meter when the local profile store reports this profile as selected; otherwise the
 * screen simply closes. The fragment's loader state serves as the busy flag that blocks back
 * presses.
 */
package com.telnetro.iq2.ui.bike.details.crank;

import android.util.Log;
import android.widget.Toast;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragment;
import com.telnetro.iq2.ui.onboarding.configuration.pager.PagerNavigationListener;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import javax.inject.Inject;

public class CrankActivityViewModel
        extends BaseViewModel<CrankActivityView>
        implements ICrankActivityViewModel, OnBoardingController, PagerNavigationListener {

    private static final String TAG = CrankActivityViewModel.class.getSimpleName();

    private final Realm mRealm;
    private final Navigator mNavigator;
    private final PowerMeterHelper mPowermeterHelper;
    private final com.telnetro.iq2.Profile mLocalProfile;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private com.telnetro.iq2.data.model.Profile mProfile;
    private CrankFragment mSetupFragment;

    /**
     * The baseline that reset restores. It is set at load and refreshed after each successful
     * send.
     */
    private float mInitialCrankLength;

    @Inject
    public CrankActivityViewModel(final Realm realm, final Navigator navigator, final PowerMeterHelper powermeterHelper, com.telnetro.iq2.Profile localProfile) {
        mRealm = realm;
        mNavigator = navigator;
        mPowermeterHelper = powermeterHelper;
        mLocalProfile = localProfile;
    }

    public CrankFragment getFragment() {
        // The fragment is built once and wired back to this object, so its next and finish events
        // arrive here.
        if (mSetupFragment == null) {
            mSetupFragment = CrankFragment.getNewInstance();
            mSetupFragment.setOnBoardingController(this);
            mSetupFragment.setPagerNavigationListener(this);
        }
        return mSetupFragment;
    }

    public void setProfileId(final String profileId) {
        // The profile is looked up by its mId field. If nothing matches, mProfile is null and
        // mInitialCrankLength keeps its earlier value, which is 0 on a fresh instance.
        mProfile = mRealm.where(com.telnetro.iq2.data.model.Profile.class).equalTo("mId", profileId).findFirst();
        if (mProfile != null) {
            mInitialCrankLength = mProfile.getCrankLength();
        }
    }

    private boolean isSelectedProfile() {
        final String selectedProfileId = mLocalProfile.getSelectedProfileId();
        return selectedProfileId != null &&
                mProfile != null &&
                selectedProfileId.equals(mProfile.getId());
    }

    @Override
    public boolean onNext() {  // save crank length
        Log.v(TAG, "mInitialCrankLength: " + mInitialCrankLength + ", profile: " + (mProfile == null ? null : mProfile.getCrankLength()));

        // onNext always returns true. The save then finishes the screen either right away or when
        // the power meter reports success.
        saveCrankLength();

        return true;
    }

    @Override
    public boolean onPrevious() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mCompositeDisposable.dispose();
    }

    @Override
    public void onFinish() {
        mNavigator.finishActivity();
    }

    @Override
    public Profile getProfile() {
        return mProfile;
    }

    private void saveCrankLength() {
        // The loader goes on first, which makes canBackPress false until finish or handleError
        // turns it off.
        getFragment().setLoaderState(true);

        if (mLocalProfile.isSelectedProfile(mProfile)) {
            updateCrankLength(mProfile);
        } else {
            finish();
        }

    }

    private void updateCrankLength(Profile profile) {
        mPowermeterHelper.setCrankLength(
                profile,
                () -> {
                    // The device now has the new length, so it becomes the baseline for reset. The
                    // lambda returns null because its callback type expects a value.
                    mInitialCrankLength = mProfile.getCrankLength();
                    finish();

                    return null;
                },
                (power, code) -> {
                    // Only an error code of 0 rolls the profile back; any other code keeps the
                    // edited value in Realm.
                    handleError(code == 0);
                    Log.e(TAG, "updateCrankLength error");

                    return null;
                });
    }

    private void handleError(final boolean resetProf) {
        if (resetProf) {
            reset();
        }

        if (getView() == null) {
            return;
        }

        getView().showToast(R.string.dashboard_settings_profile_update_error, Toast.LENGTH_SHORT);
        getFragment().setLoaderState(false);
    }

    public void reset() {
        // For example, if the length was 172.5 at load and is 175 now, the transaction writes
        // 172.5 back. If the two are equal, no transaction is opened.
        if (mInitialCrankLength != mProfile.getCrankLength()) {
            mRealm.executeTransaction(realm -> mProfile.setCrankLength(mInitialCrankLength));
        }
    }

    private void finish() {
        getFragment().setLoaderState(false);
        mNavigator.finishActivity();
    }

    public boolean canBackPress() {
        // Back is allowed only while the fragment's loader is off.
        return !getFragment().getLoaderState();
    }

}
