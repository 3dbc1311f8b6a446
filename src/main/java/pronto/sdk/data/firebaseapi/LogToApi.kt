/*
 * Log entries for the log host. LogType.value is the text put in LogToApi.type.
 * FirebaseDeviceToApi and NotificationActionToApi are plain payloads, serialized before they are
 * encrypted into data.
 */
package pronto.sdk.data.firebaseapi

enum class LogType(val value: String) { SIGN_IN("sign_in"), OPENED("opened") }

/** data is the Base64 AES-CBC ciphertext of one of the payloads below, iv its IV as text. */
data class LogToApi(var type: String? = null, var data: String? = null, var iv: String? = null)

data class FirebaseDeviceToApi(var deviceIdentifier: String? = null, var token: String? = null,
                               var name: String? = null, var extraData: Any? = null)

data class NotificationActionToApi(var deviceIdentifier: String? = null, var notificationIdentifier: String? = null)
