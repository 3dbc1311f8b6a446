/*
 * Holds the crank value as a whole number in tenths of the profile's crank length, clamped to
 * 1500–2000, with 1725 as the fallback. attachView seeds the value from the view's profile. The
 * layout reads it through bindable getters, and onNext writes it back to the profile before
 * handing on to the base step.
 */
package com.telnetro.iq2.ui.onboarding.configuration.crank;

import android.os.Bundle;

import androidx.databinding.Bindable;

import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingViewModel;

import io.realm.Realm;

import javax.inject.Inject;

public class CrankFragmentViewModel extends OnboardingViewModel<CrankFragmentView> implements ICrankFragmentViewModel {

    private static final String TAG = "CrankFViewModel";
    private static final int MIN_CRANK_VALUE = 1500;
    private static final int MAX_CRANK_VALUE = 2000;
    private static final int DEFAULT_CRANK_VALUE = 1725;
    private final Realm mRealm;
    /**
     * Zero means unset, and getCrankValue then reports DEFAULT_CRANK_VALUE, so a null profile in
     * attachView still shows 172.5.
     */
    private int mCrankValue = 0;
    private boolean mIsLoading;

    @Inject
    public CrankFragmentViewModel(Realm realm) {
        this.mRealm = realm;
    }

    @Override
    public void attachView(CrankFragmentView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);

        Profile profile = getView().getProfile();
        if (profile == null)
            return;

        // Scales the stored length to tenths and truncates, so 172.5 becomes 1725; a stored 0
        // falls back to the default.
        final int crankValue = (int) (10.0f * profile.getCrankLength());
        setCrankValue(crankValue == 0 ? DEFAULT_CRANK_VALUE : crankValue);
    }

    public int getCrankValue() {
        return mCrankValue == 0 ? DEFAULT_CRANK_VALUE : mCrankValue;
    }

    @Bindable
    public String getCrankValueString() {
        return String.valueOf(getCrankValue() / 10.0f);
    }

    public void setCrankValue(int crankValue) {
        // Clamps rather than rejects: 1400 is stored as 1500 and 2100 as 2000, and bound views are
        // then notified.
        if (crankValue < MIN_CRANK_VALUE)
            crankValue = MIN_CRANK_VALUE;
        if (crankValue > MAX_CRANK_VALUE)
            crankValue = MAX_CRANK_VALUE;

        mCrankValue = crankValue;
        // generated data binding property id
        notifyPropertyChanged(9);
    }

    @Bindable
    public boolean getLoaderState() {
        return mIsLoading;
    }

    public void setLoaderState(boolean isLoading) {
        this.mIsLoading = isLoading;
        // generated data binding property id
        notifyPropertyChanged(25);
    }

    @Override
    public void onNext() {
        Profile profile = getView().getProfile();
        if (profile == null)
            return;

        final float crankLength = getCrankValue() / 10.0f;
        final boolean isProfileManaged = profile.isManaged();

        if (isProfileManaged) {
            // A Realm-managed profile may be written only inside a transaction; an unmanaged one
            // is updated in memory.
            mRealm.executeTransaction(realm -> {
                profile.setCrankLength(crankLength);
            });
        } else {
            profile.setCrankLength(crankLength);
        }

        super.onNext();
    }

    public int getMaxCrankValue() {
        return MAX_CRANK_VALUE;
    }

    public int getMinCrankValue() {
        return MIN_CRANK_VALUE;
    }
}
