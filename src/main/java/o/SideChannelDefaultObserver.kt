/*
 * Handles a successful balance fetch in three steps: it stores the payload on accountSync,
 * broadcasts the payload as JSON in an Intent, and then emits the account key to the state
 * subject. Because lastPayload is stored first, the other observers can later read its "cancel"
 * field. Failures only post a fixed message to the message subject.
 */
package o

import android.content.Context
import android.content.Intent
import com.torlavia.trading.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SideChannelDefaultObserver(private val accountSync: AccountSyncApi.Default,
                                 private val accountKey: String): Observer<Any> {

    companion object {
        /**
         * These four chars form the key and are passed to CharPairCipher in the order A, C, D, B.
         */
        private const val KEY_A = '\ud132'
        private const val KEY_B = '\u5178'
        private const val KEY_C = '\u5d26'
        private const val KEY_D = '\u37b1'

        // Decrypts the chars pair by pair; the first decrypted char holds the string length.
        private fun decodeAction(arg: CharArray): String {
            val result = CharArray(arg.size)
            val temp = CharArray(2)
            // The loop steps by two and reads arg[i + 1], so it requires an even-length input.
            for (i in arg.indices step 2) {
                temp[0] = arg[i]
                temp[1] = arg[i + 1]
                CharPairCipher.decrypt(temp, KEY_A, KEY_C, KEY_D, KEY_B)
                result[i] = temp[0]
                result[i + 1] = temp[1]
            }
            // A decrypted length greater than arg.size - 1 makes this String constructor throw.
            return String(result, 1, result[0].toInt())
        }
    }

    override fun onError(e: Throwable) {
        AccountSyncApi.Default.messageSubject(accountSync).onNext("\uc794\uace0\ub3d9\uae30\ud654\uac00 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
    }


    override fun onNext(s: Any) {

        accountSync.lastPayload = s
        val intent = Intent(decodeAction(charArrayOf()).intern())
        // The extra's key comes from a string resource, and its value is the payload serialized
        // using the payload's own runtime class.
        intent.putExtra((accountSync.resourceProvider.value as Context).getString(R.string.stockplus_trade_gartevik_export_balance_list_data), JsonDeserializer().toJsonString(s, s::class.java))
        (accountSync.resourceProvider.value as Context).sendBroadcast(intent)
        // The state subject fires only after the broadcast has been sent.
        AccountSyncApi.Default.stateSubject(accountSync).onNext(accountKey)
    }
}
