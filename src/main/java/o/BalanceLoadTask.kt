/*
 * When run, loads the owner's request source through RxLoader into a new BalanceLoadObserver.
 */
package o

class BalanceLoadTask internal constructor(val owner: BalanceSettings?) : Runnable {
    override fun run() {
        RxLoader.load(BalanceSettings.getRequest(owner).source, 15, BalanceLoadObserver(this))
    }

}
