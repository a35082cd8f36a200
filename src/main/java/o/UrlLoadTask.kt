/*
 * Runnable that loads into the web view a URL made of three strings from decodeInts placed around
 * parent.text and the string form of the ResourceMap held in holder. decodeInts unpacks pairs of
 * ints into four-char blocks and passes each block through BlockCipher.transform. The companion
 * counters stateA and counter are stepped on each run and each decode.
 */
package o

import kotlin.jvm.internal.Ref

internal class UrlLoadTask(private val parent: SetDefaultImplCancelAll, private val holder: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        WebViewActivity.getBinding(parent.outer.delegate).webView.loadUrl(StringBuilder(decodeInts(35, IntArray(0)).intern()).append(parent.text)
            .append(decodeInts(9, IntArray(0)).intern())
            .append((holder.element as ResourceMap).toString()).append(decodeInts(2, IntArray(0)).intern()).toString())
        // With stateA 1, next is 32, which is even, so run returns normally.
        val next = stateA + 31
        counter = next % 128
        if (next % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        private var stateA: Int = 1
        private var counter: Int = 0
        private var table: IntArray = IntArray(0)

        /**
         * packed is read in pairs, so two ints give four chars, and out holds twice packed.size
         * chars. length must not exceed that size, or the String constructor throws.
         */
        private fun decodeInts(length: Int, packed: IntArray): String {
            val start = stateA + 5
            counter = start % 128
            val block = CharArray(4)
            val out = CharArray(packed.size shl 1)
            // transform works on a copy, so this method leaves table itself unchanged.
            val key = table.clone()
            var index = 0
            while (index < packed.size) {
                val next = counter + 43
                stateA = next % 128
                // each pair of ints carries four chars
                block[0] = (packed[index] shr 16).toChar()
                block[1] = packed[index].toChar()
                val pairIndex = index + 1
                block[2] = (packed[pairIndex] shr 16).toChar()
                block[3] = packed[pairIndex].toChar()
                BlockCipher.transform(block, key, false)
                val position = index shl 1
                out[position] = block[0]
                out[position + 1] = block[1]
                out[position + 2] = block[2]
                out[position + 3] = block[3]
                index += 2
            }
            return String(out, 0, length)
        }
    }
}
