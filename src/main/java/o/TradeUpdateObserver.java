/*
 * Handles the reply to an app version check for the trade screen and turns it into an update
 * dialog or a delayed retry. TradeUpdateRunnable creates one observer per request, and owner gives
 * the callbacks its activity. onError clears the activity's worker thread and schedules
 * TradeActivity.retryVersionCheck five seconds later. onNext clears the worker thread and passes
 * the current time to a reflectively reached object. It then takes a title, message, button label
 * and listener from the reply itself or from a separately fetched version response, and shows the
 * dialog. Neither path acts once the activity is finishing.
 */
package o;

import app.TradeActivity;
import common.UpdateDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class TradeUpdateObserver implements Observer<Object> {
    /**
     * Mixed into every character decodeString produces, and no step of the static initialiser
     * assigns it.
     */
    private static char keyChar;
    /**
     * seed and keyLong are the other constant terms XORed into each decoded character.
     */
    private static int seed;
    private static long keyLong;
    /**
     * Most methods step counterA and counterB as (other + k) % 128, so both stay in 0..127; e.g.
     * counterA 0 in onError gives mix 33 and counterB 33. In onNext and onComplete the parity of
     * such a sum picks the branch.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Set once in the constructor; every callback reaches the activity through owner.activity.
     */
    final TradeUpdateRunnable owner;

    static {
        seed = 0;

        keyLong = 6068035793502288120L;

        counterB = 1;
        counterA = 0;
    }

    TradeUpdateObserver(TradeUpdateRunnable o) {
        this.owner = o;
    }

    @Override
    public final void onError(Throwable e) {
        try {
            int mix = counterA + 33;
            counterB = mix % 128;
            int parity = mix % 2;

            // A finishing activity gets no retry, so a closed screen does not restart the check.
            if (owner.activity.isFinishing()) {
                return;
            }

            e.printStackTrace();
            // The worker thread reference is cleared first, and only then is access$4800 called on
            // the activity.
            TradeActivity.setWorkerThread(owner.activity, (Thread) null);
            TradeActivity.access$4800(owner.activity);

            // The static field cancelAll of the resolved class is the receiver for cancelAll().
            // That call returns the DelayedFlag whose handler hosts the retry.
            Object cancelAllObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            DelayedFlag provider;
            try {
                provider = (DelayedFlag) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancelAll", null).invoke(cancelAllObj, null);
            } catch (Throwable t) {
                // invoke wraps an exception thrown by the target method, so rethrowing its cause
                // brings back the target's own exception. The outer catch then passes it on
                // unchecked, and every reflective call below uses the same unwrapping.
                Throwable c = t.getCause();
                if (c != null) {
                    throw c;
                }
                throw t;
            }
            // The retry runs on that handler after 5000 ms and calls retryVersionCheck on the same
            // activity. The anonymous class keeps the outer instance in observer at construction.
            provider.handler.postDelayed(new Runnable() {
                private TradeUpdateObserver observer;

                {
                    observer = TradeUpdateObserver.this;
                }

                @Override
                public final void run() {
                    TradeActivity.retryVersionCheck(observer.owner.activity);
                }
            }, 5000L);
            int next = counterB + 7;
            counterA = next % 128;
            int nextParity = next % 2;
        } catch (Throwable undeclared) {
            // Reflection throws checked exceptions that Observer.onError cannot declare, so they
            // leave unchecked and unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onNext(Object reply) {
        try {
            // Everything is skipped for a finishing activity, so no dialog is built for a closed
            // screen.
            if (!owner.activity.isFinishing()) {
                int mix = counterA + 107;
                counterB = mix % 128;
                // Both branches clear the worker thread and pass the current time to notify on the
                // resolved class's static cancel object. The parity of counterA + 107 only chooses
                // which copy runs.
                if (mix % 2 == 0) {
                    TradeActivity.setWorkerThread(owner.activity, (Thread) null);
                    Object timeTracker = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    long curTime = System.currentTimeMillis();
                    try {
                        Object[] args = {curTime};
                        ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("notify", long.class).invoke(timeTracker, args);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    int len = ((Object[]) null).length;
                    if (reply == null) {
                        return;
                    }
                } else {
                    TradeActivity.setWorkerThread(owner.activity, (Thread) null);
                    Object timeTracker = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    long curTime = System.currentTimeMillis();
                    try {
                        Object[] args = {curTime};
                        ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("notify", long.class).invoke(timeTracker, args);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    // A null reply ends handling once the time has been passed on, and no dialog
                    // is shown.
                    if (reply == null) {
                        return;
                    }
                }

                // The reply's INotificationSideChannel$Default field holds the details for the
                // first path, and it is read again before each use rather than reusing details.
                Object details = ((Class) ClassResolver.resolve(13, 4402, '\ubea4'))
                        .getField("INotificationSideChannel$Default").get(reply);
                String str = "";
                String buttonText;
                String title;
                UpdateDialog.Listener listener;
                // The labelled block lets the first path break straight to the dialog code and
                // skip the fallback lookup.
                resolved: {
                    if (details != null) {
                        details = ((Class) ClassResolver.resolve(13, 4402, '\ubea4'))
                                .getField("INotificationSideChannel$Default").get(reply);
                        // Only non-null details whose boolean INotificationSideChannel$Default
                        // field is true use the reply's own data; otherwise control falls through
                        // to the fallback.
                        if (((Class) ClassResolver.resolve(20, 4483, '\0'))
                                .getField("INotificationSideChannel$Default").getBoolean(details)) {
                            title = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_update_info);
                            details = ((Class) ClassResolver.resolve(13, 4402, '\ubea4'))
                                    .getField("INotificationSideChannel$Default").get(reply);
                            // The message comes straight from the details' string field, replacing
                            // the empty default.
                            str = (String) ((Class) ClassResolver.resolve(20, 4483, '\0'))
                                    .getField("INotificationSideChannel").get(details);
                            details = ((Class) ClassResolver.resolve(13, 4402, '\ubea4'))
                                    .getField("INotificationSideChannel$Default").get(reply);
                            if (((Class) ClassResolver.resolve(20, 4483, '\0'))
                                    .getField("cancel").getBoolean(details)) {
                                buttonText = decodeString(new char[]{}, '\ud46a', 0, new char[]{}, new char[]{}).intern();
                                listener = TradeActivity.access$5700(owner.activity);
                            } else {
                                buttonText = decodeString(new char[]{}, '\u36e4', 0, new char[]{}, new char[]{}).intern();
                                listener = TradeActivity.access$3300(owner.activity);
                            }
                            break resolved;
                        }
                    }

                    // Fallback: the static cancelAll object yields, through cancel(), a state
                    // object. Its search() result gates the rest, and false returns with no
                    // dialog.
                    Object cancelAll = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object checkState;
                    try {
                        checkState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(cancelAll, null);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    boolean enabled;
                    try {
                        enabled = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("search", null).invoke(checkState, null);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    if (!enabled) {
                        return;
                    }

                    // INotificationSideChannel() on the cancelAll object returns the version info,
                    // and its disconnect() returns the response. Each check below calls
                    // disconnect() again instead of keeping the first result.
                    Object exchange = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object versionInfo;
                    try {
                        versionInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(exchange, null);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    // The fallback uses the same title string as the first path.
                    title = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_update_info);

                    Object resp;
                    try {
                        resp = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(versionInfo, null);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    // A null response ends handling without a dialog.
                    if (resp == null) {
                        return;
                    }
                    try {
                        resp = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(versionInfo, null);
                    } catch (Throwable t) {
                        Throwable c = t.getCause();
                        if (c != null) {
                            throw c;
                        }
                        throw t;
                    }
                    // The response's int field selects the case. 2 uses the update-message text
                    // with access$4200, 1 uses the enable-update text with access$3200, and any
                    // other value returns without a dialog.
                    if (((Class) ClassResolver.resolve(65, 430, '\uef33'))
                            .getField("INotificationSideChannel$Stub").getInt(resp) == 2) {
                        try {
                            resp = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                    .getMethod("disconnect", null).invoke(versionInfo, null);
                        } catch (Throwable t) {
                            Throwable c = t.getCause();
                            if (c != null) {
                                throw c;
                            }
                            throw t;
                        }
                        // The message is filled in only when the RemoteActionCompatParcelizer
                        // field is null; otherwise it stays the empty string set at the start.
                        if (((Class) ClassResolver.resolve(65, 430, '\uef33'))
                                .getField("RemoteActionCompatParcelizer").get(resp) == null) {
                            int step = counterB + 105;
                            counterA = step % 128;
                            if (step % 2 != 0) {
                                str = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_trade_update_message);
                                int len = ((Object[]) null).length;
                            } else {
                                str = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_trade_update_message);
                            }
                        }
                        buttonText = decodeString(new char[]{}, '\ud46a', 0, new char[]{}, new char[]{}).intern();
                        listener = TradeActivity.access$4200(owner.activity);
                    } else {
                        try {
                            resp = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                    .getMethod("disconnect", null).invoke(versionInfo, null);
                        } catch (Throwable t) {
                            Throwable c = t.getCause();
                            if (c != null) {
                                throw c;
                            }
                            throw t;
                        }
                        // Having already ruled out 2, anything but 1 leaves here without showing a
                        // dialog.
                        if (((Class) ClassResolver.resolve(65, 430, '\uef33'))
                                .getField("INotificationSideChannel$Stub").getInt(resp) != 1) {
                            return;
                        }
                        int step = counterA + 29;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        try {
                            resp = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                    .getMethod("disconnect", null).invoke(versionInfo, null);
                        } catch (Throwable t) {
                            Throwable c = t.getCause();
                            if (c != null) {
                                throw c;
                            }
                            throw t;
                        }
                        // As in case 2, the enable-update text is used only when that field is
                        // null.
                        if (((Class) ClassResolver.resolve(65, 430, '\uef33'))
                                .getField("RemoteActionCompatParcelizer").get(resp) == null) {
                            int next = counterA + 117;
                            counterB = next % 128;
                            if (next % 2 == 0) {
                                str = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_trade_enable_update);
                                ((TradeUpdateObserver) null).superHashCode();
                            } else {
                                str = owner.activity.getString(com.torlavia.trading.R.string.stockplus_trade_trade_enable_update);
                            }
                        }
                        buttonText = decodeString(new char[]{}, '\u36e4', 0, new char[]{}, new char[]{}).intern();
                        listener = TradeActivity.access$3200(owner.activity);
                    }
                }

                // Both paths share this display sequence, and any Exception in it is swallowed, so
                // a failed dialog leaves the screen unchanged.
                try {
                    TradeActivity.access$4400(owner.activity);
                    // After access$4400 runs, a decoded message goes out through MessageSender.
                    // DecodeCancelAllTask is then queued for 500 ms later on the handler from
                    // access$4300.
                    MessageSender.send(owner.activity,
                            decodeString(new char[]{}, '\u170b', 0, new char[]{}, new char[]{}).intern());
                    TradeActivity.access$4300(owner.activity).postDelayed(new DecodeCancelAllTask(), 500L);
                    // The dialog gets the chosen title and message, a fixed decoded label, the
                    // chosen label, false and the chosen listener. It is stored on the activity
                    // before access$4900 supplies the dialog that show() is called on.
                    TradeActivity.setUpdateDialog(owner.activity,
                            new UpdateDialog(
                                    owner.activity, title, str,
                                    decodeString(new char[]{}, '\u2182', 0, new char[]{}, new char[]{}).intern(),
                                    buttonText,
                                    false,
                                    listener));
                    TradeActivity.access$4900(owner.activity).show();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] state, char start, int delta, char[] seedKey, char[] destBuffer) {
        int mix = counterA + 9;
        counterB = mix % 128;
        int parity = mix % 2;

        // Cloning keeps the writes to key[0] and tempKey[2] off the caller's arrays.
        char[] key = (char[]) seedKey.clone();
        char[] tempKey = (char[]) state.clone();

        // start is folded into the first key char and delta is added to the third state char
        // before any output is made.
        key[0] = (char) (start ^ key[0]);
        tempKey[2] += (char) delta;

        int len = destBuffer.length;
        char[] chars = new char[len];

        int next = counterA + 59;
        counterB = next % 128;
        int nextParity = next % 2;

        int index = 0;
        // Each output char is destBuffer[i] XORed with key[(i + 3) % 4], after KeyStream.advance
        // updates the arrays for index i. It is then XORed with keyLong, seed and keyChar; e.g. i
        // = 0 uses key[3] and i = 1 uses key[0].
        while (index < len) {
            KeyStream.advance(key, tempKey, index);
            // The XOR is done in long because of keyLong, and the casts keep only its low 16 bits
            // as the char.
            chars[index] = (char) (int) (destBuffer[index] ^ key[(index + 3) % 4] ^ keyLong ^ seed ^ keyChar);
            index++;
        }
        return new String(chars);
    }

    @Override
    public final void onComplete() {
        // Only steps the counters; the parity of counterB + 95 decides the branch.
        int mix = counterB + 95;
        counterA = mix % 128;
        if (mix % 2 == 0) {
            return;
        }
        ((TradeUpdateObserver) null).superHashCode();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The Disposable is not kept, and only counterB changes.
        int mix = counterA + 99;
        counterB = mix % 128;
        int parity = mix % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves without a throws
        // clause on callers. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity hash for this instance.
        return super.hashCode();
    }
}
