package o

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The reply to the unsubscribe page's list request. How the page reads the reply is not in this
 * tree (its fields are reached through hidden class lookups), so a reply stops here; a failed
 * request shows the page's message while the page is shown.
 */
internal class UnsubscribeListCallback(private val fragment: SignUnsubscribedFragment) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(reply: Any) {
        throw IllegalStateException("hidden: the unsubscribe list reply's fields are not in this build")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (fragment.getActivity() != null && !fragment.getActivity()!!.isFinishing()) {
            fragment.handler.post {
                fragment.toast.setText("체결알림 정보를 가져오는데 실패했습니다. 잠시 후 다시 시도해주시기 바랍니다.")
                fragment.toast.show()
            }
        }
    }

    override fun onComplete() {
    }
}
