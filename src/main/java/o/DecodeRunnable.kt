/*
 * On run, decodes one string from the companion table and sends it, interned, through
 * MessageSender.send. decode reads its start, length, shift and rotation from sizes. It then
 * applies its optional steps in a fixed order: a chain driven by params, a rotation, a reversal
 * and a subtraction of shift from every character.
 */
package o

class DecodeRunnable : Runnable {
    @Override
    override fun run() {
        state = (count + 57) % 128
        MessageSender.send(decode(false, ByteArray(0), IntArray(0)).intern(), null)
        val next = count + 109
        state = next % 128
        if (next % 2 != 0) {
            13 / 0
        }
    }

    // Rebuilds an obfuscated string from a slice of the table, then rotates, reverses and shifts it.
    private fun decode(
        reverse: Boolean,
        params: ByteArray?,
        sizes: IntArray
    ): String {
        // sizes needs at least four entries, and start plus len must lie within the table, or
        // copyInto throws.
        val start = sizes[0]
        val len = sizes[1]
        val shift = sizes[2]
        val extraShift = sizes[3]

        var chars = CharArray(len)
        table.copyInto(chars, 0, start, start + len)

        if (params != null) {
            var xorVal = 0.toChar()
            val tmp = CharArray(len)
            for (i in 0 until len) {
                count = (state + 123) % 128
                // Each output char is the input char doubled plus the params bit, minus the
                // previous output char, so every position depends on all earlier ones.
                tmp[i] = if (params[i].toInt() == 1) {
                    (((chars[i].code shl 1) + 1) - xorVal.code).toChar()
                } else {
                    ((chars[i].code shl 1) - xorVal.code).toChar()
                }
                xorVal = tmp[i]
            }
            chars = tmp
        }

        if (extraShift > 0) {
            val temp = CharArray(len)
            chars.copyInto(temp, 0, 0, len)
            // Example: with len 5 and extraShift 2, rotateRight is 3, so abcde becomes cdeab.
            val rotateRight = len - extraShift
            temp.copyInto(chars, rotateRight, 0, extraShift)
            temp.copyInto(chars, 0, extraShift, extraShift + rotateRight)
        }

        if (reverse) {
            val reversed = CharArray(len)
            for (i in 0 until len) {
                reversed[i] = chars[len - i - 1]
            }
            chars = reversed
        }

        if (shift > 0) {
            for (i in 0 until len) {
                chars[i] = (chars[i].code - sizes[2]).toChar()
            }
        }

        val str = String(chars)
        val next = count + 65
        state = next % 128
        if (next % 2 != 0) (null as Array<Any>).size
        return str
    }

    companion object {
        private var state: Int = 0
        private var count: Int = 1
        private var table = CharArray(0)
    }
}
