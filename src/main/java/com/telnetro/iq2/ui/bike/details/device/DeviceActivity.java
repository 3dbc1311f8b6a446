/*
 * Opens the device-editing screen for one bike profile. The static getIntent packs the profile id
 * into the Intent, and onCreate hands that id to the view model before placing the view model's
 * DevicesFragment into the R.id.fragment container.
 */
package com.telnetro.iq2.ui.bike.details.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityDeviceBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseActivity;

public class DeviceActivity extends BaseActivity<ActivityDeviceBinding, DeviceActivityViewModel> implements DeviceActivityView {


  private static final String PARAM_PROFILE_ID = "param_profile_id";

  /**
   * This static overload is separate from Activity.getIntent(), and the extra key it writes must
   * match the one read back in onCreate.
   */
  public static Intent getIntent(Context context, String profileId){
    Intent intent = new Intent(context, DeviceActivity.class);
    intent.putExtra(PARAM_PROFILE_ID, profileId);
    return intent;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Calls the Activity's own no-argument getIntent(), not the static factory above; if the extra
    // is missing, getStringExtra yields null here.
    viewModel.setProfileId(getIntent().getStringExtra(PARAM_PROFILE_ID));
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, viewModel.getFragment()).commit();

  }

  @Override
  public void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);

  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_device;
  }
}
