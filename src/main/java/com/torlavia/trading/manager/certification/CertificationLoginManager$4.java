package com.torlavia.trading.manager.certification;

import common.Listener;
import common.ReflectHelper;

public final class CertificationLoginManager$4
implements Listener {
    final Object binder;
    final CertificationManager.CertificationCallback callback;
    final CertificationLoginManager manager;

    public CertificationLoginManager$4(CertificationLoginManager certificationLoginManager, Object object, CertificationManager.CertificationCallback callback) {
        this.manager = certificationLoginManager;
        this.binder = object;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        try {
            String userId = ((String)((Class)ReflectHelper.lookupClass(14, 351, '\u0000')).getField("notify").get(object)).trim();
            String password = ((String)((Class)ReflectHelper.lookupClass(14, 351, '\u0000')).getField("cancel").get(object)).trim();
            new Thread(new CertificationLoginManager$4$5(this, userId, password)).start();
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
