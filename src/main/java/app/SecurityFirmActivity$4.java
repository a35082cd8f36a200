/*
 * Handles the confirm and cancel buttons of a dialog for a security-firm link. On confirm it takes
 * the current account from the activity's link state and reads a target string and a boolean from
 * the activity's account info by reflection. When the boolean is true, it replaces the target with
 * one built by a SecurityFirmManager resolver from an account-info code and an account field. It
 * then calls FirmLinkLauncher.launch with the activity, a decoded string, account fields, the
 * target and a SecurityFirmActivity$4$1 that gets the result. The static counters stateC and
 * stateD are shared by every method and advance on each call.
 */
package app;

import o.ConfirmDialog;

import com.torlavia.trading.manager.SecurityFirmManager;

final class SecurityFirmActivity$4 implements ConfirmDialog.Listener {

    /**
     * Chooses decode's input: while true, decode reads the byte array; while false, flagB picks
     * between the char and int arrays.
     */
    private static boolean flagA = true;

    /**
     * stateC and stateD are rolling counters kept in 0..127 by the modulo on each write; their
     * parity picks some branches.
     */
    private static int stateC;
    private static int stateD;
    /**
     * Offset applied to every table entry that decode reads; subtracted on most paths.
     */
    private static int key;
    private static boolean flagB;
    /**
     * Lookup table for decode; each encoded value plus or minus offset must land inside it.
     */
    private static char[] keyChars;

    /**
     * Owning activity; its link state, account info and toast calls are reached through it, and it
     * is handed to the launcher and the result callback.
     */
    final SecurityFirmActivity callback;

    static {
        stateD = 1;
        key = 44;
        flagB = true;
        keyChars = new char[]{'z'};
    }

    SecurityFirmActivity$4(SecurityFirmActivity callback) {
        this.callback = callback;
    }

    /**
     * The label below lets each branch keep the account-info target by breaking out, or fall
     * through to swap in the resolver's target.
     */
    @Override
    public final void onConfirm() {
        try {
            int counter = stateC + 47;
            stateD = counter % 128;
            Object account;
            String target;
            resolved: {
                // Both branches do the same reads; they differ only in how the boolean is turned
                // into the branch value.
                if (counter % 2 == 0) {
                    account = this.callback.linkState.model.session.currentAccount();
                    Object info = SecurityFirmActivity.getAccountInfo(this.callback);
                    try {
                        // Each call has no arguments. If the called method throws, invoke wraps
                        // the error, so the cause is rethrown to keep the original exception; a
                        // failure with no cause, such as a lookup error, is rethrown as it is.
                        target = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("INotificationSideChannel$Default", null).invoke(info, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    Object info1 = SecurityFirmActivity.getAccountInfo(this.callback);
                    boolean registered;
                    try {
                        registered = (Boolean) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("cancelAll", null).invoke(info1, null);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    int length = ((Object[]) null).length;
                    // True maps to 39 and false to 53, so only a false flag breaks out and keeps
                    // the target read above.
                    int branch = registered ? 39 : 53;
                    if (branch == 53) {
                        break resolved;
                    }
                } else {
                    account = this.callback.linkState.model.session.currentAccount();
                    Object info = SecurityFirmActivity.getAccountInfo(this.callback);
                    try {
                        target = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("INotificationSideChannel$Default", null).invoke(info, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    Object info1 = SecurityFirmActivity.getAccountInfo(this.callback);
                    int branch;
                    try {
                        branch = ((Boolean) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("cancelAll", null).invoke(info1, null)).booleanValue() ? 0 : 1;
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    // True maps to 0, so as in the other branch, only a false flag keeps the
                    // account-info target.
                    if (branch != 0) {
                        break resolved;
                    }
                }
                // The static field is read with get(null) and then used as the receiver that
                // returns the manager instance.
                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager securityFirmManager;
                try {
                    securityFirmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(holder, null);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 == null) {
                        throw th3;
                    }
                    throw cause3;
                }
                SecurityFirmManager.Resolver resolver = securityFirmManager.settings.resolver;
                Object info2 = SecurityFirmActivity.getAccountInfo(this.callback);
                String code;
                try {
                    code = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                            .getMethod("asBinder", null).invoke(info2, null);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 == null) {
                        throw th4;
                    }
                    throw cause4;
                }
                // The resolved target comes from the account-info code together with an account
                // field, and replaces the one read earlier.
                target = resolver.resolve(code,
                        (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(account));
            }
            // Account fields are read by reflection at call time, so the launcher sees the values
            // of the account taken at the start.
            FirmLinkLauncher.launch(this.callback,
                    decode(new byte[]{-127}, 127, null, null).intern(),
                    (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(account), target,
                    (LinkTarget) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel$Default").get(account),
                    new SecurityFirmActivity$4$1(this));
            int counter1 = stateD + 83;
            stateC = counter1 % 128;
            int parity1 = counter1 % 2;
        } catch (Throwable th) {
            // Passes checked exceptions from reflection out unchanged without declaring them.
            throw sneakyThrow(th);
        }
    }

    // Maps each encoded value, read back to front, through the key table.
    private static String decode(byte[] bytes, int offset, int[] ints, char[] chars) {
        // decode has three paths. Each reads its input from back to front, so for a three-element
        // input out[0] comes from element 2 and out[2] from element 0.
        int counter = stateD + 109;
        stateC = counter % 128;
        int parity = counter % 2;
        char[] table = keyChars;
        int shift = key;
        int index = 0;
        if (!flagA) {
            // When flagB is true, chars is read and ints may be null; otherwise ints is read and
            // chars may be null.
            if (flagB) {
                int counter1 = stateD + 81;
                stateC = counter1 % 128;
                int parity1 = counter1 % 2;
                int length = chars.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    // On this path the offset is subtracted from the value before the table
                    // lookup.
                    out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(out);
            }
            int length = ints.length;
            char[] out = new char[length];
            int counter1 = stateC + 41;
            stateD = counter1 % 128;
            int parity1 = counter1 % 2;
            for (; index < length; index++) {
                int counter2 = stateC + 85;
                stateD = counter2 % 128;
                int parity2 = counter2 % 2;
                out[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
            }
            return new String(out);
        }
        int length = bytes.length;
        char[] out = new char[length];
        while (index < length) {
            int counter1 = stateC + 61;
            stateD = counter1 % 128;
            // The parity of the counter picks the mapping. On the odd path each byte plus the
            // offset indexes the table, and key is subtracted from the entry found.
            if (counter1 % 2 != 0) {
                out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                index++;
            } else {
                out[index] = (char) (table[bytes[length >> 1 >>> index] + offset] + shift);
                index += 40;
            }
            int counter2 = stateD + 101;
            stateC = counter2 % 128;
            int parity2 = counter2 % 2;
        }
        return new String(out);
    }

    /**
     * Cancelling only advances the counters; the activity and its link state are left as they are.
     */
    @Override
    public final void onCancel() {
        int counter = stateD + 109;
        stateC = counter % 128;
        int parity = counter % 2;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
