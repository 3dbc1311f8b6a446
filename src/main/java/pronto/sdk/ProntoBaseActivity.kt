/*
 * Gives activities two shared behaviours: on creation it watches an app version check and shows an
 * update dialog, and on each resume it turns a notification tap carried in the intent into a web
 * view launch and a Firebase open event. The update dialog reads the required flag of the version
 * to choose its title, message, cancelability and buttons.
 */
package pronto.sdk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pronto.sdk.data.api.version.ProntoAppVersion
import pronto.sdk.util.ProntoFirebaseLogUtil
import pronto.sdk.version.AppVersionViewModel

open class ProntoBaseActivity : AppCompatActivity() {

    private val firebaseLogUtil: ProntoFirebaseLogUtil by inject()
    private val appVersionModel: AppVersionViewModel by viewModel()

    val TAG = "ProntoBaseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer follows this activity's lifecycle, and a null version is skipped, so a
        // dialog appears only when a version is emitted.
        appVersionModel.checkVersion().observe(this, Observer { version ->
            if (version != null) {
                showUpdateDialog(version)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        val extras = intent.extras
        Log.v(TAG, "onResume has extras: $extras")
        if (extras != null) {
            for (key in extras.keySet()) {
                val value = extras.get(key)
                Log.v(TAG, "extra $key with value: $value")
            }
        }

        val clickActionUrl = intent.getStringExtra("clickAction")
        val notificationId = intent.getStringExtra("notificationIdentifier")

        Log.w(TAG, "Opening Activity with clickActionUrl $clickActionUrl and notification identifier: $notificationId")

        // Only the notification identifier starts the web view: a clickAction with no identifier
        // is ignored, and without a clickAction the web view opens with no KEY_URL extra.
        if (notificationId != null) {
            val webIntent = Intent(this, ProntoWebviewActivity::class.java)

            if (clickActionUrl != null) {
                webIntent.putExtra("KEY_URL", clickActionUrl)
            }

            startActivity(webIntent)

            logToFirebase(notificationId)

            // The activity keeps the same intent across resumes, so removing both extras stops a
            // later onResume from opening the web view and logging again.
            intent.removeExtra("notificationIdentifier")
            intent.removeExtra("clickAction")
        }
    }

    private fun logToFirebase(notificationId: String) {
        firebaseLogUtil.logOpened(notificationId)
    }

    private fun showUpdateDialog(version: ProntoAppVersion) {
        val titleResId = if (version.required) {
            R.string.version_update_required_title
        } else {
            R.string.version_update_title
        }

        val builder = AlertDialog.Builder(this)
        builder.setTitle(titleResId)
        builder.setMessage(getMessage(version))
        // A required update cannot be dismissed by back or an outside tap and gets no negative
        // button, which leaves install as the only choice.
        builder.setCancelable(!version.required)
        builder.setPositiveButton(R.string.version_update_button_install) { dialog, which ->
            val uri = Uri.parse(version.url)
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(browserIntent)
        }

        if (!version.required) {
            builder.setNegativeButton(R.string.version_update_button_ok, null)
        }

        builder.show()
    }

    private fun getMessage(version: ProntoAppVersion): String {
        return if (version.required) {
            getString(R.string.version_update_required_message, version.version)
        } else {
            getString(R.string.version_update_message, version.version)
        }
    }
}
