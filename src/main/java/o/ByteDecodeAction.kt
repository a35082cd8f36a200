/*
 * Handles a result notification by decoding a string from the companion table and passing it,
 * interned, to MessageSender.send with a null second argument. The companion counters state and
 * count are advanced modulo 128 on each call, and the parity of their running sum picks the offset
 * that decode receives. decode chooses one of three input paths from the companion flags: bytes,
 * indices or characters, each read back to front, looked up in the table and lowered by charBase.
 */
package o

class ByteDecodeAction : Notifier {
    @Override
    override fun onResult(result: Any?) {
        // Example: with count at 1, next is 6, so state becomes 6 and the even sum selects offset
        // 127.
        val next = count + 5
        state = next % 128
        MessageSender.send(
            if (next % 2 != 0) decode(
                ByteArray(0), 96, null, null
            ).intern() else decode(
                ByteArray(0), 127, null, null
            ).intern(), null
        )
        val after = state + 69
        count = after % 128
        if (after % 2 == 0) (null as ByteDecodeAction).hashCode()
    }

    // Rebuilds an obfuscated string from bytes, indices or characters that point into the table.
    private fun decode(
        data: ByteArray,
        offset: Int,
        indices: IntArray?,
        reversedData: CharArray?
    ): String {
        val next = count + 87
        state = next % 128
        val charset = table
        val base = charBase
        val useBytes = useByteInput
        if (next % 2 != 0) {
            (null as Array<Any>).size
        }

        return when {
            // The byte path fills the output from the last byte backwards, and each byte value
            // plus offset must be a valid table index.
            useBytes -> {
                val result = CharArray(data.size)
                for (i in data.indices) {
                    result[i] = (charset[data[data.size - 1 - i] + offset].code - base).toChar()
                }
                String(result)
            }

            // This path runs only when both flags are false; indices must be non-null, and each
            // index minus offset must fall inside the table.
            !useCharInput -> {
                val len = indices!!.size
                val result = CharArray(len)
                for (k in 0 until len) {
                    result[k] = (charset[indices[len - 1 - k] - offset].code - base).toChar()
                }
                String(result)
            }

            else -> {
                state = (count + 75) % 128
                val chars = reversedData!!
                val len = chars.size
                val result = CharArray(len)
                var j = 0
                while (j < len) {
                    val step = count + 107
                    state = step % 128
                    if (step % 2 != 0) {
                        result[j] =
                            (charset[chars[len * 1 - j].code ushr offset].code - base).toChar()
                        j += 29
                    } else {
                        // Each character is read from the end, and offset is subtracted from its
                        // code before the table lookup.
                        result[j] = (charset[chars[len - 1 - j].code - offset].code - base).toChar()
                        j++
                    }
                }
                String(result)
            }
        }
    }

    companion object {
        private var state: Int = 0
        private var count: Int = 1
        private var table = CharArray(0)
        private var useCharInput: Boolean = true
        private var charBase: Int = 179
        private var useByteInput: Boolean = true
    }
}
