/*
 * Receives a deep-link Intent, hands its URI to one SchemeRouter call chosen by the URI host, and
 * then finishes. Hosts are matched by hashCode first and confirmed by equality with text from
 * decrypt. decrypt also yields every query-parameter name and the one extra name read here. It
 * rebuilds text from the companion table and key, which initTable sets in the companion init
 * block. Its arguments are computed at runtime from packageName, applicationInfo.targetSdkVersion
 * and substrings of app string resources, so changing any of these changes the text produced and
 * can stop a host or parameter from matching.
 */
package com.torlavia.trading.scheme

import android.net.Uri
import android.os.Bundle
import o.BaseActivity
import common.SchemeParams
import common.SchemeRouter

class StockPlusTradeSchemeRedirectActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        if (data != null) {
            val host: String? = data.host
            if (host == null) {
                val state = callback + 55
                getCallback = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                // The hash only narrows the candidates, and each branch still compares the whole
                // host, since distinct strings can share a hashCode. A host whose hash or text
                // matches no branch reaches finish without any routing.
                when (host.hashCode()) {
                    -1927648786 -> if (host == decrypt(packageName.codePointAt(1) - 100,
                            (packageName.length + 23277).toChar(), packageName.length + 44).intern()) {
                        callback = (getCallback + 75) % 128
                        SchemeRouter.openScreen(this, data, intent.extras)
                    }
                    -1914512702 -> if (host == decrypt(packageName.length - 6,
                            (packageName.length - 18).toChar(),
                            resources.getString(2131820603).substring(4, 5).length + 21).intern()) {
                        // path and the query value both come from intent.data, the same URI as
                        // data. The query value is left null if that URI is absent. The third
                        // argument is a string extra whose name also comes from decrypt.
                        val path = intent.data?.path
                        val pathData = intent.data
                        val queryParameter: String?
                        if (pathData != null) {
                            getCallback = (callback + 59) % 128
                            queryParameter = pathData.getQueryParameter(SchemeParams.queryKey())
                        } else {
                            queryParameter = null
                        }
                        // The substring calls on string resources need those strings to be long
                        // enough, or they throw StringIndexOutOfBoundsException before any routing
                        // happens.
                        SchemeRouter.openPath(this, path, queryParameter,
                            intent.getStringExtra(decrypt(resources.getString(2131821070).substring(10, 11)
                                .codePointAt(0) - 20, (applicationInfo.targetSdkVersion + 202).toChar(),
                                resources.getString(2131820609).substring(9, 10).length + 146).intern()))
                    }
                    -1349995736 -> if (host == decrypt(packageName.length - 2,
                            (resources.getString(2131820604).substring(0, 21).codePointAt(18) + 10382).toChar(),
                            resources.getString(2131820603).substring(4, 5).codePointAt(0) - 26).intern()) {
                        // When this parameter is missing or empty, a second parameter name is
                        // tried. If both are absent the value ends as "", so openTrade never
                        // receives null for it.
                        var queryParameter: String = data.getQueryParameter(decrypt(applicationInfo.targetSdkVersion - 26,
                            (packageName.length + 32388).toChar(), packageName.codePointAt(11) - 13).intern()) ?: ""
                        if (queryParameter.isEmpty()) {
                            queryParameter = data.getQueryParameter(decrypt(resources.getString(2131821070)
                                .substring(10, 11).length + 6, (packageName.codePointAt(17) - 103).toChar(),
                                resources.getString(2131820602).substring(0, 14).codePointAt(3) - 48071).intern())
                                ?: run {
                                    getCallback = (callback + 105) % 128
                                    ""
                                }
                        }
                        val queryParameter1: String = data.getQueryParameter(decrypt(resources.getString(2131820602)
                            .substring(0, 14).length - 1, (applicationInfo.targetSdkVersion + 15174).toChar(),
                            applicationInfo.targetSdkVersion + 84).intern()) ?: ""
                        // Like the first value, queryParameter2 falls back to a second name when
                        // missing or empty and defaults to "". queryParameter1 has no fallback.
                        var queryParameter2: String = data.getQueryParameter(decrypt(resources.getString(2131820603)
                            .substring(4, 5).codePointAt(0) - 20, (applicationInfo.targetSdkVersion - 29).toChar(),
                            resources.getString(2131820609).substring(9, 10).length + 125).intern()) ?: ""
                        if (queryParameter2.isEmpty()) {
                            queryParameter2 = data.getQueryParameter(decrypt(resources.getString(2131820603)
                                .substring(4, 5).codePointAt(0) - 27,
                                (resources.getString(2131821070).substring(10, 11).length - 1).toChar(),
                                applicationInfo.targetSdkVersion + 109).intern()) ?: ""
                        }
                        // Maps the parameter to three cases: absent gives null, a non-number such
                        // as "abc" throws and is caught as 0, and a number such as "5" gives 5.
                        val number: Int? = try {
                            val value = data.getQueryParameter(decrypt(packageName.codePointAt(4) - 96,
                                (applicationInfo.targetSdkVersion + 56023).toChar(), packageName.length + 125).intern())
                            if (value != null) value.toInt() else null
                        } catch (e: Exception) {
                            0
                        }
                        val flag: Int
                        // flag is 0 only for a literal zero or an unparseable value. For example,
                        // "abc" gives 0, "0" gives 0, "7" gives 1 and a missing parameter gives 1.
                        if (number == null || number != 0) {
                            flag = 1
                        } else {
                            callback = (getCallback + 107) % 128
                            flag = 0
                        }
                        // The argument order is queryParameter, queryParameter2, queryParameter1,
                        // which differs from the order in which they were read.
                        SchemeRouter.openTrade(this, queryParameter, queryParameter2, queryParameter1, flag)
                    }
                    -517108932 -> if (host == decrypt(applicationInfo.targetSdkVersion - 13,
                            (packageName.length + 17667).toChar(),
                            resources.getString(2131820604).substring(0, 21).length + 13).intern()) {
                        SchemeRouter.openUri(this, data)
                    }
                    12476204 -> if (host == decrypt(resources.getString(2131820603).substring(4, 5).codePointAt(0) - 20,
                            (packageName.length - 18).toChar(), applicationInfo.targetSdkVersion + 21).intern()) {
                        SchemeRouter.openLink(this, data, intent.extras)
                    }
                    649543649 -> if (host == decrypt(resources.getString(2131820604).substring(0, 21).length - 10,
                            (resources.getString(2131820604).substring(0, 21).codePointAt(6) + 5795).toChar(),
                            applicationInfo.targetSdkVersion + 44).intern()) {
                        // Five optional strings and two flags are read from intent.data. Each
                        // string is null when the URI lacks that name. getBooleanQueryParameter
                        // returns false for an absent name, and a flag is null only if intent.data
                        // is null.
                        val queryParameter1: String? = intent.data?.getQueryParameter(decrypt(packageName.length - 6,
                            (applicationInfo.targetSdkVersion - 29).toChar(),
                            resources.getString(2131820602).substring(0, 14).codePointAt(10) - 50951).intern())
                        val secondData = intent.data
                        val queryParameter2: String?
                        if (secondData != null) {
                            getCallback = (callback + 17) % 128
                            queryParameter2 = secondData.getQueryParameter(decrypt(resources.getString(2131821070)
                                .substring(10, 11).length + 6, (applicationInfo.targetSdkVersion - 29).toChar(),
                                packageName.length + 88).intern())
                        } else {
                            queryParameter2 = null
                        }
                        val queryParameter3: String? = intent.data?.getQueryParameter(decrypt(resources
                            .getString(2131820604).substring(0, 21).length - 8,
                            (resources.getString(2131820602).substring(0, 14).codePointAt(5) - 35809).toChar(),
                            resources.getString(2131820604).substring(0, 21).codePointAt(6) + 25).intern())
                        val queryParameter4: String? = intent.data?.getQueryParameter(decrypt(resources
                            .getString(2131820609).substring(9, 10).codePointAt(0) - 18,
                            (resources.getString(2131820602).substring(0, 14).length - 14).toChar(),
                            applicationInfo.targetSdkVersion + 130).intern())
                        val fifthData = intent.data
                        val queryParameter5: String?
                        if (fifthData != null) {
                            getCallback = (callback + 117) % 128
                            queryParameter5 = fifthData.getQueryParameter(decrypt(applicationInfo.targetSdkVersion - 14,
                                (resources.getString(2131820609).substring(9, 10).length + 48520).toChar(),
                                applicationInfo.targetSdkVersion + 144).intern())
                        } else {
                            queryParameter5 = null
                        }
                        val booleanQueryParameter1: Boolean? = intent.data?.getBooleanQueryParameter(
                            decrypt(packageName.length,
                                (resources.getString(2131820602).substring(0, 14).length + 35873).toChar(),
                                resources.getString(2131821070).substring(10, 11).codePointAt(0) + 156).intern(), false)
                        val booleanQueryParameter2: Boolean? = intent.data?.getBooleanQueryParameter(
                            decrypt(applicationInfo.targetSdkVersion - 11,
                                (resources.getString(2131821070).substring(10, 11).codePointAt(0) + 46643).toChar(),
                                applicationInfo.targetSdkVersion + 177).intern(), false)
                        SchemeRouter.openWithParams(this, queryParameter1, queryParameter2, queryParameter3,
                            queryParameter4, queryParameter5, booleanQueryParameter1, booleanQueryParameter2)
                    }
                    1061170575 -> if (host == decrypt(resources.getString(2131820604).substring(0, 21).length - 2,
                            (resources.getString(2131820609).substring(9, 10).codePointAt(0) + 7238).toChar(),
                            resources.getString(2131820609).substring(9, 10).length + 83).intern()) {
                        SchemeRouter.openPage(this, data)
                    }
                }
            }
            // finish runs after the routing call returns, whether or not a host matched.
            finish()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Multiplier for decrypt's per-index XOR term; it is set by initTable.
         */
        private var key: Long = 0L

        // Counters stepped along the control flow
        private var getCallback: Int = 1

        /**
         * Source chars that decrypt reads, indexed by offset plus position; it is set by
         * initTable.
         */
        private var table: CharArray = charArrayOf()

        private var callback: Int = 0

        private fun initTable() {
            table = charArrayOf()
            key = -2201649152447127199L
        }

        /**
         * Runs initTable when the companion is first initialized, which happens before any decrypt
         * call from onCreate.
         */
        init {
            initTable()
            val state = getCallback + 83
            callback = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a text of the given length from the table, starting at offset
        private fun decrypt(length: Int, mask: Char, offset: Int): String {
            // Each output char is the table char at offset + index XORed with index * key and with
            // mask, then truncated to 16 bits. offset + length must not exceed table.size, and
            // length must not be negative, or the array access or allocation throws.
            getCallback = (callback + 73) % 128
            val chars = CharArray(length)
            var index = 0
            while (index < length) {
                callback = (getCallback + 21) % 128
                // Worked case: at index 0 the key term is 0, so a table char 0x0041 with mask
                // 0x0003 gives 0x0042. From index 1 on, the low 16 bits of the wrapping product
                // index * key also change the result.
                chars[index] = (table[offset + index].code.toLong() xor (index * key)
                        xor mask.code.toLong()).toInt().toChar()
                index++
            }
            val text = String(chars)
            callback = (getCallback + 99) % 128
            return text
        }
    }
}
