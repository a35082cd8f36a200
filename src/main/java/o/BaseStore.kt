package o

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlavia.trading.manager.SecurityFirmManager
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

/**
 * A screen model that also posts work and request answers to the main thread, gives the app as
 * its context and reads the firm chosen now. The firm
 * manager is the one the session holder keeps; that holder is a hidden class, so reading the firm
 * stops at its lookup.
 */
open class BaseStore(app: Application) : BaseViewModel(app) {
    val handler = Handler(Looper.getMainLooper())
    val securityFirm: LiveData<Any?> = CurrentFirm()
    /** Runs request answers on the main thread. */
    val dispatcher = Executor { handler.post(it) }
    /** The application, as the context that strings and broadcasts come from. */
    val resourceProvider: LiveData<Any?> = MutableLiveData<Any?>(app)

    /** The firm manager's current firm, read when asked for. */
    private class CurrentFirm : LiveData<Any?>() {
        override fun getValue(): Any? {
            val holderClass = ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>
            val holder = holderClass.getField("cancelAll").get(null)
            val manager = try {
                holderClass.getMethod("setDefaultImpl").invoke(holder) as SecurityFirmManager
            } catch (e: InvocationTargetException) {
                throw e.cause ?: e
            }
            return manager.currentFirm
        }
    }
}
