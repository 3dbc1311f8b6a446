/*
 * Opens the dashboard on its info tab with a stored, selected bike, then checks the legal link and
 * logging off. logOff is shared by both log-off tests. It asks for confirmation, then must start
 * the splash, finish the dashboard, clear the session and the registration, and delete every
 * stored bike, whether or not the CMS accepts the deregistration.
 */
package com.telnetro.iq2.ui.dashboard.info;

import static com.telnetro.iq2.AppHost.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.splash.SplashActivity;

import io.realm.Realm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.cms.CmsServer;
import telnetro.com.pronto.request.RegisterDeviceRequest;

@RunWith(RobolectricTestRunner.class)
public class DashboardInfoFragmentTest {
    private static CmsServer cms;
    /**
     * The app's settings object, not the Realm bike model of the same name; it carries the
     * session, the device registration and the selected bike.
     */
    private final Profile profile = AppHost.app().getAppComponent().getProfile();
    private DashboardActivity activity;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    @Test
    public void legalLinkOpensLegalUrl() throws Exception {
        open();
        activity.findViewById(R.id.legal).performClick();
        Intent view = AppHost.nextStarted();
        // The link opens as a view intent carrying the legal_url string.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.legal_url), view.getDataString());
    }

    @Test
    public void logOffAsksThenDeregistersClearsEverythingAndReturnsToSplash() throws Exception {
        AppHost.login("rider@example.com");
        // Registers the phone with the stub CMS and stores the identifier it returns, so that
        // logging off has a real registration to remove.
        profile.setDeviceRegistered(AppHost.app().getAppComponent().getProntoCMS()
                .registerDevice(new RegisterDeviceRequest(AppHost.app(), "fcm-token")).blockingFirst().getData().getIdentifier());
        logOff();
        // The stub CMS holds no device registration after logging off.
        assertTrue(cms.devices().isEmpty());
    }

    /** The CMS does not know the registration (404): the phone is logged off all the same. */
    @Test
    public void logOffWhenTheCmsRefusesTheDeregistration() throws Exception {
        // An identifier the stub CMS never issued.
        profile.setDeviceRegistered("unknown-registration");
        logOff();
    }

    private void logOff() throws Exception {
        open();
        activity.findViewById(R.id.logoff).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing happens until the dialog's positive button is pressed.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(profile.getSession());
        assertFalse(profile.isDeviceRegistered());
        // The Realm bike model, not the settings Profile imported above.
        assertTrue(Realm.getDefaultInstance().where(com.telnetro.iq2.data.model.Profile.class).findAll().isEmpty());
    }

    /** The dashboard with the bike onboarding stored, on its info tab. */
    private void open() {
        profile.setSelectedProfile(AppHost.bike("Road bike", 170f, AppHost.meters()).getId());
        activity = Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.getIntent(AppHost.app())).setup().get();
        // right_button selects the info tab.
        activity.findViewById(R.id.right_button).performClick();
        run(100);
    }
}
