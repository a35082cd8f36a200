/*
 * Sends one of two decoded texts through MessageSender.send when run, choosing between them by the
 * parity of a counter kept in companion state. decode builds each text from the companion tables
 * and advances the same counters as it goes. Each counter update takes % 128 of a non-negative
 * sum, keeping the counters in 0..127.
 */
package o

internal class SignNotificationTask : Runnable {

    override fun run() {
        // With stateA at its initial 1, the counter is 12, which is even, so the first run takes
        // the else branch.
        val counter = stateA + 11
        stateB = counter % 128
        if (counter % 2 != 0) {
            MessageSender.send(decode(159315301, 1.toShort(), 0.toByte(), 44, 1578420152).intern(), null)
        } else {
            MessageSender.send(decode(159315301, 0.toShort(), 0.toByte(), -68, 1578420152).intern(), null)
        }
        val nextCounter = stateB + 55
        stateA = nextCounter % 128
        val parity = nextCounter % 2
    }

    // Decodes an obfuscated string from the lookup tables.
    private fun decode(code: Int, addend: Short, delta: Byte, base: Int, mode: Int): String {
        val builder = StringBuilder()
        // A base + shift of -1 means the real length is read from the table at offset + mode; any
        // other sum is used directly as the length.
        var length = base + shift
        val reversed: Int
        if (length == -1) {
            val counter = stateB + 39
            stateA = counter % 128
            val parity = counter % 2
            reversed = 1
        } else {
            reversed = 0
        }

        if (reversed != 0) {
            // The byte table is preferred; the short table is read only when byteTable is null.
            if (byteTable != null) {
                val counter = stateB + 77
                stateA = counter % 128
                val parity = counter % 2
                length = (byteTable!![offset + mode] + shift).toByte().toInt()
            } else {
                length = (shortTable!![offset + mode] + shift).toShort().toInt()
            }
        }

        if (length > 0) {
            // Starts at the far end of the span and walks down one entry per character, so entries
            // are consumed in reverse; the extra 1 steps past the length entry when it came from
            // the table.
            var index = mode + length - 2 + offset + (if (reversed != 0) 1 else 0)
            // The first character comes straight from code + charOffset; no table entry is used
            // for it.
            var current = (code + charOffset).toChar()
            builder.append(current)
            val counter = stateA + 125
            stateB = counter % 128
            val parity = counter % 2
            var step = 1
            while (step < length) {
                val loopCounter = stateB + 13
                stateA = loopCounter % 128
                val bytes = byteTable
                if (loopCounter % 2 == 0) {
                    // Always throws ArithmeticException on this branch.
                    val trap = 70 / 0
                }
                val value: Int
                if (bytes != null) {
                    value = (bytes[index] + addend).toByte().toInt()
                } else {
                    value = (shortTable!![index] + addend).toShort().toInt()
                }
                index -= 1
                // Each character is the previous one plus the table value xor delta, so changing
                // one entry shifts every later character; for example, previous 'A' (65) with
                // value 3 and delta 0 gives 'D' (68).
                current = (current.code + (value xor delta.toInt())).toChar()
                builder.append(current)
                step++
            }
            return builder.toString()
        }

        return builder.toString()
    }

    companion object {
        private var stateA = 1
        private var stateB = 0
        private var shift = 87
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = byteArrayOf()
        private var charOffset = -159315223
        private var offset = -1578420152
    }
}
