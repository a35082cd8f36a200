package o

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Base of the screens' view models: holds the requests' subscriptions until the model is cleared,
 * and sends the screen toast messages and commands to run.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val disposables = CompositeDisposable()
    val toastMessages: PublishSubject<String> = PublishSubject.create()
    val commands: PublishSubject<ActivityCommand> = PublishSubject.create()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
