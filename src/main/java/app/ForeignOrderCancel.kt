/*
 * Builds a foreign-stock cancel order packet and reports the reply as an OrderResponse. send
 * creates the packet object through reflection on classes from ClassTable. It fills that object
 * with values taken from the channel, the account, the password and the session, and only then
 * hands it to packetUtil together with an observer. The observer either forwards a nested packet
 * back through SessionHelper with itself as listener, or turns the reply into a CANCEL
 * OrderResponse on onFinished. Each reflective call rethrows the cause of a failure, so callers
 * see the original exception rather than the reflection wrapper.
 */
package app

import trading.Channel
import trading.Message
import trading.PacketUtil
import trading.Payload
import trading.SessionHelper
import trading.ShuffleMode
import trading.SubjectObserver
import o.OrderResponse

import com.torlavia.trading.manager.ForeignStockOrder
import io.reactivex.subjects.PublishSubject

/**
 * 해외주식 주문 패킷을 보내고 응답을 onFinished 로 전달한다.
 * 패킷 클래스와 필드는 ClassTable 에서 찾아 리플렉션으로 다룬다.
 */
class ForeignOrderCancel {
    companion object {
        @JvmStatic
        fun send(
            packetUtil: PacketUtil,
            accPw: String,
            requestData: RequestData,
            channel: Channel?,
            onFinished: PublishSubject<OrderResponse>,
            trMessage: PublishSubject<Message>
        ) {
            (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>).getField("cancel").get(null)
            // An exception thrown inside reflectively invoked code arrives wrapped; e.cause ?: e
            // unwraps it, falling back to e itself when there is no cause.
            val block = try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Without a channel, the two channel-derived values are never set on the block.
            if (channel != null) {
                // The channel's getDefaultImpl result goes to the block's Payload overload of
                // INotificationSideChannel$Default; getMethod picks the overload by parameter
                // class.
                val defaultValue = try {
                    (ClassTable.lookup(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(channel)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", Payload::class.java)
                        .invoke(block, defaultValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val accountNo = requestData.accountNo
                // Looks up an entry for the account number on the channel; a null result makes the
                // block receive null instead of the entry's setDefaultImpl field.
                val accountEntry = try {
                    (ClassTable.lookup(16, 7446, '\u0000') as Class<*>)
                        .getMethod("cancel", String::class.java)
                        .invoke(channel, accountNo)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val entryValue = if (accountEntry != null) {
                    (ClassTable.lookup(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(accountEntry)
                } else {
                    null
                }
                try {
                    (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                        .getMethod("INotificationSideChannel", Payload::class.java)
                        .invoke(block, entryValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The password and account number are set whether or not a channel was given.
            try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                    .getMethod("INotificationSideChannel", String::class.java)
                    .invoke(block, accPw)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val accountNo = requestData.accountNo
            try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                    .getMethod("cancelAll", String::class.java)
                    .invoke(block, accountNo)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val session = requestData.session
            // Three values are read from the session, each with its own null check, and null is
            // passed to the block when there is no session.
            val sessionText = if (session != null) {
                try {
                    (ClassTable.lookup(38, 2031, '\ud541') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default")
                        .invoke(session)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                null
            }
            // This is the String overload of INotificationSideChannel$Default, separate from the
            // Payload overload used for the channel value.
            try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default", String::class.java)
                    .invoke(block, sessionText)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val sessionForBinder = requestData.session
            val sessionBinder = if (sessionForBinder != null) {
                try {
                    (ClassTable.lookup(38, 2031, '\ud541') as Class<*>)
                        .getMethod("asBinder")
                        .invoke(sessionForBinder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                null
            }
            // The parameter class of this cancelAll overload is itself looked up in ClassTable, so
            // it is a different method from the String overload that took the account number.
            try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                    .getMethod("cancelAll", ClassTable.lookup(16, 2245, '\u0000') as Class<*>)
                    .invoke(block, sessionBinder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val sessionForConnect = requestData.session
            val connectValue = if (sessionForConnect != null) {
                try {
                    (ClassTable.lookup(38, 2031, '\ud541') as Class<*>)
                        .getMethod("connect")
                        .invoke(sessionForConnect)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                null
            }
            try {
                (ClassTable.lookup(16, 1749, '\u94b1') as Class<*>)
                    .getMethod("notify", Payload::class.java)
                    .invoke(block, connectValue)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val observer = object : SubjectObserver<ShuffleMode>(trMessage) {
                override fun onNext(packet: Any) {
                    val body = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>).getField("cancel").get(packet)
                    // A non-null subscribe field in the body marks a nested packet. It is sent
                    // again through SessionHelper with a header string and this same observer, so
                    // its reply returns to onNext, and nothing reaches onFinished for this packet.
                    if ((ClassTable.lookup(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
                        val bodyWithPacket = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                            .getField("cancel").get(packet)
                        val innerPacket = (ClassTable.lookup(19, 2174, '\u0000') as Class<*>)
                            .getField("subscribe").get(bodyWithPacket) as ShuffleMode
                        val header = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                            .getField("INotificationSideChannel").get(packet)
                        SessionHelper.request(
                            null,
                            (ClassTable.lookup(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(header) as String?,
                            innerPacket,
                            this
                        )
                        return
                    }
                    // On a final reply, the response is always marked CANCEL and carries
                    // orderAccountNo, not the accountNo that was written into the packet.
                    val builder = OrderResponse.Builder()
                    val order = ForeignStockOrder.CANCEL
                    builder.foreignStockOrder = order
                    builder.accountNumber = requestData.orderAccountNo

                    val bodyForOrderNo = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                        .getField("cancel").get(packet)
                    val flagsForOrderNo = (ClassTable.lookup(19, 2174, '\u0000') as Class<*>)
                        .getField("getFlags").get(bodyForOrderNo)
                    // The order number and description both come from the body's getFlags object,
                    // through its cancelAll and INotificationSideChannel$Stub methods; either may
                    // be null.
                    val orderNo = try {
                        (ClassTable.lookup(15, 1734, '\u0000') as Class<*>)
                            .getMethod("cancelAll")
                            .invoke(flagsForOrderNo) as String?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    builder.orderNumber = orderNo

                    val bodyForMessage = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                        .getField("cancel").get(packet)
                    val flagsForMessage = (ClassTable.lookup(19, 2174, '\u0000') as Class<*>)
                        .getField("getFlags").get(bodyForMessage)
                    val message = try {
                        (ClassTable.lookup(15, 1734, '\u0000') as Class<*>)
                            .getMethod("INotificationSideChannel\$Stub")
                            .invoke(flagsForMessage) as String?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    builder.description = message

                    val response = OrderResponse(builder)
                    // One OrderResponse is emitted for each reply that has no nested packet.
                    onFinished.onNext(response)
                }
            }
            // Sent last, after every field has been written; the block must be a ShuffleMode,
            // otherwise the cast throws ClassCastException.
            packetUtil.send(block as ShuffleMode, observer)
        }
    }
}
