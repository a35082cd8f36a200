/*
 * Runs the certificate import handshake off the main flow. It reads a host and port string from
 * the activity's result through a reflected field and opens a KSICRProtocol session, which it
 * stores on the activity. It then calls import1 and copies the subject text and error title from
 * the returned dictionary. Depending on the subject text, it sends handler message 1, 3 or 6 and
 * stores the certificate number only for message 1. The companion counters are shared across
 * instances.
 */
package o

import app.CertificateImportActivity
import com.selvetra.icrp.KSICRProtocol
import java.util.Hashtable
import java.util.regex.Pattern

// Opens a KSICRProtocol session to the resolved address and reports the outcome through the handler.
internal class ProtocolConnectTask(private val state: CertificateImportActivity) : Runnable {
    override fun run() {
        val serverInfo = state.result
        // The field "cancelAll" is looked up by name on the resolved class.
        val address = (ClassLookup.resolveClass(10, 4537, '\ucba6') as Class<*>).getField("cancelAll").get(serverInfo) as String
        val flags = byteArrayOf(1, 0)
        val fallback = 0
        // The split must produce at least two parts, and the second must parse as an Int.
        // Otherwise the call below throws before any message is sent.
        val parts = Pattern.compile(decode(false, flags, intArrayOf()).intern()).split(address)
        val key = decode(true, byteArrayOf(), intArrayOf()).intern()
        state.protocol = KSICRProtocol(parts[0], parts[1].toInt(), key.toByteArray())
        val hashtable = Hashtable<Any, Any>()
        // The dictionary returned by import1 supplies the subject text, error title and
        // certificate number read below.
        val dictionary = state.protocol!!.import1()
        state.certSubjectText = dictionary.get(decode(true, byteArrayOf(), intArrayOf()).intern()) as String?
        state.errorTitle = dictionary.get(decode(false, byteArrayOf(), intArrayOf()).intern()) as String?
        if (state.certSubjectText!! != decode(true, byteArrayOf(), intArrayOf()).intern()) {
            // A subject that differs from both decoded values sends message 3. One that matches
            // only the second value sends message 6.
            if ((if (state.certSubjectText != decode(true, byteArrayOf(), intArrayOf()).intern()) 1 else fallback) != 0) {
                state.messageHandler.sendMessage(state.messageHandler.obtainMessage(3))
                return
            }
            val firstTick = index + 95
            step = firstTick % 128
            val firstParity = firstTick % 2
            state.messageHandler.sendMessage(state.messageHandler.obtainMessage(6))
            val secondTick = index + 29
            step = secondTick % 128
            val secondParity = secondTick % 2
            return
        }
        val tick = index + 87
        step = tick % 128
        val parity = tick % 2
        // The certificate number is read only when the subject matched the first decoded value,
        // and message 1 follows.
        state.cnum = dictionary.get(decode(true, byteArrayOf(), intArrayOf()).intern()) as String?
        state.messageHandler.sendMessage(state.messageHandler.obtainMessage(1))
    }

    // Rebuilds a string from a slice of the encoded table: unpacks bits, rotates, optionally reverses and shifts.
    private fun decode(reverse: Boolean, alternate: ByteArray?, params: IntArray): String {
        // The params give the table offset, slice length, modulus and rotation, and the slice must
        // fit inside the encoded table.
        val offset = params[0]
        val length = params[1]
        val modulus = params[2]
        val rotation = params[3]
        val key = encoded
        var chars = CharArray(length)
        System.arraycopy(key, offset, chars, 0, length)
        if (alternate != null) {
            val unpacked = CharArray(length)
            var previous = '\u0000'
            for (pos in 0 until length) {
                if (alternate[pos].toInt() == 1) {
                    // Each char is doubled, plus one when its flag is 1, minus the previous
                    // result. For example, 48 with flag 1 after 0 gives 97, and then 50 with flag
                    // 0 gives 100 minus 97, which is 3.
                    unpacked[pos] = ((chars[pos].code shl 1) + 1 - previous.code).toChar()
                } else {
                    unpacked[pos] = ((chars[pos].code shl 1) - previous.code).toChar()
                }
                previous = unpacked[pos]
            }
            val tick = index + 21
            step = tick % 128
            val parity = tick % 2
            chars = unpacked
        }
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // This rotates the slice left by rotation places: for length 5 and rotation 2, "abcde"
            // becomes "cdeab".
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val tick = step + 125
            index = tick % 128
            val parity = tick % 2
            val reversed = CharArray(length)
            for (pos in 0 until length) {
                reversed[pos] = chars[length - pos - 1]
            }
            chars = reversed
        }
        if (modulus > 0) {
            var pos = 0
            // The step value does not change inside this loop, so every pass takes the same
            // branch. With step 1, the tick is 54 (even), so every char has the modulus
            // subtracted.
            while (pos < length) {
                val current = step
                val tick = current + 53
                val next = tick % 128
                index = next
                val branch = if (tick % 2 != 0) 0 else 1
                if (branch != 1) {
                    // On the other branch, chars are reduced modulo params[2], but only every
                    // fourth position is touched.
                    chars[pos] = (chars[pos].code % params[2]).toChar()
                    pos += 4
                    continue
                }
                chars[pos] = (chars[pos].code - params[2]).toChar()
                pos++
            }
        }
        val s = String(chars)
        val tick = index + 67
        step = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        private var index = 0
        private var step = 1
        private var encoded = charArrayOf()
    }
}
