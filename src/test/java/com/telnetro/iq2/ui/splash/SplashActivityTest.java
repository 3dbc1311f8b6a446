package com.telnetro.iq2.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;
import stubs.cms.CmsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static CmsServer cms;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    private static Intent runSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppHost.nextStarted();
    }

    @Test
    public void freshStoreGoesToOnboardingWithTokenFirmwareAndErrorCodes() throws Exception {
        assertEquals(OnBoardingActivity.class.getName(), runSplash().getComponent().getClassName());
        Profile profile = AppHost.app().getAppComponent().getProfile();
        assertNotNull(profile.getSession().getAccessToken());
        assertEquals("1.2", profile.getLatestFirmware().getVersionName());
        assertFalse(Realm.getDefaultInstance().where(ErrorCode.class).findAll().isEmpty());
    }

    @Test
    public void storedBikeGoesToDashboard() throws Exception {
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(new com.telnetro.iq2.data.model.Profile()));
        assertEquals(DashboardActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void cmsDownShowsTokenErrorDialog() throws Exception {
        int port = Integer.parseInt(cms.getBaseUrl().replaceAll(".*:(\\d+)/?$", "$1"));
        cms.stop();
        try {
            assertNull(runSplash());
            assertEquals(AppHost.app().getString(R.string.token_error_message),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            cms = CmsServer.start(port);
        }
    }
}
