/*
 * Loads a URL into the activity's WebView that joins a decoded prefix, the JSON text of start and
 * a decoded suffix. WebViewConsumer posts this runnable to the WebView, so run executes on the
 * thread that the WebView's handler uses. decode builds each string from the shared encodedChars
 * array and charKey.
 */
package o

import com.google.gson.JsonElement as JsonData

internal class WebViewLoadRunnable(private val consumer: WebViewConsumer<*>, private val start: JsonData) : Runnable {
    private companion object {
        // Control-flow state shared by the methods of this class.
        private var flowCounter: Int = 1
        private var flowState: Int = 0

        private var encodedChars: CharArray = charArrayOf()
        private var charKey: Long = 4587174157143380210L

        // Decodes an obfuscated string literal.
        @JvmStatic
        private fun decode(length: Int, mask: Char, offset: Int): String {
            val step = flowCounter + 31
            flowState = step % 128
            var index = 0
            val chars = CharArray(length)
            while (index < length) {
                // Each character is the source character xor index times charKey xor mask, cut to
                // its low 16 bits; at index 0 only mask applies.
                chars[index] = (encodedChars[offset + index].code.toLong() xor (index * charKey) xor mask.code.toLong()).toInt().toChar()
                index++
                val next = flowCounter + 77
                flowState = next % 128
            }
            return String(chars)
        }
    }

    override fun run() {
        // The prefix takes 46 characters from offset 0 and the suffix takes 2 from offset 46, so
        // the two pieces read adjacent ranges of encodedChars.
        WebViewActivity.getBinding(consumer.`this$0`).webView.loadUrl(decode(46, '\u0000', 0).intern() + start.toString() + decode(2, '\u0000', 46).intern())
        val step = flowState + 45
        flowCounter = step % 128
        if (step % 2 == 0) {
            // The even state always fails on a null array.
            throw NullPointerException()
        }
    }
}
