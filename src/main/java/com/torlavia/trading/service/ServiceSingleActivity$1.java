/*
 * Forwards each WebView console message to the default WebChromeClient handling, adding no
 * filtering or logging of its own.
 */
package com.torlavia.trading.service;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ServiceSingleActivity$1 extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
