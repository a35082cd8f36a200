/*
 * Implements two load callbacks, and each posts a Runnable that calls loadUrl on the activity's
 * web view with url placed between a prefix string and a suffix string. loadFirst takes both
 * strings from FirstScriptCipher, and loadSecond takes them from SecondScriptCipher. Each object
 * keeps its own counter and state fields, which its decode and the posted runnable step. Posting
 * defers loadUrl to the web view's thread, so it runs after the callback has returned.
 */
package o

class UrlLoadCallback internal constructor(
    internal val scriptBridge: WebViewActivity.ScriptBridge,
    internal val url: String,
) : LoadEvents.LoadCallback {

    override fun loadFirst() {
        WebViewActivity.getBinding(scriptBridge.delegate).webView.post(
            object : Runnable {
                override fun run() {
                    WebViewActivity.getBinding(scriptBridge.delegate).webView.loadUrl(
                        StringBuilder(FirstScriptCipher.decode(CharArray(0), '\u0000', -1288918613, CharArray(0), CharArray(0)).intern())
                            .append(this@UrlLoadCallback.url)
                            .append(FirstScriptCipher.decode(CharArray(0), '\u7807', 1629157249, CharArray(0), CharArray(0)).intern())
                            .toString(),
                    )
                    // With counter 0, next is 109, state becomes 109, and the odd value lets run
                    // return normally.
                    val next = FirstScriptCipher.counter + 109
                    FirstScriptCipher.state = next % 128
                    if (next % 2 == 0) {
                        // always throws ArithmeticException
                        val trap = 48 / 0
                    }
                }
            },
        )
    }

    override fun loadSecond() {
        WebViewActivity.getBinding(scriptBridge.delegate).webView.post(
            object : Runnable {
                override fun run() {
                    WebViewActivity.getBinding(scriptBridge.delegate).webView.loadUrl(
                        StringBuilder(SecondScriptCipher.decode(ByteArray(0), 127, null, null).intern())
                            .append(this@UrlLoadCallback.url)
                            .append(SecondScriptCipher.decode(ByteArray(0), 127, null, null).intern())
                            .toString(),
                    )
                    // With counter 0, next is 31, odd, so run returns right after loadUrl.
                    val next = SecondScriptCipher.counter + 31
                    SecondScriptCipher.state = next % 128
                    if (next % 2 != 0) {
                        return
                    }
                    // always throws ArithmeticException
                    val trap = 59 / 0
                }
            },
        )
    }
}

// Shared state and string decoder of the script posted by loadFirst.
private object FirstScriptCipher {
    /**
     * seed, salt and mask are mixed into every output char of decode, while state and counter are
     * stepped as it runs.
     */
    var seed: Int = 0
    var state: Int = 1
    var salt: Char = '\u0000'
    var counter: Int = 0
    var mask: Long = -1430972835360226074L

    /**
     * Clones keySource and block, so the caller's arrays stay unchanged. It XORs first into key[0]
     * and adds step to counterBlock[2], then lets KeyStream.advance update the key for each index
     * before that index's char is derived from data.
     */
    fun decode(block: CharArray, first: Char, step: Int, keySource: CharArray, data: CharArray): String {
        val key = keySource.clone()
        val counterBlock = block.clone()
        key[0] = (first.code xor key[0].code).toChar()
        counterBlock[2] = (counterBlock[2].code + step).toChar()
        val length = data.size
        val result = CharArray(length)
        val start = counter + 105
        state = start % 128
        var index = 0
        while (index < length) {
            val next = state + 9
            counter = next % 128
            // Even branch: the char is data XOR key[(index + 3) % 4] XOR mask XOR seed XOR salt,
            // worked in Long and cut down to a 16-bit Char. For example, state 1 gives next 10,
            // which is even, so this branch runs.
            if (next % 2 == 0) {
                KeyStream.advance(key, counterBlock, index)
                result[index] = (data[index].code.toLong() xor key[(index + 3) % 4].code.toLong() xor mask xor seed.toLong() xor salt.code.toLong())
                    .toInt().toChar()
                index++
                continue
            }
            KeyStream.advance(key, counterBlock, index)
            result[index] = (((data[index].code xor key[(index shl 2) + 2].code).toLong() and mask) / seed + salt.code)
                .toInt().toChar()
            index += 62
        }
        // state is stepped once more after the loop, so the next decode call starts from a
        // different parity.
        val end = counter + 31
        state = end % 128
        return String(result)
    }
}

// Shared state and string decoder of the script posted by loadSecond.
private object SecondScriptCipher {
    var counter: Int = 0
    var state: Int = 1
    var table: CharArray = CharArray(0)
    var useChars: Boolean = true
    var base: Int = 11
    var useBytes: Boolean = true

    /**
     * Reads its source back to front and maps each value to table[value ± shift] minus base. Bytes
     * are tried first, then chars, then ints, according to useBytes and useChars.
     */
    fun decode(bytes: ByteArray, shift: Int, ints: IntArray?, chars: CharArray?): String {
        val keys = table
        val offset = base
        if (useBytes) {
            val length = bytes.size
            val result = CharArray(length)
            var index = 0
            // Each byte writes state from counter and then counter from state, so both fields
            // change on every char.
            while (index < length) {
                val next = counter + 103
                state = next % 128
                result[index] = (keys[bytes[length - 1 - index] + shift].code - offset).toChar()
                index++
                val after = state + 65
                counter = after % 128
            }
            return String(result)
        }
        if (useChars) {
            val length = chars!!.size
            val result = CharArray(length)
            for (index in 0 until length) {
                result[index] = (keys[chars[length - 1 - index].code - shift].code - offset).toChar()
            }
            return String(result)
        }
        // The int path runs only when both flags are false; ints must be non-null here, because !!
        // throws on null.
        val length = ints!!.size
        val result = CharArray(length)
        for (index in 0 until length) {
            val next = state + 5
            counter = next % 128
            result[index] = (keys[ints[length - 1 - index] - shift].code - offset).toChar()
        }
        return String(result)
    }
}
