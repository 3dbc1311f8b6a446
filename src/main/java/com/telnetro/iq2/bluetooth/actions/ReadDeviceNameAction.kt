package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the name of the device.
 */
class ReadDeviceNameAction : Action(Tag.READ_DEVICE_NAME)
