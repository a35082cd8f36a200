/*
 * Shows and hides the soft keyboard. Showing is posted on a lazily created main-looper Handler,
 * while hiding happens at once on the calling thread.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftInputHelper {
    companion object {
        private var cachedHandler: Handler? = null

        private fun getMainHandler(): Handler {
            // This is double-checked: the unlocked check skips the lock once the Handler exists,
            // and the locked recheck stops two threads from each creating one.
            if (cachedHandler == null) {
                synchronized(SoftInputHelper::class.java) {
                    if (cachedHandler == null) {
                        cachedHandler = Handler(Looper.getMainLooper())
                    }
                }
            }
            return cachedHandler!!
        }

        @JvmStatic
        fun getHandler(): Handler {
            return getMainHandler()
        }

        fun showKeyboard(context: Context?, view: View?) {
            if (context != null && view != null) {
                val handler = getMainHandler()
                // A null context or view makes this do nothing; otherwise the runnable is posted
                // 300 ms later on the main thread.
                handler.postDelayed(SoftInputRunnable(context, view), 300L)
            }
        }

        fun hideKeyboard(context: Context?, view: View?) {
            if (context != null && view != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // As with showKeyboard, a null context or view does nothing.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        fun showSoftInput(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Moves focus to the view first, then requests an implicit show.
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
