package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the battery level
 */
class ReadBatteryLevelAction : Action(Tag.READ_BATTERY_LEVEL)
