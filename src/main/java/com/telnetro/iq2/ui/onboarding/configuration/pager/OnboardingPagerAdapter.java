/*
 * Supplies the onboarding pages to a ViewPager in one of two flows, chosen by whether the profile
 * holds a session with a refresh token. With a session there are four pages; without one there are
 * five, and a registration page sits at index 3, ahead of the bond page. Each page is created on
 * its first request, cached by position, and handed the shared navigation listener and onboarding
 * controller. The session flag is read at construction and again on each notifyDataSetChanged.
 * Because getItemPosition returns POSITION_NONE, the pager then asks for every page again and
 * picks up the new count and order.
 */
package com.telnetro.iq2.ui.onboarding.configuration.pager;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragment;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragment;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragment;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragment;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragment;

import java.util.HashMap;
import java.util.Locale;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Pages already built, keyed by position; getItem checks it first, so a position keeps
     * returning the same fragment until the map is cleared.
     */
    private final HashMap<Integer, OnboardingFragment> mIntegerOnboardingFragmentHashMap = new HashMap<>();
    private final OnBoardingController mOnBoardingController;
    private final Profile mProfile;
    private PagerNavigationListener mPagerNavigationListener;

    /**
     * True when the profile has a session with a non-null refresh token; decides both the page
     * count and which fragment belongs at index 3.
     */
    private boolean mHasSession;

    public OnboardingPagerAdapter(FragmentManager fm, PagerNavigationListener pagerNavigationListener, OnBoardingController onBoardingController, Profile profile) {
        super(fm);
        mPagerNavigationListener = pagerNavigationListener;
        mOnBoardingController = onBoardingController;
        mProfile = profile;
        mHasSession = mProfile.getSession() != null && mProfile.getSession().getRefreshToken() != null;
    }

    @Override
    public void notifyDataSetChanged() {

        // Re-read here so that getCount and getItem reflect a session obtained after construction,
        // e.g. by the registration page.
        mHasSession = mProfile.getSession() != null && mProfile.getSession().getRefreshToken() != null;

        // Once a session exists, index 3 should hold BondFragment; if the cache still holds
        // RegisterFragment there, the cached positions match the old five-page layout.
        if(mHasSession && mIntegerOnboardingFragmentHashMap.get(3) instanceof RegisterFragment) {
            // user was registered so we won't need the other fragments to be cached
            mIntegerOnboardingFragmentHashMap.clear();
        }

        // Runs after the flag and cache are updated, because the base class re-queries count,
        // positions and items from this state.
        super.notifyDataSetChanged();
    }

    @Override
    public OnboardingFragment getItem(int position) {

        if (mIntegerOnboardingFragmentHashMap.containsKey(position)) {
            return mIntegerOnboardingFragmentHashMap.get(position);
        }

        final OnboardingFragment onboardingFragment;

        // Indices 0 to 2 are the same in both flows; with a session the registration page is left
        // out, so BondFragment moves from index 4 to 3.
        if (mHasSession) {

            switch (position) {
                case 0:
                    onboardingFragment = NameFragment.getNewInstance();
                    break;
                case 1:
                    onboardingFragment = DevicesFragment.getNewInstance();
                    break;
                case 2:
                    onboardingFragment = CrankFragment.getNewInstance();
                    break;
                case 3:
                    onboardingFragment = BondFragment.getNewInstance();
                    break;
                default:
                    // Any position outside 0 to 3 throws; getCount limits the pager to this range.
                    throw new IndexOutOfBoundsException(String.format(Locale.US, "No OnboardingFragment for index %d", position));
            }
        } else {
            switch (position) {
                case 0:
                    onboardingFragment = NameFragment.getNewInstance();
                    break;
                case 1:
                    onboardingFragment = DevicesFragment.getNewInstance();
                    break;
                case 2:
                    onboardingFragment = CrankFragment.getNewInstance();
                    break;
                case 3:
                    onboardingFragment = RegisterFragment.getNewInstance();
                    break;
                case 4:
                    onboardingFragment = BondFragment.getNewInstance();
                    break;
                default:
                    throw new IndexOutOfBoundsException(String.format(Locale.US, "No OnboardingFragment for index %d", position));
            }
        }

        // Wiring happens only for newly created pages; a cached page keeps the listener and
        // controller it received when it was built.
        mIntegerOnboardingFragmentHashMap.put(position, onboardingFragment);

        onboardingFragment.setPagerNavigationListener(mPagerNavigationListener);
        onboardingFragment.setOnBoardingController(mOnBoardingController);

        return onboardingFragment;
    }

    @Override
    public int getCount() {
        // E.g. a user without a refresh token sees 5 pages; once one is stored and
        // notifyDataSetChanged runs, the count drops to 4.
        return mHasSession ? 4 : 5;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        super.setPrimaryItem(container, position, object);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every object makes the pager drop all current pages after
        // notifyDataSetChanged and call getItem again for each visible position.
        return POSITION_NONE; // tell the pager we want to refresh everything
    }
}
