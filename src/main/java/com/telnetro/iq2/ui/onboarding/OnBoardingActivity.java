/*
 * Hosts the onboarding flow. It reads the new-bike flag from its launch intent and hands it to the
 * injected view model. It then serves as the view that the view model drives, swapping the single
 * fragment slot and closing itself on request. The controller calls from fragments (onNext,
 * onPrevious, onFinish, getProfile) are forwarded straight to the view model. Back presses go
 * through the view model first, and only when nothing is left to step back to does the activity
 * exit or offer to close the app.
 */
package com.telnetro.iq2.ui.onboarding;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.databinding.ActivityOnboardingBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseBluetoothActivity;
import com.telnetro.iq2.ui.base.BaseFragment;

import java.util.List;

public class OnBoardingActivity extends BaseBluetoothActivity<ActivityOnboardingBinding, OnBoardingActivityViewModel> implements OnboardingActivityView, OnBoardingController {

    public static final String ARGUMENT_NEWBIKE = "Onboarding.isNewBike";

    /**
     * Returns an intent to start this activity
     */
    public static Intent getIntent(Context context, boolean isNewBike) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra(ARGUMENT_NEWBIKE, isNewBike);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onInject(Bundle savedInstanceState) {
        super.onInject(savedInstanceState);

        // The flag is only handed over once injection has produced a view model; a missing extra
        // yields false.
        if (viewModel != null) {
            final Intent intent = getIntent();
            final boolean isNewBike = intent.getBooleanExtra(ARGUMENT_NEWBIKE, false);
            viewModel.setNewBike(isNewBike);
        }
    }

    @Override
    public void loadFragment(BaseFragment fragment) {
        // Replaces whatever sits in the fragment container, so one onboarding step is shown at a
        // time; the four animations cover enter, exit, pop-enter and pop-exit.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment, fragment).commit();
    }

    @Override
    public void replaceFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment, fragment)
                .commit();
    }

    @Override
    public BaseFragment getFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onNext() {
        return viewModel.onNext();
    }

    @Override
    public boolean onPrevious() {
        return viewModel.onPrevious();
    }

    @Override
    public void onFinish() {
        viewModel.onFinish();
    }

    @Override
    public Profile getProfile() {
        return viewModel.getProfile();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_onboarding;
    }

    @Override
    public void onBackPressed() {
        // onPrevious returns true only when neither the current fragment nor the step counter used
        // the press, for example at the first step.
        if (viewModel.onPrevious()) {
            // Get the number of activities running in the same task as this activity
            ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
            // If the top task holds just this activity, a plain back would leave the app, so the
            // user is asked first; otherwise the default back behaviour applies.
            if (taskList.get(0).numActivities == 1 && taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                showCloseAppDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showCloseAppDialog() {
        // OK finishes every activity in this task's affinity; Cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.close_app_title)
                .setMessage(R.string.close_app_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finishAffinity())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {})
                .show();
    }
}
