/*
 * Shows a completion alert that cannot be cancelled once a result arrives. Its title and button
 * text come from a pair cipher over keys held in the companion, and its message comes from a
 * string resource.
 */
package o

import android.app.AlertDialog
import com.torlavia.trading.R

// Shows the completion dialog; confirming it closes the activity.
internal class CertificationCompleteDialog(internal val activity: CertificationActivity) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        // Back presses and outside taps leave the dialog open because it is not cancelable, so the
        // positive button and its finish listener are the only way out.
        AlertDialog.Builder(this.activity).setTitle(decode(CharArray(0)).intern()).setMessage(this.activity.getString(R.string.stockplus_trade_certification_complet_get_new_cert)).setPositiveButton(decode(CharArray(0)).intern(), CompleteDialogFinishListener(this)).setCancelable(false).show()
        val tick = counter + 1
        state = tick % 128
        if (tick % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    // Decodes the char pairs in place; the first decoded char holds the text length.
    private fun decode(encodedChars: CharArray): String {
        val decoded = CharArray(encodedChars.size)
        val pair = CharArray(2)
        val start = counter + 35
        state = start % 128
        var index = 0
        // The input size must be even: each pass reads two chars, so an odd size reads past the
        // end.
        while (index < encodedChars.size) {
            val step = counter + 59
            state = step % 128
            pair[0] = encodedChars[index]
            val next = index + 1
            pair[1] = encodedChars[next]
            // The keys are passed in the order keyB, keyA, keyD, keyC, and the pair is decrypted
            // in place before being copied back.
            PairCipher.decrypt(pair, keyB, keyA, keyD, keyC)
            decoded[index] = pair[0]
            decoded[next] = pair[1]
            index += 2
            val after = state + 123
            counter = after % 128
        }
        val length = decoded[0]
        // For decoded chars [3, x, y, z, w], this returns the three chars x, y, z. A length above
        // size minus one throws.
        return String(decoded, 1, length.code)
    }

    companion object {
        private var keyA = '\u1de9'
        private var keyB = '\ub9d9'
        private var counter = 1
        private var keyC = '\ubf2f'
        private var keyD = '\uc0a7'
        private var state = 0
    }
}
