/*
 * Hosts the bonding page in the onboarding pager and forwards visibility and lifecycle events to
 * BondFragmentViewModel, which decides when the power meter write starts. Both setUserVisibleHint
 * and onFragmentSelected report visibility. onStop lets the view model drop pending work and
 * re-arm the write. pressBack defers to the view model's dialog, and finishActivity closes the
 * hosting activity when there is one.
 */
package com.telnetro.iq2.ui.onboarding.configuration.bond;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentBondBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;

public class BondFragment extends OnboardingFragment<FragmentBondBinding, BondFragmentViewModel> implements BondFragmentView {

    public static BondFragment getNewInstance() {
        return new BondFragment();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bond;
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // No null check here, so this must only run after the view model is set.
        viewModel.setViewVisiblity(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Guarded because the hint may be set while the view model is still null, for example
        // through OnboardingFragment.onCreate.
        if (viewModel != null) {
            viewModel.setViewVisiblity(isVisibleToUser);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping resets the view model's visibility count, so the write runs again the next time
        // the page is reported visible.
        viewModel.onStop();
    }

    public void pressBack() {
        viewModel.pressBack();
    }

    @Override
    public void finishActivity() {
        // getActivity is null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getScreenName() {
        return R.string.StoreSettingsViewController;
    }
}
