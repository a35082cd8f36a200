/*
 * Collects three four-character codes for a certificate export step and shows a web page beside
 * them. Each field's watcher moves focus to the next field once it holds four characters, ending
 * on the submit area, and refreshes whether that area is enabled. The page address is read in
 * onCreateView, and a page is loaded only when that address is non-empty. A click on submit checks
 * that every field holds exactly four characters and then reports completion to the step listener;
 * otherwise it shows a dialog asking for the export number.
 */
package o

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import com.torlavia.trading.R

class CertificationExportSendFragment : StepFragment(), View.OnClickListener {
    private lateinit var webView: WebView

    private lateinit var submitLayout: View

    /**
     * Left public and bound only in onCreateView, so reading any of the three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var input1: EditText
    lateinit var input2: EditText
    lateinit var input3: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.stockplus_trade_fragment_certification_export_send, container, false)

        input1 = view.findViewById<EditText>(R.id.fragment_certification_export_send_input1)!!
        input2 = view.findViewById<EditText>(R.id.fragment_certification_export_send_input2)!!
        input3 = view.findViewById<EditText>(R.id.fragment_certification_export_send_input3)!!

        // Typing starts in the first field, with the cursor at its beginning.
        input1.requestFocus()
        input1.setSelection(0)

        input1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The check reads the whole field rather than the change, so the jump fires whenever
            // an edit leaves exactly four characters, such as typing the fourth character or
            // deleting a fifth one.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (input1.text.length == 4) {
                    input2.requestFocus()
                    updateSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        input2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (input2.text.length == 4) {
                    input3.requestFocus()
                    updateSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        input3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // In the last field, focus leaves the inputs for the submit area instead of moving
                // to another field.
                if (input3.text.length == 4) {
                    updateSubmitButton()
                    submitLayout.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })


        webView = view.findViewById<WebView>(R.id.fragment_certification_export_send_webview)!!
        // With a WebViewClient set, navigation from links is loaded inside this WebView instead of
        // being handed to another app.
        webView.webViewClient = WebViewClient()

        // The page address is read by reflection from the activity's state holder
        val holder = (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
            .getField("setDefaultImpl").get(session?.result)
        // TextUtils.isEmpty treats null and empty alike, so in either case the WebView stays
        // blank.
        if (!TextUtils.isEmpty(
                (ClassResolver.resolve(20, 4564, '\u0000') as Class<*>)
                    .getField("getInterfaceDescriptor").get(holder) as CharSequence?
            )
        ) {
            // The holder is read a second time here, and its field is passed to loadUrl as a
            // String.
            val source = (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                .getField("setDefaultImpl").get(session?.result)
            webView.loadUrl(
                (ClassResolver.resolve(20, 4564, '\u0000') as Class<*>)
                    .getField("getInterfaceDescriptor").get(source) as String
            )
        }

        submitLayout = view.findViewById<View>(R.id.fragment_certification_export_send_btn_layout)!!
        submitLayout.setOnClickListener(this)

        // Sets the starting enabled state before any text has been typed.
        updateSubmitButton()

        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_certification_export_send_btn_layout -> {
                // The enabled state only needs each field to be non-empty, so a click can still
                // arrive with a short field. This stricter check requires exactly four characters
                // in all three before the step completes.
                if (input1!!.text.length != 4 || input2!!.text.length != 4 || input3!!.text.length != 4) {
                    AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(getString(R.string.stockplus_trade_certification_input_export_number))
                        .setPositiveButton("", null).show()
                } else {
                    // No result value is passed; the entered codes stay in input1 to input3 for
                    // whoever handles the step.
                    stepListener!!.onStepCompleted(this, null)
                }
            }
        }
    }

    /**
     * Enables the submit area only when all three fields hold at least one character. It is called
     * at creation and from the watchers when a field reaches four characters.
     */
    private fun updateSubmitButton() {
        if (TextUtils.isEmpty(input1!!.text.toString())
            || TextUtils.isEmpty(input2!!.text.toString())
            || TextUtils.isEmpty(input3!!.text.toString())
        ) {
            submitLayout!!.isEnabled = false
        } else {
            submitLayout!!.isEnabled = true
        }
    }
}
