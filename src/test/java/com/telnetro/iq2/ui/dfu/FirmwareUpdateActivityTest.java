/*
 * Drives the firmware update screen end to end under Robolectric, using a stub CMS and a simulated
 * DFU bootloader. The tests cover upload progress, a low-battery refusal, a disconnect error and a
 * user abort. Each test first calls open, which fetches the newest firmware into the profile,
 * stores a meter record with the given battery level and firmware 1.0, and launches the screen for
 * that meter. The CMS stub is shared by every test in the class: it starts once before them and
 * stops after them.
 */
package com.telnetro.iq2.ui.dfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.di.components.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.error.GattError;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.cms.CmsServer;
import stubs.dfu.DfuBootloader;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {
    /**
     * MAC address set on the stored meter. The bootloader stubs and the abort broadcast are given
     * the same value, so all of them refer to one device.
     */
    private static final String METER = "C0:FF:EE:00:00:01";
    private static CmsServer cms;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where the screen is expected to save the downloaded firmware package. The success test
     * requires this file once the bootloader is reached, and the low-battery test requires it to
     * be absent.
     */
    private final File download = new File(app.getFilesDir(), "fw_1_2.zip");
    private ActivityController<FirmwareUpdateActivity> screen;
    private FirmwareUpdateActivity activity;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    @Test
    public void updateUploadsTheNewestFirmwareAndClosesWithOk() throws Exception {
        open(80);
        // The simulated bootloader must be reached within 10000 ms before any progress is sampled.
        assertNotNull(new DfuBootloader(app, METER).await(10000));
        assertTrue(download.isFile());
        List<String> shown = new ArrayList<>();
        // Samples the percentage once per bootloader step, twelve times. Each new value is kept in
        // first-seen order, so repeats while a step is still pending are dropped, and the six
        // distinct values must run from 0% to 100%.
        for (int step = 0; step < 12; step++) {
            AppHost.run(DfuBootloader.STEP_MS);
            String percentage = text(R.id.percentage);
            if (!shown.contains(percentage)) shown.add(percentage);
        }
        assertEquals(List.of("0%", "23%", "46%", "70%", "93%", "100%"), shown);
        assertEquals(app.getString(R.string.dfu_uploading_complete), text(R.id.state));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // After completion the screen gets 3000 ms more, after which it must be finishing with
        // RESULT_OK.
        AppHost.run(3000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void lowBatteryRefusesWithoutDownloading() throws Exception {
        // A level of 49 is expected to be refused, while 80 in the other tests lets the update go
        // ahead.
        open(49);
        activity.findViewById(R.id.retry).performClick(); // checks again, still refused
        AppHost.run(100);
        assertEquals(app.getString(R.string.error_firmware_update_low_battery), text(R.id.error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry).getVisibility());
        // No service was started and no file was downloaded, so the refusal comes before any DFU
        // or download work.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(download.exists());
    }

    @Test
    public void dfuErrorShowsTheErrorAndRetry() throws Exception {
        open(80);
        // The bootloader is told to disconnect at 50, and the screen must then show the library's
        // disconnected-device message.
        assertNotNull(new DfuBootloader(app, METER).disconnectAt(50).await(10000));
        AppHost.run(1000);
        assertEquals(GattError.parse(DfuBaseService.ERROR_DEVICE_DISCONNECTED), text(R.id.error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry).getVisibility());
        assertFalse(activity.isFinishing());
        screen.pause().stop().restart().resume(); // the user leaves the screen and returns
        // Once the user is back, no new upload may reach the bootloader within 2000 ms. The error
        // and Retry stay as they were, rather than the update restarting on its own.
        assertNull(new DfuBootloader(app, METER).await(2000));
        assertEquals(GattError.parse(DfuBaseService.ERROR_DEVICE_DISCONNECTED), text(R.id.error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The user's Abort in the DFU notification: the library then reports the process aborted. */
    @Test
    public void abortShowsItAndRetry() throws Exception {
        open(80);
        // A one-element array lets the lambda hand out the started service intent; runUntil ends
        // once the screen has started the DFU service.
        Intent[] dfu = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (dfu[0] = shadowOf(app).getNextStartedService()) != null));
        // Sends the library's progress broadcast carrying the aborted code and this meter's
        // address.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_ABORTED)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, METER));
        AppHost.run(1000);
        assertEquals(app.getString(R.string.dfu_status_aborted), text(R.id.error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The splash's store of the newest firmware from the CMS, the meter as the dashboard read it
     * (firmware 1.0), then the screen as a dashboard row's Update opens it.
     */
    private void open(int battery) throws Exception {
        AppComponent c = ((IQ2Application) app).getAppComponent();
        Realm realm = Realm.getDefaultInstance();
        new AuthApiService(app, c.getProntoCMSService(), c.getProntoCMS(), c.getProfile()).requestToken()
                .flatMap(session -> new CollectionApiService(app, c.getProntoCMSService(), c.getProntoCMS(),
                        c.getGson(), realm, c.getProfile()).getFirmware())
                .subscribe(f -> {}, Throwable::printStackTrace);
        // Polls up to 500 times, 20 ms apart (about 10 seconds), until the firmware reaches the
        // profile. AppHost.run(0) is called between sleeps so results posted to the app are
        // processed.
        for (int i = 0; i < 500 && c.getProfile().getLatestFirmware() == null; i++) {
            Thread.sleep(20);
            AppHost.run(0);
        }
        assertEquals("1.2", c.getProfile().getLatestFirmware().getVersionName());
        // The meter is stored before the screen starts, and the screen is then given only its id.
        Device meter = new Device();
        meter.setId("left");
        meter.setMacAddress(METER);
        meter.setDeviceName("IQ2PWR0001L");
        meter.setBatteryLevel(battery);
        meter.setFirmwareVersion("1.0");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(meter));
        screen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                FirmwareUpdateActivity.getIntent(app, meter.getId())).setup();
        activity = screen.get();
    }

    private String text(int id) {
        // Reads the current text of the view with this id, which must exist and be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
