package o

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.InvocationTargetException

/**
 * Base of the screens' view models: holds the requests' subscriptions until the model is cleared,
 * and sends the screen toast messages and commands to run. The logged-in session and the account
 * store are the ones the session holder keeps; that holder is a hidden class, so reading either
 * stops at its lookup.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val disposables = CompositeDisposable()
    val toastMessages: PublishSubject<String> = PublishSubject.create()
    val commands: PublishSubject<ActivityCommand> = PublishSubject.create()
    val loginManager: LiveData<Any?> = HeldValue("cancel")
    val accountStore: LiveData<Any?> = HeldValue("INotificationSideChannel")
    /** The session holder itself, which gives the request sender. */
    val senderProvider: Lazy<Any?> = lazy { sessionHolder() }
    /** The session holder itself, read when asked for (its lookup is hidden too). */
    val sessionProvider: LiveData<Any?> = HolderValue()
    /** The trade settings the screen's requests go out with, as the screen sets them. */
    val tradeSettings = MutableLiveData<Any?>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The session holder, read when asked for. */
    private class HolderValue : LiveData<Any?>() {
        override fun getValue(): Any? = sessionHolder()
    }

    /** A value that the session holder gives through the named getter, read when asked for. */
    private class HeldValue(private val getter: String) : LiveData<Any?>() {
        override fun getValue(): Any? {
            val holder = sessionHolder()
            return try {
                sessionHolderClass().getMethod(getter).invoke(holder)
            } catch (e: InvocationTargetException) {
                throw e.cause ?: e
            }
        }
    }
}

/** The session holder: a hidden class's static instance, so reading it stops at the lookup. */
private fun sessionHolder(): Any? = sessionHolderClass().getField("cancelAll").get(null)

private fun sessionHolderClass(): Class<*> = ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>
