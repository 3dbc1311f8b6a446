/*
 * Base class for onboarding pager pages. It gives each page the shared profile through
 * OnBoardingController and a way to advance through PagerNavigationListener. Both of these are set
 * from outside by the setters. Until they are set, getProfile returns null and onNext does
 * nothing.
 */
package com.telnetro.iq2.ui.onboarding.configuration.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.pager.PagerNavigationListener;

public abstract class OnboardingFragment<B extends ViewDataBinding, V extends MvvmViewModel> extends BaseFragment<B, V> implements OnboardingView {

    private PagerNavigationListener mPagerNavigationListener;
    private OnBoardingController mOnBoardingController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages start marked hidden, and subclasses that override setUserVisibleHint, such as
        // BondFragment, receive this false call too.
        setUserVisibleHint(false);
    }

    /**
     * Hook for subclasses, called when this page is selected; the base does nothing.
     */
    public void onFragmentSelected() {
    }

    @Override
    public void onNext() {
        if (mPagerNavigationListener != null) {
            mPagerNavigationListener.onNext();
        }
    }

    @Override
    public Profile getProfile() {
        return mOnBoardingController != null ? mOnBoardingController.getProfile() : null;
    }

    public void setPagerNavigationListener(PagerNavigationListener pagerNavigationListener) {
        mPagerNavigationListener = pagerNavigationListener;
    }

    public void setOnBoardingController(OnBoardingController onBoardingController) {
        this.mOnBoardingController = onBoardingController;
    }
}
