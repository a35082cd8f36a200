/*
 * When the popup is dismissed, decodes a string with SeedCipher.process under a fixed key and
 * sends it, interned, through MessageSender.send.
 */
package o

import android.widget.PopupWindow

class PopupDismissListener : PopupWindow.OnDismissListener {
    @Override
    override fun onDismiss() {
        count = (state + 9) % 128
        MessageSender.send(decode(CharArray(0)).intern(), null)
        val next = count + 53
        state = next % 128
        if (next % 2 != 0) (null as PopupDismissListener).hashCode()
    }

    // The first four characters seed the key stream; the rest carry the text.
    private fun decode(data: CharArray): String {
        state = (count + 57) % 128
        val decoded = SeedCipher.process(key, data)
        for (i in 4 until decoded.size) {
            count = (state + 75) % 128
            // Example: at i 5 the char is XORed with decoded[1] and with key times 1, while at i 4
            // the key term is zero and only the seed char applies.
            decoded[i] = (decoded[i].code.toLong() xor decoded[i % 4].code.toLong() xor ((i - 4) * key)).toInt().toChar()
        }
        val result = String(decoded, 4, decoded.size - 4)
        state = (count + 1) % 128
        return result
    }

    companion object {
        private val key: Long = 2305231099739463704
        private var state: Int = 0
        private var count: Int = 1
    }
}
