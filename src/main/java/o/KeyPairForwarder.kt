/*
 * Receives two nullable strings through a key pair callback and fills a ResourceMap with three
 * entries: the Int held in holder, then firstValue, then secondValue. It then posts a
 * WebViewUrlRunnable carrying the map to the activity's web view. The map sits in a fresh
 * Ref.ObjectRef so the runnable reads the same instance later on the web view's thread. Entry keys
 * come from the companion's decode, which reads companion fields shared by all instances and steps
 * the counters stateA and slot on every call.
 */
package o

import com.torlavia.trading.manager.transkey.TransKeyManager
import com.google.gson.JsonPrimitive as ValueHolder
import kotlin.jvm.internal.Ref

// Collects the received values into a map and hands it to the web view.
internal class KeyPairForwarder(
    private val holder: Ref.ObjectRef<*>,
    internal val owner: WebViewActivity.ScriptBridge,
    internal val keyName: String,
) : TransKeyManager.KeyPairListener {
    override fun onKeyPair(firstValue: String?, secondValue: String?) {
        val ref = Ref.ObjectRef<Any?>()
        // All three later reads of ref.element cast back to this one map, so every put lands in
        // the instance that is posted at the end.
        ref.element = ResourceMap()

        val firstMap = ref.element as ResourceMap
        val firstKey = decode(ByteArray(0), 127, null, null).intern()
        // holder is typed with a star projection, so this cast is checked at run time; a non-Int
        // element throws ClassCastException, and a null element takes the null branch.
        val number = holder.element as Int?
        val numberSlot = if (number != null) {
            ValueHolder(number)
        } else {
            // A null number is stored as Defaults.nullSlot rather than skipped, so the key is
            // still present; e.g. slot 0 gives next 121, stateA 121, odd, and nullSlot is
            // returned.
            val next = slot + 121
            stateA = next % 128
            val nullSlot = Defaults.nullSlot
            if (next % 2 == 0) {
                // always throws ArithmeticException
                val trap = 59 / 0
            }
            nullSlot
        }
        val firstEntries = firstMap.content
        // The Elvis fallback applies only when numberSlot itself is null, and it steps stateA the
        // same way with +93.
        firstEntries.put(firstKey, numberSlot ?: run {
            val next = slot + 93
            stateA = next % 128
            val nullSlot = Defaults.nullSlot
            if (next % 2 == 0) {
                // always throws ArithmeticException
                val trap = 73 / 0
            }
            nullSlot
        })

        val secondMap = ref.element as ResourceMap
        val secondKey = decode(ByteArray(0), 127, null, null).intern()
        // A null firstValue is stored as Defaults.nullSlot so the map keeps three keys whatever
        // the inputs are.
        val firstSlot = if (firstValue == null) {
            val nullSlot = Defaults.nullSlot
            val next = slot + 121
            stateA = next % 128
            nullSlot
        } else {
            ValueHolder(firstValue)
        }
        secondMap.content.put(secondKey, firstSlot ?: Defaults.nullSlot)

        val thirdMap = ref.element as ResourceMap
        val thirdKey = decode(ByteArray(0), 127, null, null).intern()
        val secondSlot = if (secondValue == null) {
            val next = slot + 47
            stateA = next % 128
            Defaults.nullSlot
        } else {
            ValueHolder(secondValue)
        }
        val thirdEntries = thirdMap.content
        // This step moves the counter the other way, writing slot from stateA; e.g. stateA 10 and
        // a non-null slot give slot 27.
        val checkedSlot = if (secondSlot != null) {
            val next = stateA + 17
            slot = next % 128
            secondSlot
        } else {
            val next = stateA + 19
            slot = next % 128
            Defaults.nullSlot
        }
        thirdEntries.put(thirdKey, checkedSlot)

        // post queues the runnable, so the map reaches the page only after onKeyPair returns, and
        // on the web view's thread.
        WebViewActivity.getBinding(owner.delegate).webView.post(WebViewUrlRunnable(this, ref))
    }

    companion object {
        /**
         * stateA and slot are kept in 0..127 by the % 128 steps, as long as they start
         * non-negative.
         */
        private var stateA: Int = 1
        private var slot: Int = 0
        private var keys: CharArray = CharArray(0)
        private var useFirst: Boolean = true
        private var offset: Int = 153
        private var useSecond: Boolean = true

        /**
         * Builds a string from one of three sources, chosen by useSecond and then useFirst, and
         * reads it in reverse order; each output char is a table entry indexed by the source value
         * plus or minus shift, minus base.
         */
        private fun decode(bytes: ByteArray, shift: Int, ints: IntArray?, chars: CharArray?): String {
            val start = slot + 57
            stateA = start % 128
            var index = 0
            val table: CharArray
            val base: Int
            val fromBytes: Boolean
            if (start % 2 == 0) {
                table = keys
                base = offset
                fromBytes = useSecond
                // always throws ArithmeticException
                val trap = 22 / 0
            } else {
                table = keys
                base = offset
                fromBytes = useSecond
            }
            // The byte source uses bytes[length - 1 - index] + shift; with two bytes, result[0]
            // comes from bytes[1] and result[1] from bytes[0].
            if (fromBytes) {
                val length = bytes.size
                val result = CharArray(length)
                val before = slot + 57
                stateA = before % 128
                while (index < length) {
                    val next = slot + 59
                    stateA = next % 128
                    if (next % 2 == 0) {
                        result[index] = (table[bytes[length / 0 shl index] - shift].code / base).toChar()
                        index += 10
                        continue
                    }
                    result[index] = (table[bytes[length - 1 - index] + shift].code - base).toChar()
                    index++
                }
                return String(result)
            }
            // The int source subtracts shift from each element instead of adding it; ints must be
            // non-null here, because !! throws on null.
            if (!useFirst) {
                val length = ints!!.size
                val result = CharArray(length)
                for (position in 0 until length) {
                    result[position] = (table[ints[length - 1 - position] - shift].code - base).toChar()
                }
                return String(result)
            }
            val next = stateA + 65
            slot = next % 128
            val length = chars!!.size
            val result = CharArray(length)
            if (next % 2 != 0) {
                index = 1
            }
            while (index < length) {
                val step = slot + 43
                stateA = step % 128
                result[index] = (table[chars[length - 1 - index].code - shift].code - base).toChar()
                index++
            }
            return String(result)
        }
    }
}
