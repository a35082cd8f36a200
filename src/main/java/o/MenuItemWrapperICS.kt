/*
 * Handles responses from a trading server and sends requests over a socket session. An abstract
 * handler receives each response in onResponse, reads a status object out of it by reflection and
 * passes it to dispatch. Dispatch picks a reaction from a numeric code: a toast, a dialog, a
 * system notification, opening LoginActivity, or a session-out message. Any response that dispatch
 * does not consume goes on to the subclass's handle. Nested classes reach a session object through
 * ClassLookup reflection to register requests or send packets, and every instance rewrites the
 * companion's shared counter and sequence fields modulo 128.
 */
package o

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager

/**
 * context and listener are public, mutable and nullable. Several paths force-unwrap context with
 * !! and cast it to Activity, so onFailure and dispatch codes 1, 2 and 8002/9997 need a non-null
 * Activity here.
 */
abstract class MenuItemWrapperICS<T>(@JvmField var context: Context?, @JvmField var listener: Listener<T>?) : MenuActionHandler {

    /**
     * The result does not depend on any state; the method only rewrites counter. For example, with
     * sequence 0, counter becomes 113 and then 41, so the final value is always (sequence + 41) %
     * 128.
     */
    final override fun isRunnable(): Boolean {
        val i = sequence + 113
        counter = i % 128
        val i2 = sequence + 41
        counter = i2 % 128
        return true
    }

    /**
     * Like isRunnable, this reports readiness unconditionally and leaves counter at (sequence +
     * 101) % 128, for example 101 when sequence is 0.
     */
    final override fun isReady(): Boolean {
        val i = sequence + 105
        counter = i % 128
        val i2 = sequence + 101
        counter = i2 % 128
        return true
    }

    /**
     * Sets sequence to (counter + 101) % 128. With the initial counter of 1 this gives 102, which
     * is even, so control reaches the final return true.
     */
    final override fun isCancelable(): Boolean {
        val i = counter + 53
        sequence = i % 128
        val i2 = counter + 101
        sequence = i2 % 128
        if (i2 % 2 != 0) {
            // deliberately throws NullPointerException when reached
            val length = (null as Array<*>).size
            return true
        }
        return true
    }

    /**
     * A socket client built from a host string and a port number. register hands each request to a
     * shared session's cancelAll, and the six-byte length prefix defines where each incoming
     * message ends.
     */
    abstract class ActionProviderWrapperJB(s: String, i: Int) : SocketClient(s, i) {
        final override fun register(request: SocketRequest<*>?) {
            // Passing null to Field.get reads a static field. That value is the receiver for
            // getDefaultImpl, which returns the session used below.
            val `object` = (ClassLookup
                .classFor(10, 4304, '\udb3f') as Class<*>)
                .getField("cancel")[null]
            val session = try {
                (ClassLookup
                    .classFor(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("getDefaultImpl")
                    .invoke(`object`)
            } catch (th: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so rethrowing the cause gives callers the original exception rather than the
                // reflective wrapper.
                throw th.cause ?: th
            }
            try {
                (ClassLookup
                    .classFor(16, 7462, '\uf28b') as Class<*>).getMethod(
                    "cancelAll", SocketRequest::class.java
                ).invoke(session, request)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }

        // the first six bytes hold the body length as decimal text
        final override fun readMessageLength(bArr: ByteArray): Int {
            // For example, if the prefix bytes read "000120", the result is 120 + 6 = 126, the
            // full frame including the prefix. Non-digit bytes throw NumberFormatException, and an
            // array shorter than six bytes throws IndexOutOfBoundsException.
            return String(bArr, 0, 6).toInt() + 6
        }
    }

    /**
     * Sends one transaction by wrapping its payload in a Packet with a fresh header and the
     * current session info. The responder is passed along so that it receives the server's reply.
     */
    class ActionProviderWrapper : RequestHandler() {
        override fun execute(transaction: Transaction<RequestBody>, responder: MenuActionHandler) {
            val `object` = (ClassLookup
                .classFor(10, 4304, '\udb3f') as Class<*>)
                .getField("cancel")[null]
            val session = try {
                (ClassLookup
                    .classFor(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("getDefaultImpl")
                    .invoke(`object`)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The sender comes from calling onTransact on the same session object that
            // ActionProviderWrapperJB.register looks up.
            val sender = try {
                (ClassLookup
                    .classFor(16, 7462, '\uf28b') as Class<*>)
                    .getMethod("onTransact")
                    .invoke(session) as TransactionSender
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The firm instance and its source are fetched twice: the first source builds the
            // header, and the second is the receiver that yields SessionInfo. Each pair is re-read
            // at the point of use rather than cached.
            val firmInstance = (ClassLookup
                .classFor(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll")[null]
            val source = try {
                (ClassLookup
                    .classFor(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("INotificationSideChannel")
                    .invoke(firmInstance)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The header comes from the source with a second argument of 0; the transaction's
            // payload becomes the packet body unchanged.
            val header = PacketHeader.create(source as PacketHeader.Source, 0)
            val body = transaction.payload()
            val firmInstance2 = (ClassLookup
                .classFor(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll")[null]
            val source2 = try {
                (ClassLookup
                    .classFor(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("INotificationSideChannel")
                    .invoke(firmInstance2)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val sessionInfo = try {
                (ClassLookup
                    .classFor(16, 7446, '\u0000') as Class<*>)
                    .getMethod("INotificationSideChannel\$Stub\$Proxy")
                    .invoke(source2) as SessionInfo
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The responder goes to send together with the packet, so replies for this transaction
            // reach that handler's onResponse or onFailure.
            sender.send(Packet.create(header, body, sessionInfo), transaction, responder)
        }
    }

    /**
     * Runs when a request fails. It first dismisses any progress indicator, then asks
     * ReloginDialog to show the order-failure text and the relogin notice, joined by CRLF. If that
     * dialog reports it was not shown, a plain alert with only the failure text is used instead.
     */
    final override fun onFailure() {
        ProgressIndicator.dismiss()
        val shown = ReloginDialog.show(this.context,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, index: Int) {
                    // Tapping the relogin dialog fetches a static instance, calls cancel on it,
                    // and then calls three methods on the result in a fixed order. Any failure in
                    // these calls propagates out of the click handler.
                    val instance = (ClassLookup
                        .classFor(9, 4295, '\u7e7a') as Class<*>)
                        .getField("cancelAll")[null]
                    val `object` = try {
                        (ClassLookup
                            .classFor(9, 4295, '\u7e7a') as Class<*>)
                            .getMethod("cancel")
                            .invoke(instance)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    try {
                        (ClassLookup
                            .classFor(45, 6140, '\u0000') as Class<*>)
                            .getMethod("onConnectionSuspended")
                            .invoke(`object`)
                    } catch (th2: Throwable) {
                        throw th2.cause ?: th2
                    }
                    try {
                        (ClassLookup
                            .classFor(45, 6140, '\u0000') as Class<*>)
                            .getMethod("MediaBrowserCompat\$ConnectionCallback\$StubApi21")
                            .invoke(`object`)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                    try {
                        (ClassLookup
                            .classFor(45, 6140, '\u0000') as Class<*>)
                            .getMethod("setInternalConnectionCallback")
                            .invoke(`object`)
                    } catch (th4: Throwable) {
                        throw th4.cause ?: th4
                    }
                }
            },
            (this.context!!.getString(R.string.stockplus_trade_get_fail_order) + "\r\n") + this.context!!.getString(
                R.string.stockplus_trade_relogin_noti_message
            ))
        // The fallback alert is posted through runOnUiThread, so onFailure can be called from a
        // network thread. This cast is why context must be an Activity.
        if (!shown) {
            (this.context as Activity?)!!.runOnUiThread(object : Runnable {
                override fun run() {
                    // Showing a dialog for an Activity that is finishing can fail because its
                    // window is going away, so the fallback is skipped in that case.
                    if (!(this@MenuItemWrapperICS.context as Activity?)!!.isFinishing) {
                        AlertDialog.Builder(this@MenuItemWrapperICS.context)
                            .setTitle("")
                            .setMessage(
                                this@MenuItemWrapperICS.context!!.getString(
                                    R.string.stockplus_trade_get_fail_order
                                )
                            )
                            .setCancelable(false)
                            .setPositiveButton("", null as DialogInterface.OnClickListener?)
                            .show()
                    }
                }
            })
        }
        // Bookkeeping only; sequence becomes (counter + 51) % 128.
        val i = counter + 51
        sequence = i % 128
    }

    /**
     * Returns true when the status is fully handled, and onResponse calls handle only on false.
     * Codes 1 and 2 show the disconnect dialog, and 7000 shows a toast; both return true. 8001
     * posts a notification and returns false. 8002 and 9997 open login and return true. 8000, 9998
     * and 9999 show a message dialog, and only 8000 returns false. Any other code returns false.
     */
    final override fun dispatch(obj: Any?): Boolean {
        val i = sequence + 29
        counter = i % 128
        // Field.getInt on an instance field throws NullPointerException when obj is null, so
        // dispatch needs a non-null status object.
        val code = (ClassLookup.classFor(16, 2193, '\u566e') as Class<*>).getField("notify").getInt(obj)
        if (code != 1 && code != 2) {
            if (code != 7000) {
                when (code) {
                    8000, 9999 -> {
                        // handled by the message dialog below
                    }
                    // A notification is posted only when the status carries a non-empty message;
                    // either way the code returns false, so handle still runs.
                    8001 -> {
                        if ((ClassLookup
                                .classFor(16, 2193, '\u566e') as Class<*>)
                                .getField("INotificationSideChannel")[obj] != null
                            && ((ClassLookup
                                .classFor(16, 2193, '\u566e') as Class<*>)
                                .getField("INotificationSideChannel")[obj] as String).length > 0
                        ) {
                            // The broadcast wraps an empty Intent, so tapping the notification
                            // only dismisses it through setAutoCancel.
                            val broadcast = PendingIntent.getBroadcast(this.context, 0, Intent(), 134217728 or PendingIntent.FLAG_IMMUTABLE)
                            val notification: Notification = NotificationCompat.Builder(this.context!!, SessionNotifier.noticeChannel(this.context!!))
                                .setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti)
                                .setAutoCancel(true)
                                .setContentTitle("")
                                .setContentText(
                                    (ClassLookup
                                        .classFor(16, 2193, '\u566e') as Class<*>)
                                        .getField("INotificationSideChannel")[obj] as CharSequence?
                                )
                                .setSound(RingtoneManager.getDefaultUri(2))
                                .setVibrate(longArrayOf())
                                .setContentIntent(broadcast)
                                .build()
                            (this.context!!.getSystemService("notification") as NotificationManager)
                                .notify(
                                    (ClassLookup
                                        .classFor(16, 2193, '\u566e') as Class<*>)
                                        .getField("notify").getInt(obj), notification
                                )
                        }
                        return false
                    }
                    // Login opens only while the Activity is still running. The response is
                    // treated as consumed, so handle is skipped.
                    8002, 9997 -> {
                        if (!(this.context as Activity?)!!.isFinishing) {
                            val intent = Intent(this.context, LoginActivity::class.java)
                            this.context!!.startActivity(intent)
                        }
                        val i4 = counter + 19
                        sequence = i4 % 128
                        if (i4 % 2 != 0) {
                            // deliberately throws NullPointerException when reached
                            val length = (null as Array<*>).size
                            return true
                        }
                        return true
                    }
                    // After sending a message through MessageSender, this case falls through to
                    // the shared message dialog below, the same as 8000 and 9999.
                    9998 -> {
                        MessageSender.send(decode(charArrayOf(), '\u0000', 0, charArrayOf(), charArrayOf()).intern(), null)
                        val i4 = counter + 75
                        sequence = i4 % 128
                    }
                    else -> return false
                }
                // This is shared by codes 8000, 9998 and 9999. A dialog titled with the current
                // firm's name shows the status message, and it appears only when that message is
                // non-null and non-empty.
                if ((ClassLookup
                        .classFor(16, 2193, '\u566e') as Class<*>)
                        .getField("INotificationSideChannel")[obj] != null
                    && ((ClassLookup
                        .classFor(16, 2193, '\u566e') as Class<*>)
                        .getField("INotificationSideChannel")[obj] as String).length > 0
                ) {
                    val builder = AlertDialog.Builder(this.context)
                    val builder1 = StringBuilder("")
                    val instance = (ClassLookup
                        .classFor(9, 4295, '\u7e7a') as Class<*>)
                        .getField("cancelAll")[null]
                    val manager = try {
                        (ClassLookup
                            .classFor(9, 4295, '\u7e7a') as Class<*>)
                            .getMethod("setDefaultImpl")
                            .invoke(instance) as SecurityFirmManager
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    builder.setTitle(builder1.append(manager.firm.name).toString())
                        .setMessage(
                            (ClassLookup
                                .classFor(16, 2193, '\u566e') as Class<*>)
                                .getField("INotificationSideChannel")[obj] as CharSequence?
                        )
                        .setPositiveButton("", null)
                        .show()
                }
                // The code is read again rather than reused. Only 8000 yields false, so an 8000
                // response shows its dialog and still reaches handle.
                return (ClassLookup
                    .classFor(16, 2193, '\u566e') as Class<*>)
                    .getField("notify").getInt(obj) != 8000
            }
            // Code 7000 shows the status message as a long toast when context exists. It returns
            // true even when context is null and nothing is shown.
            if (this.context != null) {
                val i4 = sequence + 51
                counter = i4 % 128
                Toast.makeText(
                    this.context,
                    (ClassLookup
                        .classFor(16, 2193, '\u566e') as Class<*>)
                        .getField("INotificationSideChannel")[obj] as CharSequence?,
                    1
                )
                    .show()
                val i6 = sequence + 99
                counter = i6 % 128
            }
            return true
        }
        // This is reached only for codes 1 and 2. asBinder is called on the session before the
        // disconnect dialog appears, and the call's result is not used.
        val getSp = (ClassLookup
            .classFor(10, 4304, '\udb3f') as Class<*>)
            .getField("cancel")[null]
        val `object` = try {
            (ClassLookup
                .classFor(10, 4304, '\udb3f') as Class<*>)
                .getMethod("getDefaultImpl")
                .invoke(getSp)
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
        try {
            (ClassLookup
                .classFor(16, 7462, '\uf28b') as Class<*>)
                .getMethod("asBinder")
                .invoke(`object`)
        } catch (th2: Throwable) {
            throw th2.cause ?: th2
        }
        val builder = AlertDialog.Builder(this.context)
        val builder1 = StringBuilder("")
        val instance = (ClassLookup
            .classFor(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll")[null]
        val manager = try {
            (ClassLookup
                .classFor(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("setDefaultImpl")
                .invoke(instance) as SecurityFirmManager
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
        // The dialog title is the firm name and the message asks the user to reconnect; the
        // neutral button is the only way out.
        builder.setTitle(builder1.append(manager.firm.name).toString())
            .setMessage(this.context!!.getString(R.string.stockplus_trade_disconnect_and_relogin_noti_message))
            .setNeutralButton("", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, index: Int) {
                    // The SESSION_OUT message is sent only when the user taps the button, not when
                    // the dialog first appears.
                    MessageSender.send("SESSION_OUT", null)
                }
            })
            .show()
        return true
    }

    /**
     * Entry point for a server reply. It reads the status object from t and passes it to dispatch,
     * then calls handle if dispatch did not consume it. It then dismisses the progress indicator
     * and finally toasts any error message carried in t.
     */
    final override fun onResponse(t: Any?) {
        val i = sequence + 35
        counter = i % 128
        val handled: Boolean
        if (i % 2 != 0) {
            handled = dispatch(
                (ClassLookup
                    .classFor(6, 2239, '\u0000') as Class<*>)
                    .getField("INotificationSideChannel\$Default")[t]
            )
        } else {
            val z = dispatch(
                (ClassLookup
                    .classFor(6, 2239, '\u0000') as Class<*>)
                    .getField("INotificationSideChannel\$Default")[t]
            )
            // deliberately throws NullPointerException when reached
            (null as MenuItemWrapperICS<*>?)!!.hashCode()
            handled = z
        }
        // handle runs before ProgressIndicator.dismiss, so the indicator stays visible while the
        // subclass processes the response. An exception from handle also skips the dismissal.
        if (!handled) {
            val i1 = sequence + 77
            counter = i1 % 128
            handle(t)
        }
        ProgressIndicator.dismiss()
        // The error object is separate from the status object used by dispatch. A null error or a
        // null message ends the method without a toast.
        if ((ClassLookup
                .classFor(6, 2239, '\u0000') as Class<*>)
                .getField("cancelAll")[t] != null) {
            val i1 = counter + 55
            sequence = i1 % 128
            if (i1 % 2 != 0) {
                val message = ((ClassLookup
                    .classFor(6, 2239, '\u0000') as Class<*>)
                    .getField("cancelAll")[t] as ErrorInfo).message
                // deliberately throws NullPointerException when reached
                (null as MenuItemWrapperICS<*>?)!!.hashCode()
                if (message == null) {
                    return
                }
            } else if (((ClassLookup
                    .classFor(6, 2239, '\u0000') as Class<*>)
                    .getField("cancelAll")[t] as ErrorInfo).message == null) {
                return
            }
            // An empty message is skipped; a non-empty one is shown as a long toast after the
            // dispatch and handle work above.
            if (((ClassLookup
                    .classFor(6, 2239, '\u0000') as Class<*>)
                    .getField("cancelAll")[t] as ErrorInfo).message.length > 0) {
                try {
                    Toast.makeText(
                        this.context,
                        ((ClassLookup
                            .classFor(6, 2239, '\u0000') as Class<*>)
                            .getField(
                                "cancelAll"
                            )[t] as ErrorInfo).message,
                        1
                    ).show()
                } catch (e: Exception) {
                    throw e
                }
            }
        }
    }

    /**
     * Subclasses process every response that dispatch does not consume, including codes 8000 and
     * 8001 and unknown codes. Reflection failures may escape to onResponse.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun handle(t: Any?)

    /**
     * The fields live in the companion, so every instance of every type argument reads and writes
     * the same counter and sequence values.
     */
    companion object {
        private var keyLong = -5177910575148226047L
        private var keyInt = 0
        private var counter = 1
        private var keyChar = '\u0000'
        private var sequence = 0

        // Copies key and state so that the caller's arrays are never changed. It mixes seed into
        // the first state char and offset into the third key char, then builds one output char per
        // input char, each after KeyStream.advance has updated the copied state and key for that
        // index.
        private fun decode(key: CharArray, seed: Char, offset: Int, state: CharArray, data: CharArray): String {
            val i1 = counter + 89
            sequence = i1 % 128
            val stateCopy = state.clone()
            val keyCopy = key.clone()
            stateCopy[0] = (seed.code xor stateCopy[0].code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val length = data.size
            val result = CharArray(length)
            var index = 0
            while (index < length) {
                val i4 = counter + 19
                sequence = i4 % 128
                val i5 = i4 % 2
                if (i5 != 0) {
                    KeyStream.advance(stateCopy, keyCopy, index)
                    val l = (data[index].code or stateCopy[(index shr 4) % 3].code).toLong()
                    val l2 = l % keyLong
                    val l3 = l2 % keyInt
                    result[index] = (l3 / keyChar.code).toInt().toChar()
                    index += 87
                } else {
                    KeyStream.advance(stateCopy, keyCopy, index)
                    // Each char XORs the data char with a state char picked by (index + 3) % 4 and
                    // with the three companion key fields. For example, index 5 uses stateCopy[0].
                    // The result is truncated to 16 bits by toInt().toChar().
                    result[index] = (data[index].code.toLong() xor stateCopy[(index + 3) % 4].code.toLong()
                            xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    index++
                }
            }
            return String(result)
        }
    }
}
