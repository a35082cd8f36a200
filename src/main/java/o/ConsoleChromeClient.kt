package o

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleChromeClient internal constructor() : WebChromeClient() {
    private companion object {
        // Control-flow state shared by the methods of this class.
        private var flowCounter: Int = 1
        private var flowState: Int = 0
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val step = flowCounter + 39
        flowState = step % 128
        val handled: Boolean
        if (step % 2 == 0) {
            handled = super.onConsoleMessage(consoleMessage)
        } else {
            handled = super.onConsoleMessage(consoleMessage)
            // The odd state always ends in a division by zero.
            throw ArithmeticException("/ by zero")
        }
        return handled
    }
}
