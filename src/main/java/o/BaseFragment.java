package o;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: keeps the host activity, shows messages, hears pager page changes. */
public class BaseFragment extends Fragment {
    /** Told when a step fragment is cancelled or finishes. */
    public interface Listener {
        void onCancel();

        void onFinish(BaseFragment fragment, String result);
    }

    /** A host that takes a certification step's result. */
    public interface CertificationListener {
        void onResult(BaseFragment fragment, String result);

        void onCancel();
    }

    /** The host activity while attached, else null. */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /** Shows a short message to the user. */
    public void showMessage(String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Called when the pager shows this fragment's page. */
    public void onPageShown() {
    }

    /** Called when the pager leaves this fragment's page. */
    public void onPageHidden() {
    }
}
