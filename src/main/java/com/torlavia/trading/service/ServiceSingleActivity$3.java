/*
 * Handles a message from the page through JsBridge by starting a trade request when the message
 * equals one decoded command string. The handler reaches a shared session object through classes
 * returned by ClassLookup and calls its methods by name. If the session reports it is not ready,
 * the activity is handed to it and nothing more happens. When ready, it reads a string token and a
 * byte payload. An empty payload ends in one of two toasts, chosen by the firm manager's trade
 * password type. Otherwise TradeService processes the token and payload and reports back through
 * the activity's onCallback.
 */
package com.torlavia.trading.service;

import android.content.Context;
import android.text.TextUtils;

import com.torlavia.trading.manager.SecurityFirmManager;

import common.ClassLookup;
import o.JsBridge;
import o.JsCallback;
import o.TradeService;

final class ServiceSingleActivity$3 implements JsBridge.Listener {
    private static int seed;
    private static int lastIndex = 1;
    /**
     * These fields set up decode: useBytes and useChars pick which code array is read, alphabet is
     * the lookup table, and offset is subtracted from each char taken from it.
     */
    private static char[] alphabet = {};
    private static boolean useChars = true;
    private static int offset = 43;
    private static boolean useBytes = true;
    private ServiceSingleActivity target;

    ServiceSingleActivity$3(ServiceSingleActivity serviceSingleActivity) {
        this.target = serviceSingleActivity;
    }

    @Override // o.JsBridge.Listener
    public final void onAction(String message, JsCallback callback) {
        try {
            // lastIndex is never reassigned, so counter is 1 + 15 = 16 and seed becomes 16. The
            // even count takes the plain emptiness check below.
            int counter = lastIndex + 15;
            seed = counter % 128;
            if ((counter % 2 != 0 ? 21 : 40) != 40) {
                boolean empty = TextUtils.isEmpty(message);
                try {
                    // Always throws NullPointerException.
                    ((ServiceSingleActivity$3) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (empty) {
                    return;
                }
            } else if (TextUtils.isEmpty(message)) {
                return;
            }
            // Both halves come down to whether message equals the decoded string, so only that
            // exact command enters the block. Any other message skips to the end and returns
            // without starting anything.
            if ((!message.equals(decode(new byte[]{},
                    127, null, null).intern()) ? 5 : 46) != 5 || (message.equals(decode(new byte[]{}, 127, null, null).intern()) ? 33 : 3) == 33) {
                // The static field is read with a null receiver, so it is a class-level holder,
                // and that holder is the receiver for the next call.
                Object lookupInstance = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object session;
                int zero;
                try {
                    session = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(lookupInstance, null);
                    // zero is used later as the false value in the password-type comparisons, so
                    // those results are exactly 0 or 1.
                    zero = 0;
                } catch (Throwable e) {
                    // Reflective calls wrap what the target throws, so the cause is rethrown when
                    // present. The caller then sees the target's own exception rather than the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean ready;
                try {
                    // The returned object is unboxed to boolean, so a null result would throw here
                    // and be rethrown by the outer catch.
                    ready = (Boolean) ((Class) ClassLookup.find(45, 6140, '\0'))
                            .getMethod("search", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // If the session is not ready, the activity is passed to the session as a Context,
                // and the handler returns without reading a token or payload.
                if (!ready) {
                    ServiceSingleActivity activity = target;
                    try {
                        Object[] args = {activity};
                        ((Class) ClassLookup.find(45, 6140, '\0'))
                                .getMethod("cancelAll", Context.class).invoke(session, args);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                String token;
                try {
                    token = (String) ((Class) ClassLookup.find(45, 6140, '\0'))
                            .getMethod("unsubscribe", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] payload;
                try {
                    // The payload is read only after the token. A null payload makes the length
                    // check below throw NullPointerException, which the outer catch rethrows
                    // unchanged.
                    payload = (byte[]) ((Class) ClassLookup.find(45, 6140, '\0'))
                            .getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (payload.length == 0) {
                    // With lastIndex at 1, next is 104, so seed is 104 and the even value takes
                    // the else branch.
                    int next = lastIndex + 103;
                    seed = next % 128;
                    // The labelled block chooses between two toasts. A trade password type of NONE
                    // shows the toast inside the block, and any other type breaks out to the toast
                    // after it.
                    showToast: {
                        if (next % 2 != 0) {
                            Object managerHolder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            SecurityFirmManager manager;
                            try {
                                manager = (SecurityFirmManager) ((Class) ClassLookup.find(9,
                                        4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            SecurityFirmManager.TradePasswordType passwordType = manager.firmInfo.tradePasswordType;
                            SecurityFirmManager.TradePasswordType expectedType = SecurityFirmManager.TradePasswordType.NONE;
                            int mismatch;
                            try {
                                // Always throws NullPointerException.
                                ((ServiceSingleActivity$3) null).superHashCode();
                                mismatch = passwordType != expectedType ? 1 : zero;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (mismatch != 0) {
                                break showToast;
                            }
                        } else {
                            Object managerHolder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            SecurityFirmManager manager;
                            try {
                                manager = (SecurityFirmManager) ((Class) ClassLookup.find(9,
                                        4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The expression is 0 exactly when the type differs from NONE, and
                            // that case breaks out of the block.
                            if ((manager.firmInfo.tradePasswordType == SecurityFirmManager.TradePasswordType.NONE ? 1 : zero) == 0) {
                                break showToast;
                            }
                        }
                        this.target.showToastMessage(decode(new byte[]{}, 127, null, null)
                                .intern());
                        return;
                    }
                    this.target.showToastMessage(decode(new byte[]{}, 127, null, null).intern());
                    return;
                }
                // The activity serves both as the context and, through the onCallback method
                // reference, as the receiver of the result. The JsBridge callback is passed along
                // so the page can be answered.
                TradeService processor = TradeService.getInstance();
                ServiceSingleActivity activity = target;
                processor.process(activity, token, payload, callback, activity::onCallback);
                return;
            }
            message.equals(decode(new byte[]{}, 127, null, null).intern());
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls pass out of onAction unchanged, even
            // though the override declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from one of the three index arrays.
    private static String decode(byte[] byteCodes, int shift, int[] intCodes, char[] charCodes) {
        char[] table = alphabet;
        int delta = offset;
        boolean fromBytes = useBytes;
        int position = 0;
        // useBytes is only read and starts true, so calls with byte codes take this path.
        if (fromBytes) {
            int length = byteCodes.length;
            char[] chars = new char[length];
            for (; position < length; position++) {
                // The output is built in reverse order: chars[0] comes from the last code. Each
                // code plus shift is an index into the table, so a code of -5 with shift 127 reads
                // table[122], and offset is then subtracted from that char.
                chars[position] = (char) (table[byteCodes[length - 1 - position] + shift] - delta);
            }
            return new String(chars);
        }
        // The char-code path reverses the order in the same way, but subtracts shift from each
        // code instead of adding it.
        if ((useChars ? 3 : 18) != 18) {
            int length = charCodes.length;
            char[] chars = new char[length];
            while (position < length) {
                chars[position] = (char) (table[charCodes[length - 1 - position] - shift] - delta);
                position++;
                int counter = lastIndex + 7;
                seed = counter % 128;
                int parity = counter % 2;
            }
            return new String(chars);
        }
        // The int-code path mirrors the char-code path, subtracting shift from each code before
        // the table lookup.
        int length = intCodes.length;
        char[] chars = new char[length];
        for (int intPosition = 0; (intPosition < length ? 1 : 0) != 0; intPosition++) {
            int counter = lastIndex + 13;
            seed = counter % 128;
            int parity = counter % 2;
            chars[intPosition] = (char) (table[intCodes[length - 1 - intPosition] - shift] - delta);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as an unchecked type, so the compiler accepts the throw. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which marks that
        // path as ending.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
