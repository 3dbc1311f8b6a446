package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the power gain of the Device
 */
class ReadPowerGainAction(value: ByteArray) : Action(Tag.READ_POWER_GAIN, value)
