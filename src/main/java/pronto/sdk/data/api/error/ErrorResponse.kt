/*
 * Gson maps a JSON body's "error" field here; it may be null.
 */
package pronto.sdk.data.api.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse (
    @SerializedName("error")
    var error: ProntoError?
)
