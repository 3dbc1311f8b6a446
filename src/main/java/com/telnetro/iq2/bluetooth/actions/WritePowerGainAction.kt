package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will write the power gain to the device
 */
class WritePowerGainAction(value: ByteArray) : Action(Tag.WRITE_POWER_GAIN, value)
