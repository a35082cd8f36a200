/*
 * Wraps an ActionBar so that invoking this function hides it.
 */
package o

import androidx.appcompat.app.ActionBar

class ActionBarHideAction(private val bar: ActionBar) : Function0<Unit> {
    override fun invoke() {
        bar.hide()
    }
}
