/*
 * On any result, starts a login through LoginHelper.login with the manager's binder-derived
 * string, login id, login type, option and other manager values. The login's outcome comes back
 * through a CertificationLoginManager$15$2, which forwards it to this object's delegate. The
 * incoming result object itself is not read. Any failure, including the real cause of a failed
 * reflective call, is rethrown unchecked from onResult.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;
import common.LoginHelper;
import common.ReflectHelper;

public final class CertificationLoginManager$15
implements Listener {
    /**
     * Package-visible so CertificationLoginManager$15$2 can forward login results to it.
     */
    final Listener delegate;
    private CertificationLoginManager manager;

    public CertificationLoginManager$15(CertificationLoginManager certificationLoginManager, Listener listener) {
        this.manager = certificationLoginManager;
        this.delegate = listener;
    }

    @Override
    public final void onResult(Object object) {
        try {
            String string3;
            // With no binder, the first login argument is an empty string. Otherwise it is the
            // string returned by asBinder, invoked reflectively on the binder.
            if (this.manager.binder == null) {
                string3 = "";
            } else {
                Object binder = this.manager.binder;
                try {
                    string3 = (String)((Class)ReflectHelper.lookupClass(23, 7338, '\ue2ef')).getMethod("asBinder", (Class[])null).invoke(binder, (Object[])null);
                }
                catch (Throwable throwable) {
                    // Rethrow the reflective call's own failure rather than its wrapper.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            LoginHelper.login(string3, this.manager.loginId, this.manager.getLoginType(), CertificationLoginManager.access$3500(this.manager), this.manager.loginOption, CertificationLoginManager.access$3100(this.manager), CertificationLoginManager.access$3200(this.manager), new CertificationLoginManager$15$2(this));
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
