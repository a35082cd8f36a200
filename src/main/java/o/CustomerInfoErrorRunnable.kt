package o

/**
 * Shows the customer-info failure message without finishing the host activity.
 */
internal class CustomerInfoErrorRunnable(private val connection: SignSubscribeFragment) : Runnable {
    override fun run() {
        SignSubscribeFragment.getToast(this.connection).setText("고객정보를 확인할 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.")
        SignSubscribeFragment.getToast(this.connection).show()
    }
}
