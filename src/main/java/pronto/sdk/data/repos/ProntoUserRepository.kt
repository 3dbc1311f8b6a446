/*
 * Obtains tokens from the API and stores the resulting UserSession in preferences, using three
 * OAuth 2 grant types: client credentials for an anonymous token, password for login, and refresh
 * token to renew. Each call launches a coroutine on an IO scope and returns at once. The client id
 * and secret must already be stored, otherwise the call stops without a request. Failures are
 * logged, and only login reports its outcome, through its callbacks.
 */
package pronto.sdk.data.repos

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pronto.sdk.data.ApiClient
import pronto.sdk.data.persistence.ProntoPreferenceService

internal class ProntoUserRepository(
    val apiClient: ApiClient,
    val preferences: ProntoPreferenceService
) {
    private val tag = "UserRepo"

    private val scope = CoroutineScope(Dispatchers.IO)

    private val grantTypeCredentials = "client_credentials"
    private val grantTypeLogin = "password"
    private val grantTypeRefreshToken = "refresh_token"

    fun getAnonymousToken() {
        scope.launch {
            val clientId = preferences.clientId.get()
            val clientSecret = preferences.clientSecret.get()

            if (clientId == null || clientSecret == null) {
                return@launch
            }
            try {
                val session = apiClient.token(
                    grantTypeCredentials,
                    clientId, clientSecret
                ).await()
                // This replaces any stored session, including a logged-in one, with the anonymous
                // session.
                preferences.userSession.set(session)
            } catch (e: Exception) {
                Log.e(tag, "Exception requesting anonymous token", e)
            }
        }
    }

    fun refreshToken() {
        scope.launch {
            val clientId = preferences.clientId.get()
            val clientSecret = preferences.clientSecret.get()
            val refreshToken = preferences.userSession.get()?.refreshToken

            // Refreshing also needs a stored session that has a refresh token; without one,
            // nothing is requested.
            if (refreshToken == null || clientId == null || clientSecret == null) {
                return@launch
            }
            try {
                val session = apiClient.refreshToken(
                    grantTypeRefreshToken,
                    clientId, clientSecret,
                    refreshToken
                ).await()
                preferences.userSession.set(session)
            } catch (e: Exception) {
                Log.e(tag, "Exception requesting refresh token", e)
            }
        }
    }

    /**
     * Both callbacks are invoked on an IO dispatcher thread, not the main thread, so UI work
     * inside them must switch threads.
     */
    fun login(email: String, password: String, success: () -> Unit, error: () -> Unit) {
        scope.launch {
            val clientId = preferences.clientId.get()
            val clientSecret = preferences.clientSecret.get()

            if (clientId == null || clientSecret == null) {
                error()
                return@launch
            }
            try {
                val session = apiClient.login(
                    grantTypeLogin, clientId, clientSecret, email, password
                ).await()
                preferences.userSession.set(session)
                // The session holds the tokens, so it is not written to the log
                Log.v(tag, "userSession stored")
                success()
            } catch (e: Exception) {
                Log.e(tag, "Exception login", e)
                error()
            }
        }
    }
}
