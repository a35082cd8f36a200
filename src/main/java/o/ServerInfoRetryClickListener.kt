/*
 * Retries the server information request when the retry button is pressed. It takes the activity's
 * SecurityFirmManager and calls INotificationSideChannel on the object in the static cancelAll
 * field of a resolved class. It then calls RemoteActionCompatParcelizer on that result and asks
 * the manager to request server info again with the activity's stored request.
 */
package o

import android.content.DialogInterface
import com.torlavia.trading.manager.SecurityFirmManager

/**
 * 서버 정보 조회 실패 대화상자의 재시도 버튼 리스너.
 */
internal class ServerInfoRetryClickListener : DialogInterface.OnClickListener {
    private val runnable: ServerInfoDialogRunnable

    /**
     * ServerInfoRetryClickListener 생성자.
     * @param runnable [o.ServerInfoDialogRunnable]
     *
     */
    constructor(runnable: ServerInfoDialogRunnable) {
        this.runnable = runnable
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val manager: SecurityFirmManager = SignNotificationActivity.getManager(runnable.activity)
        val activity = runnable.activity
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val target = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel")
                .invoke(holder)
        } catch (e: Throwable) {
            // An exception from either reflective call is unwrapped and leaves onClick, so the
            // request is not sent.
            throw e.cause ?: e
        }
        try {
            (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("RemoteActionCompatParcelizer")
                .invoke(target)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The activity is passed twice, as both first and last argument, and 10 is forwarded
        // unchanged.
        manager.requestServerInfo(activity,
            SignNotificationActivity.getRequest(runnable.activity),
            10,
            runnable.activity)
    }
}
