/*
 * Handles a deep-link intent by checking the URI host against a decoded literal and, on a match,
 * passing the URI to SchemeNavigator.openKakaoCertification. The shared counters stateCounter and
 * roundCounter are stepped as control passes, and the parity of one sum picks a branch. The
 * activity calls finish() on every path.
 */
package com.torlavia.trading.scheme

import android.os.Bundle
import o.BaseActivity
import common.PairCipher
import common.SchemeNavigator

class CertificationForKakaoSchemeRedirectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        if (uri == null) {
            // Example: with roundCounter at 0, next is 105, so stateCounter becomes 105 and the
            // odd branch finishes and returns.
            val next = roundCounter + 105
            stateCounter = next % 128
            if (next % 2 != 0) {
                finish()
                return
            }
            finish()
            val quotient = 67 / 0
            return
        }

        val host = uri.host
        if (host != null) {
            // The hash code only preselects a candidate. Routing needs exact equality with the
            // decoded literal, so a hash collision alone never opens the screen.
            val hashCode = host.hashCode()
            val matches = if (hashCode != 3347807) {
                hashCode == 100509913 && host == decode(charArrayOf()).intern()
            } else {
                host == decode(charArrayOf()).intern()
            }
            if (matches) {
                SchemeNavigator.openKakaoCertification(this, uri)
            }
        }

        finish()
        roundCounter = (stateCounter + 71) % 128
    }

    // Decodes an encrypted literal two chars at a time; the first decoded char holds the length.
    private fun decode(arr: CharArray): String {
        // arr must have an even size, because each step reads index + 1. The first decoded char
        // gives the string length, which must not exceed size minus one.
        val chars = CharArray(arr.size)
        val temp = CharArray(2)
        var index = 0

        while (index < arr.size) {
            stateCounter = (roundCounter + 57) % 128
            temp[0] = arr[index]
            val second = index + 1
            temp[1] = arr[second]
            // decodePair receives the pair and four key chars, and its result is read back from
            // temp.
            PairCipher.decodePair(temp, keyA, keyB, keyC, keyD)
            chars[index] = temp[0]
            chars[second] = temp[1]
            index += 2
        }

        val length = chars[0].code
        val result = String(chars, 1, length)
        roundCounter = (stateCounter + 111) % 128
        return result
    }

    companion object {
        private var stateCounter: Int = 1
        private var keyA: Char = '\u8aff'
        private var keyB: Char = '\ub1e9'
        private var keyC: Char = '\u2832'
        private var keyD: Char = '\u811a'
        private var roundCounter: Int = 0
    }
}
