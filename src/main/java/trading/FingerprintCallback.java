/*
 * Drives a fingerprint prompt's icon and status text from the platform's authentication callbacks
 * and passes the outcomes to a StateListener. Errors and help messages go through showError, which
 * shows a red state and schedules resetRunnable to restore the neutral icon and grey text 1600 ms
 * later. Success cancels any pending reset, shows a green state and tells the listener after 1300
 * ms. Failures are counted until a success resets the count, and from the third failure on the
 * listener gets onMaxAttempts instead of onFailure. isAvailable checks for hardware and enrolled
 * fingerprints, and a set cancelled flag makes error callbacks do nothing.
 */
package trading;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.VisibleForTesting;
import com.torlavia.trading.R;

@TargetApi(Build.VERSION_CODES.M)
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Shared static counters; every update reduces them modulo 128, so they stay within 0..127.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    private static char[] keyChars = {};
    private static boolean useAltPath = true;
    private static int keyOffset = 162;
    /**
     * With useSimpleKey initialised to true, decodeText takes its byte-buffer branch; keyChars and
     * keyOffset supply the lookup table and the amount subtracted from each looked-up char.
     */
    private static boolean useSimpleKey = true;
    private final StateListener callback;

    public final ImageView icon;
    private final TextView statusText;
    /**
     * Restores the neutral state: grey text at alpha 66, the default fingerprint icon and a text
     * built by decode. It is posted on statusText, so the removeCallbacks calls on statusText
     * cancel a pending reset.
     */
    @VisibleForTesting
    private Runnable resetRunnable = new Runnable() {
        private static int state = 0;
        private static int seed = 1;
        private static int[] table = {};

        @Override
        public final void run() {
            int i = seed + 17;
            state = i % 128;
            int i2 = i % 2;
            statusTextOf(FingerprintCallback.this).setTextColor(Color.argb(66, 0, 0, 0));
            statusTextOf(FingerprintCallback.this).setText(decode(32, new int[0]).intern());
            iconOf(FingerprintCallback.this).setImageResource(R.drawable.stockplus_trade_ic_fp_40px);
            int i3 = seed + 63;
            state = i3 % 128;
            int i4 = i3 % 2;
        }

        // Splits each int into two chars, the high 16 bits first and then the low 16 bits, so
        // every pair of ints gives a four-char block. CharBlockCipher.process transforms the block
        // with chunk, the block is copied into result, and length then limits the string. For
        // example, 0x00050007 yields the chars 5 and 7.
        private static String decode(int length, int[] indices) {
            char[] block;
            char[] result;
            int parity = seed + 93;
            state = parity % 128;
            if (parity % 2 != 0) {
                block = new char[3];
                result = new char[indices.length % 1];
            } else {
                block = new char[4];
                result = new char[(indices.length << 1)];
            }
            // Cloning an int array copies it, so whatever process does to chunk leaves table
            // unchanged between calls.
            int[] chunk = (int[]) table.clone();
            for (int i2 = 0; i2 < indices.length; i2 += 2) {
                int step = state + 107;
                seed = step % 128;
                int step2 = step % 2;
                block[0] = (char)(indices[i2] >> 16);
                block[1] = (char)(indices[i2]);
                block[2] = (char)(indices[i2 + 1] >> 16);
                block[3] = (char)(indices[i2 + 1]);
                CharBlockCipher.process(block, chunk, false);
                // Each step reads two ints and writes four chars, so the output index is twice the
                // input index: i2 = 2 fills result[4..7].
                int index = i2 << 1;
                result[index] = block[0];
                result[index + 1] = block[1];
                result[index + 2] = block[2];
                result[index + 3] = block[3];
            }
            String resultStr = new String(result, 0, length);
            int parity2 = state + 93;
            seed = parity2 % 128;
            if (parity2 % 2 != 0) {
                return resultStr;
            }
            int i3 = 20 / 0;
            return resultStr;
        }
    };
    @VisibleForTesting
    public boolean cancelled;
    public final FingerprintManager fingerprintManager;
    public int failedAttempts;
    public CancellationSignal cancellationSignal;

    public FingerprintCallback(FingerprintManager fingerprintManager, ImageView imageView, TextView textView, StateListener stateListener, byte marker) {
        this(fingerprintManager, imageView, textView, stateListener);
    }

    /**
     * Only stores the collaborators and starts no authentication; failedAttempts and cancelled
     * begin at 0 and false.
     */
    private FingerprintCallback(FingerprintManager fingerprintManager, ImageView imageView, TextView textView, StateListener stateListener) {
        this.fingerprintManager = fingerprintManager;
        this.icon = imageView;
        this.statusText = textView;
        this.callback = stateListener;
    }

    static ImageView iconOf(FingerprintCallback fingerprintCallback) {
        int i = stateA + 125;
        stateB = i % 128;
        int i2 = i % 2;
        ImageView imageView = fingerprintCallback.icon;
        int i3 = stateB + 47;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return imageView;
    }

    /**
     * Static accessor that lets the anonymous Runnable reach the private statusText field; it also
     * advances the shared counters.
     */
    static TextView statusTextOf(FingerprintCallback fingerprintCallback) {
        int i = stateA + 77;
        stateB = i % 128;
        int i2 = i % 2;
        TextView textView = fingerprintCallback.statusText;
        int i3 = stateA + 109;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return textView;
    }

    /**
     * Static accessor that lets the delayed Runnables reach the private listener.
     */
    static StateListener listenerOf(FingerprintCallback fingerprintCallback) {
        int i = stateB + 123;
        stateA = i % 128;
        int i2 = i % 2;
        StateListener stateListener = fingerprintCallback.callback;
        int i3 = stateA + 7;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((FingerprintCallback) null).superHashCode();
        }
        return stateListener;
    }

    /**
     * True only when hardware is detected and at least one fingerprint is enrolled;
     * hasEnrolledFingerprints is never asked when hardware is missing.
     */
    public final boolean isAvailable() {
        boolean noHardware = !this.fingerprintManager.isHardwareDetected();
        if (noHardware) {
            int step = stateB + 51;
            stateA = step % 128;
            int parity = step % 2;
            return false;
        } else if (this.fingerprintManager.hasEnrolledFingerprints()) {
            try {
                int i = stateA + 39;
                stateB = i % 128;
                int i1 = i % 2;
                int i2 = stateA + 97;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return true;
            } catch (Exception e) {
                throw e;
            }
        } else {
            int step2 = stateB + 51;
            stateA = step2 % 128;
            int parity2 = step2 % 2;
            return false;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        int step = stateB + 83;
        stateA = step % 128;
        int parity = step % 2;
        // While cancelled is set, the error shows nothing and the listener is not called.
        if (!this.cancelled) {
            showError(errString);
            // Uses the same 1600 ms as the reset in showError, so onErrorDismissed gets the
            // platform error code after the red state has had its full display time.
            this.icon.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    listenerOf(FingerprintCallback.this).onErrorDismissed(errorCode);
                }
            }, 1600);
        }
        int i = stateA + 79;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i2 = 57 / 0;
        }
    }

    /**
     * Help messages use the same red display as errors, but they never reach the listener and are
     * not counted as failures.
     */
    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        int step = stateB + 1;
        stateA = step % 128;
        if (!(step % 2 == 0)) {
            showError(helpString);
        } else {
            showError(helpString);
            ((FingerprintCallback) null).superHashCode();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // The count is raised before the check: failures 1 and 2 show a message and call
        // onFailure, while failure 3 and every later one before a success call only onMaxAttempts
        // and leave the display unchanged.
        boolean maxReached = ++this.failedAttempts >= 3;
        if (!maxReached) {
            int step = stateA + 15;
            stateB = step % 128;
            showError((step % 2 != 0
                    ? decodeText(new byte[0], 53, null, null)
                    : decodeText(new byte[0], 127, null, null)).intern());
            this.callback.onFailure();
            return;
        }
        this.callback.onMaxAttempts();
        int step2 = stateA + 81;
        stateB = step2 % 128;
        if (step2 % 2 != 0) {
            ((FingerprintCallback) null).superHashCode();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // The CryptoObject is dereferenced, so a result without one throws NullPointerException
        // here before the UI changes.
        authenticationResult.getCryptoObject().getSignature();
        // Drops any pending reset so that a restore scheduled by showError cannot overwrite the
        // green success state.
        this.statusText.removeCallbacks(this.resetRunnable);
        this.icon.setImageResource(R.drawable.stockplus_trade_ic_fingerprint_success);
        this.statusText.setTextColor(Color.rgb(0, 150, 136));
        this.statusText.setText(decodeText(new byte[0], 127, null, null).intern());
        this.icon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                listenerOf(FingerprintCallback.this).onSuccessDismissed();
            }
        }, 1300);
        // Later failures count from zero again, giving another three attempts before
        // onMaxAttempts.
        this.failedAttempts = 0;
        int i = stateA + 1;
        stateB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Sets the error icon and red text, then replaces any pending reset with a new one 1600 ms
     * away, so repeated errors keep the red state until 1600 ms after the last one.
     */
    private void showError(CharSequence error) {
        int i = stateB + 117;
        stateA = i % 128;
        int i2 = i % 2;
        try {
            this.icon.setImageResource(R.drawable.stockplus_trade_ic_fingerprint_error);
            this.statusText.setText(error);
            this.statusText.setTextColor(Color.rgb(195, 77, 71));
            this.statusText.removeCallbacks(this.resetRunnable);
            this.statusText.postDelayed(this.resetRunnable, 1600);
            int i3 = stateA + 31;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 59 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Builds a string by reading the source array backwards and mapping each value through the key table.
    private static String decodeText(byte[] buffer, int offset, int[] seed, char[] table) {
        // When useSimpleKey is false, table (with useAltPath) or seed is read and offset is
        // subtracted from each value; otherwise buffer is read and offset is added. In every case
        // keyOffset is subtracted from the looked-up char, and for a three-element source
        // result[0] comes from element 2 and result[2] from element 0.
        char[] key = keyChars;
        int keyOffset1 = keyOffset;
        if (!useSimpleKey) {
            if (useAltPath) {
                int length = table.length;
                char[] result = new char[length];
                int parity = stateB + 119;
                stateA = parity % 128;
                int parity1 = parity % 2;
                for (int index = 0; index < length; index++) {
                    int step = stateA + 93;
                    stateB = step % 128;
                    int step1 = step % 2;
                    result[index] = (char) (key[table[(length - 1) - index] - offset] - keyOffset1);
                }
                return new String(result);
            }
            int length = seed.length;
            char[] result2 = new char[length];
            for (int i = 0; i < length; i++) {
                result2[i] = (char) (key[seed[(length - 1) - i] - offset] - keyOffset1);
            }
            return new String(result2);
        }
        int length = buffer.length;
        char[] result3 = new char[length];
        for (int index = 0; index < length; index++) {
            // Java bytes are signed, so offset is added to a value in -128..127 before it indexes
            // key.
            result3[index] = (char) (key[buffer[(length - 1) - index] + offset] - keyOffset1);
        }
        String str = new String(result3);
        int step = stateA + 51;
        stateB = step % 128;
        int step1 = step % 2;
        return str;
    }

    /**
     * onFailure and onMaxAttempts are called at once from onAuthenticationFailed, while the two
     * dismissed callbacks run only after the 1600 ms or 1300 ms display delay.
     */
    public interface StateListener {
        void onErrorDismissed(int i);

        void onFailure();

        void onMaxAttempts();

        void onSuccessDismissed();
    }

    public static class Wrapper {
        public final FingerprintManager fingerprintManager;

        @InjectConstructor
        public Wrapper(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }
    }

    // Called on a null receiver in guard branches, where it throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
