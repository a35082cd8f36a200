package o;

import android.content.Context;

/** Base of the certification step fragments: keeps the certification screen that hosts the step. */
public class CertificationBaseFragment extends BaseFragment {
    /** The hosting certification screen while attached (its result is the server info), else null. */
    protected SecureActivity hostActivity;
    /** The wizard screen that hears when this step is done. */
    public StepListener stepListener;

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
}
