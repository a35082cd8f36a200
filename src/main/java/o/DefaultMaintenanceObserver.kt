/*
 * Reacts to maintenance items for a Canceller.Default. Each item clears the stale flag, and its
 * boolean field cancelAll is read by reflection. When that flag is false, the item is forwarded on
 * the owner's maintenance subject. When it is true, a message is dispatched, an object is taken
 * from a static holder, and that object and the item's message field are passed to a static
 * method. Reflective calls that fail rethrow the callee's own exception.
 */
package o

import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DefaultMaintenanceObserver(private val owner: Canceller.Default) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(maintenance: Any) {
            // Clearing the flag here and in onError undoes the true that StaleSessionCheck sets
            // before its request.
            owner.params.stale = false
            // getBoolean throws if the field is missing or not boolean, and that exception escapes
            // onNext.
            val b = (HiddenClasses.load(29, 5098, '\u33b6') as Class<*>)
                .getField("cancelAll").getBoolean(maintenance)
            if (!b) {
                owner.maintenance.onNext(maintenance)
            } else {
                MessageDispatcher.dispatch(decodeInts(35, intArrayOf()).intern(), null)
                // A null receiver reads a static field, so this holder is shared and not taken
                // from the item.
                val holder = (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>).getField("cancel")
                    .get(null)
                val config = try {
                    (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>)
                        .getMethod("INotificationSideChannel").invoke(holder)
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                val message = (HiddenClasses.load(29, 5098, '\u33b6') as Class<*>)
                    .getField("INotificationSideChannel").get(maintenance)
                try {
                    (HiddenClasses.load(19, 7371, '\u0000') as Class<*>)
                        .getMethod("INotificationSideChannel\$Stub", Context::class.java, String::class.java)
                        .invoke(null, config, message)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        override fun onError(e: Throwable) {
            // A failed stream also clears the flag, so stale is not left true after an error.
            owner.params.stale = false
        }

        override fun onComplete() {}

        private companion object {
            // Decodes a string stored as pairs of ints, four chars per block.
            private fun decodeInts(size: Int, cipher: IntArray): String {
                val block = CharArray(4)
                // Each int yields two chars (high 16 bits, then low 16 bits), so the buffer holds
                // twice as many chars as there are ints.
                val buffer = CharArray(cipher.size shl 1)
                // Each call gets a fresh copy of the key array for BlockCipher.transform.
                val key = emptyInts.copyOf()
                var i = 0
                // Two ints form one four-char block, so the cipher needs an even count; an odd
                // count reads past the end.
                while (i < cipher.size) {
                    // For example, 0x00410042 gives 'A' (0x41) from its high half and 'B' (0x42)
                    // from its low half.
                    block[0] = (cipher[i] shr 16).toChar()
                    block[1] = cipher[i].toChar()
                    block[2] = (cipher[i + 1] shr 16).toChar()
                    block[3] = cipher[i + 1].toChar()
                    BlockCipher.transform(block, key, false)
                    var j = i shl 1
                    buffer[j++] = block[0]
                    buffer[j++] = block[1]
                    buffer[j++] = block[2]
                    buffer[j] = block[3]
                    i += 2
                }
                // size trims the padding of the last block; 4 ints give 8 chars, and size 7 keeps
                // the first 7.
                return String(buffer, 0, size)
            }

            private val emptyInts: IntArray = intArrayOf()
        }
    }
