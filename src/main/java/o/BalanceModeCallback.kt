/*
 * LiveData observer that stores each emitted view state in the owner's ModeHolder, then calls
 * BalanceSettings.onModeChanged for the same owner.
 */
package o

class BalanceModeCallback(owner: BalanceSettings?) : androidx.lifecycle.Observer<Any?> {
    private val owner: BalanceSettings?
    override fun onChanged(sender: Any?) {
        val mode = sender as BalanceDisplay.ViewState?
        val modeHolder: ModeHolder = BalanceSettings.`access$3300`(owner)
        modeHolder.modeValue = mode
        BalanceSettings.onModeChanged(owner)
    }

    init {
        this.owner = owner
    }
}
