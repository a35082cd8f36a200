/*
 * Fills a depository list screen. onCreateView inflates a data-binding layout and attaches a
 * DepositoryListAdapter. refresh walks several reflective lookups to get a status object, a
 * session and an account, builds a request payload (optionally transformed by the firm's hasher)
 * and sends it with BytesSender; the callback either fills the adapter or shows a toast. clear
 * empties the adapter. Most methods rewrite the static counters branchCounter and branchState
 * modulo 128 and then branch on their parity, so the order of earlier calls decides which arm a
 * later call takes. onCreateView must run before refresh or clear, since both dereference binding.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import java.util.List;

public class UStockDepositoryFragment extends BalanceTabFragment {
    /**
     * Assigned only in onCreateView; until then it is null, and clear throws a
     * NullPointerException on its first line.
     */
    OrderListBinding binding;
    // Counters that steer the opaque branch predicates.
    private static int branchCounter = 1;
    /**
     * Starts at 0 by default and always holds a value in 0..127 once it has been rewritten.
     */
    private static int branchState;
    /**
     * Source table for decodeString; the offset plus length it is given must stay within these 15
     * entries or arraycopy throws.
     */
    private static char[] encodedData = {'\u5e00', '\ubd22', '\u5f32', '\u6456', '\ubaa8', '\u5679',
            '\u6361', '\uc3e6', '\ucb48', '\uc6be', '\ubfd5', '\u63d2', '\u5cce', '\uc7da', '\uc960'};

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = (OrderListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.stockplus_trade_fragment_ustock_depository, viewGroup, false);
        this.binding.setAdapter(new DepositoryListAdapter(getActivity()));
        View root = this.binding.getRoot();
        // With branchCounter at 1, branchState becomes (1 + 85) % 128 = 86.
        branchState = (branchCounter + 85) % 128;
        return root;
    }

    @Override
    public final void refresh() {
        // Every Throwable from the reflective calls, including checked ones, reaches the outer
        // catch and is rethrown unchecked, so refresh needs no throws clause.
        try {
            int next = branchCounter + 25;
            branchState = next % 128;
            // get(null) reads a static field, and the no-argument method invoked on the next line
            // yields the provider whose status is checked.
            Object instance = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object provider;
            try {
                provider = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(instance, null);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception in InvocationTargetException;
                // rethrowing its cause surfaces the original error, and the wrapper itself is
                // rethrown only when it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object status;
            try {
                status = ((Class) ReflectionTable.lookup(16, 7446, '\0')).getMethod("disconnect", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null status ends refresh silently, without the message shown at the end of the
            // method.
            if (status == null) {
                return;
            }
            // Repeats the same lookup chain for a fresh status; only this second status is tested
            // below.
            Object currentInstance = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object currentProvider;
            try {
                currentProvider = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(currentInstance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object currentStatus;
            try {
                currentStatus = ((Class) ReflectionTable.lookup(16, 7446, '\0')).getMethod("disconnect", null).invoke(currentProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Continues if the status's boolean read field is true or an account exists; only when
            // both fail does control reach showMessage at the end.
            if (((Class) ReflectionTable.lookup(65, 430, '\uef33')).getField("read").getBoolean(currentStatus) || getAccount() != null) {
                // A null session or account ends refresh without sending anything and without a
                // message.
                Object session = getSession();
                if (session == null) {
                    return;
                }
                Object account = getAccount();
                if (account == null) {
                    return;
                }
                String payload;
                try {
                    // The account's string is the default payload; it is replaced below only when
                    // the account's boolean flag is true.
                    payload = (String) ((Class) ReflectionTable.lookup(23, 7338, '\ue2ef')).getMethod("INotificationSideChannel$Default", null).invoke(account, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean needsTransform;
                try {
                    needsTransform = ((Boolean) ((Class) ReflectionTable.lookup(23, 7338, '\ue2ef')).getMethod("cancelAll", null).invoke(account, null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (needsTransform) {
                    // The parity of branchState + 5 picks the arm; for example, branchState 26
                    // gives 31, which is odd, so the else arm runs.
                    int step = branchState + 5;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        Object managerHolder = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The hasher hangs off the manager's securityFirm and combines the
                        // account's key with the session's string.
                        SecurityFirmManager.Transformer transformer = manager.securityFirm.hasher;
                        String key;
                        try {
                            key = (String) ((Class) ReflectionTable.lookup(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(account, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        payload = transformer.transform(key, (String) ((Class) ReflectionTable.lookup(8, 4314, '\0')).getField("INotificationSideChannel").get(session));
                        // Always throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    } else {
                        Object managerHolder = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same manager lookup as the other arm; the transformed string replaces
                        // the default payload.
                        SecurityFirmManager.Transformer transformer = manager.securityFirm.hasher;
                        String key;
                        try {
                            key = (String) ((Class) ReflectionTable.lookup(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(account, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        payload = transformer.transform(key, (String) ((Class) ReflectionTable.lookup(8, 4314, '\0')).getField("INotificationSideChannel").get(session));
                    }
                }
                // The session field that feeds the transform also names the destination, and
                // getBytes() encodes the payload with the platform default charset.
                BytesSender.send((String) ((Class) ReflectionTable.lookup(8, 4314, '\0')).getField("INotificationSideChannel").get(session), payload.getBytes(), getActivity(), new ResultCallback() {
                    @Override
                    public final void onResult(Object response) {
                        try {
                            // Responses that arrive after the fragment is detached are dropped, so
                            // context and getString are never used without a host.
                            if (UStockDepositoryFragment.this.isAdded()) {
                                // A null or empty list shows a toast, and the previous results
                                // stay as they were. A non-empty list replaces the adapter's items
                                // and shows the list.
                                if (((Class) ReflectionTable.lookup(16, 59, '\0')).getField("cancel").get(response) != null
                                        && ((List) ((Class) ReflectionTable.lookup(16, 59, '\0')).getField("cancel").get(response)).size() != 0) {
                                    // The true empty flag goes with a filled list, and clear sets
                                    // it back to false.
                                    UStockDepositoryFragment.this.binding.setEmpty(true);
                                    DepositoryListAdapter adapter = UStockDepositoryFragment.this.binding.getAdapter();
                                    // The adapter keeps the response's own list reference rather
                                    // than a copy made here.
                                    adapter.items = (List) ((Class) ReflectionTable.lookup(16, 59, '\0')).getField("cancel").get(response);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Duration 1 is Toast.LENGTH_LONG.
                                    Toast.makeText(UStockDepositoryFragment.this.context, UStockDepositoryFragment.this.getString(R.string.stockplus_trade_empty_search_result), 1).show();
                                }
                            }
                        } catch (Throwable th) {
                            throw rethrowUnchecked(th);
                        }
                    }

                    // T is inferred as an unchecked type at the call site, so checked throwables
                    // escape; the method never returns normally, and its return type only lets
                    // callers write throw.
                    private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                // Updates branchCounter on the way out; with branchState 26, exitStep is 105,
                // which is odd, so the plain return runs.
                int exitStep = branchState + 79;
                branchCounter = exitStep % 128;
                if (exitStep % 2 == 0) {
                    // Always throws a NullPointerException.
                    int length = ((Object[]) null).length;
                    return;
                }
                return;
            }
            // Decodes all 15 table entries with reverse on, rotation 5 and shift 0; intern returns
            // the canonical String instance.
            showMessage(decodeString(true, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0}, new int[]{0, 15, 0, 5}).intern());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void clear() {
        // Runs even when no adapter is set, so the flag is reset in every case.
        this.binding.setEmpty(false);
        if (this.binding.getAdapter() != null) {
            // With branchCounter 1, next is 12, which is even, so the else arm runs.
            int next = branchCounter + 11;
            branchState = next % 128;
            if (next % 2 != 0) {
                DepositoryListAdapter adapter = this.binding.getAdapter();
                adapter.items = null;
                adapter.notifyDataSetChanged();
                // Always throws a NullPointerException.
                ((UStockDepositoryFragment) null).superHashCode();
            } else {
                DepositoryListAdapter adapter = this.binding.getAdapter();
                // Dropping the list reference and notifying makes the adapter redraw without the
                // old results.
                adapter.items = null;
                adapter.notifyDataSetChanged();
            }
            // Rewrites branchCounter from the new branchState; for example, 12 + 71 gives 83.
            branchCounter = (branchState + 71) % 128;
        }
    }

    // Decodes a slice of the packed character table.
    private static String decodeString(boolean reverse, byte[] flags, int[] params) {
        int next = branchCounter + 83;
        branchState = next % 128;
        int index = 0;
        // params holds offset, length, shift and rotation, in that order; length also sets the
        // size of every working array.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = encodedData;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        // A null flags array skips the per-character step; otherwise flags must have at least
        // length entries.
        if (flags != null) {
            char[] decoded = new char[length];
            int start = branchCounter + 103;
            branchState = start % 128;
            char previous = '\0';
            // Each output depends on the previous decoded char, starting from 0, so one changed
            // entry alters everything after it; with flag 0, input 3 and previous 0, the output is
            // 6.
            for (int i = 0; i < length; i++) {
                int step = branchState + 75;
                branchCounter = step % 128;
                if (flags[i] == 1) {
                    int flagStep = branchState + 11;
                    branchCounter = flagStep % 128;
                    if (flagStep % 2 == 0) {
                        decoded[i] = (char) ((chars[i] - 1) / 1 * previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Moves the first rotation chars to the end; for example, "abcde" with rotation 2 becomes
        // "cdeab" in the else arm.
        if (rotation > 0) {
            int step = branchState + 3;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 1, length);
                System.arraycopy(copy, 1, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length / rotation);
            } else {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
        }
        // Reversal runs after rotation, so swapping the two steps would give a different string.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // Subtracts the shift from every char; a shift of 0 leaves the chars unchanged.
        if (shift > 0) {
            int step = branchState + 37;
            branchCounter = step % 128;
            for (; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    /**
     * Same unchecked rethrow as the callback's helper; refresh uses it so it can throw whatever
     * the reflective calls raise.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
