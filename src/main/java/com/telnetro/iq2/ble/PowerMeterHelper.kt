/*
 * Runs power meter operations for a profile by looking up each device's cached PowerMeterDevice
 * through PowerMeterManager and chaining callbacks. Work on several devices runs one device at a
 * time: the second device starts only from the first device's done callback, and a failure on
 * either device ends the chain with the caller's fail callback. Only the first two entries of
 * profile.devices are used. Single-device calls such as reading, zero offset and power gain are
 * forwarded directly.
 */
package com.telnetro.iq2.ble

import android.util.Log

import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PowerMeterHelper @Inject constructor(
    private val powerMeterManager: PowerMeterManager,
) {
    private val logTag = "PowerMeterHelper"
    private val scope = CoroutineScope(Dispatchers.Main)

    fun setPowerMeterSettings(profile: Profile, doneCallback: () -> Unit, failCallback: () -> Unit) {
        setPowerMeterSettings(profile, null, doneCallback, failCallback)
    }

    /**
     * Progress from both devices goes to the same progressCallback, so a caller sees the first
     * device's values and then the second device's.
     */
    fun setPowerMeterSettings(
        profile: Profile,
        progressCallback: ((Int) -> Unit)?,
        doneCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        setFirstPowerMeterSetting(
            profile,
            profile.devices[0],
            if (profile.devices.size > 1) profile.devices[1] else null,
            doneCallback,
            failCallback,
            progressCallback
        )
    }

    private fun setFirstPowerMeterSetting(
        profile: Profile,
        device1: Device?,
        device2: Device?,
        doneCallback: () -> Unit,
        failCallback: () -> Unit,
        progressCallback: ((Int) -> Unit)?
    ) {
        // A null first entry fails at once, without touching the second device.
        if(device1 == null) {
            failCallback.invoke()
            return
        }

        val powerMeterDevice1 = powerMeterManager.getPowerMeterDevice(device1)

        powerMeterDevice1?.writeSettingsAndRead(
            profile,
            {
                // Runs only after the first device reports done; with one device, done is
                // signalled here, otherwise signalling done is left to the second device's chain.
                if (device2 != null) {
                    setSecondPowerMeterSetting(profile, device2, doneCallback, failCallback, progressCallback)
                } else {
                    doneCallback.invoke()
                }
            },
            {
                failCallback.invoke()
            },
            {
                progressCallback?.invoke(it)
            }
        )
    }

    private fun setSecondPowerMeterSetting(
        profile: Profile,
        device2: Device?,
        doneCallback: () -> Unit,
        failCallback: () -> Unit,
        progressCallback: ((Int) -> Unit)?
    ) {
        // The only caller passes a non-null device, so this return, which fires no callback, is
        // not reached from within this class.
        if (device2 == null) {
            return
        }

        val powerMeterDevice2 = powerMeterManager.getPowerMeterDevice(device2)

        powerMeterDevice2?.writeSettingsAndRead(
            profile,
            {
                doneCallback.invoke()
            },
            {
                failCallback.invoke()
            },
            {
                progressCallback?.invoke(it)
            }
        )
    }

    fun readFromDevice(device: Device, doneCallback: () -> Unit, failCallback: () -> Unit) {
        val powerMeterDevice = powerMeterManager.getPowerMeterDevice(device)
        Log.d(logTag, "powerMeterBySide.deviceId: " + powerMeterDevice?.device?.id)
        powerMeterDevice?.readAll(doneCallback, failCallback)
    }

    fun setZeroOffset(device: Device, doneCallback: () -> Unit, failCallback: () -> Unit) {
        powerMeterManager.getPowerMeterDevice(device)?.setZeroOffset(doneCallback, failCallback)
    }

    /**
     * failCallback receives the device count and the zero-based index of the failing device; for
     * example, with two devices, a failure on the second device yields (2, 1).
     */
    fun setCrankLength(profile: Profile, doneCallback: () -> Unit, failCallback: (Int, Int) -> Unit) {
        val device = profile.devices[0]
        val device2 = if (profile.devices.size > 1) profile.devices[1] else null

        // A null first entry returns without invoking either callback.
        if (device != null) {
            setCrankLength(
                device,
                device2,
                profile,
                doneCallback,
                failCallback,
                profile.devices.size,
                0
            )
        }
    }

    private fun setCrankLength(device: Device, device2: Device?, profile: Profile, doneCallback: () -> Unit, failCallback: (Int, Int) -> Unit, total: Int, index: Int) {
        val powerMeterDevice = powerMeterManager.getPowerMeterDevice(device)
        powerMeterDevice?.setCrankLength(
            profile,
            {
                if (device2 != null) {
                    // Recursing with a null second device and index 1 makes this second call the
                    // last one in the chain.
                    setCrankLength(device2, null, profile, doneCallback, failCallback, total, 1)
                } else doneCallback.invoke()
            },
            {
                failCallback.invoke(total, index)
            }
        )
    }

    fun setPowerGain(device: Device, gain: Float, doneCallback: () -> Unit, failCallback: () -> Unit) {
        // The same device is used both for the lookup and as the gain target.
        powerMeterManager.getPowerMeterDevice(device)?.setPowerGain(
            device,
            gain,
            doneCallback,
            failCallback
        )
    }
}
