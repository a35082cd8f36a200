package o;

import android.content.Context;

/** Base of the trade and certification step fragments: reports to a host that listens for the step. */
public class BaseTradeFragment extends CertificationBaseFragment {
    /** A host that the step reports back to. */
    public interface Callback {
    }

    /** The host activity when it listens for this step's end, else null. */
    protected BaseFragment.Listener certificationListener;
    /** The host activity when it takes this step's callbacks, else null. */
    protected Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragment.Listener) {
            certificationListener = (BaseFragment.Listener) context;
        }
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }
}
