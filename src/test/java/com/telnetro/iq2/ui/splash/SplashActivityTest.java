/*
 * Checks where the splash screen leads under Robolectric with a stub CMS. A fresh store leads to
 * onboarding and a stored bike to the dashboard. A stopped CMS shows an error dialog, and a
 * refresh that times out once offers a retry. runSplash sets up the splash and returns the next
 * started activity's intent, which the tests compare with the expected screen. The last test
 * builds the splash's view model by hand so it can use an auth service whose first refresh fails.
 */
package com.telnetro.iq2.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.di.components.AppComponent;
import com.telnetro.iq2.ui.base.navigator.ActivityNavigator;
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

import io.reactivex.Observable;
import io.realm.Realm;
import java.net.SocketTimeoutException;
import telnetro.com.pronto.model.Session;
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
        // A fresh store leads to onboarding once the splash has saved an access token, firmware
        // 1.2 and the error codes.
        assertEquals(OnBoardingActivity.class.getName(), runSplash().getComponent().getClassName());
        Profile profile = AppHost.app().getAppComponent().getProfile();
        assertNotNull(profile.getSession().getAccessToken());
        assertEquals("1.2", profile.getLatestFirmware().getVersionName());
        assertFalse(Realm.getDefaultInstance().where(ErrorCode.class).findAll().isEmpty());
    }

    @Test
    public void storedBikeGoesToDashboard() throws Exception {
        // Fully qualified because the Profile imported here is a different class. An empty stored
        // bike is enough to reach the dashboard.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(new com.telnetro.iq2.data.model.Profile()));
        assertEquals(DashboardActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void cmsDownShowsTokenErrorDialog() throws Exception {
        // Takes the port from the trailing digits of the base URL, so the stub can be restarted on
        // the same port in finally for the remaining tests.
        int port = Integer.parseInt(cms.getBaseUrl().replaceAll(".*:(\\d+)/?$", "$1"));
        cms.stop();
        try {
            // With the CMS stopped, nothing is started and the latest dialog shows the token error
            // message.
            assertNull(runSplash());
            assertEquals(AppHost.app().getString(R.string.token_error_message),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            cms = CmsServer.start(port);
        }
    }

    /** The stored session's refresh times out once; the dialog's retry refreshes again and the splash moves on. */
    @Test
    public void refreshTimeoutOffersRetry() throws Exception {
        AppHost.login("splash@example.com");
        AppComponent c = AppHost.app().getAppComponent();
        // An array lets the anonymous class flip the flag. The first refreshToken fails with a
        // timeout, and later calls go to the real method.
        boolean[] timedOut = {false};
        AuthApiService auth = new AuthApiService(AppHost.app(), c.getProntoCMSService(), c.getProntoCMS(), c.getProfile()) {
            @Override
            public Observable<Session> refreshToken(String refreshToken) {
                if (timedOut[0]) return super.refreshToken(refreshToken);
                timedOut[0] = true;
                return Observable.error(new SocketTimeoutException());
            }
        };
        // Only create is run. onResume is called on the hand-built view model below instead.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Realm realm = Realm.getDefaultInstance();
        SplashActivityViewModel vm = new SplashActivityViewModel(splash, new ActivityNavigator(splash), auth, c.getProfile(), null,
                new CollectionApiService(splash, c.getProntoCMSService(), c.getProntoCMS(), c.getGson(), realm, c.getProfile()),
                null, new RealmModelHelper(realm, c.getProfile()));
        vm.attachView(splash, null);
        vm.onResume();
        // The dialog's positive button retries the refresh, which now succeeds and leads to
        // onboarding.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(OnBoardingActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
