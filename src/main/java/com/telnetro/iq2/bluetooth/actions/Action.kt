package com.telnetro.iq2.bluetooth.actions

/**
 * A simple Action identified by its tag, with an optional value.
 */
open class Action(val tag: Tag, val value: ByteArray? = null)
