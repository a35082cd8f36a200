/*
 * Runs a polling loop for a verification step. When onResult receives one of two expected status
 * strings and no poll answer has arrived yet, it schedules RetryRunnable on the inherited handler
 * 500 ms later, replacing any run still pending. RetryRunnable asks UstockAgreementRequests for
 * the status, and PollCallback records the answer through markCallbackReceived, which stops
 * further scheduling. A passing answer goes to requestApply through deliverResult. A failing one
 * opens another screen with request code 1000, and onActivityResult handles its reply before
 * calling afterVerification. The static counters are shared by all instances and advanced on most
 * calls, and their parity selects between equivalent branches.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.ustock.apply.fragment.UstockApplyBaseFragment;

public class UstockVerificationFragment extends UstockApplyBaseFragment {
    // Rolling counters whose parity picks between equivalent code paths.
    static int flowCounter = 1;
    static int flowIndex;
    /**
     * Kept as a single instance so that removeCallbacks in onResult can cancel a pending poll
     * before posting it again.
     */
    private final Runnable retryRunnable;
    private static byte[] byteTable;
    private static int indexBase = -521973968;
    private static int valueBias = 15981;
    private static int charBase = 1824477316;
    private static short[] shortTable = {35, 36, -34, 37, -53, 55, -39, 32, -45, 53, -40, -36, 37, -37, -45, 35, 39, 38, 48, -49, -64, 53, 56, -47, 34, 54, 49, -53, 48, -34, 34, -52, 53, -58, 32, -51, -55, 48, -50, -58, 54, 50, 19727, 89, -5370, -463, -14156, 12273, 1021, -13103, 18145, -1095, -2095, -14967, 14477, 4922, -19460, 21349, -6202, -15080, 14642, -144, -14575, 15673, 1061, -659, 2497, 2925, -7127, 761, -14995, 15622, -1628, 274, 1697, 568, 37, -64, -53, -56, -61, 0, 0, 0, 0, 0};
    /**
     * Set to true when the first poll answer arrives and never reset in this class, so from then
     * on onResult schedules no more polls.
     */
    private boolean callbackReceived;
    /**
     * Assigned in onCreateView; onActivityResult reads it to clear the text of the cancel view.
     */
    private InterpolatorRes binding;

    public UstockVerificationFragment() {
        this.retryRunnable = new RetryRunnable(this);
        this.callbackReceived = false;
    }

    /**
     * Lets the nested PollCallback set the private flag. The return value is always true, and the
     * caller ignores it.
     */
    static boolean markCallbackReceived(final UstockVerificationFragment ustockVerificationFragment) {
        int step = flowCounter + 87;
        flowIndex = step % 128;
        ustockVerificationFragment.callbackReceived = true;
        return true;
    }

    /**
     * Bridges PollCallback to requestApply, passing along the poll result and the string read from
     * its field.
     */
    static void deliverResult(final UstockVerificationFragment fragment, final Object result, final String value) {
        int step = flowIndex + 9;
        flowCounter = step % 128;
        fragment.requestApply(result, value);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onResult(final String s) {
        int step = flowIndex + 21;
        flowCounter = step % 128;
        matching:
        {
            // Either parity branch compares s with the same decoded constant. The check below does
            // the same for a second constant, and a match on either one reaches the scheduling
            // block.
            boolean matched = step % 2 == 0
                    ? s.equals(decodeString(-1824477238, (short) 1, (byte) 107, 15508, 521973968).intern())
                    : s.equals(decodeString(-1824477238, (short) 0, (byte) 38, -15963, 521973968).intern());
            if (!matched) {
                int next = flowCounter + 37;
                flowIndex = next % 128;
                if (next % 2 != 0
                        ? !s.equals(decodeString(-1824477238, (short) 0, (byte) 76, 15984, 521973985).intern())
                        : !s.equals(decodeString(-1824477238, (short) 0, (byte) 51, -15955, 521973985).intern())) {
                    // Neither constant matched, so no poll is scheduled.
                    break matching;
                }
            }
            if (!this.callbackReceived) {
                // Removing before posting keeps at most one retry queued. A status string repeated
                // within 500 ms pushes the poll back instead of stacking a second run.
                this.handler.removeCallbacks(this.retryRunnable);
                this.handler.postDelayed(this.retryRunnable, 500L);
            }
        }
        int last = flowCounter + 59;
        flowIndex = last % 128;
        if (last % 2 != 0) {
            ((UstockVerificationFragment) null).superHashCode();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        int step = flowIndex + 121;
        flowCounter = step % 128;
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.stockplus_trade_fragment_ustock_verification, viewGroup, false);
        // Hands a decoded constant to the binding before the root view is returned.
        this.binding.INotificationSideChannel$Default(decodeString(-1824428608, (short) 0, (byte) 69, -15946, 521974010).intern());
        final View root = this.binding.getRoot();
        int next = flowCounter + 45;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // 1000 is the request code PollCallback uses when it starts the follow-up screen.
            if (requestCode == 1000) {
                int step = flowIndex + 99;
                flowCounter = step % 128;
                resultHandling:
                {
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    // -1 is Activity.RESULT_OK. Any other result code skips straight to
                    // afterVerification and applies nothing.
                    if (resultCode != -1) {
                        break resultHandling;
                    }
                    // The extra defaults to false, so a reply that lacks it is treated as not
                    // confirmed.
                    if (intent.getBooleanExtra(decodeString(-1824477219, (short) 0, (byte) -56, -15975, 521974044).intern(), false)) {
                        this.binding.cancel.setText("");
                        final Object instance;
                        try {
                            // Builds an instance of the class returned by ClassLookup through its
                            // no-argument constructor. Reflection wraps constructor exceptions, so
                            // the catch rethrows the underlying cause when there is one.
                            instance = ((Class) ClassLookup.find(10, 4175, '\0')).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The decoded constant is stored in the instance's field and then read
                        // back from that field to serve as the second argument of requestApply.
                        final String s = decodeString(-1824477227, (short) 0, (byte) -30, -15980, 521974049).intern();
                        ((Class) ClassLookup.find(10, 4175, '\0')).getField("INotificationSideChannel$Default").set(instance, s);
                        this.requestApply(instance, (String) ((Class) ClassLookup.find(10, 4175, '\0')).getField("INotificationSideChannel$Default").get(instance));
                    }
                }
                // Runs for every reply with request code 1000, whether or not anything was
                // applied.
                this.afterVerification();
                int next = flowCounter + 47;
                flowIndex = next % 128;
            }
        } catch (Throwable t) {
            // rethrow lets checked exceptions from reflection leave this method unchanged without
            // being declared.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string constant from the tables above.
    private static String decodeString(final int first, final short shift, final byte mask, final int lengthKey, final int start) {
        // The character count is lengthKey plus valueBias. Only when that sum is -1 is the count
        // read instead from byteTable, or from shortTable if byteTable is null, at indexBase plus
        // start.
        final StringBuilder builder = new StringBuilder();
        int length = lengthKey + valueBias;
        int adjust = 0;
        int position = 1;
        final boolean lengthFromTable;
        if (length != -1) {
            lengthFromTable = false;
        } else {
            int step = flowCounter + 87;
            flowIndex = step % 128;
            lengthFromTable = true;
        }
        lookup:
        {
            if (lengthFromTable) {
                int step = flowCounter + 97;
                flowIndex = step % 128;
                final byte[] bytes = byteTable;
                if (bytes != null) {
                    int next = flowCounter + 9;
                    flowIndex = next % 128;
                    length = (byte) (next % 2 != 0 ? bytes[start % indexBase] - valueBias : bytes[indexBase + start] + valueBias);
                    int after = flowCounter + 51;
                    flowIndex = after % 128;
                    break lookup;
                }
                length = (short) (shortTable[indexBase + start] + valueBias);
            }
        }
        // A count of zero or less yields an empty string.
        if (length > 0) {
            int index = start + length - 2 + indexBase;
            if (lengthFromTable) {
                int step = flowCounter + 59;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    adjust = 1;
                }
            }
            index += adjust;
            // The first character is first plus charBase. Each later character adds to the
            // previous one the table entry at index, plus shift and XORed with mask, while index
            // moves backward from the end of the run.
            char c = (char) (first + charBase);
            builder.append(c);
            for (; position < length; position++) {
                int step = flowCounter + 115;
                flowIndex = step % 128;
                final byte[] bytes = byteTable;
                final short value;
                if (bytes != null) {
                    value = (byte) (bytes[index] + shift);
                } else {
                    value = (short) (shortTable[index] + shift);
                }
                c += value ^ mask;
                index--;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Throws the given throwable as unchecked by way of the erased type parameter. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler treats the
     * path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** Runs after the verification screen answers; its body is not in this tree. */
    private void afterVerification() {
    }

    /**
     * Receives the answer to one poll started by RetryRunnable and chooses between applying it and
     * opening the follow-up screen.
     */
    private static class PollCallback implements ResultCallback
    {
        private static int stepIndex;
        private static int stepCounter = 1;
        private static char[] encodedChars = {'r', '\u79e2', '\uf37d', '\u6ce0', '\ue670', '\u5fd7'};
        private static long charKey = 5508446215632157063L;
        /**
         * Gives access to the fragment through the field of RetryRunnable.
         */
        private RetryRunnable owner;

        PollCallback(final RetryRunnable owner) {
            this.owner = owner;
        }

        @Override
        public final void onResult(final Object result) {
            try {
                int step = stepIndex + 89;
                stepCounter = step % 128;
                // Marking happens before the answer is inspected, so later status strings in
                // onResult schedule no more polls whatever this answer turns out to be.
                UstockVerificationFragment.markCallbackReceived(this.owner.fragment);
                final boolean passed;
                try {
                    // Calls the no-argument cancelAll method on the result through reflection and
                    // uses its Boolean as the pass flag. A wrapped exception is unwrapped to its
                    // cause, as in onActivityResult.
                    passed = ((Boolean) ((Class) ClassLookup.find(10, 4175, '\0')).getMethod("cancelAll", (Class[]) null).invoke(result, (Object[]) null)).booleanValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (!passed) {
                    // A failed check opens AppCompatCallback with a boolean extra set to true. Its
                    // reply comes back through onActivityResult under request code 1000.
                    final Intent intent = new Intent(this.owner.fragment.getActivity(), AppCompatCallback.class);
                    intent.putExtra(decodeChars(6, '\0', 0).intern(), true);
                    this.owner.fragment.startActivityForResult(intent, 1000);
                    int next = stepIndex + 57;
                    stepCounter = next % 128;
                    return;
                }
                // On a pass, the result and its string field go directly to requestApply through
                // deliverResult.
                UstockVerificationFragment.deliverResult(this.owner.fragment, result, (String) ((Class) ClassLookup.find(10, 4175, '\0')).getField("INotificationSideChannel$Default").get(result));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Each output character is the encoded character at offset plus i, XORed with i times
         * charKey and with c, then narrowed to 16 bits. length plus offset must not exceed the
         * size of encodedChars.
         */
        private static String decodeChars(final int length, final char c, final int offset) {
            final char[] chars = new char[length];
            int step = stepCounter + 25;
            stepIndex = step % 128;
            int i = 0;
            while (i < length) {
                chars[i] = (char) (int) (encodedChars[offset + i] ^ i * charKey ^ c);
                i++;
                int next = stepCounter + 101;
                stepIndex = next % 128;
            }
            return new String(chars);
        }
    }

    /**
     * Posted on the fragment's handler by onResult. Each run starts one poll with a new
     * PollCallback bound to this runnable.
     */
    private static class RetryRunnable implements Runnable
    {
        final UstockVerificationFragment fragment;

        RetryRunnable(final UstockVerificationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            UstockAgreementRequests.pollVerificationStatus(this.fragment.getActivity(), new PollCallback(this));
        }
    }
}
