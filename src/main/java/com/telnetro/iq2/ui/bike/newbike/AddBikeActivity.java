/*
 * Activity on the Bluetooth base class that supplies the add-bike layout and asks the activity
 * component to inject its view model; onCreate adds nothing beyond the base class.
 */
package com.telnetro.iq2.ui.bike.newbike;

import android.os.Bundle;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.ActivityAddBikeBinding;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.ui.base.BaseBluetoothActivity;

public class AddBikeActivity extends BaseBluetoothActivity<ActivityAddBikeBinding, AddBikeActivityViewModel> implements AddBikeActivityView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; no extra setup happens here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_bike;
    }
}
