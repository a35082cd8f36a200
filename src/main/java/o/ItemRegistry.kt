/*
 * Holds three string keys built when the class loads and defines notify, which ItemObserver
 * reaches through dispatch after setting statusSource. notify first asks a reflectively resolved
 * class whether the status source reports true; if it does, notify emits a status message and
 * stops. Otherwise it fetches a PreferenceStore and, when the flag is set and prefKey reads false,
 * emits valueKey on actionMessages only if the searcher reports a match.
 */
package o

import java.util.Date

abstract class ItemRegistry {
    companion object {
        // Encrypted character data read by decrypt(); must be initialized before the keys below
        private val encoded: CharArray = charArrayOf()
        private val seed: Long = -6918159066045276181L

        private val prefKey: String = decrypt(31, '\u0000', 35).intern()
        private val valueKey: String = decrypt(28, '\ude08', 66).intern()
        private val stateKey: String = decrypt(29, '\u0000', 94).intern()

        @JvmStatic
        fun dispatch(registry: ItemRegistry, events: ItemScreen.Default, searchEnabled: Boolean) {
            registry.notify(events, searchEnabled)
        }

        @JvmStatic
        fun getStateKey(): String {
            return stateKey
        }

        @JvmStatic
        fun getPrefKey(): String {
            return prefKey
        }

        @JvmStatic
        fun getValueKey(): String {
            return valueKey
        }

        /**
         * True only when the current time, formatted by DateTimeUtil.formatSeoul with a pattern
         * from decrypt, equals the given string exactly.
         */
        @JvmStatic
        fun matchesCurrentDate(date: String): Boolean =
            app.DateTimeUtil.formatSeoul(
                Date(),
                decrypt(8, '\u0000', 9).intern()
            ) == date

        // Each character is XORed with its index times the seed and with the key
        @JvmStatic
        fun decrypt(length: Int, key: Char, offset: Int): String {
            val chars = CharArray(length)
            var index = 0
            while (index < length) {
                // The Long multiply wraps on overflow, and only the low 16 bits survive the
                // Int-to-Char conversion.
                chars[index] = (encoded[offset + index].code.toLong() xor (index.toLong() * seed) xor key.code.toLong()).toInt().toChar()
                index++
            }
            return String(chars)
        }
    }

    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var confirmed: Boolean? = null

    /**
     * Set by ItemObserver.onNext; while it is null, notify skips the status check.
     */
    @JvmField
    var statusSource: Any? = null

    /**
     * A null value counts as false.
     */
    fun isEnabled(): Boolean {
        return enabled ?: false
    }

    abstract fun query(context: RequestContext, callback: ResultCallback<Boolean>)

    abstract fun query(context: RequestContext, callback: ResultCallback<Boolean>, force: Boolean)

    fun isConfirmed(): Boolean {
        return confirmed ?: false
    }

    fun notify(self: ItemScreen.Default, flag: Boolean) {
        val source = statusSource
        if (source != null) {
            val status = try {
                (ClassResolver.resolve(11, 4944, '\u0000') as Class<*>)
                    .getMethod("INotificationSideChannel").invoke(source) as Boolean?
            } catch (e: Throwable) {
                // Rethrows the wrapped cause, so the reflected method's own exception reaches the
                // caller.
                throw e.cause ?: e
            }
            // A null or false status falls through to the preference check.
            if (status != null && status) {
                val message = decrypt(18, '\ue3a3', 17).intern()
                self.statusMessages.onNext(message)
                return
            }
        }

        // Reads a static field with a null receiver, and its value becomes the receiver of the
        // next call.
        val instance = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val store = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancelAll").invoke(instance) as PreferenceStore
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A stored true under prefKey, or a false flag, ends notify without emitting anything.
        if (!store.getBoolean(prefKey, false) && flag) {
            val searcher = self.searcher.value
            val found = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("search").invoke(searcher) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!found) {
                return
            }

            self.actionMessages.onNext(valueKey)
        }
    }
}
