/*
 * Records a non-fatal Crashlytics exception saying that the encrypt entry was null.
 */
package o

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object EncryptNullLogger : () -> Unit {
    override fun invoke() {
        FirebaseCrashlytics.getInstance().recordException(Exception("RSACryptor : [encrypt] entry is null"))
    }

}
