/*
 * Holds the authentication token response; Gson maps the snake_case JSON fields to these
 * properties.
 */
package pronto.sdk.data.api.auth

import com.google.gson.annotations.SerializedName

data class UserSession(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expires: Int,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String?
)
