/*
 * Shows a notice page in a WebView for the current account and closes itself when its close button
 * is tapped or when a matching MessageSender notification arrives. The account manager and a
 * notice store are reached by reflection through a static holder object. In onCreate the store is
 * queried with the account id, and a false answer leads to a store update and then to a
 * fingerprint or password screen. onCreate registers with MessageSender under a decoded name, and
 * onDestroy clears and unregisters that same name.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager

class NoticeActivity : BaseActivity(), MessageSender.Listener, View.OnClickListener {
    companion object {
        // Counters updated throughout the class; the parity of stateA + 27 decides a throw in onCreate
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 0
        private var keyLong: Long = 520517062917763611L

        /**
         * Clones key and state so the caller's arrays stay unchanged, XORs the first key char with
         * mask and adds offset to the third state char. For each index it advances the key stream,
         * then XORs the data char with keyCopy[(index + 3) % 4], keyLong, keyInt and keyChar. The
         * result has exactly data.size chars.
         */
        private fun decode(state: CharArray, mask: Char, offset: Int, key: CharArray, data: CharArray): String {
            // Counter updates stay in 0..127 while stateA is non-negative; for example, stateA = 0
            // gives stateB = 53.
            stateB = (stateA + 53) % 128
            val keyCopy = key.clone()
            val stateCopy = state.clone()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset).toChar()
            val length = data.size
            val result = CharArray(length)
            stateB = (stateA + 105) % 128
            for (index in 0 until length) {
                common.KeyStream.advance(keyCopy, stateCopy, index)
                result[index] = (data[index].code.toLong() xor keyCopy[(index + 3) % 4].code.toLong() xor keyLong
                        xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
            }
            val decoded = String(result)
            stateB = (stateA + 35) % 128
            return decoded
        }

        // Class holding the security firm manager and the notice store, resolved at runtime
        private fun holderClass(): Class<*> = ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>

        /**
         * get(null) reads the static field, so the holder instance needs no receiver.
         */
        private fun holderInstance(): Any? = holderClass().getField("cancelAll").get(null)

        private fun securityFirmManager(): SecurityFirmManager {
            val instance = holderInstance()
            return try {
                holderClass().getMethod("setDefaultImpl").invoke(instance) as SecurityFirmManager
            } catch (e: Throwable) {
                // Reflection wraps the target's exception, so its cause is rethrown to surface the
                // original error.
                throw e.cause ?: e
            }
        }

        private fun noticeStore(): Any? {
            val instance = holderInstance()
            return try {
                holderClass().getMethod("cancel").invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * A second resolved class, whose methods are looked up and invoked on the store instance.
         */
        private fun noticeStoreClass(): Class<*> = ClassResolver.resolve(55, 6085, '\u0000') as Class<*>
    }

    /**
     * Stays null until onCreate assigns it; onClick then treats the box as unchecked.
     */
    private var binding: NoticeWebViewBinding? = null

    /**
     * Read from the intent in onCreate and passed to the store in onClick.
     */
    private var noticeId: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.stockplus_trade_activity_notice)
        // This second call is the one that returns the binding used below.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.stockplus_trade_activity_notice
        )
        // With no account the screen finishes before MessageSender registration.
        if (securityFirmManager().account == null) {
            finish()
            return
        }
        noticeId = intent.getStringExtra("NOTICE_ID")
        var title = intent.getStringExtra("NOTICE_TITLE")
        if (TextUtils.isEmpty(title)) {
            // With stateA = 0 the counter is 27, which is odd, so the title comes from the
            // resource. With stateA = 1 it is 28, which is even, so NullPointerException is thrown
            // after the title is set.
            val counter = stateA + 27
            stateB = counter % 128
            if (counter % 2 == 0) {
                title = getString(R.string.stockplus_trade_notice_title)
                throw NullPointerException()
            } else {
                title = getString(R.string.stockplus_trade_notice_title)
            }
        }
        val url = intent.getStringExtra("NOTICE_URL")
        val fingerprintAvailable = intent.getBooleanExtra("isFingerprintAvailable", false)
        val actionBar = supportActionBar

        // Throws if the activity has no action bar.
        actionBar!!.title = title
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowHomeEnabled(false)

        // The same decoded name is used in onDestroy and onNotification, so all three must stay
        // identical.
        MessageSender.register(
            decode(charArrayOf(), 0.toChar(), 0, charArrayOf(), charArrayOf()).intern(), this
        )
        binding?.also { binding ->
            stateB = (stateA + 1) % 128
            binding.webView.run {
                // Software rendering, DOM storage and JavaScript are configured before loadUrl; a
                // missing URL loads the empty string.
                setLayerType(
                    View.LAYER_TYPE_SOFTWARE,
                    null
                )
                settings.run {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                }
            }
            binding.closeButton.setOnClickListener(this)
            binding.webView.loadUrl(url.orEmpty())
        }
        val store = noticeStore()
        val accountId = securityFirmManager().account!!.id
        // The store is asked about the current account id, and the answer gates the update and
        // authentication steps below.
        val alreadyHandled = try {
            noticeStoreClass().getMethod("RemoteActionCompatParcelizer", String::class.java)
                .invoke(store, accountId) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (!alreadyHandled) {
            val updateStore = noticeStore()
            val context: Context = this
            val updateAccountId = securityFirmManager().account!!.id
            try {
                noticeStoreClass().getMethod("cancelAll", Context::class.java, String::class.java)
                    .invoke(updateStore, context, updateAccountId)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The fingerprint screen takes precedence; the return skips the password check.
            if (fingerprintAvailable) {
                startActivity(
                    Intent(context, FingerprintAuthActivity::class.java)
                )
                return
            }
            // The password screen starts only when the account has a password.
            if (securityFirmManager().account!!.hasPassword) {
                startActivity(
                    Intent(context, PasswordAuthActivity::class.java)
                )
            }
        }
    }

    /**
     * Click on [closeButton]
     */
    override fun onClick(view: View) {
        // Yields false when the binding or the checkbox is null.
        val checked = binding?.let { binding ->
            stateA = (stateB + 45) % 128
            val checkBox = binding.noMoreCheckBox
            if (checkBox != null) {
                stateA = (stateB + 69) % 128
                checkBox.isChecked
            } else {
                false
            }
        } ?: false
        if (checked) {
            stateA = (stateB + 35) % 128

            val store = noticeStore()
            val context: Context = this
            val accountId = securityFirmManager().account!!.id
            val currentNoticeId = noticeId
            try {
                // Passes the notice id, which may be null, together with the account id to the
                // three-argument store method.
                noticeStoreClass().getMethod("cancelAll", Context::class.java, String::class.java, String::class.java)
                    .invoke(store, context, accountId, currentNoticeId)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Runs whether or not the box was checked.
        finish()
    }

    public override fun onDestroy() {
        stateA = (stateB + 75) % 128
        super.onDestroy()
        // Clears the listeners and unregisters this activity under the registration name.
        MessageSender.clearListeners(decode(charArrayOf(), 0.toChar(), 0, charArrayOf(), charArrayOf()).intern())
        MessageSender.unregister(this, decode(charArrayOf(), 0.toChar(), 0, charArrayOf(), charArrayOf()).intern())
        stateA = (stateB + 103) % 128
    }

    override fun onNotification(name: String, obj: Any?) {
        stateA = (stateB + 1) % 128
        // Only the notification name used at registration closes the screen; other names are
        // ignored.
        if (decode(charArrayOf(), 0.toChar(), 0, charArrayOf(), charArrayOf()).intern() == name) {
            stateB = (stateA + 1) % 128
            finish()
        }
    }
}
