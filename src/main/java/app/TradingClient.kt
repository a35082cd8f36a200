/*
 * Connects a bound service and a TCP packet stream to notification and logout handling, reaching
 * every shared object through reflection on classes looked up by ClassResolver. A static field
 * named cancel on one resolved class holds a shared instance. Every method reads that field afresh
 * and hands its value to static overloads, most of them named cancelAll. BinderConnection stores
 * the service object in that instance on connect and clears it on disconnect, while ManagerTask
 * runs a one-argument step on demand. PacketHandler routes each incoming packet by its type
 * string: three notice types bump a counter and may start a worker thread, and one type broadcasts
 * a logout intent.
 */
package app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import com.torlavia.trading.R
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

// Classes and their members are resolved at runtime through ClassResolver and reflection.
class TradingClient {
    /**
     * Runnable with no state of its own that reads the shared instance from the static cancel
     * field and passes it to the one-parameter static cancelAll overload, so each run sees the
     * field's current value and it can be posted or run any number of times.
     */
    object ManagerTask : Runnable {
        override fun run() {
            val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("cancelAll", ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .invoke(null, manager)
            } catch (throwable: Throwable) {
                // Reflective invoke wraps whatever the target throws in an
                // InvocationTargetException, so rethrowing the cause surfaces the real exception;
                // lookup failures, which usually carry no cause, are rethrown as they are.
                throw throwable.cause ?: throwable
            }
        }
    }

    /**
     * ServiceConnection whose two callbacks are mirror images: connect stores the service and then
     * sets the boolean overload to true, and disconnect stores null and then sets it to false.
     */
    class BinderConnection : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            try {
                val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                // The static notify(IBinder) method turns the binder into the service object, and
                // whatever it returns, null included, goes straight into the two-argument
                // cancelAll call below.
                val service = try {
                    (ClassResolver.resolve(33, 5914, '\u0687') as Class<*>)
                        .getMethod("notify", IBinder::class.java)
                        .invoke(null, binder)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // The overload is picked by its second parameter type, the same resolved class
                // that onServiceDisconnected uses when it passes null.
                try {
                    (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                        .getMethod(
                            "cancelAll",
                            ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                            ClassResolver.resolve(26, 5888, '\uf581') as Class<*>
                        )
                        .invoke(null, manager, service)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // The field is read again instead of reusing manager, so if the previous call
                // replaced the static instance, this step works on the new one.
                val connectedManager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                // Runs after the service has been stored and before the flag is set to true, so
                // the flag only turns true once both earlier steps have finished without throwing.
                try {
                    (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                        .getMethod("INotificationSideChannel", ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                        .invoke(null, connectedManager)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val boundManager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                // Setting true is the last step and returns at once; the catch below is reached
                // only if this step or an earlier one threw.
                try {
                    (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                        .getMethod(
                            "cancelAll",
                            ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                            Boolean::class.javaPrimitiveType
                        )
                        .invoke(null, boundManager, true)
                    return
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            } catch (exception: Exception) {
                // Any Exception from any step above ends up here and is printed, so a failure
                // partway leaves the later steps unrun. Errors that are not Exceptions still
                // escape.
                exception.printStackTrace()
                return
            }
        }

        /**
         * Unlike onServiceConnected this has no outer catch, so a failure here propagates to the
         * caller of the callback, and if the first call fails the flag is never set back to false.
         */
        override fun onServiceDisconnected(className: ComponentName) {
            val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            // Because getMethod fixes the parameter types, invoke can pass null for the service
            // argument and still reach this overload, clearing what onServiceConnected stored.
            try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .getMethod(
                        "cancelAll",
                        ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                        ClassResolver.resolve(26, 5888, '\uf581') as Class<*>
                    )
                    .invoke(null, manager, null)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            val unboundManager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            // Passing false undoes the true set as the last step of onServiceConnected.
            try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .getMethod(
                        "cancelAll",
                        ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, unboundManager, false)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }

        /**
         * Listener for the TCP dispatcher that reacts to four packet type codes; the packet
         * arrives untyped and every value is read from it reflectively, so a field name that does
         * not exist fails with NoSuchFieldException from getField.
         */
        object PacketHandler : TCPPacketDispatcher.PacketListener {
            /**
             * A null type or an unrecognised one matches no branch, and the packet is dropped with
             * no side effects.
             */
            override fun onPacket(type: String?, packet: Any?) {
                when (type) {
                    "FRSIGNB1" -> {
                        // The instance's no-argument INotificationSideChannel method supplies the
                        // Context, and shouldSkip uses it together with a value read from the
                        // packet to decide whether to ignore the packet.
                        val managerForCheck = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val context = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForCheck) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        // A skipped packet returns before the counter or the changed flag is
                        // touched, so it never uses up a count.
                        if (TradeNotifications.shouldSkip(
                                context,
                                (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel\$Default").get(packet)
                            )
                        ) {
                            return
                        }
                        val managerForContext = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val notifyContext = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForContext) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        // The current count is read through a static one-argument overload and
                        // written back through the (instance, Int) overload of cancelAll.
                        val count = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel\$Default", ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .invoke(null, manager) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        // The thread below receives the value from before the increment: with a
                        // stored count of 4, the counter becomes 5 and the notice is built with 4.
                        // Int addition wraps, so Int.MAX_VALUE would be stored as Int.MIN_VALUE.
                        val nextCount = count + 1
                        try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod(
                                    "cancelAll",
                                    ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                                    Int::class.javaPrimitiveType
                                )
                                .invoke(null, manager, nextCount)
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val channel = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                        val sign = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("removeSubscription").get(channel)
                        val managerForState = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        // MediaBrowserCompat on the instance returns the ManagerState; the cast
                        // throws ClassCastException if it returns anything else.
                        val state = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("MediaBrowserCompat")
                                .invoke(managerForState) as ManagerState
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        // changed is set for every packet that passed shouldSkip, whether or not a
                        // notification thread starts below.
                        state.changed = true
                        // The checks run in order: the settings switch comes first, and the null
                        // test guards getBoolean, which throws on a null target when the field is
                        // an instance field.
                        if (NotificationSettings.isEnabled() && sign != null &&
                            (ClassResolver.resolve(10, 2084, '\uf8ab') as Class<*>).getField("cancel").getBoolean(sign)
                        ) {
                            // Each qualifying packet gets its own new Thread, so building the
                            // notice runs off the dispatcher's thread and several notices can run
                            // at once; the thread gets notifyContext and the count from before the
                            // increment.
                            val signObserver = Thread(NotificationHelper.Companion.OrderNoticeUsd(sign, notifyContext, count))
                            signObserver.start()
                        }
                        return
                    }
                    "NOTIMSG1" -> {
                        // Same skip check and counter update as FRSIGNB1, but this branch leaves
                        // ManagerState.changed alone and shows a plain text notice instead of
                        // testing a flag.
                        val managerForCheck = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val context = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForCheck) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        if (TradeNotifications.shouldSkip(
                                context,
                                (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel\$Default").get(packet)
                            )
                        ) {
                            return
                        }
                        val managerForContext = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val notifyContext = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForContext) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val count = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel\$Default", ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .invoke(null, manager) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val nextCount = count + 1
                        try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod(
                                    "cancelAll",
                                    ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                                    Int::class.javaPrimitiveType
                                )
                                .invoke(null, manager, nextCount)
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val channel = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                        val notice = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>)
                            .getField("MediaBrowserCompat\$ConnectionCallback\$StubApi21").get(channel)
                        // When the notice object or its text is null the branch ends without
                        // starting a thread, although the counter has already been incremented.
                        if (notice != null) {
                            val text = (ClassResolver.resolve(13, 942, '\u0000') as Class<*>).getField("cancelAll").get(notice) as String?
                            if (text != null) {
                                // The thread receives both the extracted text and the notice
                                // object it came from, along with the context and the count from
                                // before the increment.
                                val messageObserver = Thread(NotificationHelper.Companion.PlainNotice(text, notice, notifyContext, count))
                                messageObserver.start()
                                return
                            }
                        }
                    }
                    "SIGNB001" -> {
                        val managerForCheck = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val context = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForCheck) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        if (TradeNotifications.shouldSkip(
                                context,
                                (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel\$Default").get(packet)
                            )
                        ) {
                            return
                        }
                        val managerForContext = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val notifyContext = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(managerForContext) as Context
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val manager = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val count = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("INotificationSideChannel\$Default", ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .invoke(null, manager) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val nextCount = count + 1
                        try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod(
                                    "cancelAll",
                                    ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>,
                                    Int::class.javaPrimitiveType
                                )
                                .invoke(null, manager, nextCount)
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val channel = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                        // This branch differs from FRSIGNB1 only in the channel field it reads
                        // (onConnectionSuspended instead of removeSubscription), the class whose
                        // cancel flag it tests, and the task it starts (OrderNoticeWon instead of
                        // OrderNoticeUsd).
                        val sign = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("onConnectionSuspended").get(channel)
                        val managerForState = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val state = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("MediaBrowserCompat")
                                .invoke(managerForState) as ManagerState
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        state.changed = true
                        if (NotificationSettings.isEnabled() && sign != null &&
                            (ClassResolver.resolve(37, 3953, '\u55f9') as Class<*>).getField("cancel").getBoolean(sign)
                        ) {
                            val signObserver = Thread(NotificationHelper.Companion.OrderNoticeWon(sign, notifyContext, count))
                            signObserver.start()
                        }
                        return
                    }
                    else -> {
                        // LOGOTB01 is the only other type handled; it skips shouldSkip, the
                        // counter and ManagerState, and only broadcasts.
                        if ("LOGOTB01" == type) {
                            val managerForContext = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                            val activityContext = try {
                                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                    .getMethod("INotificationSideChannel")
                                    .invoke(managerForContext) as Context
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            // The resource string is the fallback message, replaced only when the
                            // packet carries a non-empty one.
                            var message = activityContext.getString(R.string.stockplus_trade_login_overlap)
                            try {
                                val channel = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                                val logout = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("onProgressUpdate").get(channel)
                                // TextUtils.isEmpty treats null and "" alike, so either one keeps
                                // the fallback.
                                if (!TextUtils.isEmpty(
                                        (ClassResolver.resolve(12, 2705, '\u0000') as Class<*>).getField("cancelAll").get(logout) as CharSequence?
                                    )
                                ) {
                                    // The channel and logout objects are read a second time here,
                                    // from the same fields as the check above.
                                    val messageChannel = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                                    val messageLogout = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>)
                                        .getField("onProgressUpdate").get(messageChannel)
                                    // Any Exception in this block, such as a ClassCastException
                                    // from the casts or a NullPointerException from reading a
                                    // field of a null object, is swallowed, and message keeps the
                                    // value it had.
                                    message = (ClassResolver.resolve(12, 2705, '\u0000') as Class<*>)
                                        .getField("cancelAll").get(messageLogout) as String
                                }
                            } catch (e: Exception) {
                            }
                            // The same string serves as both the action and the extra key, so a
                            // receiver reads the message under the action name.
                            val intent = Intent("LoginManager.LOGOUT_ACTION")
                            intent.putExtra("LoginManager.LOGOUT_ACTION", message)
                            val managerForBroadcast = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                            val broadcastContext = try {
                                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                    .getMethod("INotificationSideChannel")
                                    .invoke(managerForBroadcast) as Context
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            // sendBroadcast is asynchronous, so the handler returns without
                            // waiting for any receiver.
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-method contract that yields a String; no type shown here implements or calls it.
     */
    interface TextSource {
        fun text(): String
    }
}
