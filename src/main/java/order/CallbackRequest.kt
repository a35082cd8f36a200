/*
 * Routes each ApiResponse to one of two places: ApiErrorHandler when value.cancel.subscribe is
 * non-null, otherwise the ResponseCallback with value.cancel.unregisterCallbackMessenger.
 */
package order

import o.ResponseCallback

import io.reactivex.subjects.PublishSubject

class CallbackRequest {
    companion object {
        class ResultObserver(private val callback: ResponseCallback, disposable: PublishSubject<ApiResponse>) : ApiObserver<ApiResponse>(disposable) {
            override fun onNext(value: ApiResponse) {
                // A non-null subscribe field counts as an error, and the callback is then never
                // called for that value.
                if (value.cancel.subscribe != null) {
                    ApiErrorHandler.request(
                        null,
                        value.INotificationSideChannel.cancel,
                        value.cancel.subscribe, this)
                } else {
                    callback.onResponse(value.cancel.unregisterCallbackMessenger)
                }
            }
        }
    }
}
