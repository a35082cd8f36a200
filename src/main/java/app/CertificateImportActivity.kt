/*
 * Lets the user fetch a certificate from a server and shows the steps on screen. onCreate reads
 * server settings from `result` by reflection. If they are present, it may start a
 * ProtocolConnectTask and loads a page into a WebView; if not, it shows a toast and closes.
 * Tapping the get-certificate layout starts a worker thread that opens a KSHsaNet connection,
 * reads an authentication number and then a certificate status, and stores what it gets in the
 * activity's shared fields. Workers report back only by sending numbered messages to a Handler on
 * the main thread, and each field is written before its message is sent, so the handler sees the
 * new value. Every popup is stored in the single `dialog` field, which onDestroy dismisses along
 * with closing `hsaNet`.
 */
package app

import o.LoadingDialog

import o.EventTracker

import o.SecureActivity
import o.ProtocolConnectTask

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import com.torlavia.trading.R
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import com.selvetra.icrp.KSICRProtocol
import com.selvetra.ks.KSCertificate
import com.selvetra.ks.KSException
import com.selvetra.ks.KSHsaNet
import common.ProgressHelper as ProgressIndicator
import java.util.HashMap

class CertificateImportActivity : SecureActivity(), View.OnClickListener {
    /**
     * The popup now on screen. Each showCopySuccessPopup or showPopup call replaces it without
     * dismissing the one before. onDestroy dismisses it and sets it to null.
     */
    @JvmField internal var dialog: Dialog? = null
    /**
     * Used as the body text of the code-3 popup in messageHandler, under `certSubjectText` as the
     * title.
     */
    @JvmField internal var errorTitle: String? = null
    @JvmField internal var bytesA: ByteArray? = null
    @JvmField internal var bytesB: ByteArray? = null
    /**
     * The status returned by hsaNet.certificate. 0 leads to the success message (code 2). Any
     * other value is put into errorDetail and reported with code 4.
     */
    @JvmField internal var certStatus = 0
    /**
     * Parsed from certBytes by NotifyTask; its subject name and policy fill the copy-success
     * message.
     */
    @JvmField internal var certificate: KSCertificate? = null
    /**
     * The body text of the code-4 popup in messageHandler, under titleText.
     */
    @JvmField internal var certErrorText: String? = null
    @JvmField internal var bytesD: ByteArray? = null
    @JvmField internal var protocol: KSICRProtocol? = null
    private lateinit var input1: TextView
    /**
     * The title of the code-4 popup in messageHandler; it is also formatted into the body of the
     * code-8 popup.
     */
    @JvmField internal var titleText: String? = null
    private lateinit var webView: WebView
    private lateinit var input2: TextView
    private lateinit var input3: TextView
    private lateinit var certLayout: View
    /**
     * Created in onCreate, shown by onHGShow and dismissed by onHGHide.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * The title of the code-3 popup in messageHandler.
     */
    @JvmField internal var certSubjectText: String? = null
    /**
     * The raw certificate returned by hsaNet.cert when the status is 0.
     */
    @JvmField internal var certBytes: ByteArray? = null
    /**
     * certSubjectName and certPolicy are the two format arguments of the copy-success message.
     * NotifyTask sets them again whenever parsing the certificate fails.
     */
    @JvmField internal var certSubjectName: String? = ""
    @JvmField internal var certPolicy: String? = ""
    /**
     * The connection opened by a worker thread. The worker closes it at the end of its run, and
     * onDestroy closes it again if it is still set.
     */
    @JvmField internal var hsaNet: KSHsaNet? = null
    /**
     * Chooses the worker for the second branch of onClick: true starts NotifyTask and false starts
     * CancelTask.
     */
    private var useDefaultConnection: Boolean = true
    /**
     * The text shown for codes 3 and 4 on uiHandler. Workers fill it from a KSException message or
     * from the certificate status before sending the code.
     */
    @JvmField internal var errorDetail: String? = null
    /**
     * The authentication number read from hsaNet.cnum, set to null when reading it fails. The
     * handlers cut it into groups of four characters, so it must be at least 8 characters long for
     * uiHandler and 12 for messageHandler, or substring throws.
     */
    @JvmField internal var cnum: String? = null
    private lateinit var uiHandler: Handler;
    internal lateinit var messageHandler: Handler

    /**
     * Both handlers are built here, during construction on the main thread, so the no-argument
     * Handler() binds them to the main looper. That is why handleMessage can touch views even
     * though workers call sendMessage from their own threads.
     */
    init {
        certSubjectName = ""
        certPolicy = ""
        hsaNet = null
        useDefaultConnection = true
        errorDetail = null
        cnum = null
        uiHandler = object : Handler() {
            override fun handleMessage(message: Message) {
                // Every message hides the progress indicator, even a code with no branch below.
                ProgressIndicator.hide()
                if (message.what == 1) {
                    // For example, cnum "123456789012" shows "1234" in input1 and "5678" in
                    // input2; input3 is left unchanged on this handler.
                    val s = cnum!!.substring(0, 4)
                    val s2 = cnum!!.substring(4, 8)
                    input1.text = s
                    input2.text = s2
                } else if (message.what == 2) {
                    // Code 2 means the status was 0. The popup uses certSubjectName and certPolicy
                    // and wires its confirm button to onClick.
                    showCopySuccessPopup(this@CertificateImportActivity)
                } else if (message.what == 3) {
                    // Code 3 means reading cnum failed; errorDetail holds the KSException message.
                    showPopup(
                            this@CertificateImportActivity,
                            getString(R.string.stockplus_trade_certification_auth_number_error),
                            errorDetail
                    )
                } else if (message.what == 4) {
                    // Code 4 means reading the certificate failed or returned a non-zero status;
                    // errorDetail already holds the matching text.
                    showPopup(
                            this@CertificateImportActivity,
                            getString(R.string.stockplus_trade_certification_send_cert_error),
                            errorDetail
                    )
                }
            }
        }
        messageHandler = object : Handler() {
            // decodeBlock uses this value twice: as the key passed to StringCipher.decode, and as
            // the multiplier applied to each position.
            private val decodeKey = 1638686854085389046L

            override fun handleMessage(message: Message) {
                ProgressIndicator.hide()
                // Code 1 fills all three inputs. For example, "123456789012" becomes "1234",
                // "5678" and "9012"; a shorter cnum throws here.
                if (message.what == 1) {
                    val substring = cnum!!.substring(0, 4)
                    val substring2 = cnum!!.substring(4, 8)
                    val substring3 = cnum!!.substring(8, 12)
                    input1.text = substring
                    input2.text = substring2
                    input3.text = substring3
                    return
                }
                if (message.what == 2) {
                    // Codes 2 to 8 first log an event on the CERTIFICATE_IMPORT page. Code 2 logs
                    // COPY_SUCCESS and every other code logs COPY_FAIL, always with an empty extra
                    // map, and the event goes in by its toString name.
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_SUCCESS
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    showCopySuccessPopup(this@CertificateImportActivity)
                    return
                }
                if (message.what == 3) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_FAIL
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    // The title comes from certSubjectText and the body from errorTitle, the
                    // reverse of the order the field names suggest.
                    showPopup(this@CertificateImportActivity, certSubjectText, errorTitle)
                    return
                }
                if (message.what == 4) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_FAIL
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    // Code 4 on this handler shows titleText over certErrorText, not errorDetail
                    // as uiHandler does.
                    showPopup(this@CertificateImportActivity, titleText, certErrorText)
                    return
                }
                if (message.what == 5) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_FAIL
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    // Code 5 uses fixed save-failure strings and reads no shared field.
                    showPopup(
                            this@CertificateImportActivity,
                            getString(R.string.stockplus_trade_certification_cert_save),
                            getString(R.string.stockplus_trade_certification_cert_save_fail_message)
                    )
                    return
                }
                if (message.what == 6) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_FAIL
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    // Code 6 shows no popup. It logs the failure and starts a new
                    // ProtocolConnectTask on a fresh thread. Code 7 has no branch, so it only
                    // hides the progress indicator.
                    Thread(ProtocolConnectTask(this@CertificateImportActivity)).start()
                    return
                }
                if (message.what == 8) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.CERTIFICATE_IMPORT
                    val category = Category.CERTIFICATE
                    val event = Event.COPY_FAIL
                    val map = HashMap<String, Any>()
                    if (event != null) {
                        tracker.logEvent(page, category, event.toString(), null, map)
                    } else {
                        tracker.logEvent(page, category, null, null, map)
                    }
                    // The body is titleText inserted into the export format string.
                    showPopup(
                            this@CertificateImportActivity,
                            decodeBlock(charArrayOf()).intern(),
                            String.format(
                                    getString(R.string.stockplus_trade_certification_to_do_export),
                                    titleText
                            )
                    )
                    return
                }
            }

            // Decodes an obfuscated string constant
            private fun decodeBlock(charArray: CharArray): String {
                // The first four characters of the StringCipher output act as a repeating key.
                // Each character from position 4 on is XORed with decrypt[index % 4] and with
                // (index - 4) * decodeKey, then cut to an Int and a Char.
                val decrypt = StringCipher.decode(decodeKey, charArray)
                // Positions 0 to 3 are never rewritten, so the key stays the same for the whole
                // loop. For example, position 5 uses decrypt[1] and a multiplier of 1.
                var index = 4
                while (index < decrypt.size) {
                    decrypt[index] = ((decrypt[index].code xor decrypt[index % 4].code).toLong()
                            xor (index - 4) * decodeKey).toInt().toChar()
                    index++
                }
                // The four key characters are dropped from the result. The decoded array must hold
                // at least four characters, or this constructor throws.
                return String(decrypt, 4, decrypt.size - 4)
            }
        }
    }

    /**
     * A worker run on its own thread that connects through KSHsaNet with a host argument, then
     * fetches the authentication number and the certificate status in that order, reporting each
     * step to uiHandler.
     */
    private inner class CancelTask : Runnable {
        private var host: String? = null

        /**
         * Cleared when reading the certificate throws, so the status check below is skipped after
         * code 4 has already been sent.
         */
        private var ok: Boolean = true

        /**
         * Subtracted from every character in decodeSeq after `base` is added.
         */
        private var decodeShift = 158

        override fun run() {
            // The `cancelAll` setting is split into parts, and dropLastWhile removes trailing
            // empty parts. Part 0 is used as a string and part 1 as an Int. Fewer than two parts
            // throws IndexOutOfBoundsException, and a part 1 that is not a number throws
            // NumberFormatException; neither is caught here.
            val substring = ((ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                    .getField("cancelAll").get(result) as String)
                    .split(decodeSeq(true, 2, 2, 233, charArrayOf()).intern().toRegex())
                    .dropLastWhile { it.isEmpty() }

            // The same two values are passed twice, for both connection pairs the constructor
            // takes.
            hsaNet = KSHsaNet(
                    host,
                    substring[0],
                    substring[1].toInt(),
                    substring[0],
                    substring[1].toInt(),
                    this@CertificateImportActivity
            )

            try {
                cnum = hsaNet!!.cnum
            } catch (exception: KSException) {
                // The error code is turned back into a KSException so that its message can be
                // shown by uiHandler code 3.
                errorDetail = KSException(exception.errorCode).message
                uiHandler.sendMessage(uiHandler.obtainMessage(3))
                // Setting cnum to null skips the certificate step and sends no code 1.
                cnum = null
            }
            if (cnum != null) {
                // Code 1 goes out before the certificate request, so the number is on screen while
                // that request runs.
                uiHandler.sendMessage(uiHandler.obtainMessage(1))
                try {
                    certStatus = hsaNet!!.certificate
                } catch (exception: KSException) {
                    exception.printStackTrace()
                    errorDetail = KSException(exception.errorCode).message
                    uiHandler.sendMessage(uiHandler.obtainMessage(4))
                    ok = false
                }

                if (ok) {
                    // A status of 0 is success. Any other value is embedded in errorDetail between
                    // two fixed pieces of text and reported as code 4.
                    if (certStatus == 0) {
                        uiHandler.sendMessage(uiHandler.obtainMessage(2))
                    } else {
                        errorDetail = "" + decodeSeq(
                                false, 1, 1, 249, charArrayOf('\u0000')
                        ).intern() + certStatus + decodeSeq(
                                false, 1, 1, 251, charArrayOf('\u0000')
                        ).intern()

                        uiHandler.sendMessage(uiHandler.obtainMessage(4))
                    }
                }
            }

            // The connection is closed once both steps are done or have failed. hsaNet is not
            // cleared, so onDestroy may call close on it again.
            if (hsaNet != null) {
                hsaNet!!.close()
            }
        }

        // Decodes an obfuscated string constant
        private fun decodeSeq(reverse: Boolean, length: Int, rotation: Int, base: Int, source: CharArray): String {
            // Each of the first `length` source characters is shifted by base minus decodeShift.
            // `source` must hold at least `length` characters.
            var chars = CharArray(length)
            var index = 0
            while (index < length) {
                chars[index] = (source[index].code + base).toChar()
                chars[index] = (chars[index].code - decodeShift).toChar()
                index++
            }
            // The result is rotated left by `rotation`. For example, length 3 and rotation 1 turn
            // [a, b, c] into [b, c, a]: copy[0] goes to position 2 and copy[1..2] to positions 0
            // and 1. `rotation` must not exceed `length`.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            // When `reverse` is set, the rotated characters are returned in reverse order.
            if (reverse) {
                val reversed = CharArray(length)
                var position = 0
                while (position < length) {
                    reversed[position] = chars[length - position - 1]
                    position++
                }
                chars = reversed
            }
            return String(chars)
        }

        constructor(host: String?) {
            this.host = null
            ok = true
        }
    }

    /**
     * onCreate continues only if `result` is non-null and both the
     * INotificationSideChannel$Default field and the cancelAll field are non-empty. In every other
     * case it ends at the toast and finish() at the bottom.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.stockplus_trade_activity_certification_import)
        loadingDialog = LoadingDialog(this)
        // The `!!` assumes the theme provides an action bar. The home button is shown as "up", and
        // onOptionsItemSelected routes it to onBackPressed.
        val supportActionBar = (getSupportActionBar())!!
        supportActionBar.setTitle(getString(R.string.stockplus_trade_certification_title_import))
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(false)
        // These views must exist in this layout; the `!!` throws at startup if an id is missing.
        input1 = findViewById<TextView>(R.id.fragment_certification_import_input1)!!
        input2 = findViewById<TextView>(R.id.fragment_certification_import_input2)!!
        input3 = findViewById<TextView>(R.id.fragment_certification_import_input3)!!
        certLayout = findViewById<View>(R.id.activity_certification_import_get_cert_layout)!!
        // The activity is its own click listener. onClick tells this layout apart from the popup
        // confirm button by view id.
        certLayout.setOnClickListener(this)

        // The server settings are read by reflection
        if (result != null) {
            if (!TextUtils.isEmpty((ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result) as CharSequence?)) {
                if (!TextUtils.isEmpty((ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                                .getField("cancelAll").get(result) as CharSequence?)) {
                    // A matching setting starts ProtocolConnectTask on a new thread. Otherwise
                    // finish() is called, but finish() only schedules the close, so the WebView
                    // setup below still runs.
                    if (decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                                    .getField("INotificationSideChannel\$Default").get(result)) {
                        Thread(ProtocolConnectTask(this)).start()
                    } else {
                        finish()
                    }
                    webView = findViewById<WebView>(R.id.fragment_certification_import_webview)!!
                    // A plain WebViewClient keeps page loads inside this WebView instead of
                    // handing them to another app.
                    webView.webViewClient = WebViewClient()
                    if (result != null) {
                        // The setDefaultImpl object is read from `result`. The page loads only if
                        // its INotificationSideChannel$Stub$Proxy field is non-empty.
                        val settings = (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                                .getField("setDefaultImpl").get(result)
                        if (!TextUtils.isEmpty((ClassResolver.resolve(20, 4564, '\u0000') as Class<*>)
                                        .getField("INotificationSideChannel\$Stub\$Proxy").get(settings) as CharSequence?)) {
                            val urlSettings = (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                                    .getField("setDefaultImpl").get(result)
                            webView.loadUrl((ClassResolver.resolve(20, 4564, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel\$Stub\$Proxy").get(urlSettings) as String)
                        }
                    }
                    // Returning here skips the failure toast meant for missing settings.
                    return
                }
            }
        }
        Toast.makeText(
                this,
                getString(R.string.stockplus_trade_certification_get_fail_setver_info_try_again),
                Toast.LENGTH_LONG
        ).show()

        finish()
    }

    override fun onResume() {
        super.onResume()
        // The progress indicator is attached only while the activity is resumed. onPause detaches
        // it before calling super.
        ProgressIndicator.attach(this)
    }

    override fun onPause() {
        ProgressIndicator.detach(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Closes a connection a worker may have left open and dismisses any popup, so no dialog
        // outlives the activity.
        if (hsaNet != null) {
            hsaNet!!.close()
        }
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The action bar's up button goes through onBackPressed, so the BACK event is logged for
        // it too.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        // super runs first, so the activity is already finishing when the BACK event is logged.
        super.onBackPressed()
        val tracker = EventTracker.getInstance()
        val page = Page.CERTIFICATE_IMPORT
        val category = Category.CERTIFICATE

        val event = Event.BACK

        val map = HashMap<String, Any>()
        if (event != null) {
            tracker.logEvent(page, category, event.toString(), null, map);
        } else {
            tracker.logEvent(page, category, null, null, map);
        }
    }

    override fun onClick(view: View?) {
        // The `!!` assumes the view is never null.
        if (view!!.id == R.id.activity_certification_import_get_cert_layout) {
            // The progress indicator shown here is hidden by the first message any worker sends,
            // whichever handler gets it.
            ProgressIndicator.show()
            if (decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result)) {
                // The worker is chosen by comparing the same setting used in onCreate. The first
                // comparison that matches decides, and returns before the others are checked.
                Thread(CertificateImportTask(this)).start()
                return
            }
            if (decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result)) {
                // useDefaultConnection selects NotifyTask, which connects without a host, or
                // CancelTask, which passes one.
                if (useDefaultConnection) {
                    Thread(NotifyTask()).start()
                } else {
                    Thread(CancelTask(null)).start()
                }
                return
            }
            if (decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result)) {
                return
            }
        } else if (view.id == R.id.popup_btn_confirm) {
            // Only the copy-success popup wires its button to this activity, so this branch runs
            // after a success. If the popup is already gone, nothing happens.
            if (dialog == null) {
                return
            }
            dialog!!.dismiss()
            if (decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result)) {
                Thread(CertificateImportTask(this)).start()
            } else if (decodeText(charArrayOf()).intern() != (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                            .getField("INotificationSideChannel\$Default").get(result)) {
                decodeText(charArrayOf()).intern() == (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                        .getField("INotificationSideChannel\$Default").get(result)
            }
            // After any confirmed success, the activity closes.
            finish()
        }
    }

    override fun onHGShow() {
        // The `!!` assumes onCreate has already created loadingDialog.
        loadingDialog!!.show()
    }

    override fun onHGHide() {
        // Dismisses only a dialog that exists and is showing, so a hide before any show does
        // nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Shows nothing if the activity is finishing, so no dialog is attached to a closing window.
     * The background is color 0, which is fully transparent.
     */
    private fun showCopySuccessPopup(state: CertificateImportActivity) {
        if (!state.isFinishing) {
            state.dialog = Dialog(state)
            state.dialog!!.requestWindowFeature(1)
            state.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            state.dialog!!.setContentView(R.layout.stockplus_trade_popup_confirm)
            (state.dialog!!.findViewById<View>(R.id.popup_title) as TextView).text =
                    state.getString(R.string.stockplus_trade_certification_cert_copy_success)
            (state.dialog!!.findViewById<View>(R.id.popup_content_view) as TextView).text =
                    String.format(
                            state.getString(R.string.stockplus_trade_certification_cert_copy_success_message),
                            state.certSubjectName,
                            state.certPolicy
                    )
            (state.dialog!!.findViewById<View>(R.id.popup_btn_confirm) as TextView).setOnClickListener(
                    state
            )
            state.dialog!!.show()
        }
    }

    /**
     * Like showCopySuccessPopup but with a caller's title `s` and body `s2`. The confirm button
     * uses dismissListener, so it only closes the popup and the activity stays open.
     */
    private fun showPopup(state: CertificateImportActivity, s: String?, s2: String?) {
        if (!state.isFinishing) {
            state.dialog = Dialog(state)
            state.dialog!!.requestWindowFeature(1)
            state.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            state.dialog!!.setContentView(R.layout.stockplus_trade_popup_confirm)
            (state.dialog!!.findViewById<View>(R.id.popup_title) as TextView).text = s
            (state.dialog!!.findViewById<View>(R.id.popup_content_view) as TextView).text = s2
            (state.dialog!!.findViewById<View>(R.id.popup_btn_confirm) as TextView).setOnClickListener(
                    state.dismissListener
            )
            state.dialog!!.show()
        }
    }

    /**
     * A worker like CancelTask that connects without a host. On status 0 it also downloads and
     * parses the certificate, so that the success popup can name it.
     */
    private inner class NotifyTask : Runnable {
        private var decodeTable = charArrayOf()
        private var flagA = true
        private var decodeOffset: Int = 92
        private var flagB = true
        private var ok = true
        override fun run() {
            // The same parsing rules apply as in CancelTask: the setting must split into at least
            // two parts, and part 1 must be a number.
            val substring = ((ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                    .getField("cancelAll").get(result) as String)
                    .split(decodeBytes(byteArrayOf(), 127, null, null).intern().toRegex())
                    .dropLastWhile { it.isEmpty() }

            try {
                hsaNet = KSHsaNet(
                        substring[0],
                        substring[1].toInt(),
                        substring[0],
                        substring[1].toInt(),
                        this@CertificateImportActivity
                )
            } catch (exception: KSException) {
                // A constructor failure leaves `ok` false. No number or certificate is then
                // requested, and code 6 is sent instead.
                ok = false
            }

            if (!ok) {
                uiHandler.sendMessage(uiHandler.obtainMessage(6))
            } else {
                try {
                    cnum = hsaNet!!.cnum
                } catch (exception: KSException) {
                    errorDetail = KSException(exception.errorCode).message
                    uiHandler.sendMessage(uiHandler.obtainMessage(3))
                    cnum = null
                }
                if (cnum != null) {
                    uiHandler.sendMessage(uiHandler.obtainMessage(1))
                    try {
                        certStatus = hsaNet!!.certificate
                    } catch (exception: KSException) {
                        exception.printStackTrace()
                        errorDetail = KSException(exception.errorCode).message
                        uiHandler.sendMessage(uiHandler.obtainMessage(4))
                        ok = false
                    }
                    if (ok) {
                        if (certStatus == 0) {
                            // When parsing fails, the subject name and policy are both reset, so
                            // the success message never shows stale values from an earlier run.
                            certBytes = hsaNet!!.cert

                            try {
                                certificate = KSCertificate(certBytes, "")
                                certSubjectName = certificate!!.subjectName
                                certPolicy = certificate!!.policy
                            } catch (exception2: KSException) {
                                certSubjectName = ""
                                certPolicy = ""
                            }
                            uiHandler.sendMessage(uiHandler.obtainMessage(2))
                        } else {
                            errorDetail = "" + decodeBytes(
                                    byteArrayOf(), 127, null, null
                            ).intern() + certStatus + decodeBytes(
                                    byteArrayOf(), 127, null, null
                            ).intern()

                            uiHandler.sendMessage(uiHandler.obtainMessage(4))
                        }
                    }
                }
            }
            if (hsaNet != null) {
                hsaNet!!.close()
            }
        }

        // Decodes an obfuscated string constant
        private fun decodeBytes(bytes: ByteArray, offset: Int, intArray: IntArray?, charArray: CharArray?): String {
            val table = decodeTable
            val shift = decodeOffset
            if (flagB) {
                val length = bytes.size
                val cArr = CharArray(length)
                var index = 0
                while (index < length) {
                    // The source is read from its last element to its first. Each value plus
                    // `offset` (or minus it, for the other two sources) indexes decodeTable, and
                    // decodeOffset is subtracted from the table entry. For example, bytes [x, y]
                    // put the entry for y first.
                    cArr[index] = (table[bytes[length - 1 - index] + offset].code - shift).toChar()
                    index++
                }
                return String(cArr)
            }
            if (!flagA) {
                val length = intArray!!.size
                val cArr = CharArray(length)
                var index = 0
                while (index < length) {
                    cArr[index] = (table[intArray[length - 1 - index] - offset].code - shift).toChar()
                    index++
                }
                return String(cArr)
            }
            val length = charArray!!.size
            val cArr = CharArray(length)
            var index = 0
            while (index < length) {
                cArr[index] = (table[charArray[length - 1 - index].code - offset].code - shift).toChar()
                index++
            }
            return String(cArr)
        }

        /**
         * Sets every field back to the same values as its declaration, so each new task starts
         * with flagA and flagB true and decodes from `bytes`.
         */
        constructor() {
            decodeTable = charArrayOf()
            flagA = true
            decodeOffset = 92
            flagB = true
            ok = true
        }
    }

    /**
     * Closes the current popup and does nothing else; showPopup uses it so that error popups leave
     * the activity open.
     */
    private val dismissListener = View.OnClickListener { if (dialog != null) dialog!!.dismiss() }

    companion object {
        /**
         * XORed into every output character by decodeText.
         */
        private var xorKey = 2330771314002424024L

        // Decodes an obfuscated string constant
        private fun decodeText(chars: CharArray): String {
            // The first input character is the seed and is not part of the output, so the result
            // is one character shorter than the input. Each later character at position i is XORed
            // with i * seed and with xorKey, then cut to a Char. For example, position 2 uses 2 *
            // seed.
            val seed = chars[0]
            val result = CharArray(chars.size - 1)
            var index = 1
            while (index < chars.size) {
                result[index - 1] = ((chars[index].code xor index * seed.code).toLong() xor xorKey).toInt().toChar()
                index++
            }
            return String(result)
        }
    }
}
