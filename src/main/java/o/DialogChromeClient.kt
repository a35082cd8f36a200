/*
 * A WebChromeClient whose console-message handling only defers to the platform default.
 */
package o

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class DialogChromeClient: WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
