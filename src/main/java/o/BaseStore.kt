package o

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.torlavia.trading.manager.SecurityFirmManager
import java.lang.reflect.InvocationTargetException

/**
 * A screen model that also posts work to the main thread and reads the firm chosen now. The firm
 * manager is the one the session holder keeps; that holder is a hidden class, so reading the firm
 * stops at its lookup.
 */
open class BaseStore(app: Application) : BaseViewModel(app) {
    val handler = Handler(Looper.getMainLooper())
    val securityFirm: LiveData<Any?> = CurrentFirm()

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
