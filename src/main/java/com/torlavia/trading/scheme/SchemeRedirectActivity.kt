/*
 * Handles deep-link intents by checking the URI scheme against a decoded literal, then dispatching
 * on the host to one of five SchemeNavigator methods: openLink, openDetail, openPage, openScreen
 * or openView. Each host branch first switches on the host hash code and then confirms exact
 * equality with a literal that decode builds from the package name, targetSdkVersion or a resource
 * string. The intent extras are passed through with the URI. The stateA and position counters are
 * shared fields stepped in most branches. The activity calls finish() on every path.
 */
package com.torlavia.trading.scheme

import android.os.Bundle
import o.BaseActivity
import common.KeyStream
import common.SchemeNavigator

class SchemeRedirectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a URI there is nothing to route, so the activity closes at once.
        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }

        // The second argument is built from the code point at index 15 of the package name, so the
        // package name must have at least 16 chars.
        if (uri.scheme == decode(
                charArrayOf(),
                (packageName.codePointAt(15) + 14898).toChar(),
                resources.getString(2131820603).substring(4, 5).codePointAt(0) - 32,
                charArrayOf(),
                charArrayOf()
            ).intern()
        ) {
            position = (stateA + 45) % 128

            val host = uri.host
            if (host != null) {
                // The when on the hash code only narrows the choice to one candidate. The string
                // equality inside each branch decides whether navigation happens.
                when (host.hashCode()) {
                    -835586111 -> {
                        if (host == decode(
                                charArrayOf(),
                                (packageName.length + 19987).toChar(),
                                packageName.codePointAt(8) - 109,
                                charArrayOf(),
                                charArrayOf()
                            ).intern()
                        ) {
                            position = (stateA + 81) % 128
                            SchemeNavigator.openLink(this, uri, intent.extras)
                        }
                    }
                    -814481588 -> {
                        if (host == decode(
                                charArrayOf(),
                                (applicationInfo.targetSdkVersion - 29).toChar(),
                                applicationInfo.targetSdkVersion + 1197487856,
                                charArrayOf(),
                                charArrayOf()
                            ).intern()
                        ) {
                            // Either parity opens the detail screen. Example: with stateA at 0,
                            // next is 125, so position becomes 125 and the odd branch calls
                            // openDetail.
                            val next = stateA + 125
                            position = next % 128
                            if (next % 2 == 0) {
                                SchemeNavigator.openDetail(this, uri, intent.extras)
                                (null as Array<Any>?)!!.size
                            } else {
                                SchemeNavigator.openDetail(this, uri, intent.extras)
                            }
                        }
                    }
                    -674840799 -> {
                        if (host == decode(
                                charArrayOf(),
                                (applicationInfo.targetSdkVersion + 4598).toChar(),
                                resources.getString(2131820603).substring(4, 5).length - 1,
                                charArrayOf(),
                                charArrayOf()
                            ).intern()
                        ) {
                            // The first write is overwritten at once, so only stateA + 119 remains
                            // in position.
                            position = (stateA + 65) % 128
                            position = (stateA + 119) % 128
                            SchemeNavigator.openPage(this, uri, intent.extras)
                        }
                    }
                    42630532 -> {
                        if (host == decode(
                                charArrayOf(),
                                (applicationInfo.targetSdkVersion + 42898).toChar(),
                                packageName.length - 1080878892,
                                charArrayOf(),
                                charArrayOf()
                            ).intern()
                        ) {
                            SchemeNavigator.openScreen(this, uri, intent.extras)
                        }
                    }
                    106006350 -> {
                        if (host == decode(
                                charArrayOf(),
                                (resources.getString(2131820604).substring(0, 21).length + 1757).toChar(),
                                resources.getString(2131820604).substring(0, 21).length - 1036674828,
                                charArrayOf(),
                                charArrayOf()
                            ).intern()
                        ) {
                            // Unlike the other branches, this one writes stateA from position.
                            stateA = (position + 21) % 128
                            SchemeNavigator.openView(this, uri, intent.extras)
                        }
                    }
                    else -> {}
                }
            } else {
                // A null host routes nothing, and only the counter is stepped.
                val next = position + 87
                stateA = next % 128
                if (next % 2 != 0) {
                    (null as Array<Any>?)!!.size
                }
            }
        }

        finish()
    }

    // Decodes an encrypted literal by XOR-ing it with a key stream.
    private fun decode(arr1: CharArray, char1: Char, int1: Int, arr2: CharArray, arr3: CharArray): String {
        // arr1 and arr2 are cloned, so the writes made here and by KeyStream.advance stay in local
        // copies. arr1 needs at least three entries and arr2 at least four, because key is indexed
        // modulo 4.
        position = (stateA + 85) % 128
        val key = arr2.clone()
        val data = arr1.clone()
        key[0] = (char1.code xor key[0].code).toChar()
        data[2] = data[2] + int1

        // The output length is taken from arr3 alone, so an empty arr3 yields an empty string.
        val length = arr3.size
        val output = CharArray(length)

        var index = 0
        while (index < length) {
            position = (stateA + 95) % 128
            // advance updates key for each index before that char is decoded.
            KeyStream.advance(key, data, index)
            // Each output char is arr3[index] XORed with key[(index + 3) % 4] and the three
            // companion keys. Example: index 0 uses key[3] and index 1 uses key[0]. Only the low
            // 16 bits survive the conversion to Char, so the high bits of keyLong have no effect.
            output[index] = (
                    arr3[index].code.toLong() xor
                            key[(index + 3) % 4].code.toLong() xor
                            keyLong xor
                            keyInt.toLong() xor
                            keyChar.code.toLong()
                    ).toInt().toChar()
            index++
        }

        return String(output)
    }

    companion object {
        private var stateA: Int = 0
        /**
         * keyLong, keyInt and keyChar are XORed into every decoded char.
         */
        private var keyLong: Long = -7465512893515653465L
        private var keyInt: Int = 0
        private var position: Int = 1
        private var keyChar: Char = '\u0000'
    }
}
