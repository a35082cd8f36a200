package o

import com.torlavia.trading.manager.transkey.TransKeyManager
import kotlin.jvm.internal.Ref

internal class SetDefaultImplCancelAll internal constructor(
    private var valueRef: Ref.ObjectRef<Any?>,
    internal val outer: TransKeyDelegate.KeypadSession,
    internal val text: String
) : TransKeyManager.Callback {

    override fun onCancel(keyboardSecType: String?, accountSecType: String?) {
        val ref = Ref.ObjectRef<Any?>()
        ref.element = JsonRecord()

        val record = ref.element as JsonRecord
        val firstKey = decode(charArrayOf(), '\u0b79', 0, charArrayOf(), charArrayOf()).intern()
        val amount = valueRef.element as Int?
        val amountNode: JsonNode? = if (amount != null) {
            JsonValue(amount)
        } else {
            JsonNullNode.INSTANCE
        }
        record.properties.put(firstKey, amountNode ?: JsonNullNode.INSTANCE)

        val record2 = ref.element as JsonRecord
        val secondKey = decode(charArrayOf(), '\u0000', -1167118498, charArrayOf(), charArrayOf()).intern()
        var keyboardNode: JsonNode?
        if (keyboardSecType == null) {
            val next = branchSeed + 5
            branchState = next % 128
            keyboardNode = JsonNullNode.INSTANCE
        } else {
            keyboardNode = JsonValue(keyboardSecType)
        }
        val properties = record2.properties
        if (keyboardNode == null) {
            val next = branchSeed + 101
            branchState = next % 128
            if (next % 2 == 0) {
                keyboardNode = JsonNullNode.INSTANCE
            } else {
                keyboardNode = JsonNullNode.INSTANCE
                // Deliberate failure on an odd counter value
                33 / 0
            }
        }
        properties.put(secondKey, keyboardNode)

        val record3 = ref.element as JsonRecord
        val thirdKey = decode(charArrayOf(), '\u0000', -2094528037, charArrayOf(), charArrayOf()).intern()
        val accountNode: JsonNode?
        if (accountSecType == null) {
            accountNode = JsonNullNode.INSTANCE
            val next = branchState + 95
            branchSeed = next % 128
        } else {
            accountNode = JsonValue(accountSecType)
        }
        record3.properties.put(thirdKey, if (accountNode == null) JsonNullNode.INSTANCE else accountNode)

        TransKeyDelegate.accessHost(outer.owner).handler.post(UrlLoadTask(this, ref))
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
            val key = seedKey.clone()
            val counter = state.clone()
            var index = 0
            key[0] = (mask.code xor key[0].code).toChar()
            counter[2] = (counter[2].code + offset.toChar().code).toChar()
            val length = source.size
            val result = CharArray(length)
            while (index < length) {
                KeyStream.advance(key, counter, index)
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
