/*
 * Keeps one PowerMeterDevice per device id, creating and caching it the first time that id is
 * requested.
 */
package com.telnetro.iq2.ble

import android.content.Context

import com.telnetro.iq2.data.model.Device

class PowerMeterManager(
    val context: Context,
    ) {
    private val tag = "PowerMeterManager"
    private val powerMeters: MutableMap<String, PowerMeterDevice> = mutableMapOf()

    private fun setPowerMeterDevice(device: Device): PowerMeterDevice {
        return PowerMeterDevice(context, device)
            .also { powerMeterDevice ->
                device.id.let { id ->
                    powerMeters[id] = powerMeterDevice
                }
            }
    }

    fun getPowerMeterDevice(device: Device): PowerMeterDevice {
        // A later Device with the same id gets the cached wrapper, which still holds the first
        // Device object.
        return powerMeters[device.id] ?: setPowerMeterDevice(device)
    }
}
