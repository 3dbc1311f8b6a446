package com.telnetro.iq2.bluetooth.actions

/**
 *  Action which will read the firmware version of the device.
 */
class ReadFirmwareVersionAction : Action(Tag.READ_FIRMWARE_VERSION)
