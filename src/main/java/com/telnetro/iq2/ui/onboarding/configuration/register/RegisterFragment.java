/*
 * Hosts the registration page of the onboarding pager. OnboardingFragment inflates
 * fragment_register and binds it, and RegisterFragmentViewModel holds the page's logic. After
 * inflation, the terms text gets a LinkMovementMethod so that links inside it react to taps. Back
 * presses go to the view model, which decides whether to consume them.
 */
package com.telnetro.iq2.ui.onboarding.configuration.register;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentRegisterBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;

public class RegisterFragment extends OnboardingFragment<FragmentRegisterBinding, RegisterFragmentViewModel> implements RegisterFragmentView {

    public static RegisterFragment getNewInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Uses binding, so it must come after super.onCreateView, which inflates the layout.
        binding.termsOfAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onBackPressed() {
        // True when the view model switched from the login or reset form back to register, so the
        // press does not leave the page.
        return viewModel.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_register;
    }

    @Override
    public int getScreenName() {
        return R.string.RegisterViewController;
    }
}
