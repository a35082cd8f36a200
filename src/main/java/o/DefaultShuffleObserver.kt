/*
 * Stores a ShuffleMode result in the owner's params and republishes them on mainViewState.
 */
package o

class DefaultShuffleObserver<T>(private val owner: Canceller.Default) : ResultCallback<Any?> {
        override fun onResult(result: Any?) {
            val state = result as ShuffleMode
            owner.params.shuffleMode = state
            owner.mainViewState.onNext(owner.params)
        }
    }
