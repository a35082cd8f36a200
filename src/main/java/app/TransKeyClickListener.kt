/*
 * Opens a keypad screen for entering the account password when a view is clicked. The activity
 * holder's transKey manager is bound to the activity, an intent is built with decoded labels and a
 * formatted length message, and the activity starts that intent for a result. The private decode
 * helper turns paired encrypted chars into a length-prefixed string and shares the companion's
 * state counters with onClick.
 */
package app

import android.app.Activity
import android.view.View
import com.torlavia.trading.R
import com.torlavia.trading.manager.transkey.TransKeyManager

internal class TransKeyClickListener(private val listView: AccountPasswordActivity) : android.view.View.OnClickListener {

    private companion object {
        private var keyA = '\uc376'

        private var stateA = 0

        private var keyB = '\ub706'

        private var keyC = '\u508a'

        private var keyD = '\ubac7'

        private var stateB = 1

    }

    override fun onClick(it: View?) {
        try {
            // stateA and stateB are each set to the other's value plus a constant modulo 128,
            // which keeps both in 0..127; for example, stateB 1 gives stateA 112.
            val stateA1 = stateB + 111
            stateA = stateA1 % 128
            stateA1 % 2

            val transKeyManager = listView.holder.transKey.value
            val activity = listView as Activity
            val label = decode(charArrayOf()).intern()
            val subLabel = decode(charArrayOf()).intern()
            // The format argument 8 fills the placeholder in the string resource.
            val message = String.format(listView.getString(R.string.stockplus_trade_input_max_length_account_password), 8)
            transKeyManager.activity = activity
            // The keypad's result returns to the activity's onActivityResult under request code 1.
            activity.startActivityForResult(transKeyManager.createKeypadIntent(5, 2, label, subLabel, 4, 8, message, 2, 20), 1)

            val stateB1 = stateA + 81
            stateB = stateB1 % 128
            if (stateB1 % 2 == 0) {
                (null as Array<Any?>?)!!.size
            }

            return


        } catch (e: Exception) {
            throw e
        }
    }

    // Decodes an encoded string two characters at a time; the first decoded char holds the length.
    private fun decode(encoded: CharArray): String {
        try {
            val e = stateA + 77
            stateB = e % 128
            e % 2

            val ck = CharArray(2)
            val cs = CharArray(encoded.size)
            var k = 0
            // The loop reads encoded[k + 1], so the input must have even length; an odd length
            // throws ArrayIndexOutOfBoundsException.
            while (k < encoded.size) {
                val stateB1 = stateB + 21
                stateA = stateB1 % 128
                stateB1 % 2

                ck[0] = encoded[k]
                ck[1] = encoded[k + 1]
                // Each pair is decrypted in place inside ck, using the four companion keys in the
                // order B, D, A, C.
                PairCipher.decrypt(ck, keyB, keyD, keyA, keyC)
                cs[k] = ck[0]
                cs[k + 1] = ck[1]
                k += 2
            }
            // The first decoded char is a length prefix: if cs[0] is 3, the result is cs[1]
            // through cs[3], and any later chars are dropped.
            val result = String(cs, 1, cs[0].code)
            val end = stateB + 77
            stateA = end % 128
            if (end % 2 != 0) {
                (null as TransKeyClickListener?)!!.hashCode()
            }
            return result
        } catch (e: Exception) {
            throw e
        }
    }
}
