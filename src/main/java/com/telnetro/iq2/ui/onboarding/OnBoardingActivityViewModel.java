/*
 * Drives the onboarding as a small step machine: step 1 shows the welcome fragment and step 2 the
 * configuration fragment. onNext and onPrevious move between them through the attached view. On
 * creation it asks for Bluetooth to be switched on if the adapter is off. Pause and resume toggle
 * a restoring flag, so re-attaching the view does not reset the flow. onFinish opens the dashboard
 * and closes the activity.
 */
package com.telnetro.iq2.ui.onboarding;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragment;
import com.telnetro.iq2.ui.onboarding.welcome.WelcomeFragment;

import javax.inject.Inject;

public class OnBoardingActivityViewModel extends BaseViewModel<OnboardingActivityView> implements IOnboardingActivityViewModel, OnBoardingController {

    /**
     * Request code sent with the enable-Bluetooth intent, so its result can be told apart.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * The same instance is returned by every getProfile call.
     */
    private final Profile mProfile = new Profile();
    private final Navigator mNavigator;
    private final Context mContext;
    private boolean mRestoring = false;

    private int mCurrentStep = 1;
    private boolean newBike;

    @Inject
    public OnBoardingActivityViewModel(@ActivityContext Context context, Navigator navigator, BlueToothController blueToothController) {
        mNavigator = navigator;
        mContext = context;
        // getDefaultAdapter returns null on devices without Bluetooth, so the resulting exception
        // is caught and printed instead of failing construction.
        try {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                mNavigator.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(OnboardingActivityView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // Only a fresh attach loads the welcome page; between onPause and onResume the flag is
        // set, so the fragment already shown is kept.
        if (!mRestoring) {
            getView().loadFragment(getStartFragment());
        }
    }

    @Override
    public void onPause() {
        mRestoring = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        mRestoring = false;
        super.onResume();
    }

    private BaseFragment getStartFragment() {
        return WelcomeFragment.getNewInstance();
    }

    private BaseFragment getSecondFragment() {
        return ConfigurationFragment.getNewInstance();
    }

    @Override
    public boolean onNext() {
        switch (mCurrentStep) {
            case 1:
                getView().replaceFragment(getSecondFragment());
                mCurrentStep++;
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean onPrevious() {
        // The current fragment gets the back press first; if it used it, the step is unchanged and
        // the activity does nothing more.
        if (getView().getFragment().onBackPressed()) {
            return false;
        }
        switch (mCurrentStep) {
            case 2:
                getView().replaceFragment(getStartFragment());
                break;
            case 3:
                getView().replaceFragment(getSecondFragment());
                break;
            case 1:
            default:
                return true;
        }

        // Example: at step 2 the welcome page is restored, the step drops to 1 and false keeps the
        // activity open; a later press at step 1 returns true.
        mCurrentStep--;
        return false;
    }

    @Override
    public void onFinish() {
        mNavigator.startActivity(DashboardActivity.getIntent(mContext));
        getView().finishActivity();
    }

    @Override
    public Profile getProfile() {
        return mProfile;
    }

    public void setNewBike(boolean newBike) {
        this.newBike = newBike;
    }
}
