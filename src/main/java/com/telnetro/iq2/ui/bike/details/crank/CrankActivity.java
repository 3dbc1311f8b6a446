/*
 * Hosts the crank length screen for one profile, launched with an intent from getIntent that
 * carries the profile id. onCreate hands the id to the view model, which loads the profile, and
 * then shows the view model's crank fragment. Back presses depend on the fragment's loader. While
 * the loader shows, the user gets a confirmation dialog instead of leaving, and choosing close
 * rolls back the crank length before finishing.
 */
package com.telnetro.iq2.ui.bike.details.crank;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityCrankBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseActivity;

public class CrankActivity
        extends BaseActivity<ActivityCrankBinding, CrankActivityViewModel>
        implements CrankActivityView {

    private static final String PARAM_PROFILE_ID = "param_profile_id";

    public static Intent getIntent(final Context context, final String profileId) {
        final Intent intent = new Intent(context, CrankActivity.class);
        intent.putExtra(PARAM_PROFILE_ID, profileId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile id is set before the fragment is requested, so the view model already holds
        // the profile and its starting crank length when the fragment is shown.
        viewModel.setProfileId(getIntent().getStringExtra(PARAM_PROFILE_ID));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, viewModel.getFragment())
                .commit();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crank;
    }

    @Override
    public void onBackPressed() {
        if (!viewModel.canBackPress()) {
            // The dialog's OK button has no listener, so it only closes the dialog and the screen
            // stays open.
            showCloseConfirmation();
        } else {
            super.onBackPressed();
        }
    }

    public void showCloseConfirmation() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.in_progress_title))
                .setMessage(R.string.in_progress_message)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(getString(R.string.in_progress_close), (dialogInterface, i) -> {
                    // Writes back the crank length remembered at load or at the last successful
                    // send, so leaving mid-operation does not keep an unsent value in Realm.
                    viewModel.reset();
                    dialogInterface.dismiss();
                    CrankActivity.this.finish();
                })
                .show();
    }

}
