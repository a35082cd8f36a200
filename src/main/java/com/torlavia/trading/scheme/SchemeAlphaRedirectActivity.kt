/*
 * Handles a deep-link intent by comparing its scheme and then its host with strings decoded at
 * runtime, and forwards a full match with the intent extras to SchemeNavigator.openAlphaLink. The
 * decode arguments come from resource strings, the package name and targetSdkVersion, so those
 * values must stay as they are for the comparisons to hold. The counter and stepCounter fields are
 * updated along the way, and parity sums choose branches. Every path ends in finish().
 */
package com.torlavia.trading.scheme

import android.os.Bundle
import o.BaseActivity
import common.GridCipher
import common.SchemeNavigator

class SchemeAlphaRedirectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Example: with stepCounter at 1, counter becomes 10. In the null-URI path next is then
        // 51, which is odd, so the finish-and-return branch runs.
        counter = (stepCounter + 9) % 128
        super.onCreate(savedInstanceState)

        val uri = intent.data
        if (uri == null) {
            val next = counter + 41
            stepCounter = next % 128
            if (next % 2 == 0) {
                finish()
                (null as Array<Any>?)!!.size
                return
            }
            finish()
            return
        }

        // validate scheme
        if (uri.scheme == decode(
                (resources.getString(2131820604)
                    .substring(0, 21).codePointAt(20) - 60)
                    .toByte(),
                resources.getString(2131820609)
                    .substring(9, 10).codePointAt(0) - 15,
                charArrayOf()
            ).intern()
        ) {
            // validate host
            val host = uri.host
            // A null host only steps the counters and routes nothing. A non-null host needs both
            // the hash code and exact equality with the decoded literal.
            if (host == null) {
                val next = stepCounter + 101
                counter = next % 128
                if (next % 2 != 0) {
                    (null as SchemeAlphaRedirectActivity?)!!.hashCode()
                }
            } else if (host.hashCode() == -835586111 && host == decode(
                    (packageName.length + 101).toByte(),
                    applicationInfo.targetSdkVersion - 23,
                    charArrayOf()
                ).intern()
            ) {
                // The extras are forwarded as they are and may be null.
                SchemeNavigator.openAlphaLink(
                    this,
                    uri,
                    intent.extras
                )

                counter = (stepCounter + 65) % 128
            }
        }

        finish()
    }

    // Decodes an encrypted literal with a grid substitution over pairs of chars.
    private fun decode(b: Byte, length: Int, chars: CharArray): String {
        // length is copied because an odd length is reduced by one before the pair loop runs.
        // chars must hold at least length entries.
        var mutableLength = length
        counter = (stepCounter + 123) % 128
        val table = cancelTable
        val key = keyChar
        val resultChars = CharArray(mutableLength)
        // With an odd length, the last char is only shifted down by b. Example: length 5 decodes
        // index 4 this way, then the pairs (0,1) and (2,3).
        if (mutableLength % 2 != 0) {
            stepCounter = (counter + 15) % 128
            mutableLength -= 1
            resultChars[mutableLength] = (chars[mutableLength].code - b).toChar()
            stepCounter = (counter + 63) % 128
        }

        if (mutableLength > 1) {
            var idx = 0
            while (idx < mutableLength) {
                val firstChar = chars[idx]
                val secondIdx = idx + 1
                val secondChar = chars[secondIdx]

                // Two identical chars are not looked up in the grid. Each one is shifted down by
                // b.
                if (firstChar == secondChar) {
                    resultChars[idx] = (firstChar.code - b).toChar()
                    resultChars[secondIdx] = (secondChar.code - b).toChar()
                } else {
                    // Each char is located in the grid as a column and row under keyChar, and the
                    // relation between the two positions picks the rule below.
                    val x1 = GridCipher.columnOf(firstChar, key)
                    val y1 = GridCipher.rowOf(firstChar, key)
                    val x2 = GridCipher.columnOf(secondChar, key)
                    val y2 = GridCipher.rowOf(secondChar, key)

                    // On the same row, both columns are shifted and the rows are kept.
                    if (y1 == y2) {
                        counter = (stepCounter + 73) % 128
                        val shifted1 = GridCipher.shift(x1, key)
                        val shifted2 = GridCipher.shift(x2, key)
                        val finalY1 = GridCipher.cellIndex(shifted1, y1, key)
                        val finalY2 = GridCipher.cellIndex(shifted2, y2, key)
                        resultChars[idx] = table[finalY1]
                        resultChars[secondIdx] = table[finalY2]
                    } else if (x1 != x2) {
                        val finalY1 = GridCipher.cellIndex(x1, y2, key)
                        val finalY2 = GridCipher.cellIndex(x2, y1, key)
                        resultChars[idx] = table[finalY1]
                        resultChars[secondIdx] = table[finalY2]
                    } else {
                        stepCounter = (counter + 121) % 128
                        val reversed1 = GridCipher.shift(y1, key)
                        val reversed2 = GridCipher.shift(y2, key)
                        val finalY1 = GridCipher.cellIndex(x1, reversed1, key)
                        val finalY2 = GridCipher.cellIndex(x2, reversed2, key)
                        resultChars[idx] = table[finalY1]
                        resultChars[secondIdx] = table[finalY2]
                    }
                }
                idx += 2
            }
        }
        val finalStr = String(resultChars)
        return finalStr
    }

    companion object {
        private var counter: Int = 0
        private var stepCounter: Int = 1
        private var cancelTable: CharArray = charArrayOf()
        private var keyChar: Char = '\u0004'
    }
}
