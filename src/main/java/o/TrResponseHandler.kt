/*
 * Base listener for TR responses that turns error codes and server messages into TrMessage events
 * on a shared PublishSubject. onResponse reads an error object and a message object from the
 * response by reflection. handleError then decides whether the subclass's handleResponse runs.
 * After that the loading indicator is hidden and any non-empty message text is emitted as a toast.
 * Three flags back the query methods; enabledFlag and notifyEnabled can be changed from outside,
 * while cancelable cannot.
 */
package o

import io.reactivex.subjects.PublishSubject

abstract class TrResponseHandler<T>(absTrMessage: PublishSubject<TrMessage>) : TrResponseListener {

    private val subject = absTrMessage

    var enabledFlag = true
    private var cancelable = true
    var notifyEnabled = true

    final override fun onResponse(response: Any) {
        val error: Any = (ClassResolver.findClass(6, 2239, '\u0000') as Class<*>).getField("INotificationSideChannel\$Default").get(response)
        // handleResponse runs only when handleError returns false, which happens for unknown
        // codes, 8000 and 8001.
        if (!handleError(error)) {
            handleResponse(response)
        }

        // The indicator is hidden and the message toast emitted whether or not the error was
        // handled.
        LoadingIndicator.hide()
        val eventMessage = (ClassResolver.findClass(6, 2239, '\u0000') as Class<*>).getField("cancelAll").get(response)
        (eventMessage as ResponseMessage?)?.let {
            if (it.text != null && it.text.length > 0) {
                subject.onNext(ToastTrMessage(it.text))
            }
        }
    }

    final override fun isEnabled(): Boolean = enabledFlag

    final override fun isCancelable(): Boolean = cancelable

    final override fun isNotifiable(): Boolean = notifyEnabled

    /**
     * Cancelling hides the loading indicator and emits a fixed toast text.
     */
    final override fun sendCancelMessage() {
        LoadingIndicator.hide()
        subject.onNext(ToastTrMessage((unscramble(false, 29, 26, 38269, charArrayOf()) as java.lang.String).intern()))
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun handleResponse(message: Any)

    final override fun handleError(error: Any): Boolean {
        // The error's integer field "notify" selects how the error is reported.
        val code = (ClassResolver.findClass(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(error)
        when (code) {
            // Codes 1 and 2 call "asBinder" on a session obtained by reflection, broadcast
            // SESSION_OUT and show an alert, which consumes the response.
            1, 2 -> {
                val instance = (ClassResolver.findClass(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                val session = try {
                    (ClassResolver.findClass(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(instance)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (ClassResolver.findClass(16, 7462, '\uf28b') as Class<*>).getMethod("asBinder").invoke(session)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                MessageSender.sendEvent("SESSION_OUT", null)
                subject.onNext(AlertTrMessage((unscramble(true, 27, 6, 35570, charArrayOf()) as java.lang.String).intern()))
                return true
            }
            // Code 7000 shows the error text as a toast and consumes the response.
            7000 -> {
                subject.onNext(ToastTrMessage((ClassResolver.findClass(16, 2193, '\u566e') as Class<*>).getField("INotificationSideChannel").get(error) as String))
                return true
            }
            // These codes open RecoveryActivity instead of showing any text.
            8002, 9997 -> {
                subject.onNext(ScreenTrMessage(RecoveryActivity::class.java))
                return true
            }
            // Code 8001 reports non-empty text together with its code but returns false, so
            // handleResponse still runs.
            8001 -> {
                val text = (ClassResolver.findClass(16, 2193, '\u566e') as Class<*>).getField("INotificationSideChannel").get(error)
                if (text != null && (text as String).length > 0) {
                    subject.onNext(ErrorCodeTrMessage("", text, (ClassResolver.findClass(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(error)))
                }
                return false
            }
            // Codes 8000 and 9999 do nothing here and fall through to the shared alert below.
            8000, 9999 -> {
            }
            // Code 9998 also sends a message through MessageSender before the alert.
            9998 -> {
                MessageSender.sendMessage((unscramble(true, 22, 15, 295, charArrayOf()) as java.lang.String).intern())
            }
            else -> return false
        }

        // 8000, 9998 and 9999 show the error text as an alert
        val text = (ClassResolver.findClass(16, 2193, '\u566e') as Class<*>).getField("INotificationSideChannel").get(error)
        text?.let {
            if ((it as String).length > 0) {
                subject.onNext(AlertTrMessage(it))
            }
        }

        // Of the fall-through codes, only 8000 returns false, so handleResponse still runs for it,
        // while 9998 and 9999 consume the response.
        return code != 8000
    }

    companion object {
        private const val CHAR_OFFSET = 187

        // Decodes an encoded string constant: shifts each char, rotates the result and optionally reverses it
        private fun unscramble(reverse: Boolean, length: Int, rotation: Int, offset: Int, data: CharArray): String {
            var chars = CharArray(length)
            for (index in 0 until length) {
                // Each char's code becomes code plus offset minus CHAR_OFFSET; for example, code
                // 10 with offset 200 becomes 23.
                chars[index] = (data[index].code + offset).toChar()
                chars[index] = (chars[index].code - CHAR_OFFSET).toChar()
            }
            // Rotation moves the first rotation chars to the end, so with length 5 and rotation 2,
            // abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal is applied last, after the shift and the rotation.
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
