/*
 * Passes user sign-in straight through to the injected user repository, with the caller's success
 * and error callbacks; Koin supplies each dependency on first use.
 */
package pronto.sdk

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import pronto.sdk.data.ApiClient
import pronto.sdk.data.persistence.ProntoPreferenceService
import pronto.sdk.data.repos.ProntoUserRepository

class ProntoUserManager: KoinComponent {

    private val apiClient: ApiClient by inject()
    private val preferences: ProntoPreferenceService by inject()
    private val userRepo: ProntoUserRepository by inject()

    /**
     * Neither callback is called here; the repository decides which one runs.
     */
    fun login(email: String, password: String, success: () -> Unit, error: () -> Unit) {
        userRepo.login(email, password, success, error)
    }

    fun register() {

    }

}
