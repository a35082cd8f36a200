/*
 * Shows the fragment's toast saying that fetching the notification account information failed.
 */
package o

internal class ConnectionFailureRunnable(private val observer: AccountObserver) : Runnable {

    override fun run() {
        observer.connection.toast.setText("체결알림 계좌 정보를 가져오는데 실패했습니다. 잠시 후 다시 시도해주시기 바랍니다.")
        observer.connection.toast.show()
    }
}
