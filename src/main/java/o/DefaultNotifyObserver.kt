/*
 * Handles the firm-user result of an account registration check. It calls
 * "INotificationSideChannel" by reflection on the emitted object with the firm code and session
 * token. True leads to verifyAccount with a ResultSubjectEmitter wrapping this observer. False
 * optionally posts a fixed message and emits a long to the time subject. The same long extraction
 * appears in onError and in ResultSubjectEmitter, and all three read lastPayload, which
 * SideChannelDefaultObserver sets in its onNext.
 */
package o

import com.torlavia.trading.manager.SecurityFirmManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * accountKey and accountSync are internal so ResultSubjectEmitter can read them, and showDuplicate
 * decides whether the message is posted when the check returns false.
 */
class DefaultNotifyObserver(internal val accountKey: String, internal val accountSync: AccountSyncApi.Default, private val showDuplicate: Boolean): Observer<Any> {
    override fun onNext(firmUsers: Any) {
        val firmInfo = accountSync.securityFirm.value as SecurityFirmManager.FirmInfo?
        val executorGroup = firmInfo?.code
        val config: Any? = accountSync.accountStore.value
        val getSessionToken = try {
            (ClassLookup.lookupClass(16, 7446, '\u0000') as Class<*>).getMethod("getSessionToken").invoke(config)
        } catch (cause: Throwable) {
            // Reflection wraps thrown exceptions, so rethrowing the cause surfaces the exception
            // raised by getSessionToken itself.
            throw cause.cause ?: cause
        }
        val fetchResultModel = try {
            (ClassLookup.lookupClass(22, 4845, '\ue7cc') as Class<*>).getMethod("INotificationSideChannel", String::class.java, String::class.java).invoke(firmUsers, executorGroup, getSessionToken) as Boolean
        } catch (cause: Throwable) {
            throw cause.cause ?: cause
        }
        if (fetchResultModel) {
            // The check data passed here is null, whereas DefaultCancelAllObserver passes the
            // fetched data.
            AccountSyncApi.Default.verifyAccount(accountSync, accountKey, null, ResultSubjectEmitter(this))
        } else {
            if (showDuplicate) {
                accountSync.messageSubject.onNext("\uc774\ubbf8 \ub4f1\ub85d\ub41c \uace0\uac1d\uc785\ub2c8\ub2e4. \ud655\uc778 \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.")
            }
            val subject = AccountSyncApi.Default.timeSubject(accountSync)
            val payload = accountSync.lastPayload
            val payloadDetail = if (payload != null) (ClassLookup.lookupClass(11, 4668, '\u0000') as Class<*>).getField("cancel").get(payload) else null
            // Emits 0 when there is no stored payload or its "cancel" field is null, and otherwise
            // the long read from the "INotificationSideChannel$Default" field.
            subject.onNext(if (payloadDetail != null) (ClassLookup.lookupClass(44, 4705, '\uc197') as Class<*>).getField("INotificationSideChannel\$Default").getLong(payloadDetail) else 0L)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        val subject = AccountSyncApi.Default.timeSubject(accountSync)
        val payload = accountSync.lastPayload
        val payloadDetail = if (payload != null) (ClassLookup.lookupClass(11, 4668, '\u0000') as Class<*>).getField("cancel").get(payload) else null
        // The error is only printed, and the time subject still receives the same long as in the
        // false branch.
        subject.onNext(if (payloadDetail != null) (ClassLookup.lookupClass(44, 4705, '\uc197') as Class<*>).getField("INotificationSideChannel\$Default").getLong(payloadDetail) else 0L)
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }
}
