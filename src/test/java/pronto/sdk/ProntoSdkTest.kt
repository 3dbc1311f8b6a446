/*
 * Drives the SDK end to end under Robolectric against the local CMS server held by SdkApi, which
 * is started before each test and stopped after. Each test first waits for the session that
 * Pronto().start stores. It then calls the public entry points (Pronto, ProntoUserManager,
 * ProntoNotificationsManager, the host activity) and checks two things: what the server recorded
 * (devices, logs, last headers) and what the SDK kept in ProntoPreferenceService. Work the SDK
 * finishes later is waited for with await. Push delivery is driven by calling MessagingService
 * directly, as FCM would.
 */
package pronto.sdk

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pronto.sdk.data.ApiClient
import pronto.sdk.data.api.segment.Segment
import pronto.sdk.data.api.segment.SegmentsToApi
import pronto.sdk.data.persistence.ProntoPreferenceService
import pronto.sdk.notifications.fcm.MessagingService
import stubs.cms.CmsServer
import stubs.cms.SdkApi

/** A host app's activity: the SDK's base adds the version check and the opened-notification log. */
class HostActivity : ProntoBaseActivity()

@RunWith(RobolectricTestRunner::class)
class ProntoSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var api: SdkApi
    /**
     * Being a getter, this looks the service up again on every read, so nothing is looked up while
     * the test object is built, before start() has run.
     */
    private val prefs get() = StandAloneContext.get("", ProntoPreferenceService::class.java)
    private val notifications = ProntoNotificationsManager()

    @Before
    fun start() {
        // The server must be listening before Pronto().start, because start's first token request
        // is what the await below waits on.
        api = SdkApi.start()
        Pronto().start(app, CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET)
        await { prefs.userSession.get() != null }
    }

    @After
    fun stop() {
        api.server.stop()
        // Clears the Firebase apps, so the next test's start can set Firebase up again for its new
        // Application.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Polls done up to 500 times, draining the main looper before each 10 ms sleep so callbacks
     * posted there can run. That is about 500 × 10 ms = 5 s of sleeping before the test fails with
     * "timed out", so a callback that never runs shows up only as this timeout.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun registerUser(email: String, password: String) {
        // Takes a client token straight from the server's issue, not through the SDK, so
        // registering a user neither needs nor changes the SDK's stored session.
        val token = api.server.issue(CmsServer.CLIENT_ID, null)["access_token"].asString
        val body = RequestBody.create(MediaType.parse("application/json"), """{"email":"$email","password":"$password"}""")
        // A separate OkHttpClient posts the registration. Any status other than 201, such as 409
        // for an email already registered, fails the test here.
        OkHttpClient().newCall(Request.Builder().url(api.server.baseUrl + "api/v1/users/app/registration")
                .header("Authorization", "Bearer $token").post(body).build()).execute().use { assertEquals(201, it.code()) }
    }

    private fun login() {
        registerUser("rider@example.com", "secret1")
        var loggedIn = false
        // The failure callback is empty, so a rejected login shows up only as the await's timeout.
        ProntoUserManager().login("rider@example.com", "secret1", { loggedIn = true }, {})
        await { loggedIn }
    }

    /** Enables notifications, then FCM's part: a new token reaches the service. */
    private fun enableAndRegister(token: String, extraData: Any? = null): MessagingService {
        Pronto().enableNotifications(app.packageName, null, extraData)
        // Builds the messaging service as the system would and hands it a token directly, the step
        // FCM takes when it issues one. A device in the preferences means the registration round
        // trip has finished.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken(token)
        await { prefs.device().get() != null }
        return service
    }

    @Test
    fun startStoresAnAnonymousTokenAndRefreshesAStoredOne() {
        // Right after start the session comes from client credentials, so it has no refresh token,
        // and the last request the server saw carried no Authorization header.
        assertNull(prefs.userSession.get()!!.refreshToken)
        assertNull(api.server.lastRequestHeaders.getFirst("Authorization"))
        login()
        val session = prefs.userSession.get()!!

        // A second start with a user session stored is expected to refresh it. The await passes
        // only once the refresh token has changed, and the access token must change with it.
        Pronto().start(app, CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET)
        await { prefs.userSession.get()!!.refreshToken != session.refreshToken }
        assertNotEquals(session.accessToken, prefs.userSession.get()!!.accessToken)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestRetried() {
        login()
        // The server finds no issued token named "expired", so the first call gets 401. The
        // registration in enableAndRegister still has to finish, which needs the SDK to refresh
        // the token and retry.
        prefs.userSession.set(prefs.userSession.get()!!.copy(accessToken = "expired"))
        enableAndRegister("token-1")
        assertNotEquals("expired", prefs.userSession.get()!!.accessToken)
    }

    @Test
    fun aBadRequestKeepsItsErrorBody() {
        enableAndRegister("token-1")
        val segments = SegmentsToApi(listOf(Segment("unknown", null, true)), prefs.device().get()!!.identifier)
        val response = StandAloneContext.get("", ApiClient::class.java).updateSegments(segments).execute()
        // A segment name the server does not know gets an error answer, and its body must still be
        // readable from the response with the server's message.
        assertTrue(response.errorBody()!!.string().contains("No segment"))
    }

    @Test
    fun loginWithAWrongPasswordFails() {
        registerUser("rider@example.com", "secret1")
        var failed = false
        ProntoUserManager().login("rider@example.com", "wrong", { fail("logged in") }, { failed = true })
        await { failed }
        // A rejected login leaves the client session in place, and that session has no refresh
        // token.
        assertNull(prefs.userSession.get()!!.refreshToken)
    }

    @Test
    fun enableNotificationsRegistersANewTokenAndLogsTheSameOne() {
        val service = enableAndRegister("token-1", mapOf("bike" to "road"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Notifications", manager.getNotificationChannel("CHANNEL_ID_DEFAULT").name)
        val device = api.devices[prefs.device().get()!!.identifier]!!
        assertEquals("token-1", device["token"].asString)
        // The extraData map reaches the server as a JSON object, not as a string.
        assertEquals("road", device["extraData"].asJsonObject["bike"].asString)

        // Giving the same token a second time must not add a device. Instead a sign_in log is
        // sent, and it is the first log the server holds.
        service.onNewToken("token-1")
        await { api.logs.isNotEmpty() }
        assertEquals("sign_in", api.logs[0]["type"].asString)
        assertEquals(1, api.devices.size)
    }

    @Test
    fun extraDataIsSentWithTheNextRegistration() {
        val service = enableAndRegister("token-1", "first")
        notifications.setExtraData("second")
        service.onNewToken("token-2")
        // A new token registers a second device while the first stays, and the new one carries the
        // extra data set in between.
        await { api.devices.size == 2 }
        assertEquals("second", api.devices.values.single { it["token"].asString == "token-2" }["extraData"].asString)
    }

    @Test
    fun anIncomingMessagePostsANotificationThatOpensTheHostApp() {
        val service = enableAndRegister("token-1")
        // The gcm.n. keys are where RemoteMessage reads the notification's title and body from.
        // notificationIdentifier and clickAction travel as plain data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New firmware")
            putString("gcm.n.body", "Version 1.3 is out")
            putString("notificationIdentifier", "n-7")
            putString("clickAction", "https://example.com/news/7")
        }))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New firmware", shadowOf(notification).contentTitle)
        // Tapping the notification must open the host app's package, with both data values copied
        // onto the intent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(app.packageName, intent.component!!.packageName)
        assertEquals("n-7", intent.getStringExtra("notificationIdentifier"))
        assertEquals("https://example.com/news/7", intent.getStringExtra("clickAction"))
    }

    @Test
    fun anOpenedNotificationStartsTheWebViewAndIsLogged() {
        enableAndRegister("token-1")
        val opened = Intent(app, HostActivity::class.java)
                .putExtra("notificationIdentifier", "n-7").putExtra("clickAction", "https://example.com/news/7")
        val host = Robolectric.buildActivity(HostActivity::class.java, opened)
                .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

        val web = shadowOf(host).nextStartedActivity
        // Opening the host with the two extras is expected to start the web view activity and to
        // remove notificationIdentifier from the host's own intent.
        assertFalse(host.intent.hasExtra("notificationIdentifier"))
        val webActivity = Robolectric.buildActivity(ProntoWebviewActivity::class.java, web).setup().get()
        assertEquals("https://example.com/news/7", shadowOf(webActivity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        await { api.logs.any { it["type"].asString == "opened" } }
        val log = api.logs.single { it["type"].asString == "opened" }
        // The opened log is expected to hold AES/CBC/PKCS5 ciphertext, Base64-encoded in data,
        // with the IV taken as the bytes of the iv string. Decrypting it must give both
        // identifiers as compact JSON in this order.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(), "AES"),
                IvParameterSpec(log["iv"].asString.toByteArray()))
        val plain = String(cipher.doFinal(java.util.Base64.getDecoder().decode(log["data"].asString)))
        assertEquals("{\"deviceIdentifier\":\"${prefs.device().get()!!.identifier}\",\"notificationIdentifier\":\"n-7\"}", plain)
    }

    @Test
    fun aNewerRequiredVersionShowsAnUpdateDialog() {
        // Sets the installed version to 1.0.0, below the 1.2.0 that the dialog names as required.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        Pronto().enableAppVersions(app.packageName)
        val host = Robolectric.buildActivity(HostActivity::class.java)
                .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

        await { ShadowAlertDialog.getLatestDialog() != null }
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Version 1.2.0 is required to continue. Please install it.",
                dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // No negative button is shown, so the dialog offers no way to go on without updating.
        assertFalse(dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).isShown)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posted, so the store intent has been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.telnetro.iq2", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun segmentsAreAllSubscribedTheFirstTimeAndUpdated() {
        enableAndRegister("token-1")
        var segments: List<Segment>? = null
        notifications.getSegments { segments = it }
        await { segments != null }
        assertTrue(segments!!.all { it.subscribed })

        segments!![0].subscribed = false
        var updated = false
        notifications.updateSegments(segments!!, { updated = true }, { fail(it) })
        await { updated }
        // With first-time mode off, the read must show the update: of the three segments, only the
        // first one, unsubscribed above, is false.
        notifications.setFirstTimeSegments(false)
        segments = null
        notifications.getSegments { segments = it }
        await { segments != null }
        assertEquals(listOf(false, true, true), segments!!.map { it.subscribed })

        var error: String? = null
        // An unknown segment name must reach the error callback with a message. Success fails the
        // test.
        notifications.updateSegments(listOf(Segment("unknown", null, true)), { fail("updated") }, { error = it })
        await { error != null }
    }

    @Test
    fun unregisterRemovesTheDeviceAndClearsThePushPreferences() {
        enableAndRegister("token-1")
        notifications.setMayReceivePushNotifications(true)
        assertTrue(notifications.getMayReceivePushNotifications())

        var calls = 0
        // The callback must run once. Afterwards the server's device list must be empty and the
        // device, the settings and the may-receive flag must be cleared, while the user session
        // stays.
        notifications.unregister { calls++ }
        await { calls == 1 }
        assertTrue(api.devices.isEmpty())
        assertFalse(notifications.getMayReceivePushNotifications())
        assertNull(prefs.device().get())
        assertNull(prefs.prontoSettings.get())
        assertTrue(prefs.userSession.get() != null)
    }
}
