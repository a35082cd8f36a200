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
    /** Posts a step's messages to the main thread. */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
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

    /**
     * The keypad's answer for this step: its secure data goes to the host's login manager under the
     * keypad's option and the listener hears its length. The secure data is read through the hidden
     * secure-data class (as in TransKeyFragment.onKeypadResult), so this stops here.
     */
    protected void handleTransKeyResult(Intent data, TransKeyManager.ResultListener listener) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
