/*
 * Handles one response either by resending a follow-up request it carries or by publishing its
 * result on the results subject. Every field is read by reflection on classes looked up in
 * ClassTable, starting from the response's "cancel" body. When the body's "subscribe" field is
 * set, that request goes to ChainedRequests.send with a string from the response header and this
 * observer passed along. Otherwise the body's "onSearchResult" value is emitted on results.
 */
package app

import io.reactivex.subjects.PublishSubject
import o.ApiRequest
import o.ChainedRequests

class ForwardingResponseObserver(
    private val results: PublishSubject<Any?>,
    subject: PublishSubject<*>
) : BaseResponseObserver<ApiRequest<*>>(subject) {

    override fun onResponse(response: Any) {
        val body = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        if ((ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
            val retryBody = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
            val retryRequest = (ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                .get(retryBody) as ApiRequest<*>
            val header = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("INotificationSideChannel")
                .get(response)
            ChainedRequests.send(
                null,
                (ClassTable.resolve(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(header) as String?,
                retryRequest, this
            )
            // Returning here keeps a response that carries a follow-up request from also being
            // published as a result.
            return
        }
        val results = this.results
        val resultBody = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        results.onNext(
            (ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("onSearchResult").get(resultBody)
        )
    }

}
