/*
 * Runs on a separate thread to issue a certificate through KSCmp.issue, using the user id and
 * password captured at construction, and reports the result to the enclosing listener's callback.
 * It shows progress and gets a service object from the binder through a reflected asInterface
 * call. It then calls issue, and calls setDefaultImpl on the binder whether issue returns or
 * throws. The result is posted to the handler from access$3400, so the callback runs on that
 * handler's thread, not on this one.
 */
package com.torlavia.trading.manager.certification;

import com.torlavia.trading.R;
import com.selvetra.ks.KSCmp;

import java.util.Dictionary;

import util.SecretBytes;
import common.ProgressHelper;
import common.ReflectHelper;

final class CertificationLoginManager$4$5 implements Runnable {
    /**
     * Supplies the binder, the callback and the manager belonging to the listener that started
     * this task.
     */
    final CertificationLoginManager$4 outer;
    private String userId;
    private String password;

    CertificationLoginManager$4$5(CertificationLoginManager$4 outer, String userId, String password) {
        this.outer = outer;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            // Each path below dismisses this progress: the success path before posting its result,
            // and any failure in the catch block.
            ProgressHelper.show();
            KSCmp kSCmp = new KSCmp();
            String userId = this.userId;
            String password = this.password;
            Object binder = this.outer.binder;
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
                // The connection arguments are fixed values. The last argument is the object from
                // access$3200, whose getString also supplies the result messages below.
                dictionary = kSCmp.issue(userId, password, service, "203.0.113.10", 4099, 300, 256, CertificationLoginManager.access$3200(this.outer.manager));
            }
            finally {
                Object usedBinder = this.outer.binder;
                // Runs only once issue has returned or thrown, so the binder stays in use for the whole call.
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
            }
            // A missing CODE key gives null, which never equals the success code below, so that
            // case reports FAILURE.
            final String code = (String)dictionary.get("CODE");
            final String message = (String)dictionary.get("MESSAGE");
            ProgressHelper.dismiss();
            CertificationLoginManager.access$3400(this.outer.manager).post(new Runnable(){

                @Override
                public final void run() {
                    // Success only when CODE equals the stockplus_trade_cmp200 string resource.
                    // The code is formatted into the message, and MESSAGE is passed on unchanged.
                    if (CertificationLoginManager.access$3200(outer.manager).getString(R.string.stockplus_trade_cmp200).equals(code)) {
                        outer.callback.onCertificationResult(CertificationManager.CertificationResult.SUCCESS, String.format(CertificationLoginManager.access$3200(outer.manager).getString(R.string.stockplus_trade_certification_receive_success_message), code), message);
                        return;
                    }
                    outer.callback.onCertificationResult(CertificationManager.CertificationResult.FAILURE, String.format(CertificationLoginManager.access$3200(outer.manager).getString(R.string.stockplus_trade_certification_receive_fail_message), code), message);
                }
            });
        }
        catch (Throwable throwable) {
            // Any failure, from the reflective calls, from issue or from reading the results,
            // still dismisses progress. It posts FAILURE, with the fail message formatted with a
            // null argument and a null detail, and is not rethrown.
            ProgressHelper.dismiss();
            CertificationLoginManager.access$3400(this.outer.manager).post(new Runnable(){

                @Override
                public final void run() {
                    outer.callback.onCertificationResult(CertificationManager.CertificationResult.FAILURE, String.format(CertificationLoginManager.access$3200(outer.manager).getString(R.string.stockplus_trade_certification_receive_fail_message), (Object)null), null);
                }
            });
        }
    }
}
