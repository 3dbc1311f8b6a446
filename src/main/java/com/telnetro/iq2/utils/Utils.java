/*
 * Static helpers for Android contexts and devices: unwrapping a Context to a wanted type, reading
 * a left or right side from a serial number's last letter, and asking for Bluetooth runtime
 * permissions.
 */
package com.telnetro.iq2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telnetro.iq2.data.model.Side;

public class Utils {

    /**
     * Checks the context itself, then each base context down the ContextWrapper chain, and returns
     * the first that is an instance of clazz, or null once the chain ends without one.
     */
    public static <T> T castActivityFromContext(Context context, Class<T> clazz) {
        if (clazz.isInstance(context)) return clazz.cast(context);
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (clazz.isInstance(context)) return clazz.cast(context);
        }
        return null;
    }
    public static Side getSideBySerialNumber(String serialNumber) {
        if (serialNumber == null || TextUtils.isEmpty(serialNumber)) {
            return Side.UNKNOWN;
        }
        // The check is case-sensitive and looks only at the last character, so "12L" gives LEFT
        // while "12l" or "L12" give UNKNOWN.
        if ((serialNumber.endsWith("L"))) {
            return Side.LEFT;
        }
        if ((serialNumber.endsWith("R"))) {
            return Side.RIGHT;
        }
        return Side.UNKNOWN;
    }
    /**
     * Returns true only when BLUETOOTH_CONNECT is denied and the SDK is S or later, after sending
     * the request with code 2; the context must then be an Activity or the cast throws.
     */
    public static boolean requestPermission(Context context) {
        boolean needPermission = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                needPermission = true;
                // The user's answer arrives in the Activity's onRequestPermissionsResult with
                // request code 2; BLUETOOTH_SCAN is asked for too, though only BLUETOOTH_CONNECT
                // was checked.
                ActivityCompat.requestPermissions((Activity) context, new String[] {
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                }, 2);
            }
        }

        return  needPermission;
    }
}
