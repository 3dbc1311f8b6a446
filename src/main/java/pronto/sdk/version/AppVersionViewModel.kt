/*
 * Runs the app-version check for a screen and hands it the result as LiveData.
 */
package pronto.sdk.version

import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pronto.sdk.data.api.version.ProntoAppVersion
import pronto.sdk.data.repos.ProntoAppVersionRepository

internal class AppVersionViewModel(private val repo: ProntoAppVersionRepository) : ViewModel() {

    /** Starts the check and returns the repository's LiveData, which gets a newer version if any. */
    fun checkVersion(): LiveData<ProntoAppVersion> {
        // launch returns at once, so the LiveData below is returned before the check finishes and
        // observers get the value later.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repo.newAppVersion()
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AppVersionViewModel", "Package of the stored settings is not installed", e)
            }
        }
        return repo.versionData
    }
}
