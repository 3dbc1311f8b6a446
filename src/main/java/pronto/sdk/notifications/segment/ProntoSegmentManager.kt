/*
 * Reads and writes the device's segment subscriptions through the API, keyed by the device
 * identifier stored in preferences. Both calls run asynchronously and report back only through the
 * lambdas passed in.
 */
package pronto.sdk.notifications.segment

import android.util.Log
import pronto.sdk.callback
import pronto.sdk.data.ApiClient
import pronto.sdk.data.api.segment.Segment
import pronto.sdk.data.api.segment.SegmentsToApi
import pronto.sdk.data.persistence.ProntoPreferenceService

class ProntoSegmentManager(
    val apiClient: ApiClient,
    val preferences: ProntoPreferenceService
) {

    val TAG = "SegmentManager"

    fun getSegments(callback: (segments: List<Segment>) -> Unit) {

        // With no stored device or identifier, nothing is requested and the callback is never
        // called. Failed or empty responses are only logged, so the callback is not called in
        // those cases either.
        preferences.device().get()?.identifier?.let {
            apiClient.getSegments(it).enqueue(callback({ response ->

                if (response.isSuccessful) {
                    response.body()?.data?.let { data ->

                        val firstTime = preferences.firstTimeSegments.get()
                        data.forEach { segment ->
                            if (firstTime == true) {
                                segment.subscribed = true
                            }
                            Log.v(TAG, "Retrieving segment from api: ${segment.subscribed}, because was first: $firstTime")

                        }

                        callback(data)
                    }

                    Log.w(TAG, "Yay success! " + response.body()?.data)
                } else {
                    Log.e(TAG, "Error not successful")
                }
            }, { error ->
                Log.e(TAG, "Error : " + error.message)
            }))
        }

    }

    fun updateSegments(segments: List<Segment>, callback: () -> Unit, errorCallback: (String) -> Unit) {

        val segmentsTo = SegmentsToApi().apply {
            this.segments = segments
            this.deviceIdentifier = preferences.device().get()?.identifier
        }

        apiClient.updateSegments(segmentsTo).enqueue(callback({ response ->


            if (response.isSuccessful) {
                Log.w(TAG, "Yay success!")
                callback()

            } else {
                Log.e(TAG, "Error not successful")
                // A non-successful response reports an empty message, while a network failure
                // passes its message, or an empty string if it has none.
                errorCallback("")
            }
        }, { error ->
            Log.e(TAG, "Error : " + error.message)
            errorCallback(error.message ?: "")
        }))

    }

}
