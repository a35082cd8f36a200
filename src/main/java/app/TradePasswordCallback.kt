/*
 * Reads a token string and an auth key from the reply by reflection into the sign view model, then
 * emits the reply on its trade-password subject; requestSign does nothing until both are non-null.
 */
package app

import o.ResultListener

internal class TradePasswordCallback internal constructor(private val viewModel: TradeSignContract.SignViewModel) :
    ResultListener<ResponsePacket> {

    override fun onResult(result: ResponsePacket) {
        viewModel.passwordToken = (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
            .getField("cancelAll").get(result) as String?
        viewModel.authKey = (ClassResolver.resolve(18, 1280, '\ub1dc') as Class<*>)
            .getField("cancel").get(result) as AuthKey?
        viewModel.tradePasswordSubject.onNext(result)
    }
}
