package o;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torlavia.trading.manager.transkey.TransKeyManager;

/** Base of the certification step fragments: keeps the certification screen that hosts the step. */
public class CertificationBaseFragment extends BaseFragment {
    /** The hosting certification screen while attached (its result is the server info), else null. */
    protected SecureActivity hostActivity;
    /** The wizard screen that hears when this step is done. */
    public StepListener stepListener;
    /** The issue wizard that hosts this page, once its pager binds it; else null. */
    protected CertificateIssueActivity certificationActivity;
    /** Posts a step's messages to the main thread. */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    /** The issue wizard's pager hands each page the wizard, which also hears when the page is done. */
    public void bindActivity(CertificateIssueActivity activity) {
        this.certificationActivity = activity;
        this.stepListener = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SecureActivity) {
            hostActivity = (SecureActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    /** Opens the keypad for the certificate password; what is typed comes to the listener's onInput. */
    protected void showKeypad(String title, String message, TransKeyManager.OnInputListener listener) {
        showSecureKeypad(title, message, TransKeyManager.TransKeyOption.CERTIFICATE_PASSWORD, listener);
    }

    /** Opens the keypad for option; the keypad manager is reached through the hidden firm-manager class. */
    protected void showSecureKeypad(String title, String message, TransKeyManager.TransKeyOption option,
            TransKeyManager.OnInputListener listener) {
        TransKeyManager manager;
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            manager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getMethod("onTransact", (Class<?>[]) null).invoke(holder, new Object[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        manager.showKeypad(option, this, title, message, 100, null, listener);
    }

    /**
     * The keypad's answer for this step: its secure data goes to the host's login manager under the
     * keypad's option and the listener hears its length. The secure data is read through the hidden
     * secure-data class (as in TransKeyFragment.onKeypadResult), so this stops here.
     */
    protected void handleTransKeyResult(Intent data, TransKeyManager.ResultListener listener) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
