/*
 * Declares refresh and reset, plus the empty OrderActions interface that OrderViewModel
 * implements.
 */
package o

interface OrderViewModelContract {

    fun refresh()

    fun reset()

    interface OrderActions {
    }
}
