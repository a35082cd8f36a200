/*
 * Handles the negative button of the connection failure dialog. It logs an event through
 * EventLogger, then twice reads the static cancelAll field of a class from ClassResolver and calls
 * its cancel method. It calls onResult on the first object returned and onConnectionSuspended on
 * the second, then finishes the activity held by the ConnectionErrorDialogRunnable. Both branches
 * of onClick make the same calls and differ only in the length argument that decodeString gets for
 * the logged text. onClick and decodeString both rewrite the companion's state and counter, and
 * the parity of those values picks the branch.
 */
package o

import android.content.DialogInterface

/**
 * 연결 실패 대화상자의 negative 버튼을 처리하는 DialogInterface.OnClickListener.
 * @see DialogInterface.OnClickListener
 *
 */
internal class ConnectionFailureCancelListener : DialogInterface.OnClickListener {
    /**
     * Only its activity field is used.
     */
    private val dialogRunnable: ConnectionErrorDialogRunnable

    /**
     * 생성자.
     * @param dialogRunnable [o.ConnectionErrorDialogRunnable]
     */
    constructor(dialogRunnable: ConnectionErrorDialogRunnable) {
        this.dialogRunnable = dialogRunnable
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // On the first call counter still holds its initial 1, so branch is 32 and the first
        // branch runs.
        val branch = counter + 31
        state = branch % 128
        // 카운터 값에 따라 로그로 남기는 문자열만 달라진다
        if (branch % 2 == 0) {
            // Length -67 plus LENGTH_OFFSET 86 asks decodeString for a 19-character text.
            EventLogger.log(decodeString(-62304747, 0.toShort(), 0.toByte(), -67, 1878215011).intern(), null)
            // cancel is looked up and called again for the second pair, so onConnectionSuspended
            // gets whatever cancel returns at that moment, not the earlier target.
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val target = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception. Nothing in onClick catches it, so
                // it leaves the method and the activity is not finished.
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onResult").invoke(target)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val secondTarget = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(secondHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onConnectionSuspended")
                    .invoke(secondTarget)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // finish is reached only after all four reflective calls return normally.
            dialogRunnable.activity.finish()
        } else {
            // Here length 48 plus 86 asks for a 134-character text instead of 19.
            EventLogger.log(decodeString(-62304747, 0.toShort(), 0.toByte(), 48, 1878215011).intern(), null)
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val target = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onResult").invoke(target)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val secondTarget = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(secondHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onConnectionSuspended")
                    .invoke(secondTarget)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            dialogRunnable.activity.finish()
        }
        val check = counter + 79
        state = check % 128
        // 카운터 값이 홀수이면 NullPointerException을 던진다
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // 문자열 디코딩에 쓰이는 오프셋과 테이블
        private const val LENGTH_OFFSET = 86
        private const val INDEX_OFFSET = -1878215011
        private const val CHAR_OFFSET = 62304825
        private val byteTable: ByteArray? = ByteArray(0)
        private val shortTable: ShortArray? = null
        private var state = 0
        private var counter = 1

        /**
         * Works like the decoder of ConnectionErrorDialogRunnable, but each table step depends on
         * the parity of counter + 103. With an even sum it adds (entry + add) xor mask and moves
         * back by one. With an odd sum it adds the entry shifted right by add, or'ed with mask,
         * and moves forward by 85. With no byte table, each step always uses the short-table xor
         * rule and moves back.
         */
        private fun decodeString(base: Int, add: Short, mask: Byte, length: Int, index: Int): String {
            val builder = StringBuilder()
            var count = length + LENGTH_OFFSET
            // A length sum of exactly -1 means the real length is read from the table.
            val fromTable = count == -1
            if (fromTable) {
                val bytes = byteTable
                count = if (bytes != null) {
                    (bytes[INDEX_OFFSET + index] + LENGTH_OFFSET).toByte().toInt()
                } else {
                    (shortTable!![INDEX_OFFSET + index] + LENGTH_OFFSET).toShort().toInt()
                }
            }
            if (count > 0) {
                // index + INDEX_OFFSET is 0 for both calls in onClick, so the start is count - 2;
                // for the 19-character text that is 17.
                var position = index + count - 2 + INDEX_OFFSET + (if (fromTable) 1 else 0)
                var c = (base + CHAR_OFFSET).toChar()
                builder.append(c)
                counter = (state + 113) % 128
                for (i in 1 until count) {
                    val bytes = byteTable
                    val next: Int
                    if (bytes != null) {
                        val branch = counter + 103
                        state = branch % 128
                        val step: Int
                        if (branch % 2 == 0) {
                            next = position - 1
                            step = (bytes[position] + add).toByte().toInt() xor mask.toInt()
                        } else {
                            next = position + 85
                            step = (bytes[position].toInt() shr add.toInt()).toByte().toInt() or mask.toInt()
                        }
                        c = (c.code + step).toChar()
                        // state is overwritten after each byte-table step, so the next step's
                        // parity comes from counter alone.
                        state = (counter + 35) % 128
                    } else {
                        next = position - 1
                        c = (c.code + ((shortTable!![position] + add).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    position = next
                    builder.append(c)
                }
            }
            val result = builder.toString()
            val check = state + 33
            counter = check % 128
            // 카운터 값이 짝수이면 NullPointerException을 던진다
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }

}
