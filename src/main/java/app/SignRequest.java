package app;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A signing request: the signer fills it through the request's own class and sends it. The trade-sign
 * request's TR name and body layout are hidden strings, so request() stops there and tells the subject.
 */
public class SignRequest {

    public static void request(Object sender, String txid, String signedData, String token, Object authKey,
            PublishSubject<ResponsePacket> subject, CompositeDisposable disposables) {
        subject.onError(new IllegalStateException("hidden string: not decoded in this build"));
    }
}
