/*
 * Defines the account-sync contract and a Default store that keeps account state and five
 * PublishSubjects, which Java code reaches through static accessors in the companion.
 * verifyAccount and subscribe each build a request and pass it to RequestExecutor.execute with a
 * DispatchingCallback bound to the store's dispatcher, so the result callback runs through that
 * dispatcher. subscribe fills a SyncRequest from the login session, the account store and a static
 * client reached by reflection before executing it.
 */
package o

import android.app.Application
import android.graphics.Bitmap
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

interface AccountSyncApi {
    fun isEnabled(): Boolean
    fun executor(): Executor
    fun targetClass(): Class<*>
    fun primary(): AccountSyncApi
    fun secondary(): AccountSyncApi
    fun bitmap(): Bitmap
    fun isActive(): Boolean
    fun accountNo(): String
    fun menuEntries(): Array<MenuEntry>

    class Default(app: Application) : BaseStore(app) {
        internal var accountNo: String? = null
        @JvmField
        var notifyKey: Any? = null
        /** The last balance list exported; the sync count is read from it. */
        @JvmField
        var lastPayload: Any? = null
        // PublishSubject replays nothing: only observers already subscribed when a value is
        // emitted receive it, so subscribers must attach before emission.
        private val accountKeysSubject = PublishSubject.create<Any>()
        internal val messageSubject = PublishSubject.create<String>()
        private val cancelSubject = PublishSubject.create<String>()
        private val stateSubject = PublishSubject.create<String>()
        private val timeSubject = PublishSubject.create<Long>()

        // Each accessor returns the same subject instance on every call, so all callers share one
        // stream per Default. The @JvmStatic forms let Java code reach the private subjects.
        companion object {
            @JvmStatic
            fun accountKeys(default: Default): PublishSubject<Any> {
                return default.accountKeysSubject
            }

            @JvmStatic
            fun cancelSubject(default: Default): PublishSubject<String> {
                return default.cancelSubject
            }

            @JvmStatic
            fun messageSubject(default: Default): PublishSubject<String> {
                return default.messageSubject
            }

            @JvmStatic
            fun timeSubject(default: Default): PublishSubject<Long> {
                return default.timeSubject
            }

            @JvmStatic
            fun stateSubject(default: Default): PublishSubject<String> {
                return default.stateSubject
            }

            /**
             * Asks whether the account may be synced; the answer goes through
             * DefaultCancelAllObserver, which hands consumer true or false (or asks again with the
             * check data the answer brings).
             */
            @JvmStatic
            fun verifyAccount(d: Default, accountKey: String, checkData: AccountCheckData?, consumer: ResultCallback<Any?>) {
                // mapOf keeps a null checkData as an entry with a null value, so both keys are
                // always present in the request.
                val request = mapOf("accountKey" to accountKey, "checkData" to checkData)
                RequestExecutor.execute(request, DispatchingCallback(d.dispatcher, DefaultCancelAllObserver<Any>(d, consumer, accountKey)))
            }

            // Builds the sync request through the reflectively loaded classes and hands it to the executor.
            @JvmStatic
            fun subscribe(d: Default, action: String?, options: AccountRequest?, callback: ResultCallback<Any?>?) {
                val store: BaseStore = d
                // The session and the account source are read from the store at call time, so each
                // call sees the current values.
                val session = d.loginManager.value
                val sessionInfo = try {
                    (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                        .getMethod("MediaBrowserCompat").invoke(session)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val accountSource = d.accountStore.value
                val accountKeys = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("getInterfaceDescriptor").invoke(accountSource)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val list = accountKeys as List<*>?
                val resultCallback = AccountSyncResultCallback<Any>(d, callback, action) as ResultCallback<Any?>
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val client = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("INotificationSideChannel").invoke(holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The SyncRequest comes from a static method invoked with a null receiver. Every
                // field write below happens before execute, so the request is complete when it is
                // handed over.
                val request = try {
                    (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>)
                        .getMethod("cancelAll").invoke(null) as SyncRequest
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val firstKey = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("getDefaultImpl").invoke(client)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>).getField("notify")
                    .set(request, firstKey)
                // getDefaultImpl is invoked twice on the same client, and each result goes to a
                // different request field.
                val secondKey = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("getDefaultImpl").invoke(client)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>)
                    .getField("INotificationSideChannel").set(request, secondKey)
                (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>).getField("cancel")
                    .set(request, sessionInfo)
                (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>).getField("cancelAll")
                    .set(request, options)
                (ClassResolver.resolve(8, 1003, '\ucfbb') as Class<*>)
                    .getField("INotificationSideChannel\$Default").set(request, list)
                // The listener wraps resultCallback, so the caller's callback is reached only
                // through AccountSyncResultCallback on the store's dispatcher.
                val listener = DispatchingCallback(store.dispatcher, resultCallback)
                val clientHolder = store.sessionProvider.value
                val executor = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default").invoke(clientHolder) as RequestExecutor
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                RequestExecutor.execute(request, listener)
            }
        }
    }
}
