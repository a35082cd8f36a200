package o

import android.app.Activity
import android.content.Intent
import android.view.View

/** Opens the certificate import screen from the certificate list (its button or footer). */
internal class ImportCertClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent().setClassName(activity, "app.CertificateImportActivity"))
    }
}
