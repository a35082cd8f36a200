/*
 * Receives a deep-link Intent, hands its URI to one of three SchemeRouter calls chosen by the URI
 * host, and then finishes. The host's hashCode narrows the choice, and an equality test against
 * text from decode confirms it. decode turns a char array into text pair by pair with CharCipher
 * and the four companion key chars. It reads the text's length from the first decoded char. finish
 * is called whether or not a route matched.
 */
package com.torlavia.trading.scheme

import android.net.Uri
import android.os.Bundle
import o.BaseActivity
import common.CharCipher
import common.SchemeRouter

class ServiceForKakaoSchemeRedirectActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        getCallback = (callback + 107) % 128
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        if (data != null) {
            val host: String? = data.host
            if (host == null) {
                getCallback = (callback + 3) % 128
            } else {
                val hashCode: Int = host.hashCode()
                // Each hash constant is only a cheap filter, since distinct strings can share a
                // hashCode, so the string comparison inside decides the route. A host matching no
                // constant gets no routing and goes straight to finish.
                if (hashCode != -1927648786) {
                    if (hashCode != -517108932) {
                        if (hashCode == 12476204) {
                            if (host == decode(charArrayOf()).intern()) {
                                getCallback = (callback + 109) % 128
                                SchemeRouter.openLink(this, data, intent.extras)
                            }
                        }
                    } else if (host == decode(charArrayOf()).intern()) {
                        SchemeRouter.openUri(this, data)
                    }
                } else if (host == decode(charArrayOf()).intern()) {
                    SchemeRouter.openScreen(this, data, intent.extras)
                }
            }
            finish()
        } else {
            finish()
            val state = callback + 125
            getCallback = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        // Counters stepped along the control flow
        private var callback: Int = 1

        private var keyChar: Char = '\u7bc7'

        private var key2: Char = '\u0392'

        private var getCallback: Int = 0

        private var key3: Char = '\u045b'

        private var key4: Char = '\u614a'

        /**
         * The input length must be even, because each pass also reads encoded[i + 1]. The first
         * decoded char must not exceed decoded.size - 1, or the String constructor throws.
         */
        private fun decode(encoded: CharArray): String {
            getCallback = (callback + 21) % 128
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)
            var i = 0
            while (i < encoded.size) {
                callback = (getCallback + 85) % 128
                pair[0] = encoded[i]
                pair[1] = encoded[i + 1]
                CharCipher.decodePair(pair, key4, key2, key3, keyChar)
                decoded[i] = pair[0]
                decoded[i + 1] = pair[1]
                i += 2
            }
            // The first decoded char holds the length of the text after it
            return String(decoded, 1, decoded[0].code)
        }
    }
}
