/*
 * The start: runs the app as Android starts it, with Robolectric as the host. It starts the CMS
 * stand-in on this machine and points the app at it, puts a left and a right simulated meter in
 * range, starts the manifest's application and its launcher activity, then follows the screens:
 * after each change of screen or dialog it prints what the screen shows and saves a PNG of it
 * under target/screens. It stops when the screen has stayed the same for a while.
 */
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.cms.CmsServer;
import stubs.meter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final File SCREENS = new File("target/screens");
    private static CmsServer cms;
    private int shots;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Before the application is created, which builds the CMS client. */
    @BeforeClass
    public static void startCms() throws Exception {
        cms = CmsServer.start(0);
        System.setProperty("cms.endpoint", cms.getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The user allows Bluetooth when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        new SimulatedMeter("C0:FF:EE:00:00:01", "12345L");
        new SimulatedMeter("C0:FF:EE:00:00:02", "12345R");
        SCREENS.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity activity = start(launcher.setClassName(app, info.activityInfo.name));
        String last = show(activity, null);
        for (int quiet = 0; quiet < 50; quiet++) {
            Thread.sleep(100);
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("intent: " + next);
            else if (next != null) activity = start(next);
            String now = show(activity, ShadowDialog.getLatestDialog());
            if (!now.equals(last)) {
                last = now;
                quiet = 0;
            }
        }
        cms.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the screen and saves it as a PNG when it differs from the last one shown. */
    private String show(Activity activity, Dialog dialog) throws Exception {
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append(dialog != null && dialog.isShowing() ? " + dialog" : "").append(':');
        texts(root, text);
        String screen = text.toString();
        if (screen.equals(lastShown)) return screen;
        lastShown = screen;
        System.out.println(screen);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
        }
        return screen;
    }

    private String lastShown;

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
