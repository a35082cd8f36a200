/*
 * Chrome client that passes every console message on to the default WebChromeClient handling
 * unchanged.
 */
package o;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class WebFragment$2 extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }
}
