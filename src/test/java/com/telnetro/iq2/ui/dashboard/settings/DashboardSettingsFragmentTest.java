/*
 * Checks the settings tab's bike list. The selected bike carries a marker, the edit icon opens the
 * edit screen for its bike, and tapping a bike starts BleProgressActivity for a result. That
 * screen is stepped one looper task at a time to watch its progress, its writes to the meters and
 * the selection change. Its result is then handed back to the dashboard, which returns to the main
 * tab. A second test shows that bikes without a name are dropped when the list opens.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import static com.telnetro.iq2.AppHost.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.bike.details.EditBikeActivity;
import com.telnetro.iq2.ui.ble.BleProgressActivity;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.cms.CmsServer;
import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
public class DashboardSettingsFragmentTest {
    /**
     * Shared stub server for both tests, started and stopped once.
     */
    private static CmsServer cms;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    /** The same pedals on a second bike with longer cranks: tapping it writes them and selects it. */
    @Test
    public void listMarksTheSelectedBikeAndTappingAnotherWritesItsSettingsAndSelectsIt() throws Exception {
        SimulatedMeter[] meters = AppHost.meters();
        Profile road = AppHost.bike("Road bike", 170f, meters);
        // The same pedals in reverse order, so their roles swap on this bike.
        Profile gravel = AppHost.bike("Gravel bike", 175f, meters[1], meters[0]);
        com.telnetro.iq2.Profile selection = AppHost.app().getAppComponent().getProfile();
        selection.setSelectedProfile(road.getId());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getIntent(AppHost.app())).setup().get();
        dashboard.findViewById(R.id.left_button).performClick();
        run(100);
        RecyclerView list = dashboard.findViewById(R.id.device_list);
        // The asterisk marks the row whose selected marker is visible.
        assertEquals("Road bike* Gravel bike", row(list, 0) + " " + row(list, 1));
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        Intent edit = AppHost.nextStarted();
        assertEquals(EditBikeActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the bike's id under the param_profile_id extra.
        assertEquals(gravel.getId(), edit.getStringExtra("param_profile_id"));

        // Tapping the row itself, not its edit icon, starts the switch for a result.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        BleProgressActivity progress = Robolectric.buildActivity(BleProgressActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        // Runs at most 5000 main-looper tasks one at a time and records each new percentage text,
        // so no step between 0% and 100% is missed.
        for (int task = 0; task < 5000 && !progress.isFinishing(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            String p = ((TextView) progress.findViewById(R.id.percentage)).getText().toString();
            if (!shown.contains(p)) shown.add(p);
        }
        assertEquals("[0%, 10%, 20%, 30%, 40%, 50%, 60%, 70%, 80%, 90%, 100%]", shown.toString());
        // The switch reports success to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
        // 175 mm, written as 350 half millimetres.
        assertEquals(350, meters[0].crankHalfMm);
        // With the pedals reversed, the first meter is now S paired with 12345R and the second is
        // M paired with 12345L.
        assertEquals("S 12345R", meters[0].role + " " + meters[0].pairSerial);
        assertEquals("M 12345L", meters[1].role + " " + meters[1].pairSerial);
        // The new bike is selected once the writes finish.
        assertEquals(gravel.getId(), selection.getSelectedProfileId());

        // Hands the progress screen's result back to the dashboard, as Android would when that
        // screen returns.
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, shadowOf(progress).getResultIntent());
        run(100);
        // The dashboard then goes back to its main tab.
        assertEquals(DashboardMainFragment.TAG, dashboard.getSupportFragmentManager().findFragmentById(R.id.root).getTag());
    }

    /** Bikes left without a name are removed; with none selected yet, tapping a bike switches to it. */
    @Test
    public void namelessBikesAreRemovedAndTappingABikeSelectsItWhenNoneIs() throws Exception {
        // Two bikes with empty names and no meters are stored next to a named one, and no bike is
        // selected.
        AppHost.bike("", 170f);
        AppHost.bike("", 170f);
        Profile road = AppHost.bike("Road bike", 170f);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getIntent(AppHost.app())).setup().get();
        dashboard.findViewById(R.id.left_button).performClick();
        run(100);
        RecyclerView list = dashboard.findViewById(R.id.device_list);
        // Opening the list removed both nameless bikes from Realm.
        assertEquals(1, Realm.getDefaultInstance().where(Profile.class).findAll().size());
        assertEquals("Road bike", row(list, 0));
        list.getChildAt(0).performClick();
        // With no bike selected, the tap selects this one at once, before any writes.
        assertEquals(road.getId(), AppHost.app().getAppComponent().getProfile().getSelectedProfileId());
        // The tap still starts the switch screen for a result.
        assertEquals(BleProgressActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The row's name, with * when it carries the selected marker. */
    private static String row(RecyclerView list, int i) {
        ViewGroup row = (ViewGroup) list.getChildAt(i);
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        // The selected marker counts only when it is VISIBLE; a GONE or INVISIBLE marker adds
        // nothing.
        return name + (row.findViewById(R.id.selected).getVisibility() == View.VISIBLE ? "*" : "");
    }
}
