/*
 * Holds the device, profile and callbacks shared by the BLE setting managers, builds the command
 * byte arrays they send, and decodes incoming payloads into fields of the current device.
 * Subclasses set the device and callbacks, send commands, and feed each incoming payload to the
 * two handle methods. When a run ends they call saveToRealm, then cleanUp, which clears all state
 * and calls resetCounts so the next run starts from zero.
 */
package com.telnetro.iq2.ble.managers

import android.util.Log
import com.telnetro.iq2.ble.PowerMeterConstants
import com.telnetro.iq2.bluetooth.ByteUtils
import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile
import io.realm.Realm
import java.nio.ByteBuffer
import kotlin.io.use

abstract class DeviceManager {
    var device: Device? = null
    var profile: Profile? = null
    var doneCallback: (() -> Unit)? = null
    var failCallback: (() -> Unit)? = null
    var progressCallback: ((Int) -> Unit)? = null

    fun handleIndicationReceived(value: ByteArray) {
        // The value is read from bytes 3 and 4
        if (value[2] == 1.toByte() && value.size > 4) {
            val op = value[1]
            val data = ByteUtils.bytesToInt(value[3], value[4])
            when {
                op == PowerMeterConstants.OP_CODE_ZERO_OFFSET_SET -> {
                    device?.zeroOffset = ByteUtils.unsignedToSigned(data, 16)
                }
                op == PowerMeterConstants.OP_CODE_CRANK_LENGTH_READ -> {
                    // The device sends twice the crank length, so 345 becomes 172.5;
                    // createCrankLengthSetCommand does the reverse.
                    device?.crankLength = data / 2f
                }
            }
        }
    }

    fun handleNotificationReceived(value: ByteArray) {
        if (value[1] == PowerMeterConstants.OP_CODE_POWER_GAIN) {
            // Bytes 2 to 5 are reversed, byte 5 first, before ByteUtils.toFloat turns them into
            // the gain.
            val bytes = byteArrayOf(
                value[5],
                value[4],
                value[3],
                value[2],
            )
            val gain = ByteUtils.toFloat(bytes)
            device?.powerGain = gain
        }
    }

    fun saveToRealm() {
        device?.let {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { _ ->
                    device?.isDeviceFound = true
                    realm.copyToRealmOrUpdate(device!!)
                }
            }
        }
    }

    fun createCrankLengthSetCommand(profile: Profile): ByteArray {
        Log.d("DeviceManager", "createCrankLengthSetCommand with length ${profile.crankLength}")
        // Doubled and truncated: 172.5 gives 345 (0x0159), sent low byte first, so the command is
        // [op, 0x59, 0x01].
        val length = (profile.crankLength * 2).toInt().toShort()
        val lengthArray = ByteBuffer.allocate(2).putShort(length).array()
        val lengthReversed = byteArrayOf(lengthArray[1], lengthArray[0])

        return ByteBuffer.allocate(3)
            .put(PowerMeterConstants.OP_CODE_CRANK_LENGTH_SET)
            .put(lengthReversed)
            .array()
    }

    fun createReadCrankCommand() = byteArrayOf(PowerMeterConstants.OP_CODE_CRANK_LENGTH_READ)

    fun createReadPowerGainCommand(): ByteArray = PowerMeterConstants.OP_CODE_POWER_GAIN_READ

    fun createWritePowerGainCommand(device: Device, gain: Float): ByteArray {
        return ByteBuffer.allocate(6)
            .put(PowerMeterConstants.OP_CODE_POWER_GAIN_SET)
            .put(ByteUtils.toBytes(gain))
            .array()
    }

    fun cleanUp() {
        doneCallback = null
        failCallback = null
        device = null
        profile = null
        progressCallback = null
        resetCounts()
    }

    abstract fun resetCounts()
}
