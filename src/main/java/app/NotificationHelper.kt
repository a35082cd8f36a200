/*
 * Builds and posts system notifications for order results. Three request classes read values from
 * an order object through reflective field lookups on classes returned by ClassLookup.resolve,
 * compose a title and message, wrap an Intent in a PendingIntent, and hand everything to
 * showNotification, the single posting path. On Android O and later, showNotification registers a
 * channel keyed by a package name before each post; below O it sets sound and vibration on the
 * notification itself. handleResult reads a result code and may post a notice that uses that code
 * as its id.
 */
package app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

// 시스템 알림.
class NotificationHelper {
    companion object {
        /**
         * Posts the supplied text as the message, titled with the order's INotificationSideChannel
         * field; the tap action wraps an empty Intent, so no component is targeted.
         */
        internal class PlainNotice(
            private val text: String,
            order: Any?,
            private val context: Context,
            private val id: Int
        ) : OrderRequest<Order>(order) {
            override fun run() {
                val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationHelper.showNotification(
                    context, id, intent,
                    (ClassLookup.resolve(13, 942, '\u0000') as Class<*>).getField("INotificationSideChannel").get(order) as String?,
                    text
                )
            }
        }

        /**
         * Title is the INotificationSideChannel$Default field; the message joins
         * INotificationSideChannel, the setDefaultImpl amount with 원, the
         * INotificationSideChannel$Stub quantity with 주, and the $Default value again followed by
         * 되었습니다.
         */
        internal class OrderNoticeWon(
            order: Any?,
            private val context: Context,
            private val id: Int
        ) : OrderRequest<Order>(order) {
            override fun run() {
                // Each read calls ClassLookup.resolve again with the same arguments. Int fields
                // are widened to Long for formatNumber, and a null String? field shows up as the
                // text null inside the template.
                val title = (ClassLookup.resolve(37, 3953, '\u55f9') as Class<*>).getField("INotificationSideChannel\$Default").get(order) as String?
                val where = "${(ClassLookup.resolve(37, 3953, '\u55f9') as Class<*>).getField("INotificationSideChannel").get(order) as String?} ( " +
                        "${CommonUtil.formatNumber((ClassLookup.resolve(37, 3953, '\u55f9') as Class<*>).getField("setDefaultImpl").getInt(order).toLong())}원  " +
                        "${CommonUtil.formatNumber((ClassLookup.resolve(37, 3953, '\u55f9') as Class<*>).getField("INotificationSideChannel\$Stub").getInt(order).toLong())}주 ) " +
                        "${(ClassLookup.resolve(37, 3953, '\u55f9') as Class<*>).getField("INotificationSideChannel\$Default").get(order) as String?}되었습니다"
                // get(null) reads a static field, which then becomes the receiver of the
                // no-argument INotificationSideChannel method; that method yields the Context
                // passed to IntentHelper.
                val appSource = (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                val appContext = try {
                    (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(appSource) as Context
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, or the wrapper itself when it has no cause.
                    throw e.cause ?: e
                }
                val intent = IntentHelper.createIntent(appContext)
                // The PendingIntent uses the passed context, while the Intent was built from the
                // reflected one. Request code 0 with FLAG_UPDATE_CURRENT reuses a matching
                // existing PendingIntent and replaces its extras.
                val pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationHelper.showNotification(context, id, pintent, title, where)
            }
        }

        internal class OrderNoticeUsd(
            order: Any?,
            private val context: Context,
            private val id: Int
        ) : OrderRequest<Order>(order) {
            override fun run() {
                val intent = IntentHelper.createIntentFor(context, "")
                val pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Here the title and the word before 되었습니다 both come from
                // INotificationSideChannel. The leading name comes from $Default, the price from
                // the double field asBinder formatted as USD, and the quantity from onTransact.
                val title = (ClassLookup.resolve(10, 2084, '\uf8ab') as Class<*>).getField("INotificationSideChannel").get(order) as String?
                val where = ((ClassLookup.resolve(10, 2084, '\uf8ab') as Class<*>).getField("INotificationSideChannel\$Default").get(order) as String?) + " ( " +
                        CommonUtil.formatPrice((ClassLookup.resolve(10, 2084, '\uf8ab') as Class<*>).getField("asBinder").getDouble(order), CommonUtil.PriceFormatType.USD) +
                        "USD  " + CommonUtil.formatNumber((ClassLookup.resolve(10, 2084, '\uf8ab') as Class<*>).getField("onTransact").getInt(order).toLong()) + "주 ) " +
                        ((ClassLookup.resolve(10, 2084, '\uf8ab') as Class<*>).getField("INotificationSideChannel").get(order) as String?) + "되었습니다"
                NotificationHelper.showNotification(context, id, pintent, title, where)
            }
        }

        @JvmStatic
        fun showNotification(context: Context, id: Int, pintent: PendingIntent?, title: String?, where: String?) {
            try {
                var _pintent = pintent
                if (where != null) {
                    val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager?
                    if (pintent == null) {
                        // A missing tap action is replaced by an immutable PendingIntent on an
                        // empty Intent, so setContentIntent always receives a value.
                        _pintent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }
                    // Channels exist from API 26. The channel id is the reflected Context's
                    // package name, and Notification.Builder gets the same id so the notification
                    // is posted to that channel.
                    val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channelSource = (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val channelContext = try {
                            (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(channelSource) as Context
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val channel = NotificationChannel(
                            channelContext.packageName,
                            "증권플러스 알림",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        val descriptionSource = (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val descriptionContext = try {
                            (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(descriptionSource) as Context
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        channel.description = descriptionContext.getString(R.string.stockplus_trade_app_name)
                        channel.enableLights(true)
                        channel.enableVibration(true)
                        // Durations alternate off and on in milliseconds: start immediately,
                        // vibrate 100, pause 200, vibrate 300, pause 400.
                        channel.vibrationPattern = longArrayOf(0, 100, 200, 300, 400)
                        // Creating a channel whose id already exists adds no duplicate. If
                        // getSystemService returned null, the !! throws here and the outer catch
                        // records the exception.
                        notificationManager!!.createNotificationChannel(channel)
                        val builderSource = (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val builderContext = try {
                            (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(builderSource) as Context
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val packageSource = (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val packageContext = try {
                            (ClassLookup.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(packageSource) as Context
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        Notification.Builder(builderContext, packageContext.packageName)
                            .setContentTitle(title ?: "알림")
                            .setContentText(where)
                            .setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti)
                            .setAutoCancel(true)
                            .setContentIntent(_pintent)
                            .build()
                    } else {
                        // 알림 생성
                        NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti)
                            // Show a small indicator icon when the notification is collapsed
                            .setAutoCancel(true) // Automatically closes the notification
                            .setContentTitle(title ?: "알림")
                            .setContentText(where) // The message of the notification
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) // Set the sound
                            .setVibrate(longArrayOf(0, 100, 200, 300, 400))
                            .setContentIntent(_pintent).build()
                    }
                    // Every notification needs a custom id so that we can
                    // reference it later to do changes on it. (e.g. cancel it, clear it, or update it)
                    notificationManager!!.notify(id, notification)
                }
            } catch (ex: Exception) {
                // Only Exception subclasses are caught here; an Error rethrown as the cause of a
                // reflective call passes through to the caller.
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        // 결과 코드가 8001이면 알림을 띄우고, 9999일 때만 true를 반환한다
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun handleResult(context: Context, order: Any?): Boolean {
            // A null order counts as not successful and touches no reflection.
            if (order == null) {
                return false
            }
            // If the notify field is missing, the declared NoSuchFieldException propagates to the
            // caller.
            val code = (ClassLookup.resolve(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(order)
            if (code != 8000) {
                // The code itself becomes the notification id, so each 8001 notice replaces the
                // previous one; its message is the INotificationSideChannel field.
                if (code == 8001) {
                    showNotification(
                        context, (ClassLookup.resolve(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(order),
                        null, "알림", (ClassLookup.resolve(16, 2193, '\u566e') as Class<*>).getField("INotificationSideChannel").get(order) as String?
                    )
                    return false
                } else if (code != 9999) {
                    return false
                }
            }
            // Only 8000 and 9999 reach this line. Rereading the field gives 8000 != 8000 = false
            // and 9999 != 8000 = true.
            return (ClassLookup.resolve(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(order) != 8000
        }
    }
}
