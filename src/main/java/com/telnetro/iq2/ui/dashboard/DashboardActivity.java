/*
 * Hosts the three dashboard screens (settings, main, info) in one container and switches between
 * them from a three-button navigation bar. Each button press or back press goes through navigate,
 * which marks the bar's selected state and replaces whatever is in R.id.root with a fresh fragment
 * tagged with that screen's TAG. mCurrentTag records which screen is showing, so back press first
 * returns to the main screen and only leaves the activity from there.
 */
package com.telnetro.iq2.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityDashboardBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseBluetoothActivity;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragment;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragment;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragment;
import com.telnetro.iq2.view.IQ2Navigation;

public class DashboardActivity extends BaseBluetoothActivity<ActivityDashboardBinding, DashboardActivityViewModel>
        implements DashboardActivityView, IQ2Navigation.OnNavigationClickListener {

    /**
     * Screen ids shared by navigate and the bar's setSelectedState; the left, center and right
     * buttons map to 0, 1 and 2.
     */
    private static final int SETTINGS = 0;
    private static final int MAIN = 1;
    private static final int INFO = 2;

    /**
     * Tag of the fragment last put in the container; written by replaceFragment before commit and
     * read by onBackPressed. onCreate sets it through navigate(MAIN), so it is non-null once back
     * can be pressed.
     */
    private String mCurrentTag;

    public static Intent getIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.navigation.setOnNavigationClickListener(this);

        // Runs on every create, including recreation, so the main screen replaces any fragment the
        // manager restored.
        navigate(MAIN);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onLeftClicked() {
        navigate(SETTINGS);
    }

    @Override
    public void onCenterClicked() {
        navigate(MAIN);
    }

    @Override
    public void onRightClicked() {
        navigate(INFO);
    }

    public void navigate(int id) {
        binding.navigation.setSelectedState(id);

        // An id outside 0..2 still changes the bar's selected state but leaves the fragment
        // unchanged.
        switch (id) {
            case SETTINGS:
                replaceFragment(new DashboardSettingsFragment(), DashboardSettingsFragment.TAG);
                break;
            case MAIN:
                replaceFragment(new DashboardMainFragment(), DashboardMainFragment.TAG);
                break;
            case INFO:
                replaceFragment(new DashboardInfoFragment(), DashboardInfoFragment.TAG);
                break;
        }
    }

    private void replaceFragment(Fragment frg, String tag) {
        mCurrentTag = tag;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Replace removes the current fragment and is not added to the back stack, so system back
        // never pops between screens; onBackPressed handles that instead.
        ft.replace(R.id.root, frg, tag);
        ft.commit();
    }

    private void addFragment(Fragment frg, String tag) {
        mCurrentTag = tag;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(R.id.root, frg, tag);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Example: on the info screen, back navigates to main; on main, back takes the default
        // path and leaves the activity.
        if (mCurrentTag.equals(DashboardMainFragment.TAG)) {
            super.onBackPressed();
        } else {
            navigate(MAIN);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_dashboard;
    }
}
