/*
 * Exercises the meter jobs end to end under Robolectric. Each test starts a job, then advances the
 * main looper until the done or failed counters change. It then checks what the SimulatedMeter
 * instances received and what the job saved to Realm. Scan tests read the shadow LE scanner
 * directly. The last test drives PowerMeterBleActionManager without the helper to check how
 * callbacks are ordered.
 */
package com.telnetro.iq2.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.telnetro.iq2.bluetooth.BleScanManager
import com.telnetro.iq2.bluetooth.BluetoothUUID
import com.telnetro.iq2.bluetooth.PowerMeterBleActionManager
import com.telnetro.iq2.bluetooth.actions.Tag
import com.telnetro.iq2.bluetooth.actions.WriteMasterSlaveAction
import com.telnetro.iq2.bluetooth.callbacks.SettingsCallback
import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile
import io.realm.Realm
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.meter.SimulatedMeter

/** The app's BLE jobs, run through PowerMeterHelper and BleScanManager against two simulated meters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PowerMeterBleTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var left: SimulatedMeter
    private lateinit var right: SimulatedMeter
    private lateinit var helper: PowerMeterHelper
    /**
     * Counters for the job callbacks; the tests compare them with how many jobs they expect to end
     * each way.
     */
    private var done = 0
    private var failed = 0
    /**
     * The explicit Unit makes the lambda type () -> Unit, so it fits the callback parameters.
     */
    private val onDone = { done++; Unit }
    private val onFail = { failed++; Unit }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Realm must be initialised before any job saves a Device or stored() queries one.
        Realm.init(app)
        left = SimulatedMeter("C0:FF:EE:00:00:01", "12345L")
        right = SimulatedMeter("C0:FF:EE:00:00:02", "12345R")
        helper = PowerMeterHelper(PowerMeterManager(app))
    }

    /**
     * No serial is set on the device; the tests read the serial back from what the job stores.
     */
    private fun device(meter: SimulatedMeter, role: String, partner: SimulatedMeter?) = Device().apply {
        macAddress = meter.address
        masterSlaveConfig = role
        partner?.let { pairSerial = it.serial }
    }

    private fun bike(crankLength: Float, vararg devices: Device) = Profile().apply {
        this.crankLength = crankLength
        this.devices.addAll(devices)
    }

    /**
     * Fails with a null-pointer exception if the job never saved the device, which is itself a
     * failure of the job.
     */
    private fun stored(device: Device) =
        Realm.getDefaultInstance().where(Device::class.java).equalTo("mId", device.id).findFirst()!!

    /**
     * 600 rounds of 50 ms give 30 s of looper time. Unlike AppHost.runUntil there is no real
     * sleep, so the meters must answer on the main looper.
     */
    private fun runUntil(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fail("timed out: done=$done failed=$failed")
    }

    @Test
    fun scanReportsBothMetersAndStopsByItself() {
        val found = mutableMapOf<String, String>()
        var stopped = false
        BleScanManager().startScan({ found[it.address] = it.name }, { fail("scan failed: $it") }, { stopped = true })
        runUntil { found.size == 2 }
        assertEquals(mapOf(left.address to left.name(), right.address to right.name()), found)
        // The scan keeps running after both meters are found; only its own timer stops it.
        assertFalse(stopped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertTrue(stopped)
    }

    @Test
    fun aSecondScanReplacesTheFirstAndRunsItsFullTime() {
        val radio = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        val scan = BleScanManager()
        var stopped = false
        scan.startScan({}, { fail("scan failed: $it") }, {})
        // The second scan starts 10 s into the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        scan.startScan({}, { fail("scan failed: $it") }, { stopped = true })
        // Only one scan is active, so starting again replaced the first one instead of adding to
        // it.
        assertEquals(1, radio.activeScans.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // 20 s after the first start, the second is still running, so its timer restarted; by 25 s
        // it has stopped, which bounds the scan time between 10 and 15 s.
        assertFalse(stopped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(stopped)
    }

    @Test
    fun settingsAreWrittenToBothMetersAndReadBack() {
        // These values differ from the meters' defaults, so the assertions below show that they
        // were really read back.
        left.battery = 64
        right.errorCode = 7
        val l = device(left, "M", right)
        val r = device(right, "S", left)
        val progress = mutableListOf<Int>()
        helper.setPowerMeterSettings(bike(172.5f, l, r), { progress += it }, onDone, onFail)
        runUntil { done + failed > 0 }
        assertEquals(1, done)
        assertEquals(listOf("M", "12345R", "S", "12345L"), listOf(left.role, left.pairSerial, right.role, right.pairSerial))
        // 172.5 is written as 345 on both meters, twice the crank length.
        assertEquals(listOf(345, 345), listOf(left.crankHalfMm, right.crankHalfMm)) // 04 59 01
        val steps = (1..10).map { it * 10 }
        // Each meter reports 10, 20 up to 100, so two meters give 20 entries in order.
        assertEquals(steps + steps, progress)
        for ((d, meter) in listOf(l to left, r to right)) with(stored(d)) {
            assertEquals(172.5f, crankLength, 0f)
            assertEquals(meter.powerGain, powerGain, 0f)
            assertEquals(meter.battery, batteryLevel)
            assertEquals(meter.firmware, firmwareVersion)
            assertEquals(meter.serial, serialNumber)
            assertEquals(meter.name(), deviceName)
            assertEquals(meter.errorCode, errorCodes)
            assertTrue(isDeviceFound)
        }
    }

    @Test
    fun readAllShowsAChangedBatteryAndErrorCode() {
        val d = device(left, "M", null)
        helper.readFromDevice(d, onDone, onFail)
        runUntil { done == 1 }
        // 87 is the meter's value before the test changes it.
        assertEquals(87, stored(d).batteryLevel)
        left.battery = 41
        left.errorCode = 0x0102
        helper.readFromDevice(d, onDone, onFail)
        runUntil { done == 2 }
        assertEquals(listOf(41, 0x0102), listOf(stored(d).batteryLevel, stored(d).errorCodes))
        // Each read opens its own connection, so two reads count 2.
        assertEquals(2, left.connections)
    }

    @Test
    fun zeroOffsetReachesTheDevice() {
        val d = device(right, "M", null)
        right.measuredOffset = 12
        helper.setZeroOffset(d, onDone, onFail)
        runUntil { done == 1 }
        // The stored offset is whatever the meter measured, negative values included.
        assertEquals(12, stored(d).zeroOffset)
        right.measuredOffset = -5
        helper.setZeroOffset(d, onDone, onFail)
        runUntil { done == 2 }
        assertEquals(-5, stored(d).zeroOffset)
    }

    @Test
    fun crankLengthIsSetOnBothMetersAndReadBack() {
        val l = device(left, "M", right)
        val r = device(right, "S", left)
        // The failure callback gets the total count and the index of the meter that failed.
        helper.setCrankLength(bike(175f, l, r), onDone) { total, index -> fail("failed $index of $total") }
        runUntil { done == 1 }
        // 175 becomes 350 on both meters, matching the 172.5 to 345 case above.
        assertEquals(listOf(350, 350), listOf(left.crankHalfMm, right.crankHalfMm))
        assertEquals(listOf(175f, 175f), listOf(stored(l).crankLength, stored(r).crankLength))
    }

    @Test
    fun powerGainOf110PercentIsWrittenAsAFloat() {
        val d = device(left, "M", null)
        // 110 / 100f is the same float as the literal 1.10f, so comparing with a delta of 0 is
        // exact.
        helper.setPowerGain(d, 110 / 100f, onDone, onFail)
        runUntil { done == 1 }
        assertEquals(1.10f, left.powerGain, 0f)
        assertEquals(110, stored(d).powerGainPercent)
    }

    @Test
    fun aRefusedWriteOrAMissingCharacteristicFailsAndCloses() {
        left.refuseWrites = true
        right.missing = BluetoothUUID.CHARACTERISTICS_PEDAL_OFFSET
        // The left write is refused and the right read lacks a characteristic, so each job should
        // fail once.
        helper.setPowerMeterSettings(bike(172.5f, device(left, "M", null)), onDone, onFail)
        runUntil { failed == 1 }
        helper.readFromDevice(device(right, "M", null), onDone, onFail)
        runUntil { failed == 2 }
        // The extra second shows that no late done callback follows a failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0, 2), listOf(done, failed))
        // The role is still empty, so the refused write changed nothing on the meter.
        assertEquals("", left.role)
        assertFalse(left.isConnected() || right.isConnected())
    }

    @Test
    fun aFailedWriteIsReportedAsAFailureOnly() {
        left.refuseWrites = true
        val calls = mutableListOf<String>()
        PowerMeterBleActionManager(app).run {
            addAction(WriteMasterSlaveAction("M".toByteArray()))
            execute(left.address, object : SettingsCallback {
                override fun onNotificationReceived(value: ByteArray?) {}
                override fun onIndicationReceived(value: ByteArray?) {}
                override fun onRead(tag: Tag, value: ByteArray?) {}
                override fun onWritten(tag: Tag, value: ByteArray?) {}
                override fun onDone() { calls += "done" }
                override fun onFail() { calls += "fail" }
            })
        }
        // Three seconds leave room for any stray callback to arrive; only a single fail may be
        // recorded, with no done after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("fail"), calls)
        assertFalse(left.isConnected())
    }
}
