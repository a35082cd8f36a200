package app

import android.app.Application
import io.reactivex.subjects.PublishSubject
import o.BaseViewModel

/** A screen model that also publishes the service answers its requests bring. */
open class ServiceStore(app: Application) : BaseViewModel(app) {
    val serviceComponent: PublishSubject<Any> = PublishSubject.create()
}
