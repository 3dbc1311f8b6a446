/*
 * Posts one log entry per call; Retrofit resolves logs.json against the base URL of the client
 * that builds this interface.
 */
package pronto.sdk.data

import okhttp3.ResponseBody
import pronto.sdk.data.firebaseapi.LogToApi
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log host, a realtime database REST endpoint: each post adds one entry under logs.
 */
interface FirebaseApiClient {
    @POST("logs.json")
    fun log(@Body log: LogToApi): Call<ResponseBody>
}
