/*
 * Handles each result for a SignUnsubscribedFragment. Accounts from the current firm state whose
 * field appears in the result's notify list are appended to the adapter. A CancelAllRunnable is
 * scheduled, and if the result carries a cancelAll page key, requestUnsubscribe runs again with
 * the same lists. When no page key follows, it updates the apply button and chooses a prompt for
 * the description view, then schedules a DelayedCancelRunnable. Members are read by name through
 * reflection on classes from ClassDecoder.decode.
 */
package o

import android.text.TextUtils
import android.view.View

/**
 * knownCancels and idList are forwarded unchanged to the next requestUnsubscribe, and knownCancels
 * also decides which prompt is shown.
 */
internal class AccountStatusChecker(
    val connection: SignUnsubscribedFragment,
    private val knownCancels: List<Any?>,
    private val idList: List<Any?>
) : ResultListener<Any> {

    override fun onResult(result: Any) {
        // Results that arrive after the activity is gone or finishing are ignored.
        if (connection.getActivity() == null || connection.getActivity()!!.isFinishing) {
            return
        }

        val pendingNotifications = ArrayList<Any?>()

        // Classes are resolved at runtime and their members are looked up by name
        val firmHolder = (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val firmState = try {
            (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(firmHolder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val accounts = try {
            (ClassDecoder.decode(16, 7446, '\u0000') as Class<*>).getMethod("asBinder").invoke(firmState)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Both the account list and the result's notify list must be present; otherwise
        // pendingNotifications stays empty, and only the button and message update runs.
        if (accounts != null && (ClassDecoder.decode(11, 1162, '\ue7fa') as Class<*>).getField("notify").get(result) != null) {
            // The account list is fetched again, this time cast to ArrayList so it can be
            // iterated.
            val currentHolder = (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val currentState = try {
                (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(currentHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val extractAccounts = try {
                (ClassDecoder.decode(16, 7446, '\u0000') as Class<*>).getMethod("asBinder").invoke(currentState) as ArrayList<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            for (account in extractAccounts) {
                // An account is kept when its field value appears in the result's notify list; for
                // example, notify ["x"] keeps an account whose field is "x" and drops one whose
                // field is "y".
                if ((ClassDecoder.decode(11, 1162, '\ue7fa') as Class<*>).getField("notify").get(result) != null
                    && ((ClassDecoder.decode(11, 1162, '\ue7fa') as Class<*>).getField("notify").get(result) as List<Any?>)
                        .contains((ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("INotificationSideChannel").get(account))
                ) {
                    pendingNotifications.add(account)
                }
            }

            val adapter = connection.adapter
            // Matched accounts are appended, so each result adds to items instead of replacing
            // them.
            adapter.items.addAll(pendingNotifications)
            adapter.notifyDataSetChanged()

            connection.handler.postDelayed(CancelAllRunnable(this), 300L)

            // A non-null cancelAll value is cast to PageKey and starts another request with the
            // same knownCancels and idList, returning before the button and message logic.
            if ((ClassDecoder.decode(11, 1162, '\ue7fa') as Class<*>).getField("cancelAll").get(result) != null) {
                connection.requestUnsubscribe(
                    (ClassDecoder.decode(11, 1162, '\ue7fa') as Class<*>).getField("cancelAll").get(result) as PageKey,
                    knownCancels,
                    idList
                )
                return
            }
        }

        connection.applyButton.let { confirmButton ->
            confirmButton.isEnabled = connection.adapter.allUnsubscribed().not()

            val hasSelection = connection.adapter.hasUnsubscribed()
            // The prompt asking the user to press the cancel button below is used only when the
            // adapter has unsubscribed entries; otherwise the message is empty.
            var errorMessage = if (hasSelection) "아래 해지 버튼을 클릭해주세요." else ""

            // The first pending account whose cancel value is missing from knownCancels switches
            // the message to one that also asks for the account password, and the loop stops
            // there.
            for (account in pendingNotifications) {
                if (!knownCancels.contains((ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("cancel").get(account))) {
                    errorMessage = "해지신청시 계좌 비밀번호 입력 후 아래 해지 버튼을 클릭해주세요."
                    break
                }
            }

            // An empty message leaves the description view as it was.
            if (!TextUtils.isEmpty(errorMessage)) {
                connection.descriptionView.let { messageView ->
                    messageView.visibility = View.VISIBLE
                    messageView.text = errorMessage
                    connection.adapter.notifyDataSetChanged()
                    connection.handler.postDelayed(DelayedCancelRunnable(this), 300L)
                }
            }
        }
    }
}
