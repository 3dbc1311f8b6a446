/*
 * Onboarding step for naming the profile. It gives OnboardingFragment its layout, its component
 * injection and an analytics screen-name string id. It pairs FragmentNameBinding with
 * NameFragmentViewModel through the base class's type parameters. All input handling and saving
 * happen in the view model.
 */
package com.telnetro.iq2.ui.onboarding.configuration.name;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentNameBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;

public class NameFragment extends OnboardingFragment<FragmentNameBinding, NameFragmentViewModel> implements NameFragmentView {

    /**
     * Takes no arguments; the profile to name is read later through the view's getProfile.
     */
    public static NameFragment getNewInstance() {
        return new NameFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_name;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getScreenName() {
        return R.string.BikeNamingViewController;
    }

}
