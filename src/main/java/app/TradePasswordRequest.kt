package app

import io.reactivex.disposables.CompositeDisposable
import o.ResultListener

/** The request that checks the trade password under the keypad's key. Its TR name and body layout are hidden, so request() stops here. */
object TradePasswordRequest {
    @JvmStatic
    fun request(sender: RequestSender, password: String, key: KeyStorage.Key, listener: ResultListener<ResponsePacket>,
                disposables: CompositeDisposable) {
        throw IllegalStateException("hidden string: not decoded in this build")
    }
}
