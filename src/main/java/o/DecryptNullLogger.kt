/*
 * Records a non-fatal Crashlytics exception saying that the decrypt entry was null.
 */
package o

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object DecryptNullLogger : () -> Unit {
    override fun invoke() {
        FirebaseCrashlytics.getInstance().recordException(Exception("RSACryptor : [decrypt] entry is null"))
    }

}
