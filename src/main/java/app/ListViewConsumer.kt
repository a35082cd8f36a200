/*
 * Reacts to each item passed to this RxJava Consumer by reading an integer status field from it
 * through reflectively resolved classes, then shows a ConfirmDialog on the owning
 * AccountPasswordActivity when the status is 100, 1 or 0. Statuses 100 and 0 first run a teardown,
 * in this order: fetch a static service instance, invoke a method on it, suspend the activity
 * holder's connection and dispose the AutoSign singleton. Those two statuses differ only in the
 * dialog's close callback. Dialog text comes from the private decode helper, which shares the
 * companion's counter and key fields with accept.
 */
package app

import android.content.Context
import com.melvozo.cert.sdk.autosign.AutoSign
import io.reactivex.functions.Consumer
import o.ConfirmDialog

/**
 * Holds the activity that serves as the dialog Context and owns the holder whose connection is
 * suspended.
 */
internal class ListViewConsumer<T>(internal val listView: AccountPasswordActivity) : Consumer<Any?> {

    internal companion object {
        /**
         * decodeIndex and decodeState are each set to the other's value plus a constant, reduced
         * modulo 128, so both stay within 0..127; for example, decodeIndex 1 makes accept set
         * decodeState to 104.
         */
        private var decodeIndex = 1

        private var decodeState = 0

        private var decodeIntKey = 0

        /**
         * These three keys are XORed into every decoded character; because the result is narrowed
         * to a Char, only the low 16 bits of the long key affect the output.
         */
        private var decodeLongKey = 583201054362498297L

        private var decodeCharKey = '\u0000'

    }

    override fun accept(it: Any?) {
        try {
            val counter = decodeIndex + 103
            decodeState = counter % 128
            counter % 2

            // A status other than 100, 1 or 0 matches no branch, so accept returns without showing
            // any dialog.
            when ((ClassResolver.resolve(12, 797, '\u0000') as Class<*>).getField("cancel").getInt(it)) {
                100 -> {
                    val instance = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                    // Reflective invocation wraps exceptions thrown by the target method, so the
                    // cause is rethrown when present, giving the caller the underlying error
                    // rather than the wrapper.
                    val service = try {
                        (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(instance)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    try {
                        (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("INotificationSideChannel\$Stub").invoke(service)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    // An exception in any earlier step skips the connection suspension, the
                    // AutoSign disposal and the dialog.
                    val value = listView.holder.connection.value
                    try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onConnectionSuspended").invoke(value)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    AutoSign.getInstance().dispose()

                    // The message is the item's cancelAll string, or a decoded default when that
                    // field is null; the close callback receives this consumer.
                    ConfirmDialog(
                            listView as Context,
                            decode(charArrayOf(), '\u6ea6', 0, charArrayOf(), charArrayOf()).intern(),
                            (ClassResolver.resolve(12, 797, '\u0000') as Class<*>).getField("cancelAll").get(it) as String?
                                    ?: decode(charArrayOf(), '\u3fd2', 0, charArrayOf(), charArrayOf()).intern(),
                            DisposeCloseCallback(this)).show()
                    return
                }

                // Status 1 skips the teardown and uses a different fallback message and a callback
                // that takes no argument.
                1 -> {
                    ConfirmDialog(
                            listView as Context,
                            decode(charArrayOf(), '\u6ea6', 0, charArrayOf(), charArrayOf()).intern(),
                            (ClassResolver.resolve(12, 797, '\u0000') as Class<*>).getField("cancelAll").get(it) as String?
                                    ?: decode(charArrayOf(), '\u9d4a', -1745315554, charArrayOf(), charArrayOf()).intern(),
                            NoOpCloseCallback()).show()

                    return
                }

                // Runs the same teardown as status 100; only the FinishCloseCallback differs.
                0 -> {
                    val instance = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                    val service = try {
                        (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(instance)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    try {
                        (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("INotificationSideChannel\$Stub").invoke(service)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    val value = listView.holder.connection.value
                    try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("onConnectionSuspended").invoke(value)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    AutoSign.getInstance().dispose()

                    ConfirmDialog(
                            listView as Context,
                            decode(charArrayOf(), '\u6ea6', 0, charArrayOf(), charArrayOf()).intern(),
                            (ClassResolver.resolve(12, 797, '\u0000') as Class<*>).getField("cancelAll").get(it) as String?
                                    ?: decode(charArrayOf(), '\u3fd2', 0, charArrayOf(), charArrayOf()).intern(),
                            FinishCloseCallback(this)).show()
                    return
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    // Decodes an encoded string with the key stream advanced per character.
    private fun decode(seed: CharArray, key: Char, offset: Int, mask: CharArray, data: CharArray): String {
        try {
            val e = decodeState + 31
            decodeIndex = e % 128
            e % 2

            // mask and seed are cloned, so the key edits made here do not change the caller's
            // arrays.
            val kk = mask.clone()
            val kl = seed.clone()
            kk[0] = (key.code xor kk[0].code).toChar()
            kl[2] = (kl[2].code + offset).toChar()
            val outArr = CharArray(data.size)
            var i = 0
            while (i < data.size) {
                // KeyStream.advance is called with the working arrays and the position before each
                // character is produced. Each character uses slot (i + 3) % 4 of kk, so position 0
                // reads kk[3], position 1 reads kk[0], and so on in a cycle.
                KeyStream.advance(kk, kl, i)
                outArr[i] = (data[i].code.toLong() xor kk[(i + 3) % 4].code.toLong() xor decodeLongKey xor decodeIntKey.toLong() xor decodeCharKey.code.toLong()).toInt().toChar()
                i++
            }
            val end = decodeState + 45
            decodeIndex = end % 128
            end % 2
            // The output has the same length as data.
            return String(outArr)
        } catch (e: Exception) {
            throw e
        }
    }
}
