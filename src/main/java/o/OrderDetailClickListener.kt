/*
 * Handles clicks on the order detail buttons by checking the current firm and session before
 * asking for authentication. It gets the manager and a session object by reflection through
 * ClassResolver. It then stops when there is no firm, and shows a login toast when the session's
 * "search" method returns false. When "MediaBrowserCompat$CallbackHandler" yields a non-empty byte
 * array, only the buy extra button starts the firm's authenticator, and RefreshCallback runs
 * afterwards. Otherwise the user is asked for a password whose kind follows tradePasswordType.
 */
package o

import android.view.View
import android.widget.Toast
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager

internal class OrderDetailClickListener(val button: OrderDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val managerHolder = (ClassResolver.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val manager = try {
            (ClassResolver.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
        } catch (e: Throwable) {
            // Reflective invoke wraps thrown exceptions in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception. The same pattern repeats
            // below.
            throw e.cause ?: e
        }
        // A null firm ends the click without any feedback.
        val service = manager.firm ?: return
        val sessionHolder = (ClassResolver.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val session = try {
            (ClassResolver.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(sessionHolder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val loggedIn = try {
            (ClassResolver.findClass(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!loggedIn) {
            Toast.makeText(button.hostActivity, button.getString(R.string.stockplus_trade_must_login), Toast.LENGTH_SHORT).show()
            return
        }
        val certificate = try {
            (ClassResolver.findClass(45, 6140, '\u0000') as Class<*>).getMethod("MediaBrowserCompat\$CallbackHandler").invoke(session)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (certificate != null) {
            val certificateBytes = try {
                (ClassResolver.findClass(45, 6140, '\u0000') as Class<*>).getMethod("MediaBrowserCompat\$CallbackHandler").invoke(session) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With a non-empty byte array, every button returns here, including the ones with
            // empty branches. The password prompt below therefore appears only when the bytes are
            // null or empty.
            if (certificateBytes.size != 0) {
                when (view.id) {
                    // Nothing happens when the firm has no authenticator. Otherwise it receives
                    // the host activity, the string from "unsubscribe" and the same byte array.
                    R.id.view_order_detail_buy_extra_button1 -> if (service.authenticator != null) {
                        service.authenticator.authenticate(button.hostActivity,
                                try {
                                    (ClassResolver.findClass(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(session) as String
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                },
                                try {
                                    (ClassResolver.findClass(45, 6140, '\u0000') as Class<*>).getMethod("MediaBrowserCompat\$CallbackHandler").invoke(session) as ByteArray
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                },
                                RefreshCallback(this))
                    }
                    R.id.view_order_detail_sell_extra_button1, R.id.view_order_detail_modify_extra_button1 -> {
                    }
                    else -> {
                    }
                }
                return
            }
        }
        // Identity comparison works because TradePasswordType is an enum. ACCOUNT asks for the
        // account password, and any other type asks for the trade password.
        if (service.tradePasswordType === SecurityFirmManager.TradePasswordType.ACCOUNT) {
            button.showMessage("계좌 비밀번호를 입력하세요.")
        } else {
            button.showMessage("거래 비밀번호를 입력하세요")
        }
    }
}
