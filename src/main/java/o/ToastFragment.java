/*
 * Fragment base that tracks when the fragment is both resumed and has its menu visible. It calls
 * onActivated or onDeactivated only when that combined state changes. It also keeps the attached
 * Activity so it can show one long toast at a time.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base fragment class that handles activity lifecycle and toast display.
 */
public class ToastFragment extends Fragment {

    public Handler handler;
    public Activity activity;

    private Toast toast;
    private boolean menuVisible;
    private boolean resumed;
    private boolean active;

    public ToastFragment() {
        // Menu visibility starts as true, so the first onResume alone activates the fragment.
        menuVisible = true;
        resumed = false;
        active = false;
        handler = new Handler();
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Clearing the activity reference makes showToast a no-op after detach.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        menuVisible = visible;
        updateState();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateState();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateState();
    }

    /**
     * Acts only on transitions, so repeated calls under the same conditions do nothing. For
     * example, hiding the menu while resumed calls onDeactivated once, and showing it again calls
     * onActivated once.
     */
    private void updateState() {
        if (menuVisible && resumed) {
            if (!active) {
                onActivated();
                active = true;
            }
        } else if (active) {
            onDeactivated();
            active = false;
        }
    }

    public final boolean isActive() {
        return active;
    }

    public void showToast(@NonNull String message) {
        // Empty messages, a detached fragment or a finishing activity are ignored without any
        // toast.
        if (!TextUtils.isEmpty(message) && activity != null && !activity.isFinishing()) {
            // The previous toast is cancelled first, so at most one toast from this fragment is
            // shown at a time.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onActivated() {
        // Subclasses can override this.
    }

    public void onDeactivated() {
        // Subclasses can override this.
    }
}
