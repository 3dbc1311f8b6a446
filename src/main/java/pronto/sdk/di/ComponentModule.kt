/*
 * Registers the SDK's services in a Koin module as singletons, so every consumer shares one
 * instance of each. A single ProntoPreferenceService built from the Android application is
 * injected into the segment manager, log util and both repositories. ApiClient and
 * FirebaseApiClient are not defined here, so another loaded module must provide them or resolving
 * the singletons that need them fails.
 */
package pronto.sdk.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module
import pronto.sdk.ProntoNotificationsManager
import pronto.sdk.data.ApiClient
import pronto.sdk.data.FirebaseApiClient
import pronto.sdk.data.persistence.ProntoPreferenceService
import pronto.sdk.data.repos.ProntoAppVersionRepository
import pronto.sdk.data.repos.ProntoUserRepository
import pronto.sdk.notifications.segment.ProntoSegmentManager
import pronto.sdk.util.ProntoFirebaseLogUtil

val componentModule = module("nl.telnetro.pronto") {
    single { ProntoPreferenceService(androidApplication()) }

    single {
        ProntoSegmentManager(
                get<ApiClient>(),
                get<ProntoPreferenceService>()
        )
    }

    single {
        ProntoFirebaseLogUtil(get<FirebaseApiClient>(), get<ProntoPreferenceService>())
    }

    single { ProntoNotificationsManager() }

    single {
        ProntoUserRepository(
                get<ApiClient>(),
                get<ProntoPreferenceService>()
        )
    }

    // Unlike the user repository, this one also receives the application context alongside the API
    // client and preferences.
    single {
        ProntoAppVersionRepository(
                androidApplication(),
                get<ApiClient>(),
                get<ProntoPreferenceService>()
        )
    }
}
