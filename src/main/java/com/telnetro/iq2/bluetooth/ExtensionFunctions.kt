/*
 * Converts numbers to big-endian byte arrays with ByteBuffer: Float to 4 bytes, Long to 8, and
 * Double rounded to an Int first.
 */
package com.telnetro.iq2.bluetooth

import java.nio.ByteBuffer

fun Double.bytes(): ByteArray {
    return ByteBuffer.allocate(ByteUtils.uint8Length()).apply {
        put(ByteUtils.intToBytes(Math.round(this@bytes).toInt()))
    }.array()
}

fun Float.bytes(): ByteArray {
    return ByteBuffer.allocate(4).putFloat(this).array()
}

fun Long.bytes(): ByteArray {
    return ByteBuffer.allocate(8).putLong(this).array()
}
