/*
 * Runs the dashboard under Robolectric with a stub CMS and two simulated pedals, which are
 * recreated before every test. open stores and selects a bike, lets the splash start the
 * dashboard, and waits until both meters are marked found in Realm. A row is read as the joined
 * text of its visible unnamed TextViews, so assertions compare whole lines; side, rowView and
 * stored reach the pedal icon, the row's view and the meter's Realm Device. pull stands in for a
 * user's swipe to refresh and calls the refresh listener directly.
 */
package com.telnetro.iq2.ui.dashboard;

import static com.telnetro.iq2.AppHost.run;
import static com.telnetro.iq2.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.data.model.Firmware;
import com.telnetro.iq2.data.model.NameValue;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragment;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragment;
import com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragment;
import com.telnetro.iq2.ui.splash.SplashActivity;

import io.realm.Realm;
import no.nordicsemi.android.ble.error.GattError;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.cms.CmsServer;
import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // both meter rows on screen
public class DashboardActivityTest {
    /**
     * Shared by all tests of the class; started before the first and stopped after the last.
     */
    private static CmsServer cms;
    /**
     * Rebuilt before each test, so a test can change a meter's battery, error code or firmware
     * before open connects to it.
     */
    private SimulatedMeter[] meters;
    private DashboardActivity activity;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    @Before
    public void pedalsInRange() {
        meters = AppHost.meters();
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToMain() throws Exception {
        open();
        int[] buttons = {R.id.left_button, R.id.right_button};
        String[] tags = {DashboardSettingsFragment.TAG, DashboardInfoFragment.TAG};
        // left_button opens settings and right_button opens info; each must be marked selected,
        // and Back from either must return to the main tab with the centre button selected.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(buttons[i]).performClick();
            run(100);
            assertEquals(tags[i], shown());
            assertTrue(activity.findViewById(buttons[i]).isSelected());
            activity.onBackPressed();
            run(100);
            assertEquals(DashboardMainFragment.TAG, shown());
            assertTrue(activity.findViewById(R.id.center_button).isSelected());
        }
        // Back on the main tab finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsShowValuesReadOverBleAndRefreshReadsAgain() throws Exception {
        open();
        assertEquals("Road bike", text(activity.findViewById(R.id.name_text)));
        // The row's texts in reading order: name, battery, firmware, crank length, power gain and
        // the paired pedal's serial.
        assertEquals("IQ2PWR12345L 87 % V1.2.0 170.0 mm 100% 12345R", row(0));
        assertEquals("IQ2PWR12345R 87 % V1.2.0 170.0 mm 100% 12345L", row(1));
        assertEquals(R.drawable.ic_pedal_icon_left, side(0));
        assertEquals(R.drawable.ic_pedal_icon_right, side(1));
        // A new battery level for the refresh to read.
        meters[0].battery = 55;
        // the right pedal out of range: its connection attempt fails as Android reports it
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(meters[1].address)).setGattConnectionInterceptor(
                g -> new Handler(Looper.getMainLooper()).post(() -> shadowOf(g).getGattCallback()
                        .onConnectionStateChange(g, GattError.GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED)));
        pull();
        assertTrue(runUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.error_general_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals("IQ2PWR12345L 55 % V1.2.0 170.0 mm 100% 12345R", row(0));
        // The unreachable pedal's row keeps its name and pair serial, with dashes for the rest;
        // the double space comes from an empty text plus its separator.
        assertEquals("IQ2PWR12345R  - - - 12345L", row(1));
        // The row's content is dimmed to half opacity.
        assertEquals(0.5f, rowView(1).getChildAt(0).getAlpha(), 0f);
        // After the failed refresh, only the left pedal is still marked found.
        assertEquals(1, found());
    }

    @Test
    public void warningExplainsTheReportedCode() throws Exception {
        meters[0].errorCode = 9;
        meters[1].errorCode = 4;
        open();
        // All three error code records must be in Realm before a warning can be explained.
        assertTrue(runUntil(() -> Realm.getDefaultInstance().where(ErrorCode.class).findAll().size() == 3));
        rowView(0).findViewById(R.id.warning).performClick();
        // Code 9's dialog names the code inside its message.
        assertEquals("Power meter error: The power meter reports error code 9.", dialog());
        rowView(1).findViewById(R.id.warning).performClick();
        // Code 4 gets its own title and explanation, with the code appended in brackets.
        assertEquals("Temperature out of range: The meter is too hot or too cold to measure accurately. (4)", dialog());
    }

    @Test
    public void zeroOffsetShowsTheMetersNewOffset() throws Exception {
        open();
        rowView(0).findViewById(R.id.zero_offset).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming sends the zero offset; the result appears in a new dialog.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until a dialog other than the confirmation is shown.
        assertTrue(runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm));
        assertEquals(activity.getString(R.string.zero_offset_sent, 17),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The simulated meter's offset, 17, must be shown, set on the meter and stored in its
        // Device record.
        assertEquals(17, meters[0].zeroOffset);
        assertEquals(17, stored(0).getZeroOffset());
    }

    @Test
    public void powerGainWithinRangeIsWrittenAndShown() throws Exception {
        open();
        int connections = meters[0].connections;
        // 241 % is out of range and must not be written.
        gain("241");
        run(1000);
        // An unchanged connection count after a second of running shows that nothing connected for
        // the refused value.
        assertEquals(connections, meters[0].connections);
        gain("110");
        // 110 % is accepted, and the row shows it once the write completes.
        assertTrue(runUntil(() -> row(0).endsWith("110% 12345R")));
        // The meter holds the gain as a factor, so 110 % becomes 1.1.
        assertEquals(1.1f, meters[0].powerGain, 1e-6f);
        assertEquals(110, stored(0).getPowerGainPercent());
    }

    @Test
    public void olderFirmwareOffersUpdate() throws Exception {
        meters[0].firmware = "1.1";
        meters[1].firmware = "1.2";
        open();
        // Only the left meter, on 1.1, is offered an update; the right one, on 1.2, is not.
        assertEquals(View.VISIBLE, rowView(0).findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, rowView(1).findViewById(R.id.update).getVisibility());
        Firmware newer = new Firmware(); // a release with one more part: 1.2.1 > 1.2
        newer.getVersion().add(new NameValue("v", "1.2.1"));
        AppHost.app().getAppComponent().getProfile().setFirmware(newer);
        // The refresh checks the rows again against the newly set release.
        pull();
        assertTrue(runUntil(() -> rowView(1).findViewById(R.id.update).getVisibility() == View.VISIBLE));
    }

    private void gain(String percent) {
        // Opens the gain dialog, enters the percentage and confirms it; the caller checks whether
        // a write followed.
        rowView(0).findViewById(R.id.update_power_gain).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.power_gain)).setText(percent);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Title and message of the dialog shown last, which the user then closes. */
    private static String dialog() {
        // The dialog is the AndroidX kind, so its title lives under the appcompat alertTitle id.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String shown = text(d.findViewById(androidx.appcompat.R.id.alertTitle)) + ": " + text(d.findViewById(android.R.id.message));
        // Dismissed so that the next warning tap shows as the latest dialog.
        d.dismiss();
        return shown;
    }

    private Device stored(int i) {
        // Finds the meter's Realm Device by its MAC address.
        return Realm.getDefaultInstance().where(Device.class).equalTo("mMacAddress", meters[i].address).findFirst();
    }

    /** The bike as onboarding stores and selects it, then the splash, which starts the dashboard. */
    private void open() throws Exception {
        Profile bike = AppHost.bike("Road bike", 170f, meters);
        AppHost.app().getAppComponent().getProfile().setSelectedProfile(bike.getId());
        // The splash only starts the next activity; that intent is then used to build the
        // dashboard.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStarted();
        activity = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Both meters must be marked found before any row is read.
        assertTrue(runUntil(() -> found() == 2));
        run(100);
    }

    private static long found() {
        // Counts every Device record in Realm that is marked found.
        return Realm.getDefaultInstance().where(Device.class).findAll().stream().filter(Device::isDeviceFound).count();
    }

    private String shown() {
        // The fragment in the root container names the current tab by its tag.
        return activity.getSupportFragmentManager().findFragmentById(R.id.root).getTag();
    }

    private ViewGroup rowView(int i) {
        RecyclerView list = activity.findViewById(R.id.device_list);
        return (ViewGroup) list.getChildAt(i);
    }

    /** The pedal icon after the name on the row's first line. */
    private int side(int i) {
        // The row's first child, then two more first children, reach the name line; its fourth
        // child is the pedal icon.
        ViewGroup line = (ViewGroup) ((ViewGroup) ((ViewGroup) rowView(i).getChildAt(0)).getChildAt(0)).getChildAt(0);
        // getCreatedFromResId gives the drawable resource the icon was made from.
        return shadowOf(((ImageView) line.getChildAt(3)).getDrawable()).getCreatedFromResId();
    }

    /** The row's visible texts, in reading order. */
    private String row(int i) {
        StringBuilder b = new StringBuilder();
        collect(rowView(i), b);
        return b.toString().trim();
    }

    private static void collect(View v, StringBuilder b) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only TextViews without an id are collected, each followed by one space, and the end is
        // trimmed by row.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        } else if (v instanceof TextView && v.getId() == View.NO_ID) {
            b.append(text(v)).append(' ');
        }
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The user's pull on the list starts the spinner; the listener it calls at the end of its
     * animation is called here, as the host draws no animation frames.
     */
    private void pull() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // Four events at y 100, 500, 900 and 900 (the last capped from 1300), a pull long enough
        // to start the refresh.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, Math.min(900, 100 + 400 * i), 0));
        }
        // The pull alone must set the spinner going.
        assertTrue(swipe.isRefreshing());
        // The listener is read from the layout's private mListener field by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The dashboard's refresh must stop the spinner.
        assertFalse(swipe.isRefreshing());
    }
}
