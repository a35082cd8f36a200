package o

/**
 * Reports true when the notify list contains the dialog's accountNo and false when notify is null.
 * It also reports false when the account is absent.
 */
class AccountCheckCallback(private val dialog: AccountSubscribeDialog, private val callback: ResultCallback<Any?>) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        // Results that arrive while the activity is finishing are dropped.
        if (dialog.activity.isFinishing) {
            return
        }

        if ((ClassResolver.resolve(11, 1162, '\ue7fa') as Class<*>).getField("notify").get(result) != null) {
            if ((ClassResolver.resolve(11, 1162, '\ue7fa') as Class<*>).getField("cancelAll").get(result) != null) {
                if (((ClassResolver.resolve(11, 1162, '\ue7fa') as Class<*>).getField("notify")
                        .get(result) as List<*>).contains(dialog.accountNo)) {
                    callback.onResult(true)
                    return
                }
                callback.onResult(false)
                return
            }
            if (((ClassResolver.resolve(11, 1162, '\ue7fa') as Class<*>).getField("notify")
                    .get(result) as List<*>).contains(dialog.accountNo)) {
                callback.onResult(true)
                return
            }
        }
        callback.onResult(false)
    }
}
