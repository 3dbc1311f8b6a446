/*
 * Owns the onboarding pager adapter and reacts to page changes by telling the newly selected page
 * fragment it was selected.
 */
package com.telnetro.iq2.ui.onboarding.configuration;

import androidx.viewpager.widget.ViewPager;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.pager.OnboardingPagerAdapter;

import javax.inject.Inject;

public class ConfigurationFragmentViewModel extends BaseViewModel<ConfigurationFragmentView> implements IConfigurationFragmentViewModel, ViewPager.OnPageChangeListener {

    private OnboardingPagerAdapter mAdapter;
    private final Profile mProfile;
    private OnBoardingController mOnBoardingController;

    @Inject
    public ConfigurationFragmentViewModel(Profile profile) {
        mProfile = profile;
    }

    public void setOnBoardingController(OnBoardingController onBoardingController) {
        mOnBoardingController = onBoardingController;
    }

    public OnboardingPagerAdapter getPagerAdapter() {
        // Built once on first call and reused; the view must be attached and the controller set
        // first, since both are captured here.
        if (mAdapter == null) {
            mAdapter = new OnboardingPagerAdapter(getView().getChildFragmentManager(), getView(), mOnBoardingController, mProfile);
        }

        return mAdapter;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs after every page change, whether from a swipe or from setCurrentItem.
        getPagerAdapter().getItem(position).onFragmentSelected();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
