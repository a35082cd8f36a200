package app

import io.reactivex.disposables.CompositeDisposable
import o.ResultListener

/** The request that confirms a phone's verification code. Its TR name and body layout are hidden, so request() stops here. */
object PhoneAuthConfirmRequest {
    @JvmStatic
    fun request(sender: RequestSender, authCode: String, authKey: AuthKey, listener: ResultListener<ResponsePacket>,
                disposables: CompositeDisposable) {
        throw IllegalStateException("hidden string: not decoded in this build")
    }
}
