/*
 * Walks the app's onboarding flow under Robolectric, using a stub CMS and simulated meters. The
 * flow runs through welcome, bike name, meter selection, crank length, account, and the bond page
 * that writes the meters and saves the bike. The private helpers chain into each other: toAccount
 * runs toCrank, which runs toName, which runs start, and each test begins from the page its helper
 * leaves. Pages are read through the pager adapter's current item, so onPage sees only the views
 * of the page being shown. Most steps end by running the app for a fixed time so each click
 * finishes before the next assertion.
 */
package com.telnetro.iq2.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnetro.iq2.AppHost;
import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivity;
import com.telnetro.iq2.ui.bike.details.name.NameActivity;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragment;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.di.components.AppComponent;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragment;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragment;
import com.telnetro.iq2.ui.splash.SplashActivity;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragment;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragment;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragment;
import com.telnetro.iq2.ui.onboarding.configuration.pager.OnboardingPagerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import io.realm.Realm;
import stubs.cms.CmsServer;
import telnetro.com.pronto.model.UserInfo;
import telnetro.com.pronto.request.RegisterRequest;
import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static CmsServer cms;
    private OnBoardingActivity activity;
    private ActivityController<OnBoardingActivity> controller;
    /**
     * Filled before each test by AppHost.meters. The bond test reads role, pair serial and crank
     * value back from indexes 0 and 1, and the failure test makes index 1 refuse writes.
     */
    private SimulatedMeter[] meters;

    @BeforeClass
    public static void startCms() throws Exception {
        cms = AppHost.startCms();
    }

    @AfterClass
    public static void stopCms() {
        cms.stop();
    }

    /** The left and right meter of a pair in range. */
    @Before
    public void metersInRange() {
        meters = AppHost.meters();
    }

    /** A new user: the splash gets the client token and opens onboarding. */
    private void start() throws Exception {
        // The splash runs first and must start the next activity. Onboarding is built from that
        // intent, so it gets the same extras the app would pass.
        Robolectric.buildActivity(SplashActivity.class).setup();
        controller = Robolectric.buildActivity(OnBoardingActivity.class, AppHost.nextStarted()).setup();
        activity = controller.get();
        AppHost.run(500);
    }

    private void click(int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        AppHost.run(500);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pager page now shown. */
    private OnboardingFragment page() {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The adapter item at the current index is taken as the shown page, so callers see a new
        // page only once the pager has moved.
        return ((OnboardingPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private <T extends View> T onPage(int id) {
        return page().getView().findViewById(id);
    }

    private void next() {
        View button = onPage(R.id.viewpager_nav);
        (button != null ? button : onPage(R.id.next)).performClick();
        AppHost.run(500);
    }

    /** Welcome, then the name page with this name typed. */
    private void toName(String name) throws Exception {
        start();
        click(R.id.next);
        type(R.id.name, name);
    }

    /** The meter rows listed on the devices page, by name. */
    private Map<String, View> rows() {
        RecyclerView list = onPage(R.id.device_list);
        // The TreeMap keys rows by their serial_number text, so rows come back sorted and a serial
        // shown twice keeps only its last row. Only rows the RecyclerView has attached as children
        // are seen, which is why one test makes the screen taller.
        Map<String, View> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.serial_number)).getText().toString(), row);
        }
        return rows;
    }

    private static boolean checked(View row) {
        return row.findViewById(R.id.checked).getVisibility() == View.VISIBLE;
    }

    /** Name page done, the left and right meter (and any others in range) picked. */
    private void toCrank() throws Exception {
        toName("Road bike");
        next();
        // Waits until the two meters from AppHost.meters are listed before picking them.
        AppHost.runUntil(() -> rows().size() == 2);
        rows().get("IQ2PWR12345L").performClick();
        rows().get("IQ2PWR12345R").performClick();
        next();
    }

    /** Drags the crank ruler sideways by this many of its ticks. */
    private void drag(float ticks) {
        View ruler = onPage(R.id.measure);
        // One tick is taken as a twelfth of the ruler width, using int division of the width. As
        // the crank test shows, ten ticks move the value by 5.0, from 150.0 to 155.0.
        float x = ruler.getWidth() / 2f, dx = ticks * (ruler.getWidth() / 12);
        // Down, move and up at times 0, 10 and 20, all at height 10, so the ruler sees one
        // horizontal drag of dx.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, 10, 0));
        AppHost.run(100);
    }

    private void type(int id, String text) {
        this.<EditText>onPage(id).setText(text);
    }

    private void tap(int id) {
        onPage(id).performClick();
        AppHost.run(100);
    }

    /** Through the crank page with the default length, to the account page. */
    private void toAccount() throws Exception {
        toCrank();
        next();
        assertEquals(RegisterFragment.class, page().getClass());
    }

    /** A new account on the account page, then the bond page's percentages until the app opens another screen. */
    private List<String> registerAndBond() throws Exception {
        toAccount();
        type(R.id.username, "Rider");
        // A random address makes each run register a new account at the CMS.
        type(R.id.email, UUID.randomUUID() + "@example.com");
        type(R.id.password, "secret123");
        tap(R.id.agree_terms);
        tap(R.id.viewpager_nav);
        return bond();
    }

    /** Runs the app task by task until it opens another screen or shows Retry; the percentages the bond page showed. */
    private List<String> bond() throws Exception {
        List<String> shown = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 50000 turns, and ends as soon as any activity has been started. When the main
        // looper is idle with nothing scheduled it sleeps 2 ms so work on other threads can post.
        // Otherwise it runs exactly one task, so every intermediate percentage can be read.
        for (int task = 0; task < 50000 && shadowOf(AppHost.app()).peekNextStartedActivity() == null; task++) {
            if (looper.isIdle() && looper.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(2);
            } else {
                looper.runOneTask();
            }
            View bond = page().getView();
            // Skips turns where the pager isn't yet on the bond page or its view doesn't exist. A
            // visible Retry ends the loop as a failed bond.
            if (!(page() instanceof BondFragment) || bond == null) continue;
            if (bond.findViewById(R.id.retry).getVisibility() == View.VISIBLE) break;
            String p = ((TextView) bond.findViewById(R.id.percentage)).getText().toString();
            // Keeps each percentage once, in first-seen order.
            if (!shown.contains(p)) shown.add(p);
        }
        return shown;
    }

    private static AppComponent app() {
        return AppHost.app().getAppComponent();
    }

    @Test
    public void welcomeOpensInstructionsAndNextShowsThePager() throws Exception {
        start();
        // Instructions opens an ACTION_VIEW intent whose data is the SetupInstructions_Location
        // string. Next then shows the configuration fragment on the name page.
        click(R.id.instructions);
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.SetupInstructions_Location), view.getDataString());
        click(R.id.next);
        assertEquals(ConfigurationFragment.class, activity.getFragment().getClass());
        assertEquals(activity.getString(R.string.onboarding_name_title), text(R.id.title));
    }

    @Test
    public void emptyNameStaysWithErrorAndANameMovesOn() throws Exception {
        toName("");
        next();
        assertEquals(NameFragment.class, page().getClass());
        // With an empty name, Next leaves the page in place and sets the EditText's error. Once a
        // name is typed, Next stores it in the profile.
        assertEquals(activity.getString(R.string.onboarding_name_error_text), this.<EditText>onPage(R.id.name).getError().toString());
        type(R.id.name, "Road bike");
        next();
        assertEquals(DevicesFragment.class, page().getClass());
        assertEquals("Road bike", activity.getProfile().getName());
    }

    @Test
    public void metersPageListsIq2MetersAndStoresOnePerSideAsMasterAndSlave() throws Exception {
        // A third meter, a second left one, so the list holds three rows.
        new SimulatedMeter("C0:FF:EE:00:00:03", "12346L");
        toName("Road bike");
        next();
        assertEquals(true, AppHost.runUntil(() -> rows().size() == 3));
        Map<String, View> rows = rows();
        // Side icons are checked by drawable resource: the L-suffixed serial gets the left pedal
        // icon and the R one gets the right.
        assertEquals(R.drawable.ic_pedal_icon_left, shadowOf(((ImageView) rows.get("IQ2PWR12346L").findViewById(R.id.side)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_pedal_icon_right, shadowOf(((ImageView) rows.get("IQ2PWR12345R").findViewById(R.id.side)).getDrawable()).getCreatedFromResId());
        // Next with nothing picked stays on the page and shows the devices error.
        next();
        assertEquals(DevicesFragment.class, page().getClass());
        assertEquals(activity.getString(R.string.onboarding_devices_error_text), this.<TextView>onPage(R.id.error).getText().toString());
        // Picking 12346L, then 12345R, then 12345L leaves 12345L and 12345R checked and 12346L
        // unchecked, so a second left pick replaces the first.
        rows.get("IQ2PWR12346L").performClick();
        rows.get("IQ2PWR12345R").performClick();
        rows.get("IQ2PWR12345L").performClick();
        AppHost.run(100);
        rows = rows();
        assertEquals(List.of(true, true, false), List.of(checked(rows.get("IQ2PWR12345L")), checked(rows.get("IQ2PWR12345R")), checked(rows.get("IQ2PWR12346L"))));
        next();
        assertEquals(CrankFragment.class, page().getClass());
        List<Device> devices = activity.getProfile().getDevices();
        // Stored as serial/role/pair: 12345R as M paired with 12345L, then 12345L as S paired with
        // 12345R, in that order.
        assertEquals(List.of("12345R/M/12345L", "12345L/S/12345R"), devices.stream()
                .map(d -> d.getSerialNumber() + "/" + d.getMasterSlaveConfig() + "/" + d.getPairSerial()).collect(Collectors.toList()));
    }

    @Test
    public void backToTheMetersPageStoresEachPickedMeterOnce() throws Exception {
        toCrank();
        activity.onBackPressed();
        AppHost.runUntil(() -> rows().size() == 2);
        next();
        // Sorted so the check doesn't depend on order. Going back and pressing Next again must not
        // add the two meters a second time.
        assertEquals(List.of("12345L>12345R", "12345R>12345L"), activity.getProfile().getDevices().stream()
                .map(d -> d.getSerialNumber() + ">" + d.getPairSerial()).sorted().collect(Collectors.toList()));
    }

    @Test
    public void crankRulerStaysWithinLimitsAndNextStoresTheLength() throws Exception {
        toCrank();
        // The default is 172.5. Dragging 100 ticks left stops at 150.0, 10 ticks right from there
        // gives 155.0, and Next stores that value.
        assertEquals("172.5", this.<TextView>onPage(R.id.crank_value).getText().toString());
        drag(-100);
        assertEquals("150.0", this.<TextView>onPage(R.id.crank_value).getText().toString());
        drag(10);
        assertEquals("155.0", this.<TextView>onPage(R.id.crank_value).getText().toString());
        next();
        assertEquals(155.0f, activity.getProfile().getCrankLength(), 0f);
    }

    @Test
    public void registerCreatesTheUserAtTheCmsAndLogsIn() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A default zone other than UTC checks that termsAcceptedDate is still an instant close to
        // now. The old zone is put back once the form is sent.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        toAccount();
        tap(R.id.terms_of_agreement);
        // Terms of agreement opens the legal_url string.
        assertEquals(activity.getString(R.string.legal_url), shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
        type(R.id.username, "Rider");
        type(R.id.email, "rider@example.com");
        type(R.id.password, "longenough");
        tap(R.id.agree_terms);
        tap(R.id.viewpager_nav);
        // longenough fails the password rule, while secret123 passes and moves on to the bond
        // page.
        assertEquals(activity.getString(R.string.onboarding_registration_password_rule_error), this.<EditText>onPage(R.id.password).getError().toString());
        type(R.id.password, "secret123");
        tap(R.id.viewpager_nav);
        TimeZone.setDefault(zone);
        assertEquals(true, AppHost.runUntil(() -> page() instanceof BondFragment));
        assertNotNull(app().getProfile().getSession().getRefreshToken());
        UserInfo user = app().getProntoCMS().getProfile().blockingFirst().getData();
        assertEquals(List.of("rider@example.com", "Rider"), List.of(user.getEmailAddress(), user.getFirstName()));
        // termsAcceptedDate must parse as an Instant within 60 seconds of the test's clock.
        assertEquals(true, Duration.between(Instant.parse(user.getExtraData().get("termsAcceptedDate")), Instant.now()).abs().getSeconds() < 60);
    }

    @Test
    public void bondWritesTheMetersStoresAndSelectsTheBikeAndSendsTheSerials() throws Exception {
        // The bond page shows 0% to 100% in steps of ten before the dashboard opens.
        assertEquals("[0%, 10%, 20%, 30%, 40%, 50%, 60%, 70%, 80%, 90%, 100%]", registerAndBond().toString());
        assertEquals(DashboardActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
        // Both meters receive 345 as crankHalfMm, which is the default 172.5 doubled. meters[0]
        // gets role M with pair 12345R, and meters[1] gets role S with pair 12345L.
        assertEquals(List.of("345 M 12345R", "345 S 12345L"), List.of(meters[0].crankHalfMm + " " + meters[0].role + " " + meters[0].pairSerial,
                meters[1].crankHalfMm + " " + meters[1].role + " " + meters[1].pairSerial));
        Profile bike = Realm.getDefaultInstance().where(Profile.class).findAll().get(0);
        // The saved bike keeps its name, the default crank length and both meters, and it becomes
        // the selected profile. The CMS profile's powerMeterSerials lists both serials joined by a
        // comma.
        assertEquals("Road bike 172.5 2", bike.getName() + " " + bike.getCrankLength() + " " + bike.getDevices().size());
        assertEquals(bike.getId(), app().getProfile().getSelectedProfileId());
        assertEquals("12345L,12345R", app().getProntoCMS().getProfile().blockingFirst().getData().getExtraData().get("powerMeterSerials"));
    }

    @Test
    public void failingMeterShowsTheErrorAndRetryRunsTheBondAgain() throws Exception {
        // Because meters[1] refuses writes, the bond stops with Retry and the bluetooth-values
        // error, and no bike is saved.
        meters[1].refuseWrites = true;
        registerAndBond();
        assertEquals(View.VISIBLE, onPage(R.id.retry).getVisibility());
        assertEquals(activity.getString(R.string.error_setting_bluetooth_values), this.<TextView>onPage(R.id.error).getText().toString());
        assertEquals(0, Realm.getDefaultInstance().where(Profile.class).findAll().size());
        meters[1].refuseWrites = false;
        // With writes allowed again, Retry runs the bond through to the dashboard and exactly one
        // bike is saved.
        tap(R.id.retry);
        bond();
        assertEquals(DashboardActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Realm.getDefaultInstance().where(Profile.class).findAll().size());
    }

    @Test
    public void failingSerialUploadShowsTheErrorAndRetrySendsThemAgain() throws Exception {
        // The CMS profile endpoint throws during the first bond. The handler is removed in
        // finally, even if that bond fails the test.
        cms.register("/api/v1/users/app/profile", ex -> { throw new RuntimeException("down"); });
        try {
            registerAndBond();
        } finally {
            cms.getServer().removeContext("/api/v1/users/app/profile");
        }
        // The failed serial upload shows the general error; Retry then sends the serials and
        // reaches the dashboard.
        assertEquals(activity.getString(R.string.error_general_error_message), this.<TextView>onPage(R.id.error).getText().toString());
        tap(R.id.retry);
        bond();
        assertEquals(DashboardActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1000dp") // all four meters listed on screen
    public void addBikeFromTheDashboardRunsTheFlowForASecondBike() throws Exception {
        // Sets up an existing road bike with the two standard meters, a logged-in user and a
        // second pair in range, so the list shows four meters.
        Profile road = AppHost.bike("Road bike", 170f, meters);
        AppHost.login("rider2@example.com");
        app().getProfile().setSelectedProfile(road.getId());
        new SimulatedMeter("C0:FF:EE:00:00:03", "22222L");
        new SimulatedMeter("C0:FF:EE:00:00:04", "22222R");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.getIntent(AppHost.app())).setup().get();
        // The left button is clicked first and whatever it started is cleared, so the next started
        // activity is the one from add_bike.
        dashboard.findViewById(R.id.left_button).performClick();
        AppHost.run(100);
        shadowOf(AppHost.app()).clearNextStartedActivities();
        dashboard.findViewById(R.id.add_bike).performClick();
        activity = Robolectric.buildActivity(OnBoardingActivity.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup().get();
        AppHost.run(500);
        click(R.id.next);
        type(R.id.name, "Gravel bike");
        next();
        AppHost.runUntil(() -> rows().size() == 4);
        rows().get("IQ2PWR22222L").performClick();
        rows().get("IQ2PWR22222R").performClick();
        next();
        // Two Nexts go from the devices page through the crank page straight to the bond page,
        // because with a user logged in the account page isn't shown.
        next();
        assertEquals(BondFragment.class, page().getClass());
        bond();
        assertEquals(DashboardActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        Profile gravel = Realm.getDefaultInstance().where(Profile.class).equalTo("mName", "Gravel bike").findFirst();
        assertEquals(2, Realm.getDefaultInstance().where(Profile.class).findAll().size());
        assertEquals(gravel.getId(), app().getProfile().getSelectedProfileId());
        // The new bike becomes the selected one, and powerMeterSerials lists all four meters of
        // both bikes.
        assertEquals("12345L,12345R,22222L,22222R", app().getProntoCMS().getProfile().blockingFirst().getData().getExtraData().get("powerMeterSerials"));
    }

    @Test
    public void pauseDuringALoginLeavesTheButtonUsableAfterResume() throws Exception {
        toAccount();
        tap(R.id.description);
        type(R.id.email, "rider@example.com");
        type(R.id.password, "secret123");
        // Clicked without running the app, so pause and resume happen while the login is still
        // pending. The button must be enabled afterwards.
        onPage(R.id.viewpager_nav).performClick();
        controller.pause().resume();
        AppHost.run(500);
        assertEquals(true, onPage(R.id.viewpager_nav).isEnabled());
    }

    @Test
    public void pagerRefreshedAfterLoginPutsTheBondPageInPlaceOfTheAccountPage() throws Exception {
        toAccount();
        AppHost.login("rider3@example.com");
        OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // After login, refreshing the adapter leaves four pages with the bond page at index 3,
        // where the account page was.
        adapter.notifyDataSetChanged();
        assertEquals(List.of(4, BondFragment.class), List.of(adapter.getCount(), adapter.getItem(3).getClass()));
    }

    @Test
    public void nameAndCrankEditorsOfAMissingBikeStayOpenOnNext() {
        // Both editors open for a bike id with no stored bike, and pressing Next in either must
        // not finish the screen.
        NameActivity name = Robolectric.buildActivity(NameActivity.class, NameActivity.getIntent(AppHost.app(), "missing")).setup().get();
        ((EditText) name.findViewById(R.id.name)).setText("Road bike");
        name.findViewById(R.id.next).performClick();
        CrankActivity crank = Robolectric.buildActivity(CrankActivity.class, CrankActivity.getIntent(AppHost.app(), "missing")).setup().get();
        crank.findViewById(R.id.viewpager_nav).performClick();
        AppHost.run(100);
        assertEquals(List.of(false, false), List.of(name.isFinishing(), crank.isFinishing()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndForgotPasswordSendsTheReset() throws Exception {
        toAccount();
        RegisterRequest existing = new RegisterRequest();
        existing.setEmailAddress("known@example.com");
        existing.setPassword("secret123");
        // Registers the account directly through the CMS client, so a login with a wrong password
        // fails at the server.
        app().getProntoCMS().registration(existing).blockingFirst();
        tap(R.id.description);
        type(R.id.email, "known@example.com");
        type(R.id.password, "wrong1234");
        tap(R.id.viewpager_nav);
        assertEquals(true, AppHost.runUntil(() -> this.<TextView>onPage(R.id.error).getVisibility() == View.VISIBLE));
        // The server's own message is shown, and the account page stays.
        assertEquals("Invalid username and password combination", this.<TextView>onPage(R.id.error).getText().toString());
        assertEquals(RegisterFragment.class, page().getClass());
        tap(R.id.forgot_password);
        // Forgot password followed by the nav button sends the reset, which the stub records by
        // email, and the form returns to the login title.
        tap(R.id.viewpager_nav);
        String login = activity.getString(R.string.onboarding_registration_vt_login_title_text);
        assertEquals(true, AppHost.runUntil(() -> this.<TextView>onPage(R.id.title).getText().toString().equals(login)));
        assertNotNull(cms.passwordResets.get("known@example.com"));
    }
}
