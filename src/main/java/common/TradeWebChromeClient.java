/*
 * WebChromeClient for the trade web view; its console-message hook defers to the default handling.
 */
package common;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class TradeWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
