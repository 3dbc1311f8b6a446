/*
 * Opens a screen for editing one bike profile, identified by a profile id carried in the launching
 * intent. getIntent builds that intent. onCreate reads the id back, hands it to the view model,
 * and then puts the view model's fragment into the R.id.fragment container.
 */
package com.telnetro.iq2.ui.bike.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityEditBikeBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseBluetoothActivity;

public class EditBikeActivity
        extends BaseBluetoothActivity<ActivityEditBikeBinding, EditBikeActivityViewModel>
        implements EditBikeActivityView {

    private static final String PARAM_PROFILE_ID = "param_profile_id";

    public static Intent getIntent(final Context context, final String profileId) {
        final Intent intent = new Intent(context, EditBikeActivity.class);
        intent.putExtra(PARAM_PROFILE_ID, profileId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before getFragment below, because the view model builds its fragment from
        // the id it holds at the first getFragment call and then caches that fragment.
        viewModel.update(getIntent().getStringExtra(PARAM_PROFILE_ID));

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
        return R.layout.activity_edit_bike;
    }

}
