package com.torlavia.trading.manager.certification;

import common.CertificateSession;
import o.JsonConverter;
import o.JsonProvider;
import common.Listener;
import o.PrefsHolder;
import common.ProgressHelper;
import common.ReflectHelper;

final class CertificationLoginManager$6 implements Listener {
    private CertificationLoginManager manager;

    CertificationLoginManager$6(CertificationLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Object object) {
        try {
            String string2;
            ProgressHelper.hide();
            CertificationLoginManager manager = this.manager;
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
            CertificateSession session;
            try {
                session = (CertificateSession)((Class)ReflectHelper.lookupClass(16, 7446, '\u0000')).getMethod("disconnect", (Class[])null).invoke(store, (Object[])null);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            CertificationLoginManager.setSession(manager, session);
            JsonConverter jsonDeserializer = JsonProvider.get();
            CertificateSession certificateSession = CertificationLoginManager.getSession(this.manager);
            if (certificateSession == null) {
                string2 = jsonDeserializer.elementToJson(com.google.gson.JsonNull.INSTANCE);
            } else {
                string2 = jsonDeserializer.toJson(certificateSession, certificateSession.getClass());
            }
            Object prefsApp = ((Class)ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            PrefsHolder prefsHolder;
            try {
                prefsHolder = (PrefsHolder)((Class)ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getMethod("cancelAll", (Class[])null).invoke(prefsApp, (Object[])null);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            prefsHolder.prefs.edit().putString("USER_LOGIN_MEMBER_INFO", string2).apply();
            CertificationLoginManager.setStatus(this.manager, CertificationLoginManager.Status.LOGGED_IN);
            if (CertificationLoginManager.getStatusListener(this.manager) != null) {
                CertificationLoginManager.StatusListener listener = CertificationLoginManager.getStatusListener(this.manager);
                CertificationLoginManager.Status status = CertificationLoginManager.access$3600(this.manager);
                CertificationLoginManager.access$3000();
                CertificationLoginManager.access$3700();
                listener.onStatusChanged(status);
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
