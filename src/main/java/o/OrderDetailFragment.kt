package o

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import io.reactivex.Observable

/**
 * An order history list: its request loads the rows (within 15 seconds, through [ListRefreshTask]),
 * a refresh loads them again, and a message to the user shows in a dialog until it is dismissed.
 */
open class OrderDetailFragment : Fragment() {

    /** The list request: its source emits the rows. */
    class ViewModel {
        var request: Observable<Any> = Observable.empty()
    }

    val viewModel = ViewModel()
    val lock = Any()
    private val rows = ArrayList<Any?>()
    var loading = false
        private set
    private var messageDialog: Dialog? = null

    val hostActivity: Activity?
        get() = activity

    fun updateList(list: List<*>) {
        rows.clear()
        rows.addAll(list)
    }

    fun getRows(): List<Any?> = synchronized(lock) { ArrayList(rows) }

    fun onListLoaded() {
        loading = false
    }

    fun showMessage(message: String) {
        val activity = hostActivity ?: return
        messageDialog?.dismiss()
        messageDialog = ConfirmDialog(activity, "알림", message).also { it.show() }
    }

    fun dismissError() {
        messageDialog?.dismiss()
        messageDialog = null
    }

    companion object {
        @JvmStatic
        fun refresh(fragment: OrderDetailFragment) {
            fragment.loading = true
            ListRefreshTask(fragment).run()
        }
    }
}
