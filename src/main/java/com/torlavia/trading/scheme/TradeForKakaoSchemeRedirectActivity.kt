/*
 * Forwards an incoming link to SchemeHandler and closes at once: onCreate takes the host and one
 * query parameter from the intent's data URI, plus a string extra whose key decode rebuilds from
 * characters of two string resources. It hands all three to SchemeHandler.handle and then calls
 * finish. The companion holds the lookup tables that decode reads and two counters, seedA and
 * seedB, which onCreate and decode both advance modulo 128. Their parity picks branches in both
 * places, so the order of calls changes later results.
 */
package com.torlavia.trading.scheme

import android.os.Bundle

import o.BaseActivity
import common.SchemeParams
import common.SchemeHandler

class TradeForKakaoSchemeRedirectActivity
    : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // host and queryValue stay null when the intent carries no data URI, and are then passed
        // on as null.
        var host: String? = null
        val hostData = intent.data
        if (hostData != null) {
            host = hostData.host
            seedB = (seedA + 45) % 128
        }
        var queryValue: String? = null
        val queryData = intent.data
        if (queryData != null) {
            val step = seedB + 63
            seedA = step % 128
            queryValue = queryData.getQueryParameter(SchemeParams.queryKey())
            if (step % 2 != 0) {
                // an odd counter value ends here with a null-receiver failure
                throw NullPointerException()
            }
        }
        // The extra's key is rebuilt on every call, and intern returns the canonical instance of
        // the decoded string.
        SchemeHandler.handle(
            this,
            host,
            queryValue,
            intent.getStringExtra(
                decode(
                    resources.getString(2131820609).substring(9, 10).codePointAt(0) - 561170702,
                    0.toShort(),
                    0.toByte(),
                    -98,
                    resources.getString(2131821070).substring(10, 11).codePointAt(0) + 59567151
                ).intern()
            )
        )
        // finish runs right after the hand-off, so the activity never sets content of its own.
        finish()
    }

    private companion object {
        private var byteTable: ByteArray? = byteArrayOf()
        private var tableOffset = -59567177
        private var charBase = 561170786
        private var seedA = 0
        private var shiftBase = 97
        private var seedB = 1
        private var shortTable: ShortArray? = null

        // Rebuilds a string from the lookup tables, starting at the given index.
        private fun decode(charOffset: Int, key: Short, mask: Byte, base: Int, index: Int): String {
            // The output length is base + shiftBase unless that sum is -1; onCreate passes base
            // -98 and shiftBase is 97, so the sum is -1 and the length is read from the table at
            // tableOffset + index.
            val out = StringBuilder()
            var count = base + shiftBase
            val lengthFromTable = count == -1
            if (lengthFromTable) {
                seedA = (seedB + 89) % 128
                val bytes = byteTable
                if (bytes != null) {
                    count = (bytes[tableOffset + index] + shiftBase).toByte().toInt()
                } else {
                    count = (shortTable!![tableOffset + index] + shiftBase).toShort().toInt()
                    seedB = (seedA + 123) % 128
                }
            }
            // A zero or negative length returns an empty string.
            if (count > 0) {
                // The cursor starts count - 2 past index + tableOffset, or count - 1 when the
                // length came from the table, and the additive branches walk it backward.
                var cursor = index + count - 2 + tableOffset
                if (lengthFromTable) {
                    seedA = (seedB + 113) % 128
                    cursor += 1
                }
                // The first character is charOffset + charBase, and each later one is derived from
                // the previous character and one table entry.
                var result = (charOffset + charBase).toChar()
                out.append(result)
                for (pos in 1 until count) {
                    val bytes = byteTable
                    if (bytes != null) {
                        val step = seedB + 33
                        seedA = step % 128
                        // An odd seedB + 33 takes the modulo branch and moves the cursor forward
                        // by 83, while an even one adds the masked entry and steps back by one.
                        if (step % 2 != 0) {
                            result = (result.code % ((bytes[cursor] - key).toByte().toInt() or mask.toInt())).toChar()
                            cursor += 83
                        } else {
                            result = (result.code + ((bytes[cursor] + key).toByte().toInt() xor mask.toInt())).toChar()
                            cursor -= 1
                        }
                    } else {
                        result = (result.code + ((shortTable!![cursor] + key).toShort().toInt() xor mask.toInt())).toChar()
                        cursor -= 1
                    }
                    out.append(result)
                }
            }
            return out.toString()
        }
    }
}
