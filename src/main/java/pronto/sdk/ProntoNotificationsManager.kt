/*
 * Sets up push notifications and their registration with the API. initPushNotifications stores the
 * settings, creates the default notification channel, and then asks Firebase Messaging for a token
 * asynchronously. A token is sent to the API only when it differs from the stored one, and it is
 * saved only after a successful response. Segment calls are passed on to the segment manager.
 * unregister clears preferences and invokes its callback in every outcome. All dependencies are
 * injected lazily through Koin.
 */
package pronto.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.jaredrummler.android.device.DeviceName
import java.io.IOException
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import pronto.sdk.data.ApiClient
import pronto.sdk.data.api.device.DeviceFromApi
import pronto.sdk.data.api.device.DeviceToApi
import pronto.sdk.data.api.error.ErrorResponse
import pronto.sdk.data.api.error.ProntoError
import pronto.sdk.data.api.segment.Segment
import pronto.sdk.data.persistence.ProntoPreferenceService
import pronto.sdk.notifications.segment.ProntoSegmentManager
import pronto.sdk.util.ProntoFirebaseLogUtil
import retrofit2.Response
import retrofit2.Retrofit

class ProntoNotificationsManager : KoinComponent {

    val tag = "ProntoNotifications"

    private val apiClient: ApiClient by inject()
    private val preferences: ProntoPreferenceService by inject()
    private val segmentManager: ProntoSegmentManager by inject()
    private val context: Context by inject()
    private val firebaseLogUtil: ProntoFirebaseLogUtil by inject()
    /**
     * Named Retrofit instance; here it is used only to build the error-body converter in
     * getErrorResponse.
     */
    private val retrofit: Retrofit by inject("ProntoApi")

    //region Device registration
    internal fun initPushNotifications(
            packageName: String,
            notificationResId: Int?,
            extraData: Any?
    ) {
        val settings = ProntoSettings(
                packageName,
                notificationResId,
                extraData
        )
        // Settings are stored before the token request because saveAndSend later reads extraData
        // from them.
        preferences.prontoSettings.set(settings)

        createNotificationChannels()
        getDeviceToken()
    }

    private fun createNotificationChannels() {

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel

            val defaultChannelName = context.getString(R.string.channel_name_default)
            val defaultChannel = NotificationChannel("CHANNEL_ID_DEFAULT", defaultChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Running this on every init is harmless: recreating an existing channel ID does not
            // reset the importance the user chose.
            notificationManager.createNotificationChannel(defaultChannel)
        }

    }

    private fun getDeviceToken() {
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.e(tag, "getInstanceId failed", task.exception)
                        // On failure nothing is saved and no retry is scheduled here.
                        return@OnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result

                    // A null token is skipped without any log.
                    token?.let {

                        saveDeviceToken(it)
                    }
                })
    }

    /**
     * The process:
     *
     * if *new* (old != new)
     * -> Set[new]
     * -> register(new)
     * */
    internal fun saveDeviceToken(newToken: String) {
        val oldToken = preferences.fcmToken()
        // Example: stored "abc" and new "abc" only logs sign-in; stored "abc" and new "xyz"
        // triggers saveAndSend.
        if (newToken != oldToken) {
            saveAndSend(newToken)
        } else {
            firebaseLogUtil.logSignIn()
        }
    }

    private fun saveAndSend(newToken: String) {

        val deviceToApi = DeviceToApi().apply {
            token = newToken
            name = DeviceName.getDeviceName()
            // This is null if no settings were saved, for example when setExtraData is called
            // before init.
            extraData = preferences.prontoSettings.get()?.extraData
        }
        Log.d(tag, "saveAndSend to api device: $deviceToApi")

        apiClient.register(deviceToApi)
                .enqueue(callback(
                        { response ->
                            if (response.isSuccessful) {
                                Log.w(tag, "Device token sent successfully!")
                                // The token is persisted only here, so a failed send leaves the
                                // old value and the same token is sent again next time.
                                preferences.setFcmToken(newToken)
                                // The stored device supplies the identifier that unregister later
                                // sends.
                                preferences.device().set(response.body()?.device)
                            } else {
                                // Parses the error body into code and message for the log only;
                                // the token stays unsaved.
                                val error = getErrorResponse(response)


                                Log.e(tag, "Error not successful::: [${error.error?.code}][${error.error?.message}]")
                            }
                        },
                        { throwable ->
                            Log.e(tag, "Error : ${throwable.message}")
                        })
                )
    }

    //endregion

    //region Notifications and extra data

    fun getMayReceivePushNotifications(): Boolean {
        return preferences.mayReceivePush()
    }

    fun setMayReceivePushNotifications(allow: Boolean) {
        preferences.setMayReceivePush(allow)
    }

    fun setFirstTimeSegments(firstTime: Boolean) {
        preferences.firstTimeSegments.set(firstTime)
    }

    fun setExtraData(extraData: Any?) {
        Log.w(tag, "Setting extra data: $extraData")
        val settings = preferences.prontoSettings.get()
        // When init has not yet stored settings, the new extra data is dropped silently.
        if (settings != null) preferences.prontoSettings.set(settings.copy(extraData = extraData))
    }

    //endregion

    //region Segments
    fun getSegments(callback: (List<Segment>) -> Unit) {
        segmentManager.getSegments(callback)
    }

    fun updateSegments(segments: List<Segment>,
                       callback: () -> Unit,
                       errorCallback: (String) -> Unit) {
        segmentManager.updateSegments(segments, callback, errorCallback)
    }

    //endregion

    //region Unregister

    fun unregister(callback: () -> Unit) {
        // Without a stored device there is nothing to unregister remotely, so the run block only
        // clears local state.
        val identifier = preferences.device().get()?.identifier
        identifier?.let {
            apiClient.unregister(it).enqueue(
                    callback(
                            { response ->
                                if (response.isSuccessful) {
                                    Log.d(tag, "Yay successful")
                                    clearPrefs()
                                    callback.invoke()
                                } else {
                                    Log.e(tag, "Error not successful")
                                    // Preferences are cleared even when the server rejects the
                                    // call, so local state resets regardless of the server's
                                    // state.
                                    clearPrefs()
                                    callback.invoke()
                                }
                            },
                            { throwable ->
                                Log.e(tag, "Error : ${throwable.message}")
                                // A network failure is handled the same way as a success: local
                                // state is cleared and the callback still runs.
                                clearPrefs()
                                callback.invoke()
                            }
                    )
            )
        } ?: run {
            clearPrefs()
            callback.invoke()
        }
    }

    fun clearPrefs() {
        // Called from every unregister branch, and public for callers that want a local reset
        // without a network call.
        preferences.clear()
    }

    //endregion

    //region Helper methods
    private fun getErrorResponse(response: Response<DeviceFromApi>): ErrorResponse {

        // Builds a converter for ErrorResponse from the Retrofit instance, using an empty
        // annotation array.
        val converter = retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java,
                arrayOfNulls<Annotation>(0))

        return try {
            val body = response.errorBody()!!
            // A null conversion result becomes an ErrorResponse with no error, so the log prints
            // null code and message.
            converter.convert(body) ?: ErrorResponse(error = null)
        } catch (e: IOException) {
            // A read or parse IOException maps to code -1, so the log line always has something to
            // print.
            ErrorResponse(error = ProntoError(-1, "Error parsing error"))
        }

    }
    //endregion

}
