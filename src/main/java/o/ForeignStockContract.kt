/*
 * Declares the foreign stock screen contract and a view model that runs a two-step
 * check-then-request flow. CheckCallback stores the check outcome. It then reflectively obtains a
 * session from sessionProvider and an account number and password from loginManager, and starts
 * AccountService.request with a RequestCallback. RequestCallback stores the request outcome. Both
 * callbacks mutate the one shared viewState, and only RequestCallback emits it through
 * viewStateSubject.
 */
package o

import android.app.Application
import io.reactivex.subjects.PublishSubject

interface ForeignStockContract {
    fun onEvent(event: ForeignStockEvent, payload: Any)

    class ForeignStockViewModel(app: Application) : BaseViewModel(app) {
        // A single mutable object changed in place by both callbacks, so each emission passes the
        // same instance rather than a snapshot.
        val viewState = fcl.garnetec.R.ForeignStockViewState()

        init {
            // Created and dropped; nothing keeps or subscribes to this subject.
            PublishSubject.create<String>()
        }

        // As a PublishSubject it delivers only to observers subscribed at emission time, so a late
        // subscriber does not receive earlier states.
        val viewStateSubject =  PublishSubject.create<fcl.garnetec.R.ForeignStockViewState>()
        // Second step of the flow; CheckCallback constructs it and hands it to
        // AccountService.request.
        internal class RequestCallback(private val viewModel: ForeignStockViewModel): ResultCallback<Any?> {
            override fun onResult(result: Any?) {
                // requested is set before the reflective call, so it stays true even when that
                // call throws and nothing is emitted.
                viewModel.viewState.requested = true
                // Reflective call; an exception thrown by the target is rethrown as is.
                viewModel.viewState.requestSucceeded = try {
                    (ClassResolver.resolve(21, 1528, '\ue784') as Class<*>).getMethod("cancelAll").invoke(result) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                viewModel.viewStateSubject.onNext(viewModel.viewState)
            }
        }

         // First step of the flow; the request below is sent whatever value checkPassed receives,
         // since no branch reads it.
         class CheckCallback(val viewModel: ForeignStockViewModel): ResultCallback<Any?>  {
            override fun onResult(result: Any?) {
                viewModel.viewState.checked = true
                viewModel.viewState.checkPassed = try {
                    (ClassResolver.resolve(19, 1452, '\u0000') as Class<*>).getMethod("cancelAll").invoke(result) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                with(viewModel) {
                    // Created but not passed on; the request below reports to RequestCallback.
                    FinishedCallback(this@CheckCallback)
                    // Each lookup rethrows out of onResult on failure, so AccountService.request
                    // runs only once session, account number and password have all been obtained.
                    val session = try {
                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(sessionProvider.value) as AccountSession
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val accountNumber = try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(loginManager.value) as String
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val accountPassword = try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("handleMessage").invoke(loginManager.value) as String
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new RequestCallback receives the same viewModel, so the request outcome
                    // lands in the viewState this callback just updated.
                    AccountService.request(session, accountNumber, accountPassword, (tradeSettings.value as TradeSettings.Values), RequestCallback(viewModel), disposables)
                }
            }
        }
    }

}
