/*
 * Shows the splash layout and receives its view model through injection. The token, download and
 * navigation logic all lives in the view model.
 */
package com.telnetro.iq2.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivitySplashBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashActivityViewModel> implements SplashActivityView {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK allows the intent to be started from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_splash;
    }
}
