/*
 * LiveData observer that ignores the emitted value and calls access$3800 on its owner each time it
 * fires.
 */
package o

class BalanceRefreshCallback(owner: BalanceSettings?) : androidx.lifecycle.Observer<Any?> {
    private val owner: BalanceSettings?
    override fun onChanged(sender: Any?) {
        BalanceSettings.`access$3800`(owner)
    }

    init {
        this.owner = owner
    }
}
