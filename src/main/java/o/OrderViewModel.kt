/*
 * Holds the order screen's state and Rx subjects, and sends orders through the shared
 * OrderSubmitter. submitOrder checks login and reads a token and account by reflection. It asks
 * the screen for a password when the account lacks its flag and the token is empty, and otherwise
 * submits. Replies write into orderState, which the consumer classes also write, and are published
 * on signRequests, while errors go to toastMessages.
 */
package o

import android.app.Application
import android.content.Context
import android.text.TextUtils
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

// 리플렉션 호출이 실패하면 감싸진 원인 예외를 그대로 던진다
internal inline fun <R> unwrapInvocation(block: () -> R): R =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

class OrderViewModel(app: Application) : BaseViewModel(app), OrderViewModelContract.OrderActions {

    /**
     * Exposes this instance through the contract interface type.
     */
    internal val orderActions: OrderViewModelContract.OrderActions = this
    
    // Subjects
    internal val signRequests: PublishSubject<ServiceResponse> = PublishSubject.create()
    /**
     * Public stream, unlike the internal and private subjects beside it.
     */
    val orderResponses: PublishSubject<OrderResponse> = PublishSubject.create()
    internal val balanceResponses: PublishSubject<ServiceResponse> = PublishSubject.create()
    private val priceResponses: PublishSubject<ServiceResponse> = PublishSubject.create()
    
    /**
     * Mutable and shared: the callback in submitOrder and both consumer classes overwrite result
     * and completed here.
     */
    var orderState: OrderState = OrderState()

    /** The session holder itself (a hidden class), which gives the account an order goes out from. */
    val tradeManager: Lazy<Any?> = lazy { hiddenComponent() }
    /**
     * Cast to Context only when building the password prompt text.
     */
    val contextProvider: Lazy<Any?> = lazy { getApplication<Application>() }
    /** Asks the screen for the account password. */
    val passwordPrompts: PublishSubject<String> = PublishSubject.create()
    /** An order the server did not answer: its message goes to the screen's toasts. */
    internal val errorHandler = Consumer<Throwable> { e -> toastMessages.onNext(e.message ?: "") }

    /**
     * Reads a static field, since get is passed null; tradeManager caches the first value it
     * returns.
     */
    private fun hiddenComponent(): Any? =
        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)

    fun submitOrder(type: Int, mode: OrderResult?) {
        val isLoggedIn = unwrapInvocation {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("search")
                .invoke(loginManager.value) as Boolean
        }
        // When not logged in the call ends silently, publishing nothing.
        if (!isLoggedIn) return

        val token = unwrapInvocation {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("handleMessage")
                .invoke(loginManager.value) as String
        }

        val accountInfo = unwrapInvocation {
            (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                .getMethod("disconnect")
                .invoke(accountStore.value)
        }

        // Starts true and is cleared when the account lookup returns null or the account's boolean
        // field is false.
        var hasAccountPassword = true
        if (accountInfo != null) {
            // The same getter is called again at each level, and the boolean field is read from
            // the last result.
            val account = unwrapInvocation {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                    .getMethod("disconnect")
                    .invoke(accountStore.value)
            }
            
            if (account != null) {
                val latestAccount = unwrapInvocation {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("disconnect")
                        .invoke(accountStore.value)
                }
                val executed = (ClassResolver.resolve(65, 430, '\uef33') as Class<*>)
                    .getField("disconnect")
                    .getBoolean(latestAccount)
                if (!executed) {
                    hasAccountPassword = false
                }
            }
        } else {
            hasAccountPassword = false
        }

        // TextUtils.isEmpty is true for null or "". With the flag cleared and a token of "", the
        // prompt is sent; any non-empty token lets the order proceed.
        if (!hasAccountPassword && TextUtils.isEmpty(token)) {
            val resources = (contextProvider.value as Context).resources
            passwordPrompts.onNext(resources.getString(com.torlavia.trading.R.string.stockplus_trade_input_account_password))
            return
        }

        val submitter = OrderSubmitter
        val tradeType = unwrapInvocation {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("INotificationSideChannel\$Default")
                .invoke(tradeManager.value) as AccountInfo
        }
        val securities = unwrapInvocation {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("unsubscribe")
                .invoke(loginManager.value) as String
        }
        
        // The callback records the reflected result in orderState and forwards the reply; failures
        // reach errorHandler.
        submitter.submit(
            tradeType,
            securities,
            token,
            type,
            mode,
            accountStore.value as AccountHandle,
            object : ResponseCallback {
                override fun onResponse(response: Any) {
                    orderState.result = unwrapInvocation {
                        (ClassResolver.resolve(13, 2018, '\u0000') as Class<*>)
                            .getMethod("onTransact")
                            .invoke(response) as OrderResult?
                    }
                    
                    // A null result marks the order completed before subscribers see the reply.
                    if (orderState.result == null) {
                        orderState.completed = true
                    }
                    signRequests.onNext(response as ServiceResponse)
                }
            },
            errorHandler
        )
    }

    /**
     * Gives PriceResponseConsumer access to the private price subject.
     */
    fun getPriceResponsesSubject(): PublishSubject<ServiceResponse> = priceResponses
}
