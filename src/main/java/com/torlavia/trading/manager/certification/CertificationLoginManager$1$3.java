package com.torlavia.trading.manager.certification;

import common.Listener;
import o.Payload;
import common.ReflectHelper;

final class CertificationLoginManager$1$3
implements Listener {
    @Override
    public final void onResult(Object object) {
        try {
            Object app = ((Class)ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object store;
            try {
                store = ((Class)ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class[])null).invoke(app, (Object[])null);
            }
            catch (Throwable throwable) {
                // Rethrow the reflective call's own failure rather than its wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Object payload = ((Class)ReflectHelper.lookupClass(20, 2460, '\uc8b3')).getField("INotificationSideChannel").get(object);
            try {
                Object[] args = {payload};
                ((Class)ReflectHelper.lookupClass(16, 7446, '\u0000')).getMethod("INotificationSideChannel", Payload.class).invoke(store, args);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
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
