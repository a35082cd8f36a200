/*
 * Shows the action bar, sets its title, then reads two optional string fields from the start JSON
 * object using keys built by decode. It passes them to WebViewActivity's two menu setters and asks
 * the activity to rebuild its options menu. decode assembles each key from the companion tables
 * byteData or shortData. It reads and updates the shared flowCounter and flowState, so its output
 * can depend on earlier calls.
 */
package o

import androidx.appcompat.app.ActionBar
import com.google.gson.JsonElement as JsonData

internal class TitleRunnable(private val title: String?, private val delegate: WebViewActivity, private val bar: ActionBar?, private val start: JsonData?) : Runnable {
    private companion object {
        private var shortData: ShortArray? = null

        // Control-flow state shared by the methods of this class.
        private var flowCounter: Int = 1
        private var flowState: Int = 0

        private var indexOffset: Int = 663962115
        private var lengthShift: Int = 85
        private var byteData: ByteArray? = byteArrayOf()
        private var charBase: Int = -1369119567

        // Decodes an obfuscated string literal.
        @JvmStatic
        private fun decode(base: Int, shift: Short, mask: Byte, length: Int, index: Int): String {
            val builder = StringBuilder()
            // The character count is length plus lengthShift; for example, the first key in run
            // passes -76, giving 9.
            var count = length + lengthShift
            var extra = 0
            var position = 1
            val sentinel: Boolean
            // A sum of exactly -1 switches to reading the count from byteData at indexOffset +
            // index, or from shortData when byteData is null.
            if (count == -1) {
                val step = flowCounter + 79
                flowState = step % 128
                sentinel = true
            } else {
                sentinel = false
            }
            if (sentinel) {
                val bytes = byteData
                if (bytes == null) {
                    count = (shortData!![indexOffset + index] + lengthShift).toShort().toInt()
                } else {
                    val step = flowState + 71
                    flowCounter = step % 128
                    count = (bytes[indexOffset + index] + lengthShift).toByte().toInt()
                }
            }
            // A count of zero or less skips all appending and returns an empty string.
            if (count > 0) {
                val step = flowCounter + 73
                flowState = step % 128
                // Which start position is used depends on whether step is odd, so the shared
                // counter, not only the arguments, steers the result.
                val origin = if (step % 2 != 0) {
                    (index / count % 4) ushr indexOffset
                } else {
                    index + count - 2 + indexOffset
                }
                if (sentinel) {
                    val next = flowState + 99
                    flowCounter = next % 128
                    extra = 1
                }
                var cursor = origin + extra
                // The first character comes from base plus charBase alone; every later one is
                // derived from the character before it.
                var ch = (base + charBase).toChar()
                builder.append(ch)
                // Walks the table backwards from cursor, one entry per remaining character, until
                // count characters are built.
                while (position < count) {
                    val bytes = byteData
                    val delta = if (bytes != null) {
                        (bytes[cursor] + shift).toByte().toInt()
                    } else {
                        (shortData!![cursor] + shift).toShort().toInt()
                    }
                    // The table entry plus shift is narrowed, xor'd with mask and added to the
                    // previous character, so each character depends on all earlier ones.
                    ch = (ch.code + (delta xor mask.toInt())).toChar()
                    cursor--
                    builder.append(ch)
                    position++
                }
            }
            return builder.toString()
        }
    }

    override fun run() {
        // bar must not be null: !! throws NullPointerException before the title is set.
        bar!!.show()
        bar.setTitle(title)
        val start = this.start
        var first: String? = null
        // With a null start, first stays null, yet the setter below is still called with null.
        if (start != null) {
            val step = flowCounter + 33
            flowState = step % 128
            // asJsonObject throws if start is not a JSON object.
            val json = start.asJsonObject
            val key = decode(1369119681, (-64).toShort(), (-21).toByte(), -76, -663962115).intern()
            val value = json.get(key)
            // A missing key leaves the value null; asString throws if the field is not a
            // primitive.
            if (value != null) {
                val next = flowCounter + 17
                flowState = next % 128
                first = value.asString
            }
        }
        WebViewActivity.setFirstMenuValue(delegate, first)
        var second: String? = null
        if (start != null) {
            val step = flowState + 41
            flowCounter = step % 128
            val json = start.asJsonObject
            val key = decode(1369119681, 113.toShort(), 119.toByte(), -73, -663962107).intern()
            val value = json.get(key)
            if (value != null) {
                second = value.asString
            }
        }
        WebViewActivity.setSecondMenuValue(delegate, second)
        // Called after both setters so that the rebuilt menu sees both new values.
        delegate.invalidateOptionsMenu()
    }
}
