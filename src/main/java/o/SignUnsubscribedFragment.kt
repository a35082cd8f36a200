/*
 * Shows a list of items to unsubscribe from, with a footer that holds a description and an apply
 * button, and refreshes it when its page is shown or when a registered event arrives. A refresh
 * first calls resetView, which empties the list and disables the button, then posts a delayed
 * refreshTask that runs checkState. checkState calls verifyAccount when refreshPending is set;
 * otherwise it reads a session token through reflectively resolved objects and passes it to
 * SessionService.check, and an empty token finishes the activity. The static opCount and lastOp
 * counters are shared by all instances and by decodeString, which builds the event names used to
 * register and unregister listeners.
 */
package o

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import app.StringCipher
import app.UnsubscribeListAdapter

class SignUnsubscribedFragment : BaseFragment(), MessageSender.Listener {

    /**
     * Created in onCreateView with the list view and a RetryDelayHandler wrapping this fragment;
     * resetView clears both its items and its unsubscribedIds.
     */
    internal lateinit var adapter: UnsubscribeListAdapter
    /**
     * Found inside footerView, not the main layout, so it exists only after onCreateView;
     * resetView disables it on every refresh.
     */
    public lateinit var applyButton: TextView
    private lateinit var footerView: View

    public lateinit var descriptionView : TextView
    private lateinit var listView: ListView
    /**
     * Copied from the host in onActivityCreated; the cast there throws ClassCastException unless
     * the host is a SignNotificationActivity.
     */
    public lateinit var toast: Toast
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * refreshTask runs on that thread.
     */
    public val handler = Handler()
    /**
     * Delayed refresh body; every scheduler removes any queued copy before posting, so at most one
     * is pending.
     */
    internal val refreshTask = Runnable {
        resetView()
        checkState()
    }
    /**
     * Selects the branch in checkState: true calls verifyAccount and skips the session-token
     * check.
     */
    public var refreshPending = false

    override fun onCreate(bundle: Bundle?) {
        val i = lastOp + 115
        opCount = i % 128
        super.onCreate(bundle)
        val j = opCount + 87
        lastOp = j % 128
        if (j % 2 != 0) {
            throw ArithmeticException()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.stockplus_trade_fragment_sign_unsubscribe, parent, false)

        listView = view.findViewById<ListView>(R.id.fragment_sign_unsubscribed_listview)!!
        adapter = UnsubscribeListAdapter(activity, listView, RetryDelayHandler(this))
        listView.adapter = adapter

        // Inflated with a null parent so it is not attached anywhere yet; adding it as a footer
        // makes it scroll below the adapter rows.
        footerView = inflater.inflate(R.layout.stockplus_trade_footerview_sign_unsubscribed_listview, null)

        listView.run {
            setFooterDividersEnabled(true)
            addFooterView(footerView)
        }

        descriptionView = footerView.findViewById<TextView>(R.id.fragment_sign_unsubscribed_footerview_desc)!!
        applyButton = footerView.findViewById<TextView>(R.id.fragment_sign_unsubscribed_footerview_apply)!!
        // The click listener wraps this fragment, so button taps are handled with access to its
        // state.
        applyButton.setOnClickListener(UnregisterClickListener(this))
        // Registers this fragment for three event names; onNotification acts on only two of them,
        // and onDestroy removes the registrations.
        MessageSender.addListener(decodeString(18, intArrayOf()).intern(), this)
        MessageSender.addListener(decodeString(26, intArrayOf()).intern(), this)
        MessageSender.addListener(decodeString(19, intArrayOf()).intern(), this)
        val i = opCount + 117
        lastOp = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    override fun onActivityCreated(p0: Bundle?) {
        val i = opCount + 113
        lastOp = i % 128
        super.onActivityCreated(p0)
        toast = (activity as SignNotificationActivity).toast
        val j = lastOp + 87
        opCount = j % 128
    }

    override fun onPageShown() {
        val i = lastOp + 51
        opCount = i % 128
        super.onPageShown()
        resetView()
        // Removing before posting collapses repeated showings: shown at 0 ms and again at 200 ms
        // gives one refresh at 500 ms instead of two.
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 300L)
        val j = opCount + 17
        lastOp = j % 128
    }

    override fun onPageHidden() {
        val i = opCount + 99
        lastOp = i % 128
        super.onPageHidden()
        if (i % 2 != 0) {
            throw ArithmeticException()
        }
    }

    /**
     * Calls super.onDestroy, then unregisters this fragment from MessageSender so no events reach
     * a destroyed fragment.
     */
    override fun onDestroy() {
        val i = lastOp + 17
        opCount = i % 128
        val event: String
        if (i % 2 != 0) {
            super.onDestroy()

            MessageSender.removeListener(this, decodeString(18, intArrayOf()).intern())
            MessageSender.removeListener(this, decodeString(26, intArrayOf()).intern())
            event = decodeString(19, intArrayOf())
        } else {
            super.onDestroy()

            MessageSender.removeListener(this, decodeString(87, intArrayOf()).intern())
            MessageSender.removeListener(this, decodeString(126, intArrayOf()).intern())
            event = decodeString(48, intArrayOf())
        }
        MessageSender.removeListener(this, event.intern())
    }

    /**
     * Any event other than the first two registered names returns without effect; a matching event
     * triggers the same reset and delayed refresh as onPageShown.
     */
    override fun onNotification(event: String, data: Any?) {
        val i = opCount + 115
        lastOp = i % 128
        if (event != decodeString(18, intArrayOf()).intern()) {
            val j = lastOp + 13
            opCount = j % 128
            if (event != decodeString(26, intArrayOf()).intern()) {
                return
            }
        }
        // Events that arrive while the fragment is not resumed are dropped; the next onPageShown
        // refreshes anyway.
        if (isResumed) {
            resetView()
            handler.removeCallbacks(refreshTask)
            handler.postDelayed(refreshTask, 300L)
        }
    }

    /**
     * Puts the page into its empty state: blank hidden description, disabled apply button and an
     * adapter with no items or selected ids, redrawn at once.
     */
    internal fun resetView() {
        val i = lastOp + 17
        opCount = i % 128
        descriptionView.text = ""
        descriptionView.visibility = View.GONE
        applyButton.setEnabled(false)
        adapter.run {
            items.clear()
            unsubscribedIds.clear()
            notifyDataSetChanged()
        }
        val j = lastOp + 107
        opCount = j % 128
    }

    /**
     * When the resolved Boolean is true, gathers an access token and the account number from
     * SecurityFirmManager and asks SignService for notification info, with AccountObserver
     * receiving the result; when false it requests nothing.
     */
    internal fun verifyAccount() {
        val i = opCount + 119
        lastOp = i % 128
        // Reads the static field cancelAll of a resolved class and invokes its cancel method; the
        // result is the object whose search method supplies the Boolean checked below.
        val instance = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val userState = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(instance)
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to surface the original exception; e itself is thrown when there is no cause.
            throw e.cause ?: e
        }
        val signedIn = try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(userState) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (signedIn) {
            val tokenHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val tokenState = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(tokenHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val accessToken = try {
                (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>).getMethod("connect").invoke(tokenState) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val managerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val manager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl")
                    .invoke(managerHolder) as SecurityFirmManager
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Throws if the manager's account is null, since its number is read without a check.
            val myAccountNo = manager.account.number
            SignService.requestNotificationInfo(accessToken, myAccountNo, AccountObserver(this))
        }
        val j = opCount + 21
        lastOp = j % 128
        if (j % 2 != 0) {
            throw ArithmeticException()
        }
    }

    // Reloads the list directly, or first checks the session token.
    internal fun checkState() {
        val i = lastOp + 45
        opCount = i % 128
        // The pending flag short-circuits the session path: verifyAccount runs and nothing further
        // happens in this call.
        if (refreshPending) {
            verifyAccount()
            val j = lastOp + 83
            opCount = j % 128
            if (j % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
        val instance = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val userState = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(instance)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val signedIn = try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(userState) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // When the Boolean is false, checkState does nothing more and the list stays in the empty
        // state left by resetView.
        if (signedIn) {
            val j = lastOp + 91
            opCount = j % 128
            val sessionHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel")
                    .invoke(sessionHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val sessionToken = try {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getSessionToken")
                    .invoke(session) as CharSequence?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // TextUtils.isEmpty is true for both a null token and a zero-length one.
            val empty = TextUtils.isEmpty(sessionToken)
            if (j % 2 == 0) {
                throw NullPointerException()
            }
            // Without a token the page cannot proceed, so FinishRunnable is queued on the list
            // view and the activity is finished; returning skips the SessionService call.
            if (empty) {
                listView.post(FinishRunnable(this))
                activity!!.finish()
                return
            }
            val tokenHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val tokenState = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(tokenHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val accessToken = try {
                (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>).getMethod("connect").invoke(tokenState) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val currentHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val currentSession = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel")
                    .invoke(currentHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The token is fetched a second time and cast to String, so a CharSequence that is not
            // a String makes this cast throw.
            val currentToken = try {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getSessionToken")
                    .invoke(currentSession) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Passes the access token and session token to SessionService, with LoginObserver
            // handling the reply.
            SessionService.check(accessToken, currentToken, LoginObserver(this))
        }
    }

    /**
     * Sends the selected entries and the given item to AccountAuthenticator with a key taken from
     * the resolved state object; AccountStatusChecker receives both lists for use when the reply
     * arrives.
     */
    internal fun requestUnsubscribe(item: PageKey?, list: List<*>?, selectedList: List<*>?) {
        val fragmentActivity: FragmentActivity? = getActivity()
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val state = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Same holder chain as the token reads elsewhere, but the key comes from the
        // MediaBrowserCompat method instead of connect.
        val requestKey = try {
            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>).getMethod("MediaBrowserCompat").invoke(state) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Both lists are asserted non-null, so a null list or selectedList throws
        // NullPointerException before the request is sent.
        AccountAuthenticator.request(fragmentActivity, requestKey, selectedList, item,
            AccountStatusChecker(this, list!!, selectedList!!))
        val i = lastOp + 31
        opCount = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Cloned on every decodeString call, so whatever decryptBlock does to the array it
         * receives never reaches this shared table.
         */
        private val keyTable = intArrayOf()
        /**
         * Turns an int array into text: each pair of ints becomes four chars, each block is
         * decrypted by StringCipher.decryptBlock, and the first byteCount chars are returned.
         */
        private fun decodeString(byteCount: Int, data: IntArray): String {
            // 해독 시작
            val intArray = CharArray(4)
            val charArray = CharArray(data.size shl 1)

            val tableClone = keyTable.clone()
            val k = lastOp + 7
            opCount = k % 128
            run {
                var i = 0
                var j = 0

                while (i < data.size) {
                    val step = lastOp + 63
                    opCount = step % 128
                    // Each int supplies two chars, its high 16 bits and its low 16 bits, so the
                    // pair data[i], data[i+1] fills all four block slots; an odd data length would
                    // read past the end.
                    intArray[0] = (data[i] shr 16).toChar()
                    intArray[1] = data[i].toChar()
                    intArray[2] = (data[i + 1] shr 16).toChar()
                    intArray[3] = data[i + 1].toChar()

                    StringCipher.decryptBlock(intArray, tableClone, false)
                    charArray[j    ] = intArray[0]
                    charArray[j + 1] = intArray[1]
                    charArray[j + 2] = intArray[2]
                    charArray[j + 3] = intArray[3]

                    i += 2
                    j += 4
                }
            }

            // 해독 완료
            return String(charArray, 0, byteCount)
        }

        /**
         * Static counters shared by every instance; each lifecycle method adds a constant to one
         * and stores the result modulo 128 in the other, keeping both in 0 to 127.
         */
        var opCount = 1
        var lastOp = 0
    }
}
