/*
 * Sets up the SDK for an application: it registers the Koin modules, initializes Firebase, stores
 * the client id and secret in preferences and then asks the user repository for a token. The
 * injected fields resolve through Koin on first use, so start or load has to run before any other
 * method here touches them.
 */
package pronto.sdk

import android.app.Application

import com.google.firebase.FirebaseApp

import org.koin.android.ext.android.startKoin
import org.koin.standalone.KoinComponent
import org.koin.standalone.StandAloneContext
import org.koin.standalone.inject

import pronto.sdk.data.persistence.ProntoPreferenceService
import pronto.sdk.data.repos.ProntoUserRepository
import pronto.sdk.di.componentModule
import pronto.sdk.di.networkModule
import pronto.sdk.di.viewModelModule

class Pronto : KoinComponent {
    private val preferences: ProntoPreferenceService by inject()
    private val userRepo : ProntoUserRepository by inject()
    private val notificationsManager: ProntoNotificationsManager by inject()

    fun start(application: Application, id: String, secret: String) {
        // start begins a new Koin context for the application, while load below adds the same
        // modules to a context that is already running.
        application.startKoin(application, listOf(
                viewModelModule, networkModule, componentModule))
        startInternal(application, id, secret)
    }

    fun load(application: Application, id: String, secret: String) {
        StandAloneContext.loadKoinModules(listOf(viewModelModule, networkModule, componentModule))
        startInternal(application, id, secret)
    }

    private fun startInternal(application: Application, id: String, secret: String) {
        FirebaseApp.initializeApp(application)
        preferences.clientId.set(id)
        preferences.clientSecret.set(secret)
        doAuth()
    }

    private fun doAuth() {
        val session = preferences.userSession.get()
        // A stored session with a refresh token leads to a refresh; no session, or one without a
        // refresh token, gets an anonymous token instead.
        if (session?.refreshToken != null) {
            userRepo.refreshToken()
        } else {
            userRepo.getAnonymousToken()
        }
    }

    fun enableNotifications(packageName: String, notificationResId: Int?, extraData: Any? = null) {
        notificationsManager.initPushNotifications(packageName, notificationResId, extraData)
    }

    fun enableAppVersions(packageName: String) {
        val settings = preferences.prontoSettings.get()
        // Only the first package name is kept: stored settings are never overwritten, and without
        // them settings with this package name are stored.
        if (settings?.packageName == null) {
            preferences.prontoSettings.set(ProntoSettings(packageName, null, null))
        }
    }
}
