/*
 * Builds a URL from three decoded pieces, with channel.keyName and the text of the ResourceMap
 * held in ref placed between them. It loads that URL into the WebView of the activity reached
 * through channel.owner.delegate. decode reads a count and then the character data from byteData,
 * or from shortData when byteData is null. It also updates the shared flowCounter and flowState
 * along the way.
 */
package o

import kotlin.jvm.internal.Ref

internal class WebViewUrlRunnable(private val channel: KeyPairForwarder, private val ref: Ref.ObjectRef<*>) : Runnable {
    private companion object {
        private var shortData: ShortArray? = null
        private var indexOffset: Int = 1949039231
        private var lengthShift: Int = 72

        // Control-flow state shared by the methods of this class.
        private var flowCounter: Int = 1
        private var flowState: Int = 0

        private var byteData: ByteArray? = byteArrayOf()
        private var charBase: Int = 2066947162

        // Decodes an obfuscated string literal.
        @JvmStatic
        private fun decode(base: Int, shift: Short, mask: Byte, length: Int, index: Int): String {
            val builder = StringBuilder()
            // Every call in run passes length -73, so count becomes -73 + 72 = -1 and the sentinel
            // path below always applies.
            var count = length + lengthShift
            var position = 1
            val sentinel: Boolean
            if (count == -1) {
                val step = flowState + 105
                flowCounter = step % 128
                val next = flowState + 1
                flowCounter = next % 128
                sentinel = true
            } else {
                sentinel = false
            }
            // The table slot is indexOffset + index: 0 for the first call in run, 35 for the
            // second and 44 for the third.
            if (sentinel) {
                val bytes = byteData
                if (bytes != null) {
                    count = (bytes[indexOffset + index] + lengthShift).toByte().toInt()
                } else {
                    // The short entry plus lengthShift is narrowed to Short, so a large sum wraps
                    // around rather than overflowing Int.
                    count = (shortData!![indexOffset + index] + lengthShift).toShort().toInt()
                }
            }
            // A table count of zero or less gives an empty piece in the URL.
            if (count > 0) {
                val step = flowCounter + 75
                flowState = step % 128
                // On the sentinel path this is the count slot plus count - 1, so for the first
                // call the loop reads from position count - 1 down to 1, the entries just after
                // the count.
                var cursor = index + count - 2 + indexOffset + (if (sentinel) 1 else 0)
                var ch = (base + charBase).toChar()
                builder.append(ch)
                while (position < count) {
                    val tick = flowCounter + 11
                    flowState = tick % 128
                    val bytes = byteData
                    if (bytes != null) {
                        // The entry plus shift is narrowed to a byte, xor'd with mask and added to
                        // the previous character, so every character depends on the ones before
                        // it.
                        ch = (ch.code + ((bytes[cursor] + shift).toByte().toInt() xor mask.toInt())).toChar()
                        val after = flowCounter + 17
                        flowState = after % 128
                    } else {
                        ch = (ch.code + ((shortData!![cursor] + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    cursor--
                    builder.append(ch)
                    position++
                }
            }
            return builder.toString()
        }
    }

    override fun run() {
        // ref.element must be a ResourceMap or the cast throws ClassCastException; its toString
        // goes between the second and third decoded pieces.
        WebViewActivity.getBinding(channel.owner.delegate).webView.loadUrl(decode(-2066947056, (-96).toShort(), (-125).toByte(), -73, -1949039231).intern() + channel.keyName + decode(-2066947123, 25.toShort(), (-118).toByte(), -73, -1949039196).intern() + (ref.element as ResourceMap).toString() + decode(-2066947121, 18.toShort(), (-60).toByte(), -73, -1949039187).intern())
        val step = flowState + 23
        flowCounter = step % 128
        if (step % 2 == 0) {
            // The even state always fails on a null receiver.
            throw NullPointerException()
        }
    }
}
