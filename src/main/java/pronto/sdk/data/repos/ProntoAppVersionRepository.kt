/*
 * Looks up the host app's current version name and asks the API for version data about it,
 * publishing the answer through LiveData. The package name comes from ProntoSettings stored in
 * preferences, so newAppVersion requests nothing until settings with a package name have been
 * saved. The package lookup and the network call both run on the IO dispatcher.
 */
package pronto.sdk.data.repos

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pronto.sdk.data.ApiClient
import pronto.sdk.data.api.version.ProntoAppVersion
import pronto.sdk.data.persistence.ProntoPreferenceService

internal class ProntoAppVersionRepository(
    val context: Context,
    val apiClient: ApiClient,
    val preferences: ProntoPreferenceService
) {
    private val tag = "AppRepo"

    val versionData: MutableLiveData<ProntoAppVersion> by lazy {
        MutableLiveData<ProntoAppVersion>()
    }

    suspend fun newAppVersion() {

        withContext(Dispatchers.IO) {
            val versionName = currentVersionName()
            Log.v(tag, "current app version name: $versionName")

            versionName?.let {
                try {
                    val newVersion = apiClient.getVersions(it).await()
                    // postValue is used rather than setValue because this runs on an IO thread;
                    // observers receive the value on the main thread.
                    versionData.postValue(newVersion)
                } catch (e: Exception) {
                    Log.e(tag, "Exception requesting new app version", e)
                }
            }
        }
    }

    private fun currentVersionName(): String? {
        val packageName = preferences.prontoSettings.get()?.packageName
        return if (packageName != null) {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } else {
            null
        }
    }
}
