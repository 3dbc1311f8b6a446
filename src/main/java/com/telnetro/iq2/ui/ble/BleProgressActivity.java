/*
 * Progress screen that runs a Bluetooth power-meter action chosen by an intent extra, then returns
 * to its caller. onCreate reads the action and, for the profile-switch action, passes the profile
 * id extra to the view model. On success the view model calls onFinish, which sets RESULT_OK with
 * the original intent and closes the screen. Back presses are ignored until the view model reports
 * that it may finish, which happens once an error is shown.
 */
package com.telnetro.iq2.ui.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterConstants;
import com.telnetro.iq2.databinding.ActivityBleProgressBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseActivity;

public class BleProgressActivity extends BaseActivity<ActivityBleProgressBinding, BleProgressViewModel> implements BleProgressActivityView {

    /**
     * Builds the intent for the only action handled here: the action key plus the id of the
     * profile to switch to.
     */
    public static Intent getProfileSwitchIntent(Context context, String profileId) {
        Intent intent = new Intent(context, BleProgressActivity.class);
        intent.putExtra(PowerMeterConstants.KEY_ACTION, PowerMeterConstants.ACTION_SWITCH_PROFILE);
        intent.putExtra(PowerMeterConstants.KEY_PROFILE_ID, profileId);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action = getIntent().getStringExtra(PowerMeterConstants.KEY_ACTION);
        // With no action extra, nothing is started and the screen keeps its initial loader state.
        if (action != null) {
            executeAction(action);
        }
    }

    private void executeAction(String action) {
        // Action strings other than the profile switch fall through with nothing done.
        switch (action) {
            case PowerMeterConstants.ACTION_SWITCH_PROFILE:
                String profileId = getIntent().getStringExtra(PowerMeterConstants.KEY_PROFILE_ID);
                viewModel.switchProfile(profileId);
                break;
        }
    }

    @Override
    public void onFinish() {
        // The launching intent goes back as result data, so the caller receives the action and
        // profile id it sent.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is swallowed while work is pending; mayFinish turns true only after a
        // non-empty error text has been set.
        if (viewModel.mayFinish()) {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ble_progress;
    }
}
