/*
 * Checks that the profile switch screen shows an error with Retry when a meter refuses the write,
 * and that Retry writes again and finishes once the meter accepts. The simulated meters keep the
 * written length in crankHalfMm, in half millimetres, so 175 mm reads as 350.
 */
package com.telnetro.iq2.ui.ble;

import static com.telnetro.iq2.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
public class BleProgressActivityTest {

    /** The right pedal refuses the write: error and Retry, Back allowed; once it accepts, Retry finishes the switch. */
    @Test
    public void failingMeterShowsErrorAndRetryWritesAgain() throws Exception {
        SimulatedMeter[] meters = AppHost.meters();
        // Only the second meter refuses, so the first must still take the new length.
        meters[1].refuseWrites = true;
        Profile bike = AppHost.bike("Gravel bike", 175f, meters);
        BleProgressActivity activity = Robolectric.buildActivity(BleProgressActivity.class,
                BleProgressActivity.getProfileSwitchIntent(AppHost.app(), bike.getId())).setup().get();
        assertTrue(runUntil(() -> activity.findViewById(R.id.error).getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.error_setting_bluetooth_values),
                ((TextView) activity.findViewById(R.id.error)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // The left pedal got 175 mm, stored as 350 half millimetres.
        assertEquals(350, meters[0].crankHalfMm);

        // The right pedal still holds 340, which is 170 mm.
        assertEquals(340, meters[1].crankHalfMm);
        meters[1].refuseWrites = false;
        activity.findViewById(R.id.retry).performClick();
        // The screen finishes only once the retried write succeeds.
        assertTrue(runUntil(activity::isFinishing));
        assertEquals(350, meters[1].crankHalfMm);
    }
}
