/*
 * Checks whether the session is stale and, if so, reloads data for the owner's Canceller.Default.
 * It reads a timestamp from a static holder through reflection. When that timestamp is more than
 * 30 minutes old, it marks params stale. It then gathers the security firm code, a context and an
 * extra string, and calls RequestHelper.fetchWith. The observer it passes clears the flag on
 * success or error, may dispatch a message depending on a nested boolean in the result, and
 * forwards the result to appsData after a delay.
 */
package o

import android.content.Context
import com.torlavia.trading.manager.SecurityFirmManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class StaleSessionCheck(private val owner: Canceller.Default) : () -> Unit {

        // Reloads app data when the last update is more than 30 minutes old.
        override fun invoke() {
            val holder = (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>).getField("cancel")
                .get(null)
            val last = try {
                (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default").invoke(holder) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // 30 * 60 * 1000 is 1,800,000 ms; a timestamp 1,000,000 ms ago skips the reload, and a
            // timestamp in the future gives a negative difference and also skips it.
            if (System.currentTimeMillis() - last > 30 * 60 * 1000) {
                // The flag stays true until onNext or onError below clears it.
                owner.params.stale = true
                // Without a firm, endpoint is null and is still passed to fetchWith.
                val firm = owner.securityFirm.value as SecurityFirmManager.Firm?
                val endpoint = firm?.code
                val appHolder = (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>)
                    .getField("cancel").get(null)
                val context = try {
                    (HiddenClasses.load(10, 4304, '\udb3f') as Class<*>)
                        .getMethod("INotificationSideChannel").invoke(appHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val extraStr = try {
                    (HiddenClasses.load(19, 7371, '\u0000') as Class<*>)
                        .getMethod("setDefaultImpl", Context::class.java).invoke(null, context) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                RequestHelper.fetchWith(
                    "KakaoTradeApp",
                    endpoint,
                    extraStr,
                    object
                        :Observer<Any> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(result: Any) {
                            owner.params.stale = false
                            val status = (HiddenClasses.load(13, 4402, '\ubea4') as Class<*>)
                                .getField("INotificationSideChannel\$Default").get(result)
                            // A null status skips the boolean check, but the result is still
                            // posted to appsData.
                            if (status != null) {
                                if ((HiddenClasses.load(20, 4483, '\u0000') as Class<*>)
                                        .getField("INotificationSideChannel\$Default").getBoolean(status)) {
                                    MessageDispatcher.dispatch(decodeChars(charArrayOf()).intern(), null)
                                }
                            }
                            // The result is posted through owner.handler 500 ms later, whether or
                            // not the message was dispatched.
                            owner.handler.postDelayed({ owner.appsData.onNext(result) }, 500)
                        }

                        override fun onError(e: Throwable) {
                            owner.params.stale = false
                        }
                    }
                )
            }
        }

        companion object {
            // Decodes a string whose first char is the seed for the XOR key.
            private fun decodeChars(chars: CharArray): String {
                // The first char is the seed and the output is one char shorter, so an empty array
                // throws on this index.
                val seed = chars[0]
                val buffer = CharArray(chars.size - 1)
                // Char i is XORed with i * seed and then with KEY; converting back to Char keeps
                // only the low 16 bits of the result.
                for (i in 1 until chars.size) buffer[i - 1] = ((chars[i].code xor (i * seed.code)).toLong() xor KEY).toInt().toChar()
                return String(buffer)
            }

            private const val KEY = 5154640327650551245L
        }
    }
