/*
 * Runs a screen where the user enters two passwords on a secure keypad, then either authenticates
 * with a notification id and token passed in the launching intent or goes on to an
 * account-password screen. start() puts the optional values into the intent, and onCreate and
 * onNewIntent both pass the intent to handleIntent, which reads the extras back and either calls
 * the view model's authenticate or clears both fields and stored keypad results. Keypad results
 * return through onActivityResult under request codes 1 and 2 and fill pages and secondPages. The
 * confirm area is enabled only while both are set. prepare wires the view model's auth, message
 * and close streams to the UI.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.torlavia.trading.login.kakaopay.KakaopayLoginActivity
import com.torlavia.trading.manager.transkey.TransKeyManager
import com.melvozo.cert.sdk.autosign.AutoSign
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Binds the TradePasswordContract view model to the password layout returned by layoutResId.
 */
class KakaopayAuthActivity : BaseMvvmActivity<TradePasswordContract.ViewModel, app.PasswordInputBinding>(TradePasswordContract.ViewModel::class.java) {
    override fun layoutResId() = com.torlavia.trading.R.layout.stockplus_trade_activity_trade_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup and authentication run from the intent on every creation, including recreation
        // with a saved state.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A re-delivered intent re-runs the whole setup, so the listeners are re-set and
        // authentication can start again without a new instance.
        handleIntent(intent)
    }

    override fun onBackPressed() {
        // The base call runs first, so the screen is already closing while the release steps below
        // run.
        super.onBackPressed()

        // The release steps run in order, and each depends on the one before. The first Exception
        // skips every later step, including AutoSign's dispose, and is ignored.
        try {
            val connection = viewModel().connection.value
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("onConnectionSuspended").invoke(connection)
            } catch (e: Throwable) {
                // Reflective invoke wraps the callee's exception, so the cause is rethrown to
                // reach the outer catch as the real failure.
                throw e.cause ?: e
            }
            // A static field is read (get with null receiver) and used as the receiver of the next
            // call.
            val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                .getField("cancel").get(null)
            val instance = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("getDefaultImpl").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                    .getMethod("INotificationSideChannel\$Stub").invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Reached only when all three reflective steps succeeded.
            AutoSign.getInstance().dispose()
        } catch (e: Exception) {
            // Failures while releasing the session are ignored
            return
        }
    }

    @Suppress("SetTextI18n")
    private fun handleIntent(intent: Intent?) {
        // The `!!` requires the activity theme to supply an action bar, otherwise this throws
        // before any listener is set.
        supportActionBar!!.run {
            // The title is decoded at run time from lengths of resource strings and the package
            // name.
            title = decodeString(
                resources.getString(2131820603).substring(4, 5).length + 15,
                (resources.getString(2131820609).substring(9, 10).length - 1).toChar(),
                packageName.length - 18
            ).intern()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }

        requireBinding().password1.setOnClickListener {
            // Opens the keypad with the current first result and request code 1, and the entry
            // comes back in onActivityResult.
            KeyboardActivity.start(
                this,
                pages,
                1,
                true
            )
        }

        requireBinding().password2.setOnClickListener {
            KeyboardActivity.start(
                this,
                secondPages,
                2,
                true
            )
        }

        // On a fresh start both results are null, so the confirm area starts disabled.
        updateConfirmButton()

        requireBinding().okLayout.setOnClickListener {
            // This request code matches neither keypad branch in onActivityResult, so the field
            // texts stay unchanged.
            startActivityForResult(
                Intent(this, app.AccountPasswordActivity::class.java),
                30609
            )
        }

        // A null intent leaves the fields and stored results as they are.
        intent?.let {
            val notificationId = it.getStringExtra(
                decodeString(
                    packageName.length - 4,
                    (applicationInfo.targetSdkVersion + 17569).toChar(),
                    packageName.length - 2
                ).intern()
            )

            // Authentication needs both extras. If either is missing, both fields and both keypad
            // results are cleared instead.
            if (notificationId != null) {
                val authToken = it.getStringExtra(
                    decodeString(
                        packageName.length,
                        (applicationInfo.targetSdkVersion + 56568).toChar(),
                        packageName.length + 12
                    ).intern()
                )

                if (authToken != null) {
                    viewModel().authenticate(notificationId, authToken)
                } else {
                    requireBinding().password1.text = null
                    requireBinding().password2.text = null

                    pages = null
                    secondPages = null
                }
            } else {
                requireBinding().password1.text = null
                requireBinding().password2.text = null

                pages = null
                secondPages = null
            }
        }
    }

    private fun updateConfirmButton() {
        // Enabled only when both keypad entries have returned, e.g. after codes 1 and 2 both came
        // back with RESULT_OK.
        requireBinding().okLayout.isEnabled = pages != null && secondPages != null
    }

    @Suppress("unchecked_cast")
    override fun prepare() {
        // Every subscription switches to the main thread for UI work, and AutoDispose ends it with
        // this activity's lifecycle scope.
        viewModel()
            .authResult
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            )
            .subscribe { value ->
                val token = (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
                    .getField("INotificationSideChannel").get(value) as CharSequence?
                if (TextUtils.isEmpty(token)) {
                    showToastMessage(decodeEventString(charArrayOf()).intern())
                    return@subscribe
                }
                val intent = Intent(
                    this@KakaopayAuthActivity,
                    KakaopayLoginActivity::class.java
                )
                intent.putExtra(
                    decodeEventString(charArrayOf()).intern(), decodeEventString(charArrayOf()).intern()
                )
                // The same token field is read again and passed on to KakaopayLoginActivity.
                intent.putExtra(
                    decodeEventString(charArrayOf()).intern(),
                    (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
                        .getField("INotificationSideChannel").get(value) as String?
                )
                startActivity(intent)
            }
        viewModel()
            .messageEvent
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            )
            .subscribe { message -> showToastMessage(message.toString()) }

        // Any close event finishes the activity, whatever its value.
        viewModel()
            .closeEvent
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            )
            .subscribe { value -> finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed keypad results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The count comes from the result's int extra, defaulting to 0 when the key is absent.
            // A null result intent gives 4.
            val count = data?.getIntExtra(
                decodeString(
                    resources.getString(2131820602).substring(0, 14).length,
                    (packageName.codePointAt(0) + 22383).toChar(),
                    packageName.length + 323
                ).intern(), 0
            ) ?: 4

            viewModel().transKey.value

            // The keypad's result data is kept as an opaque object and later fed back to
            // KeyboardActivity.start.
            val transKeyData = TransKeyManager.getResultData(data)

            val buffer = StringBuffer()

            // The shown text is one decoded string repeated count times, e.g. count 4 gives four
            // copies and count 0 gives an empty text.
            for (i in 0 until count) {
                buffer.append(
                    decodeString(
                        resources.getString(2131820604).substring(0, 21).codePointAt(2) - 110,
                        (resources.getString(2131820604).substring(0, 21).codePointAt(15) + 54523).toChar(),
                        resources.getString(2131820603).substring(4, 5).length + 376
                    ).intern()
                )
            }

            val text = buffer.toString()

            // Request code 1 fills the first field and 2 the second. Any other code stores
            // nothing, but the confirm state is still recomputed.
            when (requestCode) {
                1 -> {
                    pages = transKeyData
                    requireBinding().password1.setText(text)
                }
                2 -> {
                    secondPages = transKeyData
                    requireBinding().password2.setText(text)
                }
                else -> {
                }
            }

            updateConfirmButton()
        }
    }

    companion object {
        /**
         * Tables and keys for the three private decoders below.
         */
        private val STRING_TABLE: CharArray = charArrayOf()
        private const val STRING_KEY: Long = -2197257149471367552L

        private const val EVENT_KEY: Long = -4287540679138823086L

        private val EXTRA_KEY_TABLE: CharArray = charArrayOf()
        private val EXTRA_KEY_SHIFT: Int = 18
        /**
         * Because this is true, decodeExtraKey always takes its byte-array branch.
         */
        private val USE_BYTE_KEYS: Boolean = true
        private val USE_CHAR_KEYS: Boolean = true

        @JvmStatic
        fun start(context: Context, notificationId: String?, authToken: String?) {
            val intent = Intent(
                context,
                KakaopayAuthActivity::class.java
            )

            // Null values are not put, so handleIntent on the new screen takes its clearing
            // branch.
            if (notificationId != null) {
                intent.putExtra(
                    decodeExtraKey(byteArrayOf(), 127, null, null).intern(), notificationId
                )
            }

            if (authToken != null) {
                intent.putExtra(
                    decodeExtraKey(byteArrayOf(), 127, null, null).intern(), authToken
                )
            }

            context.startActivity(intent)
        }

        // Decodes a string stored in STRING_TABLE starting at offset
        private fun decodeString(length: Int, c: Char, offset: Int): String {
            // Each char is table[offset + i] XOR (i * STRING_KEY) XOR c, cut to 16 bits, so offset
            // + length must stay within STRING_TABLE. At i = 0 only c changes the table char.
            val data = CharArray(length)

            for (i in 0 until length) {
                data[i] = (STRING_TABLE[offset + i].code.toLong() xor i * STRING_KEY xor c.code.toLong()).toInt().toChar()
            }

            return String(data)
        }

        // Decodes a string whose first four chars act as the key for the rest
        private fun decodeEventString(chars: CharArray): String {
            // The input needs at least four chars, because the result starts at index 4 and a
            // shorter array makes the String constructor throw.
            val mixed = CharCipher.decode(EVENT_KEY, chars)

            for (i in 4 until mixed.size) {
                // Each later char is mixed with one of the first four in rotation and with a step
                // key, e.g. i = 5 uses mixed[1] and 1 * EVENT_KEY.
                mixed[i] = (mixed[i].code.toLong() xor mixed[i % 4].code.toLong() xor (i - 4) * EVENT_KEY).toInt().toChar()
            }

            return String(mixed, 4, mixed.size - 4)
        }

        // Decodes a string from indices into EXTRA_KEY_TABLE, read back to front
        private fun decodeExtraKey(bytes: ByteArray?, offset: Int, ints: IntArray?, chars: CharArray?): String {
            // The input is read from last to first. Each value, shifted by offset, indexes the
            // table, and the shift is subtracted from the found char. Two inputs [a, b] give b's
            // char first.
            val table = EXTRA_KEY_TABLE
            val shift = EXTRA_KEY_SHIFT

            if (USE_BYTE_KEYS) {
                val length = bytes!!.size
                val result = CharArray(length)
                for (i in 0 until length) {
                    result[i] = (table[bytes[length - 1 - i] + offset].code - shift).toChar()
                }
                return String(result)
            }

            if (!USE_CHAR_KEYS) {
                val length = ints!!.size
                val result = CharArray(length)
                for (i in 0 until length) {
                    result[i] = (table[ints[length - 1 - i] - offset].code - shift).toChar()
                }
                return String(result)
            }

            val length = chars!!.size
            val result = CharArray(length)
            for (i in 0 until length) {
                result[i] = (table[chars[length - 1 - i].code - offset].code - shift).toChar()
            }
            return String(result)
        }
    }

    /**
     * Result of the first keypad entry. Null means no entry yet, and it is cleared when
     * handleIntent lacks either extra.
     */
    private var pages: Any? = null
    /**
     * Result of the second keypad entry, following the same rules as pages.
     */
    private var secondPages: Any? = null
}
