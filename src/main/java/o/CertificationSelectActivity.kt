/*
 * Shows the device's certificates in a list, lets the user pick one and records the choice through
 * a service object that is reached only by reflection. An int extra in the launching intent sets
 * the mode: modes 0 and 1 list every loaded certificate and preselect one by a name read from the
 * service, while mode 2 lists the subject DNs passed in the intent. After a valid pick, modes 0
 * and 1 store it and finish; mode 2 stores it, then opens a password keypad and finishes when the
 * keypad returns. onCreate must run first, since the click, back and result handlers dereference
 * the service, key and adapter it sets, and most methods also update the shared counters in the
 * companion object.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.manager.certification.CertificationManager
import com.torlavia.trading.manager.transkey.TransKeyManager

/**
 * Acts as the list's click listener and as the keypad's result listener, so both the pick and the
 * password entry come back into this class.
 */
class CertificationSelectActivity :
    BaseActivity(),
    AdapterView.OnItemClickListener,
    TransKeyManager.ResultListener {
    /**
     * Typed as Any, so every call on it goes through getMethod and invoke; it is the receiver of
     * all the read and write calls made in this class.
     */
    private var certService: Any? = null
    /**
     * Supplies the firm code that becomes certKey and, in mode 2, the firm name shown in the
     * title.
     */
    private var securityFirm: SecurityFirmManager? = null
    /**
     * Key passed to every read and write on certService; it is public because
     * showLoadingAndRequest reads it from the companion object.
     */
    var certKey: String? = null
    private var listView: ListView? = null
    /**
     * Only the mode 0, 1 and 2 paths create it, and later code dereferences it with !!, so the
     * mode extra has to be one of those three values.
     */
    private var adapter: CertificationListAdapter? = null

    private var hasCertificates = false

    /**
     * Read once from the intent, defaulting to 0 when the extra is absent. It chooses how the list
     * is filled, which message onBackPressed sends and what a click does.
     */
    private var mode = 0
    /**
     * Created in onCreate; the companion helpers read it, so they must be called only after
     * onCreate.
     */
    var loadingDialog: LoadingDialog? = null
    private var titleLayout: LinearLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stockplus_trade_activity_certification_select)
        loadingDialog = LoadingDialog(this)
        // The same static field is read again before each reflective call, so each call gets its
        // own receiver.
        val serviceOwner = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        certService = unwrapInvocation {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(serviceOwner)
        }
        val firmOwner = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        securityFirm = unwrapInvocation {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl")
                .invoke(firmOwner) as SecurityFirmManager?
        }
        // The firm is loaded only when it is absent, so that its code can be read on the next
        // line.
        if (securityFirm!!.firm == null) {
            securityFirm!!.loadFirm()
        }
        certKey = securityFirm!!.firm.code
        val actionBar = supportActionBar!!
        actionBar.setTitle(getString(R.string.stockplus_trade_certification_select_cert))
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        titleLayout =
            findViewById<View>(R.id.activity_certification_select_title_layout) as LinearLayout
        // The key of the mode extra is built at runtime by decode rather than written as a
        // literal.
        mode = intent.getIntExtra(
            decode(
                true,
                resources.getString(R.string.stockplus_trade_notification_title_deposit)
                    .substring(9, 10).codePointAt(0) - 7,
                applicationInfo.targetSdkVersion - 18,
                applicationInfo.targetSdkVersion + 70, charArrayOf()
            ).intern(),
            0
        )
        when (mode) {
            0 -> {
                // Mode 0 reads the name stored for certKey and rebuilds the adapter so that the
                // certificate with that subject DN is preselected.
                val selectedName = unwrapInvocation {
                    (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                        .getMethod("read", String::class.java).invoke(certService, certKey) as String?
                }
                selectByName(selectedName)
            }

            1 -> {
                // Mode 1 goes through the same selectByName path but reads the name with a
                // different service method.
                val selectedName = unwrapInvocation {
                    (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                        .getMethod("INotificationSideChannel\$Stub\$Proxy", String::class.java)
                        .invoke(certService, certKey) as String?
                }
                selectByName(selectedName)
            }

            2 -> {
                // Subject DNs passed by the caller; the loop below dereferences the list with !!,
                // so mode 2 requires this extra.
                val subjectDns =
                    intent.getStringArrayListExtra(
                        decode(
                            true,
                            applicationInfo.targetSdkVersion - 17,
                            packageName.length - 11,
                            resources.getString(R.string.stockplus_trade_notification_einvestor_time_limit_info_title)
                                .substring(0, 21).codePointAt(7) + 70, charArrayOf()
                        ).intern()
                    )
                val textView =
                    findViewById<View>(R.id.activity_certification_select_title) as TextView
                // The title is a decoded format string filled with the firm's display name.
                textView.text = String.format(
                    decode(
                        true, applicationInfo.targetSdkVersion - 18,
                        applicationInfo.targetSdkVersion - 25, applicationInfo.targetSdkVersion + 31139,
                        charArrayOf()
                    ).intern(),
                    securityFirm!!.firm.name
                )
                hasCertificates = true
                adapter = CertificationListAdapter(this)

                // The identifier stored for certKey; it decides which row starts out selected.
                val selectCertificate: CharSequence? = unwrapInvocation {
                    (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                        .getMethod("read", String::class.java).invoke(certService, certKey) as CharSequence?
                }

                if (hasCertificates) {
                    // Each DN becomes one row, in the intent's order. The row starts as an item
                    // built from the DN alone and is replaced by the first loaded certificate
                    // whose subject DN matches. Because the certificates are reloaded for every
                    // DN, n DNs cause n loads.
                    for (i in 0 until subjectDns!!.size) {
                        val subjectDn = subjectDns[i]
                        var certificationItem = CertificateItem(subjectDn)
                        for (certificate in CertificationManager.getInstance()
                            .loadCertificates(this)) {
                            if (certificate.certificate.getSubjectDn() == subjectDn) {
                                certificationItem = certificate
                                break
                            }
                        }
                        // One item is added per DN, so i equals the adapter position. If several
                        // rows match the stored identifier, the last one remains selected.
                        if (!TextUtils.isEmpty(selectCertificate) && selectCertificate == certificationItem.identifier) {
                            val matchStep = seedA + 41
                            seedB = matchStep % 128
                            adapter!!.add(certificationItem)
                            adapter!!.selectedPosition = i
                        } else {
                            adapter!!.add(certificationItem)
                        }
                    }
                    val doneStep = seedB + 113
                    seedA = doneStep % 128
                } else {
                    // Lists every loaded certificate without any preselection.
                    val certificates = CertificationManager.getInstance().loadCertificates(this)

                    for (certificationItem in certificates) {
                        adapter!!.add(certificationItem)
                    }
                }
            }
        }

        // The adapter is attached only after every mode branch has replaced it, so the list shows
        // the final instance.
        listView = findViewById<View>(R.id.activity_certification_select_list) as ListView
        listView!!.adapter = adapter
        listView!!.onItemClickListener = this
        // With no items, the list shows the layout's android.R.id.empty view instead.
        listView!!.emptyView = findViewById<View>(android.R.id.empty)

        // With no certificates, the title is hidden and the import button already in the layout
        // gets the click handler. Otherwise the button is added as a list footer. The footer
        // counts as a list row, which is why onItemClick ignores positions at or beyond
        // adapter.count.
        if (adapter!!.count == 0) {
            titleLayout!!.visibility = View.GONE
            findViewById<View>(R.id.activity_certification_import_cert_btn)!!.setOnClickListener(
                ImportCertClickListener(this)
            )
        } else {
            val importButtonView =
                layoutInflater.inflate(R.layout.stockplus_trade_view_import_cert_btn_layout, null, false)
            listView!!.addFooterView(importButtonView)
            importButtonView.findViewById<View>(R.id.activity_certification_import_cert_btn)!!
                .setOnClickListener(ImportCertClickListener(this))
        }
    }

    /**
     * Runs the default back handling first, then two reflective calls, then a message that depends
     * on the mode (mode 1 sends none), and finally cancels pending tasks.
     */
    public override fun onBackPressed() {
        val entryStep = seedA + 121
        seedB = entryStep % 128
        super.onBackPressed()
        // A static method with a null receiver returns an object that becomes the receiver of the
        // next call.
        val tracker = unwrapInvocation {
            (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("cancel").invoke(null)
        }
        unwrapInvocation {
            (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                .getMethod("INotificationSideChannel\$Stub").invoke(tracker)
        }
        when (mode) {
            0 -> {
                MessageSender.send(
                    decode(
                        true,
                        resources.getString(R.string.stockplus_trade_notification_einvestor_time_limit_info_title)
                            .substring(0, 21).codePointAt(14) - 102,
                        resources.getString(2131820602)
                            .substring(0, 14).length - 8,
                        applicationInfo.targetSdkVersion + 103, charArrayOf()
                    )
                        .intern(), null
                )
            }

            2 -> {
                MessageSender.send(
                    decode(
                        true, applicationInfo.targetSdkVersion - 15,
                        packageName.length - 12,
                        resources.getString(R.string.stockplus_trade_notification_einvestor_time_limit_info_message)
                            .substring(4, 5).codePointAt(0) + 100, charArrayOf()
                    )
                        .intern(), null
                )
            }
        }
        // Runs for every mode, after the mode-specific message.
        PendingTasks.cancel()
        val exitStep = seedB + 75
        seedA = exitStep % 128
        if (exitStep % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 88 / 0
        }
    }

    /**
     * The action bar's up button is routed to onBackPressed, so it does the same cleanup. The
     * superclass result is returned for every item.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val step = seedB + 31
        seedA = step % 128
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                val homeStep = seedA + 57
                seedB = homeStep % 128
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the keypad started in mode 2 with request code 0. On cancel it returns without
     * finishing, so the list stays open for another pick. Otherwise it passes the keypad result to
     * the service, finishes and makes one last service call.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val entryStep = seedB + 113
        seedA = entryStep % 128
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            val requestStep = seedB + 49
            seedA = requestStep % 128
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            // Local copy of certService that serves as the receiver when the keypad result is
            // stored.
            val certificationService = certService
            val managerOwner = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            unwrapInvocation {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("onTransact").invoke(managerOwner)
            }
            // The result is extracted from the returned intent before it is handed to the service.
            val result = TransKeyManager.getResult(data)
            unwrapInvocation {
                (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                    .getMethod(
                        "INotificationSideChannel\$Default",
                        ClassResolver.resolve(23, 7338, '\ue2ef') as Class<*>
                    )
                    .invoke(certificationService, result)
            }
            // finish() does not end this method, so the service call after it still runs.
            finish()
            unwrapInvocation {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat\$CustomActionCallback").invoke(certService)
            }
        }
    }

    /**
     * Replaces the adapter with every loaded certificate in load order, so the loop index equals
     * the adapter position. The last certificate whose subject DN equals certName is selected. If
     * none matches, no position is set here.
     */
    private fun selectByName(certName: String?) {
        adapter = CertificationListAdapter(this, 0.toByte())
        val certificationManager = CertificationManager.getInstance()
        val certs = certificationManager.loadCertificates(this)
        val listStep = seedB + 67
        seedA = listStep % 128

        for (i in certs.indices) {
            val cert = certs[i]
            if (cert.certificate.getSubjectDn() == certName) {
                val matchStep = seedA + 69
                seedB = matchStep % 128
                adapter!!.add(cert)
                adapter!!.selectedPosition = i
            } else {
                adapter!!.add(cert)
            }
        }
        val doneStep = seedB + 119
        seedA = doneStep % 128
    }

    /**
     * Clicks are ignored without feedback when they land on the footer, on a null item, on an item
     * without a certificate or on one with negative validity. Only a pick that passes every check
     * becomes CertificationManager's selected item.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (pos < adapter!!.count) {
            val clickStep = seedB + 95
            seedA = clickStep % 128
            val item = adapter!!.getItem(pos) as CertificateItem?
                ?: return
            val itemStep = seedB + 39
            seedA = itemStep % 128
            if (item.certificate == null) {
                return
            }

            if (item.validity() < 0) {
                return
            }
            // The item is recorded as selected before the mode-specific calls, so it is set even
            // in mode 2, where the activity stays open for the keypad.
            CertificationManager.getInstance().selected = item

            // Mode 0 writes the identifier and the item first, then compares the item with the
            // identifier read back for certKey. Only on a mismatch does it make two keyed writes,
            // first with null and then with the identifier, and set RESULT_OK. Otherwise the
            // default result is left unchanged.
            when (mode) {
                0 -> {
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("INotificationSideChannel\$Default", String::class.java)
                            .invoke(certService, item.identifier)
                    }
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("notify", CertificateItem::class.java).invoke(certService, item)
                    }

                    val selectedIdentifier = unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("read", String::class.java).invoke(certService, certKey)
                    }
                    // A String is compared with an untyped reflective result, so equals decides,
                    // and a null read counts as a mismatch.
                    if (item.identifier != selectedIdentifier) {
                        unwrapInvocation {
                            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                                .getMethod(
                                    "INotificationSideChannel",
                                    Context::class.java, String::class.java, String::class.java
                                )
                                .invoke(certService, this, certKey, null)
                        }
                        unwrapInvocation {
                            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                                .getMethod("cancel", Context::class.java, String::class.java, String::class.java)
                                .invoke(certService, this, certKey, item.identifier)
                        }
                        setResult(Activity.RESULT_OK)
                    }

                    finish()
                }

                // Mode 1 always makes all three writes and always reports RESULT_OK.
                1 -> {
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("notify", CertificateItem::class.java).invoke(certService, item)
                    }
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("INotificationSideChannel\$Default", String::class.java)
                            .invoke(certService, item.identifier)
                    }
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod(
                                "INotificationSideChannel\$Default",
                                Context::class.java, String::class.java, String::class.java
                            )
                            .invoke(certService, this, certKey, item.identifier)
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // Mode 2 makes the same three writes, then opens the password keypad instead of
                // finishing. The screen closes later in onActivityResult or onTransKeyResult.
                2 -> {
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("notify", CertificateItem::class.java).invoke(certService, item)
                    }
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod("INotificationSideChannel\$Default", String::class.java)
                            .invoke(certService, item.identifier)
                    }
                    unwrapInvocation {
                        (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                            .getMethod(
                                "INotificationSideChannel\$Default",
                                Context::class.java, String::class.java, String::class.java
                            )
                            .invoke(certService, this, certKey, item.identifier)
                    }

                    val managerOwner =
                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                    val transkeyManager = unwrapInvocation {
                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("onTransact")
                            .invoke(managerOwner) as TransKeyManager?
                    }

                    val title = getString(R.string.stockplus_trade_certification_password)
                    val desc = getString(R.string.stockplus_trade_input_certification_password)

                    // Registering this activity means onTransKeyResult is called as well as
                    // onActivityResult.
                    transkeyManager!!.resultListener = this
                    // Request code 0 must match the check in onActivityResult, or the keypad
                    // result would be ignored there.
                    startActivityForResult(
                        transkeyManager.createKeypadIntent(
                            5,
                            2,
                            title,
                            desc,
                            1,
                            100,
                            "",
                            2,
                            20
                        ), 0
                    )
                    val doneStep = seedB + 89
                    seedA = doneStep % 128
                }

                else -> return
            }

        }
    }

    /**
     * Public way to close the screen from outside the class.
     */
    fun finishSelection() = finish()

    /**
     * Closes the screen and then makes the same final service call as onActivityResult.
     */
    override fun onTransKeyResult(result: TransKeyManager.TransKeyOption?, success: Boolean, code: Int) {
        val step = seedA + 87
        seedB = step % 128
        finish()
        unwrapInvocation {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("MediaBrowserCompat\$CustomActionCallback").invoke(certService)
        }
        if (step % 2 == 0) {
            (null as CertificationSelectActivity?)!!.superHashCode()
        }
    }

    // Runs a reflective call and rethrows the cause of a wrapped failure.
    private fun <T> unwrapInvocation(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // Any throwable with a cause is replaced by that cause, not only invocation wrappers;
            // a throwable without a cause is rethrown unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Calls the inherited hashCode, bypassing any override in this class.
     */
    private fun superHashCode(): Int = super.hashCode()

    companion object {
        // Branch counters shared by the methods of this class
        @JvmField
        var seedB = 1

        @JvmField
        var seedA = 0
        // Used by decode as a subtrahend in one branch and as a multiplier in the other.
        private var charShift = 23

        // Gives companion code access to the activity's dialog, which stays null until onCreate
        // has run.
        @JvmStatic
        fun loadingDialogOf(activity: CertificationSelectActivity): LoadingDialog? {
            val step = seedB + 77
            seedA = step % 128
            val dialog = activity.loadingDialog
            if (step % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return dialog
        }

        @JvmStatic
        fun showLoadingAndRequest(activity: CertificationSelectActivity) {
            val step = seedA + 65
            seedB = step % 128
            if (!activity.loadingDialog!!.isShowing) {
                activity.loadingDialog!!.show()
                ServerApi.request(activity.certKey, activity.versionCodeString, ResultObserver(activity))
                val shownStep = seedA + 39
                seedB = shownStep % 128
            }
        }

        @JvmStatic
        fun openResult(activity: CertificationSelectActivity, item: Any?) {
            activity.finish()

            val intent = Intent(activity.applicationContext, ResultActivity::class.java)
            val name = decode(
                true, activity.packageName.length + 5,
                activity.resources.getString(R.string.stockplus_trade_notification_title_deposit)
                    .substring(9, 10).length + 20,
                activity.resources.getString(R.string.stockplus_trade_troublesome)
                    .substring(10, 11).length + 97, charArrayOf()
            ).intern()
            val converter = JsonProvider.get()
            val value: String
            if (item != null) {
                // Serializes the item with its runtime class, so fields of a subclass are
                // included.
                value = converter.toJson(item, item.javaClass)
                val step = seedB + 83
                seedA = step % 128
            } else {
                val step = seedB + 57
                seedA = step % 128
                // A null item is still sent, encoded as a JSON null element, so the extra is
                // always present.
                value = converter.elementToJson(com.google.gson.JsonNull.INSTANCE)
            }
            intent.putExtra(name, value)
            activity.startActivity(intent)
        }

        // Decodes an encoded string literal.
        private fun decode(reverse: Boolean, length: Int, rotation: Int, offset: Int, encoded: CharArray): String {
            val decoded = CharArray(length)
            var index = 0
            while (index < length) {
                val step = seedB + 15
                seedA = step % 128
                if (step % 2 != 0) {
                    decoded[index] = (offset - encoded[index].code).toChar()
                    decoded[index] = (decoded[index].code * charShift).toChar()
                    index += 116
                } else {
                    // Even branch: each output character is the encoded character plus offset
                    // minus charShift.
                    decoded[index] = (encoded[index].code + offset).toChar()
                    decoded[index] = (decoded[index].code - charShift).toChar()
                    index++
                }
                val endStep = seedB + 71
                seedA = endStep % 128
            }
            // A rotation of zero or less leaves the order unchanged.
            if (rotation > 0) {
                val step = seedA + 33
                seedB = step % 128
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // The first rotation characters are moved to the end, and the remaining split
                // characters move to the front.
                val split = length - rotation
                System.arraycopy(copy, 0, decoded, split, rotation)
                System.arraycopy(copy, rotation, decoded, 0, split)
            }
            return if (reverse) {
                val step = seedB + 109
                seedA = step % 128
                val reversed = CharArray(length)
                // Position p takes the character at length-1-p.
                for (position in 0 until length) {
                    reversed[position] = decoded[length - position - 1]
                }
                String(reversed)
            } else {
                String(decoded)
            }
        }
    }
}
