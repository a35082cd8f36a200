/*
 * Posts each received value, cast to a JSON element, to the activity's WebView as a
 * WebViewLoadRunnable.
 */
package o

import com.google.gson.JsonElement as JsonData
import io.reactivex.functions.Consumer

internal class WebViewConsumer<T>(val `this$0`: WebViewActivity) : Consumer<T> {
    override fun accept(o: T) {
        WebViewActivity.getBinding(`this$0`).webView.post(WebViewLoadRunnable(this, o as JsonData))
    }
}
