/*
 * Shows a retry dialog when server information could not be fetched, but only if a static
 * cancelAll method on a class from ClassResolver returns true. That method is called with the
 * activity and the activity's class name. The title, the message argument and both button labels
 * come from decodeChars. The positive button gets a ServerInfoRetryClickListener that receives
 * this runnable, and the negative button has no listener, so it only dismisses the dialog. run and
 * decodeChars share the companion's state and counter.
 */
package o

import android.app.AlertDialog
import android.content.Context
import com.torlavia.trading.R

/**
 *
 * 서버 정보를 가져오지 못했을 때 재시도 여부를 묻는 대화상자를 띄우는 Runnable.
 * @see Runnable
 *
 */
internal class ServerInfoDialogRunnable : Runnable {
    /**
     * ServerInfoRetryClickListener reads this to reach the manager, the stored request and the
     * activity itself.
     */
    val activity: SignNotificationActivity

    /**
     * ServerInfoDialogRunnable 생성자.
     * @param activity [SignNotificationActivity]
     *
     */
    constructor(activity: SignNotificationActivity) {
        this.activity = activity
    }

    override fun run() {
        counter = (state + 25) % 128
        val activity = this.activity
        val name = activity.javaClass.name
        val showDialog = try {
            (ClassResolver.resolve(19, 7371, '\u0000') as Class<*>)
                .getMethod("cancelAll", Context::class.java, String::class.java)
                .invoke(null, activity, name) as Boolean
        } catch (e: Throwable) {
            // Rethrows the invoked method's own exception, and nothing in run catches it.
            throw e.cause ?: e
        }
        if (showDialog) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(decodeChars(false, 2, 1, 49029, CharArray(0)).intern())
                .setMessage(String.format(activity.getString(R.string.stockplus_trade_get_fail_server_info),
                    decodeChars(false, 3, 1, 50, CharArray(0)).intern()))
                .setPositiveButton(
                    decodeChars(false, 4, 3, 47897, CharArray(0)).intern(),
                    ServerInfoRetryClickListener(this))
                .setNegativeButton(
                    decodeChars(true, 2, 2, 51131, CharArray(0)).intern(),
                    null)
                .show()
            state = (counter + 17) % 128
        }
    }

    companion object {
        private var state = 0
        private var counter = 1
        private val key = 1

        /**
         * Fills length characters, each made from a source character, offset and key. An even
         * counter + 85 gives source plus offset minus key and moves on by one; an odd sum gives
         * (offset minus source) times key and jumps the index by 92. Afterwards the characters are
         * rotated and, if reverse is set, reversed.
         */
        private fun decodeChars(reverse: Boolean, length: Int, rotation: Int, offset: Int, source: CharArray): String {
            var chars = CharArray(length)
            var i = 0
            while (i < length) {
                val branch = counter + 85
                state = branch % 128
                if (branch % 2 != 0) {
                    chars[i] = (offset - source[i].code).toChar()
                    chars[i] = (chars[i].code * key).toChar()
                    i += 92
                    continue
                }
                chars[i] = (source[i].code + offset).toChar()
                chars[i] = (chars[i].code - key).toChar()
                i++
            }
            // 앞의 rotation 글자를 뒤로 옮긴다
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // With length 4 and rotation 3, split is 1: copy[0..2] goes to chars[1..3] and
                // copy[3] to chars[0], so abcd becomes dabc.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                counter = (state + 31) % 128
                for (j in 0 until length) {
                    counter = (state + 25) % 128
                    // Reads from the end, so with length 4, reversed[0] takes chars[3].
                    reversed[j] = chars[length - j - 1]
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
