package pronto.sdk.data.persistence

import android.content.Context
import android.preference.PreferenceManager
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import pronto.sdk.ProntoSettings
import pronto.sdk.data.api.auth.UserSession
import pronto.sdk.data.api.device.Device

/**
 * A service for storing and retrieving Pronto data to be reused after app kill
 * within SharedPreferences.
 */
class ProntoPreferenceService(context: Context) {

    companion object {
        private const val KEY_FCM_TOKEN = "pronto_fcm_token"
        private const val KEY_PRONTO_ID = "pronto_id"
        private const val KEY_PRONTO_SECRET = "pronto_secret"
        private const val KEY_DEVICE =  "pronto_device"
        private const val KEY_PRONTO_SETTINGS =  "pronto_settings"
        private const val KEY_USER_SESSION = "pronto_user_session"
        private const val KEY_MAY_RECEIVE_PUSH = "pronto_may_receive_push"
        private const val KEY_FIRST_TIME_SEGMENTS = "pronto_first_time_segments_"
    }

    private val tag = "Preferences"

    // RxSharedPreferences allow to get updates of values that is already stored in prefernences.
    // If we have interest in getting updates about stored values we have to define
    // RxSharedPreferences.
    // Liveness and retreiving in block approach is implemented using RxJava under the hood.
    private val rxPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * Callers may read, write or observe these preferences directly, bypassing the helper methods
     * below.
     */
    val fcmToken = rxPreferences.getString(KEY_FCM_TOKEN)
    val clientId = rxPreferences.getString(KEY_PRONTO_ID)
    val clientSecret = rxPreferences.getString(KEY_PRONTO_SECRET)
    val device = rxPreferences.getObject(
        KEY_DEVICE,
        PreferenceAdapter(
            Gson(),
            Device::class.java
        )
    )
    val prontoSettings = rxPreferences.getObject(
        KEY_PRONTO_SETTINGS,
        PreferenceAdapter(
            Gson(),
            ProntoSettings::class.java
        )
    )
    val userSession = rxPreferences.getObject(
        KEY_USER_SESSION,
        PreferenceAdapter(
            Gson(),
            UserSession::class.java
        )
    )
    val mayReceivePush = rxPreferences.getBoolean(KEY_MAY_RECEIVE_PUSH, false)
    /**
     * Reads true until something stores false; deleting it in clear() makes it read true again.
     */
    val firstTimeSegments = rxPreferences.getBoolean(KEY_FIRST_TIME_SEGMENTS, true)

    fun fcmToken(): String? {
        return fcmToken.get()
    }

    fun setFcmToken(token: String?) {
        fcmToken.set(token)
    }

    fun device(): Preference<Device> = device

    /**
     * The elvis covers a stored null, so callers always get a plain Boolean.
     */
    fun mayReceivePush(): Boolean = mayReceivePush.get() ?: false

    fun setMayReceivePush(mayReceive: Boolean) {
        mayReceivePush.set(mayReceive)
    }

    /**
     * Client id, client secret and the user session are not deleted here, so they survive clear().
     */
    fun clear() {
        fcmToken.delete()
        device.delete()
        mayReceivePush.delete()
        firstTimeSegments.delete()
        prontoSettings.delete()
    }
}
