/*
 * Opens the page named by the "webViewUrl" intent extra inside the app's own WebView, with
 * JavaScript on. Load progress from a WebChromeClient drives an indicator that shows until the
 * load reaches 100. A missing extra is passed to loadUrl as an empty string.
 */
package digi.coders.instantrise.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityWebViewBinding

/**
 * Shows the page passed in the "webViewUrl" extra.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * This suppresses only the lint warning about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.awvWebView.settings.javaScriptEnabled = true
        // Without a WebViewClient, links would open in the external browser.
        binding.awvWebView.webViewClient = WebViewClient()
        binding.awvWebView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100. At 40 the bar shows 40; at 100 it is hidden.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.awvIndicator.progress = newProgress
                binding.awvIndicator.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }

        binding.awvWebView.loadUrl(intent.getStringExtra("webViewUrl").orEmpty())
    }
}
