/*
 * On each result, decodes a string and sends it, interned, through MessageSender.send, and both
 * parity branches pass the same arguments. decode copies data and table into working key and IV
 * blocks, which leaves the caller's arrays unchanged. It then adjusts the first key char and the
 * third IV char before the per-character mixing.
 */
package o

class TextDecodeAction(): Notifier {
    @Override
    override fun onResult(result: Any?) {
        val next = count + 95
        state = next % 128
        MessageSender.send(
            (if (next % 2 != 0) {
                decode(
                    CharArray(0), '\u3999', 0, CharArray(0), CharArray(0)
                )
            } else {
                decode(
                    CharArray(0), '\u3999', 0, CharArray(0), CharArray(0)
                )
            }).intern(), null
        )
    }

    // Rebuilds an obfuscated string, mixing the key block before each character.
    private fun decode(
        table: CharArray, keyChar: Char, offset: Int, data: CharArray, key: CharArray
    ): String {
        val keyBlock = data.copyOf()
        val ivBlock = table.copyOf()
        // keyBlock needs at least one entry and ivBlock at least three for these writes to
        // succeed.
        keyBlock[0] = (keyBlock[0].code xor keyChar.code).toChar()
        ivBlock[2] = (ivBlock[2].code + offset).toChar()

        val result = CharArray(key.size)
        var i = 0
        while (i < key.size) {
            val step = count + 7
            state = step % 128
            if (step % 2 == 0) {
                // mix runs before every character, so keyBlock changes from one position to the
                // next; the output is key[i] XORed with keyBlock at (i + 3) % 4, which needs four
                // entries, and with the three companion constants.
                KeyStreamMixer.mix(keyBlock, ivBlock, i)
                result[i] =
                    (key[i].code.toLong() xor keyBlock[(i + 3) % 4].code.toLong() xor longKey xor intKey.toLong() xor charKey.code.toLong()).toInt().toChar()
                i++
            } else {
                KeyStreamMixer.mix(keyBlock, ivBlock, i)
                result[i] =
                    ((((key[i].code or keyBlock[((i / 2) ushr 5)].code).toLong() xor longKey) or intKey.toLong()) xor charKey.code.toLong()).toInt().toChar()
                i += 57
            }
        }
        state = (count + 109) % 128

        return String(result)
    }

    companion object {
        private var intKey: Int = 674417051
        private var longKey: Long = 0
        private var count: Int = 1
        private var state: Int = 0
        private var charKey: Char = '\u0000'
    }
}
