/*
 * Records a non-fatal Crashlytics exception saying that the initEntry key alias was null.
 */
package o

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object InitEntryNullLogger : () -> Unit {
    override fun invoke() {
        FirebaseCrashlytics.getInstance().recordException(Exception("RSACryptor : [initEntry] rsaUUID is null"))
    }

}
