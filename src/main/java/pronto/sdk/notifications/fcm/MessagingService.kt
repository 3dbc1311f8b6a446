/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and passes refreshed
 * push tokens to the notifications manager. When a message arrives, its notification title and
 * body become the visible text. Its data fields notificationIdentifier and clickAction are added
 * as extras to the app's launch intent, which opens when the notification is tapped. The icon and
 * target package come from stored settings, and fall back to the SDK's own defaults.
 */
package pronto.sdk.notifications.fcm

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import pronto.sdk.ProntoNotificationsManager
import pronto.sdk.ProntoSettings
import pronto.sdk.R
import pronto.sdk.data.persistence.ProntoPreferenceService

class MessagingService : FirebaseMessagingService() {

    private val TAG: String = "MessagingService"

    /**
     * Both dependencies are resolved from Koin lazily, on first use, not when the service is
     * created.
     */
    private val preferences: ProntoPreferenceService by inject()
    private val notificationsManager: ProntoNotificationsManager by inject()

    override fun onNewToken(token: String) {
        notificationsManager.saveDeviceToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.w(TAG, "Message received from: ${remoteMessage.from} with data: ${remoteMessage.data?.toString()} notification: ${remoteMessage.notification?.body}")

        createNotificationAndFire(remoteMessage)
        sendLog()
    }

    private fun sendLog() {
    }

    private fun createNotificationAndFire(message: RemoteMessage?) {
        val settings: ProntoSettings? = preferences.prontoSettings.get()
        // With no stored settings both fallbacks apply, so a tap opens the launch activity of the
        // package named pronto.sdk.
        val notificationIcon = settings?.notificationIcon ?: R.drawable.ic_notification_logo
        val packageName = settings?.packageName ?: "pronto.sdk"

        val data = message?.data
        val notificationIdentifier = data?.get("notificationIdentifier")
        val clickAction = data?.get("clickAction")

        // This is null when the package has no launch activity, and then the extras and flags
        // below are skipped and the notification gets no tap action.
        val launchIntent = packageManager
            .getLaunchIntentForPackage(packageName)

        launchIntent?.putExtra("clickAction", clickAction)

        launchIntent?.putExtra("notificationIdentifier", notificationIdentifier)

        // Assigning flags replaces any flags already on the launch intent, so the tapped activity
        // starts in a fresh task with the app's earlier activities cleared.
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The request code is the time in milliseconds, so each message's pending intent keeps
        // its own extras.
        val time = System.currentTimeMillis()

        val pendingClickIntent = if (launchIntent == null) null else PendingIntent.getActivity(
            this,
            time.toInt(),
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        Log.w(TAG, "packageName $packageName, notificationIcon: $notificationIcon launchIntent: $launchIntent")

        val title = message?.notification?.title
        val body = message?.notification?.body

        // On Android 8 and later the notification is only shown if a channel with this id exists.
        val builder = NotificationCompat.Builder(this, "CHANNEL_ID_DEFAULT")
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(notificationIcon)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setContentIntent(pendingClickIntent)
            .setAutoCancel(true)

        builder.setStyle(NotificationCompat.BigTextStyle()
            .bigText(body))

        with(NotificationManagerCompat.from(this)) {
            // The id is read from the clock again and truncated to 32 bits. Messages posted in
            // different milliseconds usually get different ids, so earlier notifications stay
            // instead of being replaced.
            notify(System.currentTimeMillis().toInt(), builder.build())
        }
    }

}
