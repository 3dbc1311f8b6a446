// Stand-in for the power meter's DFU bootloader (host stand-in, not served). Under Robolectric a
// started service never runs, so the library's DfuBaseService can't talk to a bootloader; this
// takes the app's DfuBaseService start instead, checks its intent as the service would (the
// meter's address, a zip Uri in the shape the library takes: manifest.json in the library's own
// manifest model naming a word-aligned application image and its init packet), receives the image
// in packet-receipt groups of 20-byte packets and sends the library's own broadcasts
// (DfuBaseService.BROADCAST_PROGRESS / BROADCAST_ERROR with its extras, through
// LocalBroadcastManager, one step every STEP_MS on the main looper) that DfuServiceListenerHelper
// hands to the app: connecting, starting, uploading with rising percent, validating,
// disconnecting, completed; or the error the library reports for the same fault.
package stubs.dfu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.internal.manifest.FileInfo;
import no.nordicsemi.android.dfu.internal.manifest.ManifestFile;

/**
 * Replays the library's broadcasts on a main-looper timer instead of running DfuBaseService, so no
 * Bluetooth link exists at all. From the service's intent only the address, MIME type, file Uri
 * and packet-receipt value are read, and every other extra is ignored. Each packet-receipt group
 * of the image becomes one progress step. await takes started services off the queue in order and
 * drops any that aren't a DfuBaseService.
 */
public class DfuBootloader {
    public static final long STEP_MS = 100;
    private static final int PACKET = 20;   // payload of one packet at the default MTU of 23
    private static final int GATT_ERROR = 133;

    private final Application mApp;
    private final String mAddress;
    private int mDisconnectAt = -1;

    /** A bootloader answering the meter at this Bluetooth address. */
    public DfuBootloader(Application app, String address) {
        mApp = app;
        mAddress = address;
    }

    /** Makes the meter drop the link once the upload reached this percent. */
    public DfuBootloader disconnectAt(int percent) {
        mDisconnectAt = percent;
        return this;
    }

    /**
     * Waits up to timeoutMs (running the main looper) for the app to start a DfuBaseService, then
     * answers it. Returns the service's intent, or null when none was started.
     */
    public Intent await(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(mApp).getNextStartedService();
            if (intent != null && isDfuService(intent)) {
                answer(intent);
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static boolean isDfuService(Intent intent) {
        try {
            return DfuBaseService.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void answer(Intent intent) {
        String address = intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS);
        List<Intent> steps = new ArrayList<>();
        steps.add(progress(address, DfuBaseService.PROGRESS_CONNECTING, 0));
        if (!mAddress.equalsIgnoreCase(address)) {
            steps.add(error(address, DfuBaseService.ERROR_CONNECTION_STATE_MASK | GATT_ERROR));
        } else {
            upload(intent, address, steps);
        }
        Handler main = new Handler(Looper.getMainLooper());
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(mApp);
        for (int i = 0; i < steps.size(); i++) {
            Intent step = steps.get(i);
            main.postDelayed(() -> broadcasts.sendBroadcast(step), (i + 1) * STEP_MS);
        }
    }

    private void upload(Intent intent, String address, List<Intent> steps) {
        Uri uri = intent.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI);
        int prn = intent.getIntExtra(DfuBaseService.EXTRA_PACKET_RECEIPT_NOTIFICATIONS_VALUE,
                DfuServiceInitiator.DEFAULT_PRN_VALUE);
        if (!DfuBaseService.MIME_TYPE_ZIP.equals(intent.getStringExtra(DfuBaseService.EXTRA_FILE_MIME_TYPE))) {
            steps.add(error(address, DfuBaseService.ERROR_FILE_TYPE_UNSUPPORTED));
            return;
        }
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(mApp.getContentResolver().openInputStream(uri))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), zip.readAllBytes());
            }
        } catch (FileNotFoundException e) {
            steps.add(error(address, DfuBaseService.ERROR_FILE_NOT_FOUND));
            return;
        } catch (IOException | RuntimeException e) {
            steps.add(error(address, DfuBaseService.ERROR_FILE_ERROR));
            return;
        }
        // The library's own manifest model; its ArchiveInputStream can't be used here, as it names
        // the entries by their path below the process's working directory, which is "/" on Android.
        byte[] manifest = entries.get("manifest.json");
        FileInfo app = manifest == null ? null : new Gson().fromJson(new String(manifest, StandardCharsets.UTF_8),
                ManifestFile.class).getManifest().getApplicationInfo();
        byte[] image = app == null ? null : entries.get(app.getBinFileName());
        if (image == null || image.length % 4 != 0 || entries.get(app.getDatFileName()) == null) {
            steps.add(error(address, image == null ? DfuBaseService.ERROR_FILE_ERROR : image.length % 4 != 0
                    ? DfuBaseService.ERROR_FILE_SIZE_INVALID : DfuBaseService.ERROR_INIT_PACKET_REQUIRED));
            return;
        }
        steps.add(progress(address, DfuBaseService.PROGRESS_STARTING, 0));
        int group = PACKET * Math.max(prn, 1);
        for (int received = 0; received < image.length; ) {
            int n = Math.min(group, image.length - received);
            received += n;
            int percent = received * 100 / image.length;
            if (mDisconnectAt >= 0 && percent >= mDisconnectAt) {
                steps.add(error(address, DfuBaseService.ERROR_DEVICE_DISCONNECTED));
                return;
            }
            // Both speed extras get this step's bytes divided by STEP_MS, so the average speed
            // always equals the current one, where the library's average spans the whole upload.
            steps.add(progress(address, percent, (float) n / STEP_MS));
        }
        steps.add(progress(address, DfuBaseService.PROGRESS_VALIDATING, 0));
        steps.add(progress(address, DfuBaseService.PROGRESS_DISCONNECTING, 0));
        steps.add(progress(address, DfuBaseService.PROGRESS_COMPLETED, 0));
    }

    private static Intent progress(String address, int progress, float speed) {
        return new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, progress)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address)
                .putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1)
                .putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1)
                .putExtra(DfuBaseService.EXTRA_SPEED_B_PER_MS, speed)
                .putExtra(DfuBaseService.EXTRA_AVG_SPEED_B_PER_MS, speed);
    }

    // The library's sendErrorBroadcast: the mask bits say the error type and are taken off the code.
    private static Intent error(String address, int error) {
        int type = (error & DfuBaseService.ERROR_CONNECTION_MASK) != 0 ? DfuBaseService.ERROR_TYPE_COMMUNICATION
                : (error & DfuBaseService.ERROR_CONNECTION_STATE_MASK) != 0 ? DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE
                : (error & DfuBaseService.ERROR_REMOTE_MASK) != 0 ? DfuBaseService.ERROR_TYPE_DFU_REMOTE
                : DfuBaseService.ERROR_TYPE_OTHER;
        return new Intent(DfuBaseService.BROADCAST_ERROR)
                .putExtra(DfuBaseService.EXTRA_DATA, error & ~(DfuBaseService.ERROR_CONNECTION_MASK
                        | DfuBaseService.ERROR_CONNECTION_STATE_MASK | DfuBaseService.ERROR_REMOTE_MASK))
                .putExtra(DfuBaseService.EXTRA_ERROR_TYPE, type)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address);
    }
}
