/*
 * On any result, sends the stored password through TradePasswordRequest using a sender taken from
 * the view model; the reply then fills passwordToken and authKey and is emitted, just as
 * TradePasswordCallback does.
 */
package app

import o.ResultListener

internal class TradePasswordRequestCallback internal constructor(
    private val viewModel: TradeSignContract.SignViewModel,
    private val password: String
) : ResultListener<ResponsePacket> {

    override fun onResult(result: ResponsePacket) {
        val value = viewModel.senderProvider.value
        val sender: RequestSender
        try {
            sender = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("INotificationSideChannel\$Default").invoke(value) as RequestSender
        } catch (e: Throwable) {
            // Rethrows the wrapped cause so a failure inside the reflected call surfaces as
            // itself.
            throw (e.cause ?: e)
        }
        TradePasswordRequest.request(sender, password, viewModel.storedKey.value as KeyStorage.Key,
            object : ResultListener<ResponsePacket> {
                override fun onResult(result: ResponsePacket) {
                    // Each reply overwrites both values, so the latest reply decides what
                    // requestSign uses.
                    viewModel.passwordToken = (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
                        .getField("cancelAll").get(result) as String?
                    viewModel.authKey = (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
                        .getField("cancel").get(result) as AuthKey?
                    viewModel.tradePasswordSubject.onNext(result)
                }
            }, viewModel.disposables)
    }
}
