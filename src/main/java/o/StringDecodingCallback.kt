/*
 * On each result, decodes a string from the companion table and sends it, interned, through
 * MessageSender.send. The parity of state plus 53 picks the length: with state at 0 the sum is 53,
 * which is odd, so 28 characters are decoded.
 */
package o

class StringDecodingCallback : Notifier {
    @Override
    override fun onResult(result: Any?) {
        val next = state + 53
        count = next % 128
        if (next % 2 != 0) {
            MessageSender.send(decode(28, '\u4ff9', 0).intern(), null)
        } else {
            MessageSender.send(decode(119, '\u4ff9', 0).intern(), null)
        }
        state = (count + 45) % 128
    }

    // Rebuilds an obfuscated string from the character table.
    private fun decode(length: Int, mask: Char, offset: Int): String {
        val first = count + 49
        state = first % 128
        val chars = CharArray(length)
        var i = if (first % 2 != 0) 1 else 0
        state = (count + 101) % 128
        while (i < length) {
            val step = state + 59
            count = step % 128
            if (step % 2 == 0) {
                chars[i] = ((table[offset ushr i].code.toLong() / (i.toLong() xor key)) % mask.code).toInt().toChar()
                i += 101
            } else {
                // Each char is the table entry at offset plus i, XORed with i times key and with
                // the mask code, then narrowed to a char, so the table needs at least offset plus
                // length entries.
                chars[i] = (table[offset + i].code.toLong() xor (i * key) xor mask.code.toLong()).toInt().toChar()
                i++
            }
        }
        return String(chars)
    }

    companion object {
        private val key = -7678366529862537758L
        private var state = 0
        private var count = 1
        private var table = CharArray(0)
    }
}
