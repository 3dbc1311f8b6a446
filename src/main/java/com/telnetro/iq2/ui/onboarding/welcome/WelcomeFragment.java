/*
 * Hosts the welcome onboarding screen: it inflates the welcome layout, receives its view model
 * through injection, and passes the view's next action on to the hosting activity. The activity
 * must act as the onboarding controller. The controller is captured when the fragment attaches, so
 * onNext relies on attach having run first.
 */
package com.telnetro.iq2.ui.onboarding.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentWelcomeBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;

public class WelcomeFragment extends BaseFragment<FragmentWelcomeBinding, WelcomeFragmentViewModel> implements WelcomeFragmentView {

    private OnBoardingController mOnBoardingController;

    public static WelcomeFragment getNewInstance() {
        return new WelcomeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails unless the host activity implements the controller. The rethrown
            // exception carries the activity's description, or a hint when no activity is
            // attached.
            mOnBoardingController = (OnBoardingController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() != null ? getActivity().toString() : "Activity must implement OnBoardingController");
        }
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onNext() {
        mOnBoardingController.onNext();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_welcome;
    }

    @Override
    public int getScreenName() {
        return R.string.OnboardingWelcomeViewController;
    }
}
