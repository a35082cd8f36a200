package o

import android.app.Application
import androidx.lifecycle.LiveData
import com.torlavia.trading.manager.transkey.TransKeyManager
import io.reactivex.subjects.PublishSubject

/** The trade-password step of the Kakao Pay login: the screen's view model. */
interface TradePasswordContract {

    /**
     * Sends the Kakao Pay authentication (notification id and auth token) over the logged-in
     * session and tells the screen its answer, its messages and when to close.
     */
    class ViewModel(app: Application) : BaseViewModel(app) {
        /** The logged-in session the authentication goes over. */
        val connection: LiveData<Any?> get() = loginManager
        val authResult: PublishSubject<Any> = PublishSubject.create()
        val messageEvent: PublishSubject<Any> = PublishSubject.create()
        val closeEvent: PublishSubject<Any> = PublishSubject.create()
        /** The keypad the two passwords are typed on. */
        val transKey: Lazy<TransKeyManager> = lazy { TransKeyManager() }

        /** The authentication request's TR name and reply class are hidden, so sending stops here. */
        fun authenticate(notificationId: String, authToken: String) {
            throw IllegalStateException("hidden class: its lookup table is not in this build")
        }
    }
}
