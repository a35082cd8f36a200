package o;

import android.app.Activity;

/** A login screen that opens the secure keypad for its fragments: knows whether the keypad is showing. */
public abstract class TransKeyHostActivity extends SecureActivity {
    public boolean transKeyShowing;

    /** The screen the keypad returns its result to: this one. */
    public Activity getActivity() {
        return this;
    }
}
