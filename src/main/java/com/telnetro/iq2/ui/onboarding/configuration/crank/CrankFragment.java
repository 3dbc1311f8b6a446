/*
 * Hosts the crank-length step of onboarding. It gives the base fragment its layout, screen-name
 * string and injection hook, and passes loader-state reads and writes straight to its view model.
 */
package com.telnetro.iq2.ui.onboarding.configuration.crank;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentCrankBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;

public class CrankFragment extends OnboardingFragment<FragmentCrankBinding, CrankFragmentViewModel> implements CrankFragmentView {

    public static CrankFragment getNewInstance() {
        return new CrankFragment();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_crank;
    }

    @Override
    public int getScreenName() {
        return R.string.SetCranklengthViewController;
    }

    /**
     * The loader state is a bindable property of the view model, so the layout updates whenever it
     * changes.
     */
    public void setLoaderState(final boolean isLoaderActive) {
        viewModel.setLoaderState(isLoaderActive);
    }

    public boolean getLoaderState() {
        return viewModel.getLoaderState();
    }
}
