package o;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torlavia.trading.manager.transkey.TransKeyManager;

import java.util.List;

/** Base of the app's fragments: keeps the host activity, shows messages, hears pager page changes. */
public class BaseFragment extends Fragment {
    /** Told when a step fragment is cancelled or finishes. */
    public interface Listener {
        void onCancel();

        void onFinish(BaseFragment fragment, String result);
    }

    /** The host activity while attached, else null. */
    protected Activity activity;
    /** The host screen that holds the login session (its login manager) while attached, else null. */
    public SecureActivity session;
    /** Told when this fragment's step is cancelled or finishes. */
    protected Listener listener;
    /** Opens the secure keypad for this fragment. */
    protected final TransKeyManager transKeyManager = new TransKeyManager();
    /** The items (stocks) the page shows, as the page last set them; null once cleared. */
    protected List<?> pageItems;
    /** Whether the page takes updates. */
    protected boolean active;
    /** Runs the page's delayed and repeated work; {@link #stopTimers()} drops what is queued. */
    protected final Handler timers = new Handler(Looper.getMainLooper());
    /** Whether a request of this page is under way. */
    protected boolean busy;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        session = context instanceof SecureActivity ? (SecureActivity) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        session = null;
    }

    /** Sets the listener told when this step finishes; returns it. */
    public Listener setListener(Listener listener) {
        this.listener = listener;
        return listener;
    }

    /** Opens the keypad for up to maxLength characters ("number" for digits); the listener gets the result. */
    public void showTransKey(TransKeyManager.TransKeyOption option, TransKeyManager.ResultListener listener,
            String title, String hint, int maxLength, String keypadType) {
        transKeyManager.showKeypad(option, this, title, hint, maxLength, keypadType, listener);
    }

    /** Opens the keypad for a password of up to 16 characters. */
    public void showTransKey(TransKeyManager.TransKeyOption option, Fragment host, String title, String hint,
            String keypadType, TransKeyManager.ResultListener listener) {
        transKeyManager.showKeypad(option, host, title, hint, 16, keypadType, listener);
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

    /** Called when the page is let go: pages free here what they hold. */
    public void release() {
    }

    /** Sets the items the page shows. */
    public void setItems(List<?> items) {
        pageItems = items;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Forgets the page's items. */
    public void clearData() {
        pageItems = null;
    }

    /** Drops the page's queued delayed and repeated work. */
    public void stopTimers() {
        timers.removeCallbacksAndMessages(null);
    }

    /** Pages drop here the views they keep. */
    public void releaseViews() {
    }

    /** The host activity while attached, else null. */
    public Activity getHostActivity() {
        return activity;
    }

    public boolean isBusy() {
        return busy;
    }

    /** Marks a request of this page as under way (true) or ended (false). */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** The step is cancelled: the listener hears of it. */
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Pages clear their inputs here. */
    public void reset() {
    }

    /** Pages show their current values here. */
    public void refreshViews() {
    }

    /** Pages show the order condition chosen (null for none) here. */
    public void applyCondition(OrderCondition condition) {
    }

    /** Pages enable and disable their controls for their state here. */
    public void updateState() {
    }

    /** Pages with a host toolbar set it up here. */
    public void setupToolbar() {
    }

    // The host toolbar's calls: the toolbar is not in this tree.
    public void setBackButtonVisible(boolean visible) {
    }

    public void hideSearchButton() {
    }

    public void hideEditButton() {
    }

    public void hideCloseButton() {
    }
}
