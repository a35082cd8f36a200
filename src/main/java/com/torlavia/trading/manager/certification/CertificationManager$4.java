/*
 * Exports a certificate through KSICRProtocol.export1, sending the certificate bytes, key bytes
 * and the given data to the host and port named in hostPort. It then posts SUCCESS or FAILURE to
 * the callback on the manager's handler. Nothing in run is caught, so any exception from parsing
 * hostPort or from export1 escapes run and no callback is posted.
 */
package com.torlavia.trading.manager.certification;

import android.os.Handler;

import com.selvetra.icrp.KSICRProtocol;

import java.util.Dictionary;

import o.CertificateItem;

public final class CertificationManager$4
implements Runnable {
    final CertificationManager.CertificationCallback callback;
    private CertificationManager manager;
    private String hostPort;
    private CertificateItem holder;
    private String data;

    public CertificationManager$4(CertificationManager certificationManager, String string2, CertificateItem certificateHolder, String string3, CertificationManager.CertificationCallback callback) {
        this.manager = certificationManager;
        this.hostPort = string2;
        this.holder = certificateHolder;
        this.data = string3;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // hostPort has the form "host:port".
        String[] arrstring = this.hostPort.split("\\:");
        // For "host:443" this connects to host on port 443. A value with no colon throws
        // ArrayIndexOutOfBoundsException, and a non-numeric port throws NumberFormatException.
        Dictionary dictionary = new KSICRProtocol(arrstring[0], Integer.parseInt(arrstring[1])).export1(this.holder.certificate.getCertByteArray(), this.holder.certificate.getKeyByteArray(), this.data);
        final String string2 = (String)dictionary.get("CODE");
        final String string3 = (String)dictionary.get("MESSAGE");
        Handler handler = CertificationManager.getHandler(this.manager);
        Runnable runnable = new Runnable(){

            @Override
            public final void run() {
                // Only CODE SC202 counts as success. The text is a fixed prefix plus the code in
                // brackets, so a null CODE gives "[null]" and FAILURE.
                if ("SC202".equals(string2)) {
                    CertificationManager$4.this.callback.onCertificationResult(CertificationManager.CertificationResult.SUCCESS, new StringBuilder("\ub0b4\ubcf4\ub0b4\uae30 \uc131\uacf5[").append(string2).append("]").toString(), string3);
                    return;
                }
                CertificationManager$4.this.callback.onCertificationResult(CertificationManager.CertificationResult.FAILURE, new StringBuilder("\ub0b4\ubcf4\ub0b4\uae30 \uc2e4\ud328[").append(string2).append("]").toString(), string3);
            }

        };
        handler.post(runnable);
    }

}
