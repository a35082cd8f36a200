/*
 * Calls SoftInputHelper.showSoftInput with the stored context and view each time it runs.
 */
package o

import android.content.Context
import android.view.View

internal class SoftInputRunnable(private val context: Context, private val view: View) : Runnable {
    override fun run() {
        SoftInputHelper.showSoftInput(context, view)
    }
}
