/*
 * Receives verifyAccount's Boolean for a DefaultNotifyObserver. True emits the long derived from
 * lastPayload to the time subject, and false emits the observer's account key to the cancel
 * subject.
 */
package o

class ResultSubjectEmitter(private val observer: DefaultNotifyObserver): ResultCallback<Any?> {

    override fun onResult(o: Any?) {

        // A null result throws a NullPointerException here instead of being treated as false.
        val result = (o as Boolean?)!!
        if (result)  {
            val subject = AccountSyncApi.Default.timeSubject(observer.accountSync)
            val payload = observer.accountSync.lastPayload
            val payloadDetail = if (payload != null) (ClassLookup.lookupClass(11, 4668, '\u0000') as Class<*>).getField("cancel").get(payload) else null
            subject.onNext(if (payloadDetail != null) (ClassLookup.lookupClass(44, 4705, '\uc197') as Class<*>).getField("INotificationSideChannel\$Default").getLong(payloadDetail) else 0L)

        } else {
            AccountSyncApi.Default.cancelSubject(observer.accountSync).onNext(observer.accountKey)
        }
    }
}
