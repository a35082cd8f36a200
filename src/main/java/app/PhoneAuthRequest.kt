package app

import io.reactivex.disposables.CompositeDisposable
import o.ResultListener

/** The request that sends a verification code to a phone. Its TR name and body layout are hidden, so request() stops here. */
object PhoneAuthRequest {
    @JvmStatic
    fun request(sender: RequestSender, name: String, birthDate: String, gender: String, carrier: String,
                phoneNumber: String, listener: ResultListener<ResponsePacket>, disposables: CompositeDisposable) {
        throw IllegalStateException("hidden string: not decoded in this build")
    }
}
