/*
 * Handles the key-pair callback by building a ResourceMap record with three JSON entries: the
 * integer held in valueRef, the keyboard type and the account type. It then posts a UrlLoadTask
 * carrying that record to the activity's web view. Each entry key comes from the companion's
 * decode, and missing values are stored as Defaults.nullSlot. The companion counters branchSeed
 * and branchState are static state shared by onKeyPair and decode.
 */
package o

import com.torlavia.trading.manager.transkey.TransKeyManager
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import kotlin.jvm.internal.Ref

/**
 * valueRef's element is read on each callback as a nullable Int, so any other element type fails
 * the cast.
 */
internal class SetDefaultImplCancelAll internal constructor(
    private var valueRef: Ref.ObjectRef<Any?>,
    internal val outer: WebViewActivity.ScriptBridge,
    internal val text: String
) : TransKeyManager.KeyPairListener {

    override fun onKeyPair(keyboardSecType: String?, accountSecType: String?) {
        // The record lives in a fresh ObjectRef, and UrlLoadTask receives that same holder once it
        // has been filled.
        val ref = Ref.ObjectRef<Any?>()
        ref.element = ResourceMap()

        val record = ref.element as ResourceMap
        val firstKey = decode(charArrayOf(), '\u0b79', 0, charArrayOf(), charArrayOf()).intern()
        // A null amount maps to Defaults.nullSlot; otherwise the number is stored as a
        // JsonPrimitive.
        val amount = valueRef.element as Int?
        val amountNode: JsonElement? = if (amount != null) {
            JsonPrimitive(amount)
        } else {
            Defaults.nullSlot
        }
        record.content.put(firstKey, amountNode ?: Defaults.nullSlot)

        val record2 = ref.element as ResourceMap
        val secondKey = decode(charArrayOf(), '\u0000', -1167118498, charArrayOf(), charArrayOf()).intern()
        var keyboardNode: JsonElement?
        if (keyboardSecType == null) {
            // Counter updates reduce modulo 128. For example, branchSeed 1 plus 5 gives
            // branchState 6.
            val next = branchSeed + 5
            branchState = next % 128
            keyboardNode = Defaults.nullSlot
        } else {
            keyboardNode = JsonPrimitive(keyboardSecType)
        }
        val properties = record2.content
        if (keyboardNode == null) {
            val next = branchSeed + 101
            branchState = next % 128
            if (next % 2 == 0) {
                keyboardNode = Defaults.nullSlot
            } else {
                keyboardNode = Defaults.nullSlot
                // Deliberate failure on an odd counter value
                33 / 0
            }
        }
        // A present keyboard type is stored under the second key as a JSON string primitive.
        properties.put(secondKey, keyboardNode)

        val record3 = ref.element as ResourceMap
        val thirdKey = decode(charArrayOf(), '\u0000', -2094528037, charArrayOf(), charArrayOf()).intern()
        val accountNode: JsonElement?
        if (accountSecType == null) {
            accountNode = Defaults.nullSlot
            // A null account type also advances branchSeed from branchState. For example, 6 plus
            // 95 gives 101, and 101 modulo 128 leaves branchSeed at 101.
            val next = branchState + 95
            branchSeed = next % 128
        } else {
            accountNode = JsonPrimitive(accountSecType)
        }
        record3.content.put(thirdKey, if (accountNode == null) Defaults.nullSlot else accountNode)

        // View.post queues UrlLoadTask on the web view's UI thread, so the record is used after
        // this callback returns, not within it.
        WebViewActivity.getBinding(outer.delegate).webView.post(UrlLoadTask(this, ref))
    }

    companion object {
        // State of the string decoder
        private var stringKey: Long = 0L
        private var stringSeed: Int = 1478594457
        private var stringMask: Char = '\u0000'

        // Control-flow counters
        private var branchSeed: Int = 1
        private var branchState: Int = 0

        // Decodes an obfuscated string literal.
        private fun decode(state: CharArray, mask: Char, offset: Int, seedKey: CharArray, source: CharArray): String {
            val entry = branchSeed + 89
            branchState = entry % 128
            // Both arrays are cloned before being changed, so the caller's arrays stay untouched.
            val key = seedKey.clone()
            val counter = state.clone()
            var index = 0
            key[0] = (mask.code xor key[0].code).toChar()
            // offset passes through toChar, so only its low 16 bits are added to counter slot 2.
            counter[2] = (counter[2].code + offset.toChar().code).toChar()
            val length = source.size
            val result = CharArray(length)
            while (index < length) {
                // Advances the key state before each character, using counter and the current
                // index.
                KeyStream.advance(key, counter, index)
                // Each output character is the source character XORed with key slot (index + 3) %
                // 4 and the three companion fields. An empty source yields an empty string.
                result[index] = (source[index].code.toLong() xor key[(index + 3) % 4].code.toLong() xor stringKey
                        xor stringSeed.toLong() xor stringMask.code.toLong()).toInt().toChar()
                index++
            }
            val decoded = String(result)
            val exit = branchSeed + 71
            branchState = exit % 128
            if (exit % 2 != 0) {
                // Deliberate failure on an odd counter value
                (null as Array<Any>?)!!.size
            }
            return decoded
        }
    }
}
