/*
 * Runnable that shows the fragment's shared toast, saying customer information could not be
 * checked and to retry later.
 */
package o

internal class CustomerInfoErrorRunnable(private val connection: SignUnsubscribedFragment) : Runnable {
    override fun run() {
        this.connection.toast.setText("고객정보를 확인할 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.")
        this.connection.toast.show()
    }
}
