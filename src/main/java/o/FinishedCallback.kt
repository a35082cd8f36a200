/*
 * Marks the owning view model's request as done and stores the Boolean that a reflectively found
 * cancelAll method returns for the result. It then pushes the same viewState object to
 * viewStateSubject.
 */
package o

internal class FinishedCallback(private val checkCallback: ForeignStockContract.ForeignStockViewModel.CheckCallback) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        checkCallback.viewModel.viewState.requested = true
        checkCallback.viewModel.viewState.requestSucceeded = try {
            (ClassResolver.resolve(21, 1528, '\ue784') as Class<*>).getMethod("cancelAll").invoke(result) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        checkCallback.viewModel.viewStateSubject.onNext(checkCallback.viewModel.viewState)
    }
}
