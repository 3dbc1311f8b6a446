/*
 * Screen that edits one stored profile: it takes a profile id from its launch intent, hands the id
 * to the injected view model, then shows the view model's fragment in the R.id.fragment container.
 * The id is passed first, so the view model's profile lookup is done before the fragment is
 * attached.
 */
package com.telnetro.iq2.ui.bike.details.name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityNameBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseActivity;

public class NameActivity extends BaseActivity<ActivityNameBinding, NameActivityViewModel> implements NameActivityView {

    private static final String PARAM_PROFILE_ID = "param_profile_id";

    /**
     * Puts profileId in the intent as an extra under PARAM_PROFILE_ID, and onCreate reads it back
     * from there.
     */
    public static Intent getIntent(Context context, String profileId) {
        Intent intent = new Intent(context, NameActivity.class);
        intent.putExtra(PARAM_PROFILE_ID, profileId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.setProfileId(getIntent().getStringExtra(PARAM_PROFILE_ID));

        // Replace rather than add, so the container holds a single fragment even if onCreate runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, viewModel.getFragment()).commit();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_name;
    }
}
