package order

import com.torlavia.trading.manager.SecurityFirmManager
import io.reactivex.disposables.CompositeDisposable
import o.ClassResolver

/** What the foreign order popups read: the firm, the session and login holders, and the screen's requests. */
class OrderViewModel(
    val securityFirmManager: SecurityFirmManager,
    val sessionManager: SessionHolder,
    val loginManager: LoginHolder,
    val requestHandler: Any?,
    val disposables: CompositeDisposable = CompositeDisposable()
) {
    /** The session holder is a hidden class; its current session is read through the hidden lookup. */
    class SessionHolder(private val target: Any?) {
        fun `INotificationSideChannel$Default`(): Any? = call(9, 4295, '\u7e7a', "INotificationSideChannel\$Default", target)
    }

    /** The login holder is a hidden class; the account number and password are read through the hidden lookup. */
    class LoginHolder(private val target: Any?) {
        fun unsubscribe(): String = call(45, 6140, '\u0000', "unsubscribe", target) as String
        fun handleMessage(): String = call(45, 6140, '\u0000', "handleMessage", target) as String
    }

    companion object {
        private fun call(group: Int, index: Int, key: Char, name: String, target: Any?): Any? =
            try {
                (ClassResolver.resolve(group, index, key) as Class<*>).getMethod(name).invoke(target)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
    }
}
