package app

import com.selvetra.ks.KSCertificate
import com.selvetra.ks.KSCertificateManager
import com.selvetra.ks.KSException
import java.io.IOException

// Fetches the certificate and key that the PC sent for the shown number, saves them and tells the
// screen: 2 saved, 4 the relay's code and message, 5 the store refused them.
internal class CertificateImportTask(private val state: CertificateImportActivity) : Runnable {
    override fun run() {
        val answer = state.protocol!!.import2()
        state.bytesA = answer.get("CERT") as ByteArray?
        state.bytesB = answer.get("KEY") as ByteArray?
        if (state.bytesA == null || state.bytesB == null) {
            state.titleText = answer.get("CODE") as String?
            state.certErrorText = answer.get("MESSAGE") as String?
            state.messageHandler.sendMessage(state.messageHandler.obtainMessage(4))
            return
        }
        try {
            state.certificate = KSCertificate(state.bytesA, "")
            state.certSubjectName = state.certificate!!.subjectName
            state.certPolicy = state.certificate!!.policy
        } catch (exception: KSException) {
            state.certSubjectName = ""
            state.certPolicy = ""
        }
        val saved = try {
            KSCertificateManager.saveCertAndKey(state.bytesA, state.bytesB, state)
        } catch (exception: IOException) {
            false
        }
        state.messageHandler.sendMessage(state.messageHandler.obtainMessage(if (saved) 2 else 5))
    }
}
