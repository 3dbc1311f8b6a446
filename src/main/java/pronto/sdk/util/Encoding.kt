/*
 * Base64-encodes a string or a byte array into a single-line String with no line breaks.
 */
package pronto.sdk.util

import android.util.Base64

class Encoding {

    fun base64(target: String): String {
        val encodedBytes = Base64.encode(target.toByteArray(), Base64.NO_WRAP)

        return String(encodedBytes)
    }

    fun base64(target: ByteArray): String {
        val encodedBytes = Base64.encode(target, Base64.NO_WRAP)

        return String(encodedBytes)
    }
}
