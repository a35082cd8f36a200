/*
 * Decides whether an account key is already covered by a result object and reports a Boolean to
 * the wrapped consumer, or hands the decision to verifyAccount. It reads two fields by reflection
 * from a class resolved through ClassLookup.
 */
package o

class DefaultCancelAllObserver<T>(private val accountSync: AccountSyncApi.Default,
                                  private val consumer: ResultCallback<Any?>,
                                  private val accountKey: String): ResultCallback<Any?> {

    override fun onResult(o: Any?) {
        val checkResponse = ClassLookup.lookupClass(6, 997, '\u3844') as Class<*>
        // If the "INotificationSideChannel$Default" field is null, no key can match, so control
        // falls through to reporting false.
        if (checkResponse.getField("INotificationSideChannel\$Default").get(o) != null) {

            if (checkResponse.getField("INotificationSideChannel").get(o) != null) {

                if ((checkResponse.getField("INotificationSideChannel\$Default").get(o) as List<*>).contains(accountKey)) {
                    consumer.onResult(true)
                    return
                }
                // The list lacked the key but check data exists, so verifyAccount decides and
                // reports to consumer itself.
                AccountSyncApi.Default.verifyAccount(accountSync, accountKey, checkResponse.getField("INotificationSideChannel").get(o) as AccountCheckData?, consumer)
                return
            }

            if ((checkResponse.getField("INotificationSideChannel\$Default").get(o) as List<*>).contains(accountKey)) {
                consumer.onResult(true)
                return
            }
        }
        consumer.onResult(false)
    }
}
