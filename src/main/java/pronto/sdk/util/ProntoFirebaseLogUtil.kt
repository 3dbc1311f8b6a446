/*
 * Builds encrypted event logs and sends them through FirebaseApiClient. logSignIn and logOpened
 * each read the device identifier from ProntoPreferenceService and fill a request object. They
 * serialize it to JSON with Gson, pass it to encrypt, and put the Base64 ciphertext, the IV and a
 * LogType value into a LogToApi. log then enqueues the call without waiting, and writes only
 * success or failure to Logcat.
 */
package pronto.sdk.util

import android.util.Log
import com.google.gson.Gson
import com.jaredrummler.android.device.DeviceName
import pronto.sdk.callback
import pronto.sdk.data.FirebaseApiClient
import pronto.sdk.data.firebaseapi.FirebaseDeviceToApi
import pronto.sdk.data.firebaseapi.LogToApi
import pronto.sdk.data.firebaseapi.LogType
import pronto.sdk.data.firebaseapi.NotificationActionToApi
import pronto.sdk.data.persistence.ProntoPreferenceService

class ProntoFirebaseLogUtil(private val firebaseApiClient: FirebaseApiClient, private val preferences: ProntoPreferenceService) {

    private val tag = "FirebaseLogUtil"

    fun logSignIn() {
        val firebaseDevice = FirebaseDeviceToApi()

        // With no stored device, deviceIdentifier is left null rather than failing.
        val device = preferences.device().get()

        firebaseDevice.deviceIdentifier = device?.identifier
        firebaseDevice.token = preferences.fcmToken()
        firebaseDevice.name = DeviceName.getDeviceName()
        // extraData is likewise null when no settings are stored.
        firebaseDevice.extraData = preferences.prontoSettings.get()?.extraData

        val json = Gson().toJson(firebaseDevice)
        val encrypted = encrypt(json)


        // type tells the receiver which payload data holds; here it is the device record.
        val logToApi: LogToApi = LogToApi().apply {
            type = LogType.SIGN_IN.value
            data = encrypted.data
            iv = encrypted.iv
        }

        log(logToApi)
    }

    fun logOpened(notificationIdentifier : String){
        val notificationAction = NotificationActionToApi()

        val device = preferences.device().get()

        notificationAction.deviceIdentifier = device?.identifier
        notificationAction.notificationIdentifier = notificationIdentifier

        val json = Gson().toJson(notificationAction)
        val encrypted = encrypt(json)


        // Same envelope as sign-in, but the payload is a notification action.
        val logToApi: LogToApi = LogToApi().apply {
            type = LogType.OPENED.value
            data = encrypted.data
            iv = encrypted.iv
        }

        log(logToApi)
    }


    fun encrypt(jsonString: String) : Encrypted{
        val key = "REPLACE_WITH_32_BYTE_SECRET_KEY!"

        // String.toByteArray uses UTF-8 in Kotlin, for both the JSON and the key.
        val encryptedBytes = encryptCbc(jsonString.toByteArray(), key.toByteArray())
        val iv = encryptedBytes.iv
        val encrypted = encryptedBytes.ciphertext

        // The ciphertext is binary, so it is Base64-encoded before it goes into a text field.
        val base64Encrypted = Encoding().base64(encrypted)
        val ivString = String(iv)

        Log.v(tag,"Encrypted data: $base64Encrypted with iv: $ivString")

        return Encrypted(base64Encrypted, ivString)
    }

    /**
     * The call returns at once; the outcome is only logged, never returned or retried.
     */
    fun log(logToApi: LogToApi){

        firebaseApiClient.log(logToApi)
                .enqueue(
                        callback({ response ->
                            if(response.isSuccessful){
                                Log.d(tag,"Yay successful")
                            }else{
                                Log.e(tag,"Error not successful")
                            }
                        }, {error ->
                             Log.e(tag,"Error : ${error.message}")
                        })
                )
    }

    /**
     * Holds the Base64 ciphertext in data and the IV string in iv.
     */
    inner class Encrypted(var data: String? = null, var iv: String? = null)
}
