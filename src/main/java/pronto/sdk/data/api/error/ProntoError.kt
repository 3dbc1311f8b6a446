/*
 * Error body of the API, which Gson fills from the code and message keys.
 */
package pronto.sdk.data.api.error

import com.google.gson.annotations.SerializedName

data class ProntoError(
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String?
)
