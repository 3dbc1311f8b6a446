/*
 * Drives the bike edit screen under Robolectric against a stub CMS and simulated pedal meters,
 * covering renaming, crank length, meter pairing and deletion. Each test stores a bike with
 * AppHost.bike and builds EditBikeActivity for its id through open or pickNewPair. The child
 * helper then taps a row and builds whichever activity that row started, from the captured intent.
 * Results are read back from the Realm record through stored, from the simulated meters' fields,
 * and from the edit screen's rows through value. The meters and edit fields are filled by those
 * helpers, so a helper must run before anything reads them.
 */
package com.telnetro.iq2.ui.bike.details;

import static com.telnetro.iq2.AppHost.run;
import static com.telnetro.iq2.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Profile;

import io.realm.Realm;
import no.nordicsemi.android.ble.error.GattError;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.cms.CmsServer;
import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
public class EditBikeActivityTest {
    /**
     * Started once for the whole class and stopped after its last test, so every test talks to the
     * same stub server.
     */
    private static CmsServer cms;
    /**
     * The app's selection state, a different type from the Realm bike model; whether its selected
     * profile is the edited bike decides whether an edit reaches the meters.
     */
    private final com.telnetro.iq2.Profile selection = AppHost.app().getAppComponent().getProfile();
    /**
     * Null at the start of each test, since JUnit builds a new instance per test; open fills it
     * once and reuses it, so two bikes in one test share the same pedals.
     */
    private SimulatedMeter[] meters;
    /**
     * Controller of the edit screen built last; open and pickNewPair replace it, and child reads
     * from it.
     */
    private ActivityController<EditBikeActivity> edit;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    @Test
    public void renameRefusesAnEmptyName() throws Exception {
        Profile bike = open("Road bike", true);
        assertEquals("Road bike", value(edit.get().findViewById(R.id.name_container)));
        Activity name = child(R.id.name_container);
        EditText field = name.findViewById(R.id.name);
        // An empty name must keep the name screen open, with the error set on the field.
        field.setText("");
        name.findViewById(R.id.next).performClick();
        run(100);
        // getError returns a CharSequence, so String.valueOf turns it into text that can be
        // compared with the resource string.
        assertEquals(name.getString(R.string.onboarding_name_error_text), String.valueOf(field.getError()));
        assertFalse(name.isFinishing());
        field.setText("Commuter");
        name.findViewById(R.id.next).performClick();
        // A valid name finishes the screen at once, with no waiting, and the Realm record already
        // holds it.
        assertTrue(name.isFinishing());
        assertEquals("Commuter", stored(bike).getName());
        // Pausing and resuming the edit screen makes it show the stored name again; the row must
        // read the new name after that round trip.
        edit.pause().resume();
        run(100);
        assertEquals("Commuter", value(edit.get().findViewById(R.id.name_container)));
    }

    /** The other bike's new length is only stored; the selected bike's goes to its meters too. */
    @Test
    public void crankLengthIsWrittenToTheMetersOnlyForTheSelectedBike() throws Exception {
        Profile other = open("Gravel bike", false);
        assertEquals("170.0 mm", value(edit.get().findViewById(R.id.crank_container)));
        Activity crank = child(R.id.crank_container);
        float length = dragCrank(crank);
        assertTrue(crank.isFinishing());
        // A delta of 0 means the stored length must equal the shown value exactly.
        assertEquals(length, stored(other).getCrankLength(), 0f);
        // 340 is the starting 170 mm in half millimetres, so the unselected bike's new length
        // never reached the meter.
        assertEquals(340, meters[0].crankHalfMm);

        Profile selected = open("Road bike", true);
        crank = child(R.id.crank_container);
        length = dragCrank(crank);
        // Unlike the unselected bike's screen, this one closes only after the meter writes finish,
        // so the test waits for it.
        assertTrue(runUntil(crank::isFinishing));
        assertEquals(length, stored(selected).getCrankLength(), 0f);
        // crankHalfMm holds half millimetres, so a shown 172.5 becomes 345, and both pedals must
        // get it.
        assertEquals((int) (length * 2), meters[0].crankHalfMm);
        assertEquals((int) (length * 2), meters[1].crankHalfMm);
    }

    /** A drag of one tick of the ruler is one step: half a millimetre. */
    @Test
    public void crankRulerTickIsOneStep() throws Exception {
        open("Gravel bike", false);
        Activity crank = child(R.id.crank_container);
        View measure = crank.findViewById(R.id.measure);
        long t = SystemClock.uptimeMillis();
        measure.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // Moving from x 0 by one twelfth of the view's width is one ruler tick, which must raise
        // 170.0 by one 0.5 mm step to 170.5.
        measure.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, measure.getWidth() / 12, 10, 0));
        run(100);
        assertEquals("170.5", value(crank.findViewById(R.id.crank_value)));
    }

    /** The bike had an older left pedal; the user scans, picks the new pair and both get written. */
    @Test
    public void newMetersAreScannedPickedWrittenAndSentToTheCms() throws Exception {
        AppHost.login("rider@example.com");
        SimulatedMeter old = new SimulatedMeter("C0:FF:EE:00:00:09", "99999L");
        Profile bike = AppHost.bike("Road bike", 172.5f, old);
        // Selecting the bike makes the new pair's settings go to the meters when Next is pressed.
        selection.setSelectedProfile(bike.getId());
        Activity devices = pickNewPair(bike);
        // Next writes both pedals and stores the pair; the screen finishes only when that is done.
        devices.findViewById(R.id.viewpager_nav).performClick();
        assertTrue(runUntil(devices::isFinishing));
        // The bike's 172.5 mm crank, as half millimetres.
        assertEquals(345, meters[0].crankHalfMm);
        // The pedal named 12345L becomes role M paired with 12345R, and the other becomes role S
        // paired with 12345L.
        assertEquals("M 12345R", meters[0].role + " " + meters[0].pairSerial);
        assertEquals("S 12345L", meters[1].role + " " + meters[1].pairSerial);
        // The old 99999L meter is gone from the bike; only the picked pair remains, in device
        // order.
        assertEquals("12345L 12345R", serials(stored(bike)));
        // The same serials reach the CMS profile, joined by a comma, under the powerMeterSerials
        // extra data key.
        assertEquals("12345L,12345R", AppHost.app().getAppComponent().getProntoCMS().getProfile().blockingFirst().getData().getExtraData().get("powerMeterSerials"));
    }

    @Test
    public void failedMeterWriteIsShownAndNextCanBeTappedAgain() throws Exception {
        Profile bike = AppHost.bike("Road bike", 172.5f, new SimulatedMeter("C0:FF:EE:00:00:09", "99999L"));
        selection.setSelectedProfile(bike.getId());
        Activity devices = pickNewPair(bike);
        // the right pedal out of range: its connection attempt fails as Android reports it
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(meters[1].address)).setGattConnectionInterceptor(
                g -> new Handler(Looper.getMainLooper()).post(() -> shadowOf(g).getGattCallback()
                        .onConnectionStateChange(g, GattError.GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED)));
        View next = devices.findViewById(R.id.viewpager_nav);
        next.performClick();
        // The error is shown as a toast, so the test waits until one appears.
        assertTrue(runUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(devices.getString(R.string.error_setting_bluetooth_values), ShadowToast.getTextOfLatestToast());
        assertFalse(devices.isFinishing());
        // performClick returns true only when a click listener ran, so Next still answers after
        // the failure.
        assertTrue(next.performClick());
    }

    @Test
    public void deleteIsRefusedForTheSelectedBike() throws Exception {
        Profile selected = open("Road bike", true);
        // On this screen the add_new_bike_button id is the delete action.
        edit.get().findViewById(R.id.add_new_bike_button).performClick();
        // Deleting the selected bike is refused with a toast, and both the record and the screen
        // stay.
        assertEquals(edit.get().getString(R.string.cannot_delete_active_profile), ShadowToast.getTextOfLatestToast());
        assertNotNull(stored(selected));
        assertFalse(edit.get().isFinishing());

        Profile other = open("Gravel bike", false);
        edit.get().findViewById(R.id.add_new_bike_button).performClick();
        // The unselected bike is deleted and the screen closes.
        assertTrue(edit.get().isFinishing());
        assertNull(stored(other));
        // Both bikes were built on the same two meters, and two Device records remain after the
        // delete.
        assertEquals(2, Realm.getDefaultInstance().where(Device.class).findAll().size());
    }

    @Test
    public void deleteWorksWhileNoBikeIsSelected() throws Exception {
        Profile bike = open("Gravel bike", false);
        edit.get().findViewById(R.id.add_new_bike_button).performClick();
        assertTrue(edit.get().isFinishing());
        assertNull(stored(bike));
    }

    /** The bike's meters screen with the new pair in range, scanned and picked by the user. */
    private Activity pickNewPair(Profile bike) throws Exception {
        meters = AppHost.meters();
        edit = Robolectric.buildActivity(EditBikeActivity.class, EditBikeActivity.getIntent(AppHost.app(), bike.getId())).setup();
        Activity devices = child(R.id.meters_container);
        RecyclerView list = devices.findViewById(R.id.device_list);
        devices.findViewById(R.id.refresh).performClick();
        // Waits for three scanned rows: the new pair plus one more, which is never picked.
        assertTrue(runUntil(() -> list.getChildCount() == 3));
        for (SimulatedMeter meter : meters) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row is tapped when its serial text equals a meter's name, so each of the new
                // pair is picked and the other row is left alone.
                if (meter.name().equals(value(list.getChildAt(i).findViewById(R.id.serial_number)))) list.getChildAt(i).performClick();
            }
        }
        return devices;
    }

    /** A bike on the meters in range, selected or not, and its edit screen as the bike list's edit icon opens it. */
    private Profile open(String name, boolean selected) {
        // Keeps the first set of meters, so a second call in the same test builds its bike on the
        // same pedals.
        if (meters == null) meters = AppHost.meters();
        // Every bike made here starts with a 170 mm crank, the 170.0 mm that the crank row shows.
        Profile bike = AppHost.bike(name, 170f, meters);
        if (selected) selection.setSelectedProfile(bike.getId());
        // setup takes the activity through create, start and resume, opened with the bike's id in
        // its intent.
        edit = Robolectric.buildActivity(EditBikeActivity.class, EditBikeActivity.getIntent(AppHost.app(), bike.getId())).setup();
        run(100);
        return bike;
    }

    /** Taps a row of the edit screen and opens the screen it starts. */
    private Activity child(int row) throws Exception {
        edit.get().findViewById(row).performClick();
        // The row's click only records the intent; the screen is built here from its class name
        // with that same intent, so its extras reach it.
        Intent next = AppHost.nextStarted();
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, next).setup().get();
        run(100);
        return a;
    }

    /** Drags the measure 100 px and presses Next; returns the length shown. */
    private static float dragCrank(Activity crank) {
        View measure = crank.findViewById(R.id.measure);
        long t = SystemClock.uptimeMillis();
        // Down at x 200, then move and up at 300: a 100 px drag, which must move the length away
        // from its 170.0 start.
        measure.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        measure.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 10, 0));
        measure.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 10, 0));
        run(100);
        // The value field holds a bare number such as 172.5, with no unit, so it parses as a
        // float.
        float length = Float.parseFloat(((TextView) crank.findViewById(R.id.crank_value)).getText().toString());
        assertTrue(length != 170f);
        // Next saves the length; for the selected bike the screen finishes only after the meters
        // are written.
        crank.findViewById(R.id.viewpager_nav).performClick();
        return length;
    }

    private static Profile stored(Profile bike) {
        // Queries on the stored field mId and gives null once the bike is deleted, which the
        // delete tests rely on.
        return Realm.getDefaultInstance().where(Profile.class).equalTo("mId", bike.getId()).findFirst();
    }

    private static String serials(Profile bike) {
        StringBuilder b = new StringBuilder();
        // Joins serials with single spaces in the order of the bike's device list, giving for
        // example "12345L 12345R".
        for (Device d : bike.getDevices()) b.append(b.length() > 0 ? " " : "").append(d.getSerialNumber());
        return b.toString();
    }

    /** The text shown, or a row's last text (its value). */
    private static String value(View v) {
        // A row is a ViewGroup whose last child is its value text; a plain TextView is read as it
        // is.
        if (v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(((ViewGroup) v).getChildCount() - 1);
        return ((TextView) v).getText().toString();
    }
}
