/*
 * Runs a certificate update through KSCmp.update for the certificate file path in the given
 * CertificateItem. It then posts SUCCESS or FAILURE to the callback on the manager's handler.
 * Before the update, it gets a service object from the binder by a reflected asInterface call, and
 * afterwards it calls setDefaultImpl on the binder. An exception from update is absorbed and
 * becomes a failure result. A failure in either reflective call is instead rethrown unchecked from
 * run, and then no callback is posted.
 */
package com.torlavia.trading.manager.certification;

import android.content.Context;
import android.os.Handler;

import com.selvetra.ks.KSCmp;

import java.util.Dictionary;
import java.util.Hashtable;

import o.CertificateItem;
import util.SecretBytes;
import common.ReflectHelper;

public final class CertificationManager$3
implements Runnable {
    /**
     * Read by the posted runnable, so the callback is invoked on the handler's thread.
     */
    final CertificationManager.CertificationCallback callback;
    private Context context;
    private CertificationManager manager;
    private CertificateItem holder;
    private Object binder;

    public CertificationManager$3(CertificationManager certificationManager, CertificateItem certificateHolder, Object object, Context context, CertificationManager.CertificationCallback callback) {
        this.manager = certificationManager;
        this.holder = certificateHolder;
        this.binder = object;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            KSCmp kSCmp = new KSCmp();
            String path = this.holder.certificate.getPath();
            Object binder = this.binder;
            SecretBytes service;
            try {
                service = (SecretBytes)((Class)ReflectHelper.lookupClass(23, 7338, '\ue2ef')).getMethod("asInterface", (Class[])null).invoke(binder, (Object[])null);
            }
            catch (Throwable throwable) {
                // Rethrow the reflective call's own failure rather than its wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Dictionary dictionary;
            try {
                // The connection arguments are fixed values; the last argument is the Context
                // passed to the constructor.
                dictionary = kSCmp.update(path, service, "203.0.113.10", 4099, 300, 256, this.context);
            }
            catch (Throwable throwable) {
                // A failed update leaves no CODE, so the failure result is reported below.
                dictionary = new Hashtable();
            }
            Object usedBinder = this.binder;
            // Runs only after update has finished, and before the results are read.
            try {
                ((Class)ReflectHelper.lookupClass(23, 7338, '\ue2ef')).getMethod("setDefaultImpl", (Class[])null).invoke(usedBinder, (Object[])null);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // With the empty table from a failed update, both values are null, and a null CODE
            // reports FAILURE below.
            final String string2 = (String)dictionary.get("CODE");
            final String string3 = (String)dictionary.get("MESSAGE");
            Handler handler = CertificationManager.getHandler(this.manager);
            Runnable runnable = new Runnable(){

                @Override
                public final void run() {
                    // Only CODE CMP201 counts as success. The text is a fixed prefix, then the
                    // code in square brackets. For example, code E1 gives the failure prefix
                    // followed by "[E1]", and a null code gives "[null]", because StringBuilder
                    // appends null as "null".
                    if ("CMP201".equals(string2)) {
                        CertificationManager$3.this.callback.onCertificationResult(CertificationManager.CertificationResult.SUCCESS, new StringBuilder("갱신 성공[").append(string2).append("]").toString(), string3);
                        return;
                    }
                    CertificationManager$3.this.callback.onCertificationResult(CertificationManager.CertificationResult.FAILURE, new StringBuilder("갱신 실패[").append(string2).append("]").toString(), string3);
                }
            };
            // Posting moves the callback onto the handler's thread; run returns without waiting
            // for it.
            handler.post(runnable);
        }
        catch (Throwable throwable) {
            // Update errors are caught above, so this is reached only through the reflective calls
            // or the later steps, and the throwable leaves run unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
