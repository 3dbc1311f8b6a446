// Example (host stand-in, not a test of its own): a host app's use of pronto.sdk, run on Robolectric
// against the CMS stand-in with its SdkApi endpoints, printing what each call gives. FCM's part (a
// token, a message) is done here by calling the SDK's MessagingService, as Google's servers would.
// Run: mvn -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
package stubs.sdkexample

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pronto.sdk.Pronto
import pronto.sdk.ProntoBaseActivity
import pronto.sdk.ProntoNotificationsManager
import pronto.sdk.ProntoUserManager
import pronto.sdk.R
import pronto.sdk.notifications.fcm.MessagingService
import stubs.cms.CmsServer
import stubs.cms.SdkApi

/** The host app's screen: extending ProntoBaseActivity adds the version check and opened-push log. */
class MainActivity : ProntoBaseActivity()

@RunWith(RobolectricTestRunner::class)
class SdkExample {
    private fun waitFor(done: () -> Boolean) {
        for (i in 0..500) if (done()) return else { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun run() {
        val api = SdkApi.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app)
        Pronto().start(app, CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET)
        waitFor { prefs.contains("pronto_user_session") }
        println("start -> session " + prefs.getString("pronto_user_session", null))

        // a user the host app registered with the CMS
        val token = api.server.issue(CmsServer.CLIENT_ID, null)["access_token"].asString
        OkHttpClient().newCall(Request.Builder().url(api.server.baseUrl + "api/v1/users/app/registration")
                .header("Authorization", "Bearer $token").post(RequestBody.create(MediaType.parse("application/json"),
                        """{"email":"rider@example.com","password":"secret1"}"""))
                .build()).execute().close()
        var login = "pending"
        ProntoUserManager().login("rider@example.com", "secret1", { login = "success" }, { login = "error" })
        waitFor { login != "pending" }
        println("login -> $login")

        Pronto().enableNotifications(app.packageName, null, mapOf("bike" to "road"))
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // On a device, Firebase calls onNewToken itself when it issues or replaces a token. Here
        // the test passes a fixed string, then calls again with a second one to re-register.
        service.onNewToken("fcm-token-1")
        waitFor { prefs.contains("pronto_device") }
        println("enableNotifications + onNewToken -> device " + prefs.getString("pronto_device", null))

        val notifications = ProntoNotificationsManager()
        notifications.setMayReceivePushNotifications(true)
        println("getMayReceivePushNotifications -> " + notifications.getMayReceivePushNotifications())
        notifications.setExtraData(mapOf("bike" to "gravel"))
        service.onNewToken("fcm-token-2")
        waitFor { api.devices.size == 2 }
        println("setExtraData + onNewToken -> registered " + api.devices.values.map { it["extraData"] })

        var segments: Any? = null
        notifications.getSegments { segments = it }
        waitFor { segments != null }
        println("getSegments -> $segments")
        notifications.updateSegments(listOf(pronto.sdk.data.api.segment.Segment("offers", "Offers", false)),
                { segments = "updated" }, { segments = "error $it" })
        waitFor { segments is String }
        println("updateSegments -> $segments")

        // On a device, FCM calls onMessageReceived for a message with a notification part only
        // while the app is in the foreground, and shows it itself otherwise. Here the call is made
        // directly whatever the app's state.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "New firmware"); putString("gcm.n.body", "1.3 is out")
            putString("notificationIdentifier", "n-7"); putString("clickAction", "https://example.com/news/7")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val tap = shadowOf(posted.contentIntent).savedIntent
        println("onMessageReceived -> notification '" + shadowOf(posted).contentTitle + "' opening " + tap.component)

        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        Pronto().enableAppVersions(app.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(tap).setClass(app, MainActivity::class.java))
                .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        println("opened notification -> web view of " + shadowOf(main).nextStartedActivity.getStringExtra("KEY_URL"))
        waitFor { api.logs.isNotEmpty() && ShadowAlertDialog.getLatestDialog() != null }
        println("logs on the log host -> " + api.logs)
        println("version check -> dialog '" + ShadowAlertDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text + "'")

        var unregistered = false
        notifications.unregister { unregistered = true }
        waitFor { unregistered }
        println("unregister -> tokens still registered: " + api.devices.values.map { it["token"] })
        api.server.stop()
    }
}
