/*
 * Declares the HTTP endpoints as Retrofit methods. The token, login and version calls return
 * Deferred, so they are awaited from coroutines and need a coroutine call adapter on the Retrofit
 * instance. The device and segment calls return Call and are enqueued by callers, for example with
 * callback(). The grant type string comes from the caller; the interface does not fix it.
 */
package pronto.sdk.data

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import pronto.sdk.data.api.auth.UserSession
import pronto.sdk.data.api.device.DeviceFromApi
import pronto.sdk.data.api.device.DeviceToApi
import pronto.sdk.data.api.segment.SegmentsFromApi
import pronto.sdk.data.api.segment.SegmentsToApi
import pronto.sdk.data.api.version.ProntoAppVersion
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Pronto API. The three token calls are OAuth 2 form posts to the same endpoint, told apart by
 * grant_type.
 */
interface ApiClient {
    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun token(@Field("grant_type") grantType: String, @Field("client_id") clientId: String,
              @Field("client_secret") clientSecret: String): Deferred<UserSession>

    /**
     * Exchanges a stored refresh token for a new UserSession with the same client credentials.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun refreshToken(@Field("grant_type") grantType: String, @Field("client_id") clientId: String,
                     @Field("client_secret") clientSecret: String,
                     @Field("refresh_token") refreshToken: String): Deferred<UserSession>

    /**
     * The email argument is sent under the form field username.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun login(@Field("grant_type") grantType: String, @Field("client_id") clientId: String,
              @Field("client_secret") clientSecret: String, @Field("username") email: String,
              @Field("password") password: String): Deferred<UserSession>

    /** Answers the newest version above the installed one, or 404 when there is none. */
    @GET("api/v1/sdk/versions/latest")
    fun getVersions(@Query("current") versionName: String): Deferred<ProntoAppVersion>

    /**
     * Sends the push token, name and extra data, and returns the new device's identifier inside
     * DeviceFromApi.
     */
    @POST("api/v1/sdk/devices")
    fun register(@Body device: DeviceToApi): Call<DeviceFromApi>

    /**
     * Retrofit URL-encodes identifier into the path, so identifiers with slashes or spaces still
     * hit one device.
     */
    @DELETE("api/v1/sdk/devices/{identifier}")
    fun unregister(@Path("identifier") identifier: String): Call<ResponseBody>

    @GET("api/v1/sdk/devices/{identifier}/segments")
    fun getSegments(@Path("identifier") deviceIdentifier: String): Call<SegmentsFromApi>

    /**
     * The device identifier travels in the body here, not in the path as with getSegments.
     */
    @PUT("api/v1/sdk/segments")
    fun updateSegments(@Body segments: SegmentsToApi): Call<ResponseBody>
}
