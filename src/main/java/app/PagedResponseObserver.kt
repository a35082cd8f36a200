/*
 * Handles one page of a paged list response. A response carrying a follow-up request is resent
 * through ChainedRequests with this observer, so paging state stays with this instance. Otherwise
 * the page's items are appended to the list shared by all pages, and the next-page key decides
 * between handing that list to onFinished and requesting the next page. The next page goes through
 * PagedListFetcher.Fetcher.loadPage with the same list, callback, view model, account and filter.
 * Every response field is read by reflection on classes from ClassTable.
 */
package app

import o.ApiRequest
import o.ChainedRequests
import o.ResultCallback

import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class PagedResponseObserver(
    private val innerList: ArrayList<Any>,
    private val onFinished: ResultCallback<ArrayList<Any>>,
    private val viewModel: AccountViewModel,
    private val account: String,
    private val filter: String?,
    subject: PublishSubject<*>
) :
    BaseResponseObserver<ApiRequest<*>>(subject) {

    override fun onResponse(response: Any) {
        val body = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        // A set "subscribe" field means this response carries a follow-up request instead of page
        // data.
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
            // Returning here skips the page handling, so nothing is added to the list for this
            // response.
            return
        }
        val itemsBody = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        val itemsResult = (ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("onSearchResult")
            .get(itemsBody)
        // The items and the next-page key both come from the body's "onSearchResult" object, read
        // through two different methods.
        val items = try {
            (ClassTable.resolve(20, 1382, '\u0000') as Class<*>).getMethod("INotificationSideChannel\$Stub\$Proxy")
                .invoke(itemsResult)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A null items value adds nothing to the list, but paging still continues according to the
        // key.
        if (items != null) {
            // The unchecked cast requires items to be a Collection; anything else throws
            // ClassCastException.
            innerList.addAll(items as Collection<Any>)
        }
        val keyBody = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        val keyResult = (ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("onSearchResult")
            .get(keyBody)
        val start = try {
            (ClassTable.resolve(20, 1382, '\u0000') as Class<*>).getMethod("RemoteActionCompatParcelizer")
                .invoke(keyResult) as RequestKey?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // When PageKeys.isEmpty reports the key as empty, paging ends and onFinished gets the
        // accumulated list; for example, pages of 3 and 2 items give it a list of 5.
        if (o.PageKeys.isEmpty(start)) {
            onFinished.onResult(innerList)
            return
        }
        // The key is read again from the response through the same reflective path to pass to the
        // next request.
        val nextBody = (ClassTable.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
        val nextResult = (ClassTable.resolve(19, 2174, '\u0000') as Class<*>).getField("onSearchResult")
            .get(nextBody)
        val nextStart = try {
            (ClassTable.resolve(20, 1382, '\u0000') as Class<*>).getMethod("RemoteActionCompatParcelizer")
                .invoke(nextResult) as RequestKey?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Requests the next page with the key from this response
        PagedListFetcher.Fetcher.loadPage(
            viewModel,
            account,
            filter,
            nextStart,
            innerList,
            onFinished
        )
    }

}
