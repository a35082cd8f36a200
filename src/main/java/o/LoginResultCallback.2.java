package o;

import android.app.AlertDialog;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;

/**
 * 인증서 로그인 정보 획득후 콜백
 */
final class LoginResultCallback implements ResultListener {
    private CertificationLoginFormFragment fragment;

    LoginResultCallback(CertificationLoginFormFragment certificationFragment) {
        this.fragment = certificationFragment;
    }

    @Override
    public final void onResult(Object obj) {
        try {
            if (obj == null) {
                TradeBaseFragment base = this.fragment;
                (base.session != null ? base.session.loginManager : null).setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            if (((Class) ClassResolver.resolve(30, 2365, '\uada6')).getField("cancelAll").getInt(obj) == 1) {
                Object r1 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object r2;
                try {
                    r2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(r1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object value = ((Class) ClassResolver.resolve(30, 2365, '\uada6')).getField("cancel").get(obj);
                try {
                    Object[] args = {value};
                    ((Class) ClassResolver.resolve(16, 7446, '\u0000')).getMethod("INotificationSideChannel", CertificateInfo.class).invoke(r2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CertificationLoginFormFragment.callbackOf(this.fragment).onComplete(this.fragment, null);
                return;
            }
            TradeBaseFragment base = this.fragment;
            (base.session != null ? base.session.loginManager : null).setStatus(CertificationLoginManager.Status.FAILED);
            new AlertDialog.Builder(this.fragment.getActivity()).setTitle("").setMessage(this.fragment.getString(R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("", new DismissDialogListener()).show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
