/*
 * Declares a resolver that turns a reflective Field into a String, plus a view model that owns a
 * BalanceDisplay.Store.
 */
package o

import android.app.Application

import java.lang.reflect.Field

interface FieldNameResolver {
    fun resolve(field: Field): String

    class Default(app: Application) : BaseViewModel(app) {
        val store: BalanceDisplay.Store = BalanceDisplay.Store()
    }
}
