/*
 * Builds and shows a non-cancelable AlertDialog saying the network cannot be reached, unless the
 * activity already holds one. The run method gets a SecurityFirmManager by reflection on a class
 * from ClassResolver and appends its firm name to a decoded title prefix. It fills the message
 * from a string resource and gives both button listeners this runnable, so they can reach the
 * activity. The shown dialog is stored back with setDialog, which makes the null check at the
 * start skip later runs. The companion's decodeString produces the literal texts, and its state
 * and counter fields change on every run and decode.
 */
package o

import android.app.AlertDialog
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager

/**
 * 네트워크에 연결할 수 없을 때 에러 대화상자를 표시하는 Runnable.
 * @see Runnable
 *
 */
internal class ConnectionErrorDialogRunnable : Runnable {
    /**
     * ConnectionFailureCancelListener reads this to finish the activity after its cleanup calls.
     */
    val activity: SignNotificationActivity

    /**
     * ConnectionErrorDialogRunnable 생성자.
     * @param activity [SignNotificationActivity]
     *
     */
    constructor(activity: SignNotificationActivity) {
        this.activity = activity
    }

    override fun run() {
        // state and counter live in the companion object, so all instances share them; with state
        // still 0 this sets counter to 113.
        counter = (state + 113) % 128
        try {
            // 이미 대화상자가 있으면 다시 띄우지 않는다
            if (SignNotificationActivity.getDialog(activity) != null) {
                return
            }
            val builder = AlertDialog.Builder(activity)
            val title = StringBuilder()
                .append(decodeString(-1728110753, (-14).toShort(), (-19).toByte(), -12876, 488429102).intern())
            // Reads the static cancelAll field of the resolved class, then calls setDefaultImpl on
            // that value to get the manager whose firm name ends the title.
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val manager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl")
                    .invoke(holder) as SecurityFirmManager
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception instead of the reflection wrapper;
                // an Exception here reaches the outer catch and ends run without a dialog.
                throw e.cause ?: e
            }
            // setCancelable(false) means the dialog closes only through its two buttons; show()
            // returns the dialog, and that dialog is what the activity stores.
            SignNotificationActivity.setDialog(activity, builder
                .setTitle(title.append(manager.firm.name).toString())
                .setMessage(java.lang.String.format(activity.getString(R.string.stockplus_trade_cannot_connect_network_confirm_network),
                    decodeString(-1728161213, (-41).toShort(), 5.toByte(), -12878, 488429106)
                        .intern()))
                .setPositiveButton(
                    decodeString(-1728110589, 46.toShort(), 94.toByte(), -12877, 488429108)
                        .intern(), ConnectionErrorDialogClickListener(this))
                .setNegativeButton(
                    decodeString(-1728108549, (-31).toShort(), 101.toByte(), -12879, 488429111)
                        .intern(),
                    ConnectionFailureCancelListener(this))
                .setCancelable(false)
                .show())
        } catch (e: Exception) {
            // A failure anywhere before setDialog leaves no stored dialog, so a later run tries
            // again.
            return
        }
        val check = state + 69
        counter = check % 128
        if (check % 2 != 0) {
            return
        }
        // 카운터 값이 짝수이면 NullPointerException을 던진다
        throw NullPointerException()
    }

    companion object {
        // 문자열 디코딩에 쓰이는 오프셋과 테이블
        private const val LENGTH_OFFSET = 12881
        private const val INDEX_OFFSET = -488429102
        private const val CHAR_OFFSET = 1728161261
        private val byteTable: ByteArray? = null
        private val shortTable: ShortArray? = ShortArray(0)
        private var state = 0
        private var counter = 1

        /**
         * Builds a string of length + LENGTH_OFFSET characters; for the title call, -12876 + 12881
         * gives 5. The first character is base + CHAR_OFFSET, and each later one adds (table entry
         * + add) xor mask to the previous character while the position walks backwards. A sum of
         * -1 means the real length is read from the table at index + INDEX_OFFSET, and a sum of 0
         * or less gives an empty string.
         */
        private fun decodeString(base: Int, add: Short, mask: Byte, length: Int, index: Int): String {
            val builder = StringBuilder()
            var count = length + LENGTH_OFFSET
            var fromTable = false
            if (count == -1) {
                state = (counter + 45) % 128
                counter = (state + 79) % 128
                fromTable = true
            }
            if (fromTable) {
                val bytes = byteTable
                if (bytes != null) {
                    count = (bytes[INDEX_OFFSET + index] + LENGTH_OFFSET).toByte().toInt()
                } else {
                    // byteTable is null in this class, so the short table is read, and the sum is
                    // cut to a short before it is widened.
                    count = (shortTable!![INDEX_OFFSET + index] + LENGTH_OFFSET).toShort().toInt()
                    counter = (state + 89) % 128
                }
            }
            if (count > 0) {
                val branch = state + 73
                counter = branch % 128
                // The parity of state + 73 picks how the starting table position is derived from
                // index and count.
                val start = if (branch % 2 == 0) {
                    ((index + count) shr 5) % INDEX_OFFSET
                } else {
                    index + count - 2 + INDEX_OFFSET
                }
                var position = start + (if (fromTable) 1 else 0)
                // Converting to Char keeps only the low 16 bits of the sum.
                var c = (base + CHAR_OFFSET).toChar()
                builder.append(c)
                for (i in 1 until count) {
                    val bytes = byteTable
                    val value = if (bytes != null) {
                        (bytes[position] + add).toByte().toInt()
                    } else {
                        (shortTable!![position] + add).toShort().toInt()
                    }
                    c = (c.code + (value xor mask.toInt())).toChar()
                    position--
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
