/*
 * Wraps one Device with its context and forwards each request to one of three managers, passing
 * the wrapped device along. Settings writes and full reads go to SettingsManager, zero offset and
 * crank length go to IndicationManager, and power gain goes to NotificationManager. Results come
 * back only through the done and fail callbacks.
 */
package com.telnetro.iq2.ble

import android.content.Context

import com.telnetro.iq2.ble.managers.IndicationManager
import com.telnetro.iq2.ble.managers.NotificationManager
import com.telnetro.iq2.ble.managers.SettingsManager
import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile

class PowerMeterDevice(
    val context: Context,
    val device: Device,
) {
    private val settingsManager = SettingsManager(context)
    private val indicationManager = IndicationManager(context)
    private val notificationManager = NotificationManager(context)

    fun writeSettingsAndRead(profile: Profile, doneCallback: () -> Unit, failCallback: () -> Unit, progressCallback: ((Int) -> Unit)?) {
        settingsManager.writeSettings(device, profile, doneCallback, failCallback, progressCallback)
    }

    fun readAll(doneCallback: () -> Unit, failCallback: () -> Unit) {
        settingsManager.readAll(device, doneCallback, failCallback)
    }

    fun setZeroOffset(doneCallback: () -> Unit, failCallback: () -> Unit) {
        indicationManager.setZeroOffset(device, doneCallback, failCallback)
    }

    fun setCrankLength(profile: Profile, doneCallback: () -> Unit, failCallback: () -> Unit) {
        indicationManager.setCrankLength(device, profile, doneCallback, failCallback)
    }

    /**
     * The device parameter shadows the wrapped device property, so the gain is sent for whichever
     * Device the caller passes.
     */
    fun setPowerGain(device: Device, gain: Float, doneCallback: () -> Unit, failCallback: () -> Unit) {
        notificationManager.setPowerGain(device, gain, doneCallback, failCallback)
    }
}
