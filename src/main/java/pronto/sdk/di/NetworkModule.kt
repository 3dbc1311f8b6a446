/*
 * Builds two Koin-managed HTTP stacks: one registered under the Firebase name with an RxJava call
 * adapter, and one under the ProntoApi name with a coroutine call adapter and bearer-token
 * authorisation. Each stack runs Gson, then OkHttpClient, then Retrofit, then the API interface,
 * and each step fetches the previous one by the same name, so both stacks get the same Gson
 * settings but separate instances. On ProntoApi calls, the stored access token is attached to each
 * request. When a response signals an auth failure, the token is refreshed under a lock, the new
 * session is saved and the request is sent again; if the refresh fails, the session is deleted.
 */
package pronto.sdk.di

import android.util.Log
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.HttpURLConnection
import java.util.Date
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import org.koin.dsl.module.module
import pronto.sdk.data.ApiClient
import pronto.sdk.data.FirebaseApiClient
import pronto.sdk.data.GsonUtcDateAdapter
import pronto.sdk.data.api.auth.UserSession
import pronto.sdk.data.persistence.ProntoPreferenceService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier names that keep the two stacks' Gson, OkHttpClient and Retrofit singles apart; a get
 * without the matching name would not resolve to these definitions.
 */
const val Firebase = "Firebase"
const val ProntoApi = "ProntoApi"

private const val HEADER_ACCESS_TOKEN_KEY = "Authorization"

val networkModule = module("nl.telnetro.pronto") {

    // ---------------------------------- //
    // -- Firebase specific definitions -- //
    // -------------------------------- //

    single(Firebase) { provideGson() }

    // There is no token interceptor here, so Firebase calls go out with no Authorization header.
    single(Firebase) { buildDefaultOkHttpClient() }

    single(Firebase) { buildDefaultRetrofit(get(Firebase), get(Firebase)) }

    // api client
    single { createDefaultApiClient(get(Firebase)) }

    // -------------------------------- //
    // -- Pronto API specific definitions -- //
    // ------------------------------------ //

    // gson
    single(ProntoApi) { provideGson() }

    // okhttp
    single(ProntoApi) {
        // The preference service is looked up by type with no name, because the authorized client
        // needs both the stored session and the client credentials.
        val preferenceService = get<ProntoPreferenceService>()
        buildAuthorizedOkHttpClient(
            preferenceService,
            get(ProntoApi)
        )
    }

    // retrofit
    single(ProntoApi) { buildAuthorizedRetrofit(get(ProntoApi), get(ProntoApi)) }

    // api client
    single { createApiClient(get(ProntoApi)) }

}

/**
 * Dates are written with a literal Z suffix, and Date values are handled by the registered UTC
 * adapter, so both stacks treat timestamps the same way.
 */
fun provideGson(): Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    .registerTypeAdapter(Date::class.java, GsonUtcDateAdapter())
    .create()

fun buildDefaultOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder().apply {
        addInterceptor(defaultInterceptor)
        addNetworkInterceptor(StethoInterceptor())
        addInterceptor(getLoggingInterceptor())
    }.build()
}

fun buildDefaultRetrofit(client: OkHttpClient, gson: Gson) : Retrofit {
    return Retrofit.Builder()
            .baseUrl(System.getProperty("pronto.log", "https://realtime-db.example/"))
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
}

fun createDefaultApiClient(retrofit: Retrofit): FirebaseApiClient {
    return retrofit.create(FirebaseApiClient::class.java)
}

fun buildAuthorizedOkHttpClient(
    preferenceService: ProntoPreferenceService,
    gson: Gson
): OkHttpClient {
    // plain client, also used for the token refresh call
    val client = OkHttpClient.Builder().build()

    // The authorized client is derived from the plain one with newBuilder, so they share the
    // connection pool and dispatcher, but only this derived client runs the token interceptor.
    return client.newBuilder().apply {

        // HEADERS
        addInterceptor(defaultInterceptor)

        // STETHO
        addNetworkInterceptor(StethoInterceptor())

        // TOKEN
        addInterceptor(getAuthorizedInterceptor(preferenceService, client, gson))

        // LOGGING
        addInterceptor(getLoggingInterceptor())
    }.build()
}

fun buildAuthorizedRetrofit(client: OkHttpClient, gson: Gson) : Retrofit {
    return Retrofit.Builder()
            .baseUrl(System.getProperty("pronto.api", "https://api-host.example/"))
            .client(client)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
}

fun createApiClient(retrofit: Retrofit): ApiClient {
    return retrofit.create(ApiClient::class.java)
}


// --------------------- //
// -- Util functions -- //
// ----------------- //

private val defaultInterceptor = Interceptor { chain ->
    val original = chain.request()
    val requestBuilder = original.newBuilder()
        .method(original.method(), original.body())
    chain.proceed(requestBuilder.build())
}

private fun getLoggingInterceptor(): Interceptor {
    return HttpLoggingInterceptor().apply {
        // With level NONE, this interceptor passes traffic through without writing anything.
        level = HttpLoggingInterceptor.Level.NONE
    }
}

private fun getAuthorizedInterceptor(preferences: ProntoPreferenceService,
    client: OkHttpClient, gson: Gson): Interceptor {
    return Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        builder.headers(request.headers())
        setAuthHeader(builder, preferences)
        // The first attempt uses whatever token is stored now; with no stored session, it goes out
        // without an Authorization header.
        val response = builder.method(request.method(), request.body()).build().let {  chain.proceed(it) }
        if (response.needsAuthorisation()) {
            Log.e("Network", "Oh no received auth error")
            // The lock is on the shared plain client, so concurrent 401s from different requests
            // take turns, and only the first of them sends a refresh.
            synchronized(client) {
                val token = preferences.userSession.get()?.accessToken
                val refreshToken = preferences.userSession.get()?.refreshToken
                // A refresh is sent only when a refresh token is stored and the stored access token is
                // still the one the request was sent with; otherwise the request is retried with the
                // stored token.
                if (refreshToken != null && builder.build().header(HEADER_ACCESS_TOKEN_KEY) == "Bearer $token") {
                    val json = JSONObject()
                    json.put("grant_type", "refresh_token")
                    json.put("client_id", preferences.clientId.get())
                    json.put("client_secret", preferences.clientSecret.get())
                    json.put("refresh_token", refreshToken)
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())

                    // The refresh goes through the plain client, so it skips this interceptor and
                    // cannot trigger a refresh of its own.
                    val accessCall = client.newCall(
                        Request.Builder()
                        .url(System.getProperty("pronto.api", "https://api-host.example/") + "oauth/v2/token")
                        .post(body)
                        .build()
                    )
                    // This runs synchronously on the interceptor's thread while the lock is held,
                    // so other requests that failed auth wait for it to finish.
                    val tokenResponse = accessCall.execute()
                    val responseBody = tokenResponse.body()
                    if (tokenResponse.isSuccessful && responseBody != null) {
                        val userSession = gson.fromJson(
                            responseBody.charStream(),
                            UserSession::class.java)

                        preferences.userSession.set(userSession)
                        responseBody.close()
                    } else {
                        // A failed refresh clears the stored session and returns the original
                        // auth-failure response, so the caller sees the 401, 403 or invalid_grant
                        // error.
                        preferences.userSession.delete()
                        responseBody?.close()
                        return@Interceptor response
                    }
                }
                // Here the header is set again from the stored session, which now holds either
                // this thread's new token or one saved earlier by another thread.
                setAuthHeader(builder, preferences)
                // The failed response is closed before the retry so that its body and connection
                // are released.
                response.close()
                chain.proceed(builder.build())
            }
        } else {
            response
        }
    }
}

private fun Response.needsAuthorisation(): Boolean {
    // For example, a 401 or 403 counts as an auth failure, and so does a 400 whose body is
    // {"error":"invalid_grant"}. A 400 with any other error value, or with a body that is not
    // JSON, does not.
    if (code() == HttpURLConnection.HTTP_UNAUTHORIZED || code() == HttpURLConnection.HTTP_FORBIDDEN) return true

    if (code() == HttpURLConnection.HTTP_BAD_REQUEST) {
        // an invalid grant is reported as a bad request with an "error" field

        body() ?: return false

        return try {
            // A peeked copy is read, so the caller can still read the error body.
            val jsonErrorBody = JSONObject(peekBody(Long.MAX_VALUE).string())
            // If the error field is missing, optString returns null, which never equals
            // invalid_grant.
            jsonErrorBody.optString("error", null) == "invalid_grant"
        } catch (e: JSONException) {
            false
        }
    }

    return false
}

/**
 * The header is replaced, not appended, so a retry never carries two Authorization values; with no
 * session or no access token, the builder is left as it is.
 */
private fun setAuthHeader(builder: Request.Builder, preferences: ProntoPreferenceService) {
    preferences.userSession.get()?.accessToken?.let {
        builder.header(HEADER_ACCESS_TOKEN_KEY, "Bearer $it")
    }
}
