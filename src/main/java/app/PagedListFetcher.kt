/*
 * Builds and executes a paged list request for one account, gathering every page into one list.
 * load starts with no key. loadPage creates the request object and fills it with a default key and
 * the account entry's key from the view model's account store, the account name, the filter, two
 * fixed ints and the page start key. It then executes the request with a PagedResponseObserver,
 * which appends each page to the shared list and calls loadPage again until no next key remains.
 * Members of the request and store types are reached only by reflection on classes from TypeTable
 * and ClassTable.
 */
package app

import o.ApiRequest
import o.RequestExecutor
import o.ResultCallback

import java.util.ArrayList
import kotlin.jvm.JvmStatic

class PagedListFetcher {

    class Fetcher private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            // Requests one page for the account, starting at [start]; the handler loads the following pages
            @JvmStatic
            fun loadPage(
                viewModel: AccountViewModel,
                account: String,
                filter: String?,
                start: RequestKey?,
                list: ArrayList<Any>,
                onFinished: ResultCallback<ArrayList<Any>>
            ) {
                // Reads the static field of the request type before creating a request
                (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getField("notify").get(null)
                // The request is created through its no-argument constructor, so that class must
                // have one that is public.
                val request = try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, for example in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and the same pattern
                    // repeats after each reflective call below.
                    throw e.cause ?: e
                }
                // The account store is read from the view model once for the default key and again
                // below for the account entry.
                val accountStore = viewModel.accountStore.value
                val defaultKey = try {
                    (ClassTable.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl")
                        .invoke(accountStore)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getMethod(
                        "INotificationSideChannel",
                        RequestKey::class.java
                    ).invoke(request, defaultKey)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val accountStoreForEntry = viewModel.accountStore.value
                val accountEntry = try {
                    (ClassTable.resolve(16, 7446, '\u0000') as Class<*>).getMethod("cancel", String::class.java)
                        .invoke(accountStoreForEntry, account)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When the store has no entry for the account, the RequestKey setter below
                // receives null.
                val accountKey = if (accountEntry != null) {
                    (ClassTable.resolve(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(accountEntry)
                } else {
                    null
                }
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getMethod("notify", RequestKey::class.java)
                        .invoke(request, accountKey)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Overloads of the same name are told apart only by parameter type, so each
                // getMethod call must name the exact Java type.
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getMethod("cancel", String::class.java)
                        .invoke(request, account)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getMethod("notify", String::class.java)
                        .invoke(request, filter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The two int setters always receive the fixed values 0 and 1 on every page.
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>).getMethod("notify", Int::class.java)
                        .invoke(request, 0)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", Int::class.java).invoke(request, 1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // start is null on the first page when called from load; on later pages it is the
                // key taken from the previous response.
                try {
                    (TypeTable.resolve(144, 16, '\u8a3d') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", RequestKey::class.java).invoke(request, start)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The handler gets the same list and callback, so every page appends to one list
                // and onFinished runs only after the last page.
                val handler = PagedResponseObserver(list, onFinished, viewModel, account, filter, viewModel.events)
                val apiProvider = viewModel.apiProvider.value
                val info = try {
                    (ClassTable.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel\$Default")
                        .invoke(apiProvider) as RequestExecutor
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                RequestExecutor.execute(request as ApiRequest<*>, handler)
            }
        }
    }

    companion object {

        /**
         * Shared Fetcher built through the byte-marker constructor; loadPage is called on
         * Fetcher's companion, not on this instance.
         */
        @JvmField
        val fetcher = Fetcher(0.toByte())

        /**
         * Loads every page for [account] into [list] and hands it to [onFinished].
         */
        @JvmStatic
        fun load(
            viewModel: AccountViewModel,
            account: String,
            filter: String?,
            list: ArrayList<Any>,
            onFinished: ResultCallback<ArrayList<Any>>
        ) {
            // Passing null as start asks for the first page, and later pages are requested by the
            // response handler.
            PagedListFetcher.Fetcher.loadPage(
                viewModel,
                account,
                filter,
                null,
                list,
                onFinished
            )
        }

    }

}
