package app

import android.app.Dialog
import android.content.Context
import android.webkit.WebView

/** A notice page of the foreign order screens, shown in a dialog under its title. */
class WebViewDialog(context: Context, url: String, title: String) : Dialog(context) {
    init {
        setTitle(title)
        val webView = WebView(context)
        setContentView(webView)
        webView.loadUrl(url)
    }
}
