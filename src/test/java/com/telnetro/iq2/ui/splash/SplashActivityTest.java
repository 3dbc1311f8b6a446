package com.telnetro.iq2.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import io.realm.Realm;
import stubs.cms.CmsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static CmsServer cms;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = CmsServer.start(0);
        System.setProperty("cms.endpoint", cms.getBaseUrl());
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    /** Runs the splash until it starts another screen, or 10 s pass. */
    private static Intent runSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void freshStoreGoesToOnboardingWithTokenAndFirmware() throws Exception {
        Intent next = runSplash();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        Profile profile = ((IQ2Application) RuntimeEnvironment.getApplication()).getAppComponent().getProfile();
        assertNotNull(profile.getSession().getAccessToken());
        assertNotNull(profile.getLatestFirmware());
        assertFalse(Realm.getDefaultInstance().where(ErrorCode.class).findAll().isEmpty());
    }

    @Test
    public void storedBikeGoesToDashboard() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new com.telnetro.iq2.data.model.Profile()));
        Intent next = runSplash();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cmsDownShowsTokenErrorDialog() throws Exception {
        int port = Integer.parseInt(cms.getBaseUrl().replaceAll(".*:(\\d+)/?$", "$1"));
        cms.stop();
        try {
            assertEquals(null, runSplash());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.token_error_message),
                    shadowOf(dialog).getMessage().toString());
        } finally {
            cms = CmsServer.start(port);
        }
    }
}
