/*
 * Helpers for the app's Robolectric tests. startCms has to run before the application is created.
 * runUntil and run drive the paused main looper while background work proceeds in real time. bike
 * and login put data into Realm and Profile the way the app's own screens do, so tests can start
 * from a configured state.
 */
package com.telnetro.iq2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.di.components.AppComponent;

import io.realm.Realm;
import telnetro.com.pronto.request.RegisterRequest;

import stubs.cms.CmsServer;
import stubs.meter.SimulatedMeter;

/** What the app's tests share: the CMS stand-in, the meters in range, and time passing on the main thread. */
public final class AppHost {
    private AppHost() {
    }

    /** Call from @BeforeClass: the application, created before each test, builds the CMS client. */
    public static CmsServer startCms() throws Exception {
        CmsServer cms = CmsServer.start(0);
        // Read when the application builds its CMS client, so it must be set before the first
        // test's application is created.
        System.setProperty("cms.endpoint", cms.getBaseUrl());
        return cms;
    }

    public static IQ2Application app() {
        return (IQ2Application) RuntimeEnvironment.getApplication();
    }

    /** A left and a right meter of one pair in range, with Bluetooth allowed as the user does when asked. */
    public static SimulatedMeter[] meters() {
        Application app = app();
        // Granted first because scanning and connecting need these permissions before any meter is
        // used.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        return new SimulatedMeter[]{new SimulatedMeter("C0:FF:EE:00:00:01", "12345L"),
                new SimulatedMeter("C0:FF:EE:00:00:02", "12345R")};
    }

    /** Lets the main thread run while the network and the meters answer, until done or 10 s pass. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms looper time is 10 000 ms; the 20 ms real sleep lets network threads
        // make progress between rounds.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
            run(50);
        }
        // Returns false on timeout instead of failing, so callers that care must check the result.
        return done.getAsBoolean();
    }

    public static void run(long ms) {
        // Advances the paused main looper's clock by ms and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity the app started, after letting it run until it starts one. */
    public static Intent nextStarted() throws InterruptedException {
        // An array because a lambda may only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The result of runUntil is ignored, so this returns null if nothing started within 10 s.
        runUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A bike as onboarding stores it: one Device per meter, master and slave, each with the other's serial. */
    public static com.telnetro.iq2.data.model.Profile bike(String name, float crank, SimulatedMeter... meters) {
        com.telnetro.iq2.data.model.Profile bike = new com.telnetro.iq2.data.model.Profile();
        bike.setName(name);
        bike.setCrankLength(crank);
        for (int i = 0; i < meters.length; i++) {
            Device d = new Device();
            d.setMacAddress(meters[i].address);
            d.setDeviceName(meters[i].name());
            d.setSerialNumber(meters[i].serial);
            // The first meter is the master and every later one is a slave.
            d.setMasterSlaveConfig(i == 0 ? "M" : "S");
            // Only an exact pair gets pair serials: with i = 0 it stores meters[1]'s serial, and
            // with i = 1 it stores meters[0]'s.
            if (meters.length == 2) d.setPairSerial(meters[1 - i].serial);
            bike.getDevices().add(d);
        }
        // copyToRealmOrUpdate inserts the bike or replaces the one with the same primary key; the
        // unmanaged object is returned, not the Realm copy.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(bike));
        return bike;
    }

    /** A user registered and logged in as onboarding's account page does it: the session is in Profile. */
    public static void login(String email) throws InterruptedException {
        AppComponent c = app().getAppComponent();
        AuthApiService auth = new AuthApiService(app(), c.getProntoCMSService(), c.getProntoCMS(), c.getProfile());
        RegisterRequest user = new RegisterRequest();
        user.setEmailAddress(email);
        user.setPassword("secret123");
        // register is chained after requestToken, so it runs with the token the first call
        // obtained; errors are only printed.
        auth.requestToken().flatMap(s -> auth.register(user)).subscribe(s -> {}, Throwable::printStackTrace);
        // Waits for a refresh token as well, since that is what shows the login finished; the
        // runUntil result is not checked here.
        runUntil(() -> c.getProfile().getSession() != null && c.getProfile().getSession().getRefreshToken() != null);
    }
}
