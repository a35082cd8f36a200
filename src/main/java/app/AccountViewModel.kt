package app

import android.app.Application
import androidx.lifecycle.LiveData
import io.reactivex.subjects.PublishSubject
import o.BaseViewModel

/**
 * The view model of the account lists that load page by page: the answers' messages go out on
 * [events], and [apiProvider] gives the session holder that hands out the request executor (a
 * hidden class, so reading it stops at its lookup).
 */
open class AccountViewModel(app: Application) : BaseViewModel(app) {
    val events: PublishSubject<Any> = PublishSubject.create()

    val apiProvider: LiveData<Any?> = object : LiveData<Any?>() {
        override fun getValue(): Any? = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
    }
}
