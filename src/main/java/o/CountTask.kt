package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CountTask(private val task: AccountSyncApi.Default) : Lambda<Unit>(0),
    Function0<Unit> {

    // Reads a long field of a nested object through reflection and emits it, or 0 when absent
    override fun invoke() {
        val subject = AccountSyncApi.Default.timeSubject(task)
        val data = task.lastPayload
        val inner = if (data != null) {
            (ClassDecoder.decode(11, 4668, '\u0000') as Class<*>)
                .getField("cancel").get(data)
        } else {
            null
        }
        // getField sees only public fields, and getLong needs inner to be an instance of that
        // class. Either mismatch throws rather than yielding 0.
        val count = if (inner != null) {
            (ClassDecoder.decode(44, 4705, '\uc197') as Class<*>)
                .getField("INotificationSideChannel\$Default").getLong(inner)
        } else {
            0L
        }
        subject.onNext(count)
    }
}
