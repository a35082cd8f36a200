/*
 * Hides a nullable ActionBar when invoked, throwing if it is null.
 */
package o

import androidx.appcompat.app.ActionBar

class ActionBarHideNonNull(private val bar: ActionBar?) : Function0<Unit> {
    override fun invoke() {
        bar!!.hide()
    }
}
