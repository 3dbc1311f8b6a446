/*
 * Shows one web page under a toolbar. onCreate sets the toolbar as an untitled action bar with an
 * up arrow, configures the WebView, and then loads the URL from the intent's "KEY_URL" extra. If
 * that extra is absent, the activity closes itself, and the up arrow also closes it.
 */
package pronto.sdk

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import pronto.sdk.databinding.ActivityProntoWebviewBinding

class ProntoWebviewActivity : AppCompatActivity() {
    private var binding: ActivityProntoWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pronto_webview)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.title = ""

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // JavaScript is enabled. Overview mode and a wide viewport fit the page to the screen
        // width. Pinch zoom works without the on-screen zoom buttons.
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webview).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webview).settings.displayZoomControls = false

        // A launch without this extra shows nothing and returns at once.
        if (intent.hasExtra("KEY_URL")) {
            val url = intent.getStringExtra("KEY_URL")
            findViewById<WebView>(R.id.webview).loadUrl(url!!)
        } else {
            finish()
        }
    }


    /**
     * Returning true for every item marks all menu selections as handled, not only home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return true
    }
}
