/*
 * Hosts the firmware update screen and passes its lifecycle on to the view model. Each resume
 * hands the device id from the launch intent to update, and onStop lets the view model cancel its
 * firmware download. Back press is ignored until the view model reports that the update has
 * finished or failed.
 */
package com.telnetro.iq2.ui.dfu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityFirmwareUpdateBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseBluetoothActivity;

public class FirmwareUpdateActivity extends BaseBluetoothActivity<ActivityFirmwareUpdateBinding, FirmwareUpdateActivityViewModel>
        implements FirmwareUpdateActivityView {

    public static final int REQ_CODE = 819;
    public static final String PARAM_DEVICE_ID = "PARAM_DEVICE_ID";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_firmware_update;
    }

    /**
     * Builds the launch intent. The id it carries is what onResume reads; without it,
     * getStringExtra returns null and the view model receives null.
     */
    public static Intent getIntent(Context context, String deviceId) {
        Intent intent = new Intent(context, FirmwareUpdateActivity.class);
        intent.putExtra(PARAM_DEVICE_ID, deviceId);
        return intent;
    }

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is read again on every resume; the view model's update starts over only the first
        // time or after a stop cancelled the download.
        Intent intent = getIntent();

        String deviceId = intent.getStringExtra(PARAM_DEVICE_ID);
        viewModel.update(deviceId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public int getScreenName() {
        return R.string.UpdateFirmwareViewController;
    }

    /**
     * While an update is running, canBackPress is false and the press is dropped, so the user
     * cannot leave the screen mid-update.
     */
    @Override
    public void onBackPressed() {
        boolean canBackPress = viewModel.canBackPress();
        Log.v("FirmwareUpdate", "Can backpress: " + canBackPress);

        if (canBackPress) {
            super.onBackPressed();
        }
    }
}
