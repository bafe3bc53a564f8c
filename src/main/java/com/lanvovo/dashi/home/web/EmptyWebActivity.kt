/*
 * Opens a page with a web view that loads the "url" extra with JavaScript on, closes on the back
 * icon, and draws a transparent status bar above the padded title bar.
 */
package com.lanvovo.dashi.home.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.onClick
import com.melterio.livesdk.ext.setStatusBarPadding
import com.melterio.livesdk.ext.transparentStatusBar
import kotlinx.android.synthetic.main.home_empty_web_activity.*

class EmptyWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_empty_web_activity)
        // If the extra is missing, toString() turns null into the text "null", which is then
        // loaded as the URL.
        var url = (intent.getSerializableExtra("url")).toString()
        webview.loadUrl(url)
        var settings = webview.settings

        settings.javaScriptEnabled = true

        backIv.onClick {
            finish()
        }
        transparentStatusBar()
        titleBar.setStatusBarPadding()

    }
}
