/*
 * Base fragment that polls while its screen is visible. Becoming visible registers it for four
 * notification keys and polls at once; any of those notifications while running polls again, and
 * becoming hidden unregisters the same keys and drops the queued poll. Each poll calls the
 * subclass's setUp, then queries a session object by reflection and, when the session reports a
 * result, posts pollRunnable 500 ms later, which calls the subclass's refresh. The view model cast
 * in onActivityCreated is what the value getters and showMessage read.
 */
package o;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePollingFragment extends BaseFragment implements MessageSender.Listener {
    // Rolling state for the control-flow checks; the key values feed the string decoder.
    private static int counterA;
    private static long keyLong;
    private static char keyChar;
    /**
     * The counters are rewritten by the methods below and always reduced modulo 128, so they stay
     * within 0..127; being static, they are shared by every instance.
     */
    private static int counterB = 1;
    private static int keyInt = 1329988006;
    /**
     * The no-argument constructor ties it to the Looper of the thread that constructs the
     * fragment, so pollRunnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Null until onActivityCreated; each reader below checks for that.
     */
    private ScreenViewModel target;
    /**
     * Kept in a field so the same instance can be removed before reposting and when the screen is
     * hidden.
     */
    private Runnable pollRunnable;

    /**
     * Called at the start of every pollTarget, before the session is queried.
     */
    public abstract void setUp();

    /**
     * Run by pollRunnable when a scheduled poll fires.
     */
    public abstract void refresh();

    public BasePollingFragment() {
        pollRunnable = new Runnable() {
            @Override
            public final void run() {
                BasePollingFragment.this.refresh();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            int next = counterA + 49;
            counterB = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        super.onActivityCreated(savedInstanceState);
        // The inherited viewModel must be a ScreenViewModel or this throws ClassCastException; a
        // null leaves target null.
        this.target = (ScreenViewModel) viewModel;
        int next = counterA + 89;
        counterB = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onScreenVisible() {
        int next = counterB + 33;
        counterA = next % 128;
        int parity = next % 2;
        super.onScreenVisible();
        // Same four keys that onScreenHidden removes and onNotification reacts to; the decoded
        // strings are interned, so equal keys share one String instance.
        MessageSender.addListener(unscramble(new char[]{}, '\ucf53', -661772752, new char[]{}, new char[]{}).intern(), this);
        MessageSender.addListener(unscramble(new char[]{}, '\u8677', 994751644, new char[]{}, new char[]{}).intern(), this);
        MessageSender.addListener(unscramble(new char[]{}, '\uc37a', 0, new char[]{}, new char[]{}).intern(), this);
        MessageSender.addListener(unscramble(new char[]{}, '\u53fb', 0, new char[]{}, new char[]{}).intern(), this);
        // Polls right away instead of waiting for a notification.
        pollTarget();
        int after = counterB + 59;
        counterA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onScreenHidden() {
        int next = counterB + 55;
        counterA = next % 128;
        int parity = next % 2;
        super.onScreenHidden();
        MessageSender.removeListener(this, unscramble(new char[]{}, '\ucf53', -661772752, new char[]{}, new char[]{}).intern());
        MessageSender.removeListener(this, unscramble(new char[]{}, '\u8677', 994751644, new char[]{}, new char[]{}).intern());
        MessageSender.removeListener(this, unscramble(new char[]{}, '\uc37a', 0, new char[]{}, new char[]{}).intern());
        MessageSender.removeListener(this, unscramble(new char[]{}, '\u53fb', 0, new char[]{}, new char[]{}).intern());
        // Drops a queued poll so refresh does not fire after the screen is hidden.
        this.handler.removeCallbacks(this.pollRunnable);
        int after = counterA + 61;
        counterB = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            int unused = 18 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onNotification(@NonNull String str, Object obj) {
        int next = counterA + 83;
        counterB = next % 128;
        int parity = next % 2;
        if (parity == 0) {
            // Notifications are ignored while the fragment is not running.
            boolean running = isRunning();
            try {
                int unused = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!running) {
                return;
            }
        } else if (!isRunning()) {
            return;
        }
        // Each of the four registered keys leads to pollTarget: the last two are checked together,
        // the first two one at a time, and any other key returns without polling.
        if (!unscramble(new char[]{}, '\uc37a', 0, new char[]{}, new char[]{}).intern().equals(str)
                && !unscramble(new char[]{}, '\u53fb', 0, new char[]{}, new char[]{}).intern().equals(str)) {
            if (unscramble(new char[]{}, '\ucf53', -661772752, new char[]{}, new char[]{}).intern().equals(str)) {
                int step = counterA + 35;
                counterB = step % 128;
                int stepParity = step % 2;
                pollTarget();
                return;
            }
            if (unscramble(new char[]{}, '\u8677', 994751644, new char[]{}, new char[]{}).intern().equals(str)) {
                int step = counterA + 27;
                counterB = step % 128;
                if (step % 2 == 0) {
                    pollTarget();
                    try {
                        ((BasePollingFragment) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    pollTarget();
                }
            }
            return;
        }
        pollTarget();
    }

    // Looks up the session via reflection and schedules the next poll when it yields a result.
    public final void pollTarget() {
        try {
            // setUp runs before every lookup, including the first one from onScreenVisible.
            setUp();
            // Reads the static field cancelAll of a class from ClassResolver, then calls its
            // no-argument cancel method to get the session used below.
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(instance, null);
            } catch (Throwable e) {
                // A reflective call wraps the exception of the invoked method; the cause is
                // rethrown when present so the original exception surfaces, otherwise the
                // throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state;
            try {
                // The boolean from search becomes 37 for true or 47 for false; only 37 goes on to
                // call unsubscribe.
                state = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(session, null)).booleanValue() ? 37 : 47;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When search is false or unsubscribe returns null, nothing is scheduled, so polling
            // stops until the next notification or visibility change.
            if (state == 37) {
                int step = counterA + 111;
                counterB = step % 128;
                if (step % 2 == 0) {
                    Object result;
                    try {
                        result = ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("unsubscribe", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int unused = 3 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (result != null) {
                        this.handler.removeCallbacks(this.pollRunnable);
                        this.handler.postDelayed(this.pollRunnable, 500L);
                        return;
                    }
                } else {
                    Object result;
                    try {
                        result = ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("unsubscribe", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (result != null) {
                        // Removing before posting keeps at most one pending pollRunnable, so
                        // repeated notifications do not stack polls; refresh runs 500 ms after
                        // this poll.
                        this.handler.removeCallbacks(this.pollRunnable);
                        this.handler.postDelayed(this.pollRunnable, 500L);
                        return;
                    }
                }
            }
            int after = counterB + 73;
            counterA = after % 128;
            if (after % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null before onActivityCreated sets target; otherwise follows
     * target.source.store.holder to its current value.
     */
    protected final Object getSourceValue() {
        int next = counterA + 99;
        counterB = next % 128;
        int parity = next % 2;
        int current;
        try {
            if (this.target == null) {
                return null;
            }
            current = counterA;
        } catch (Exception e) {
            throw e;
        }
        int after = current + 115;
        int wrapped = after % 128;
        try {
            counterB = wrapped;
        } catch (Exception e) {
            throw e;
        }
        int afterParity = after % 2;
        return this.target.source.store.holder.getValue();
    }

    /**
     * Returns the view model's latestValue, or null while target is unset.
     */
    public final Object getTargetValue() {
        int next = counterB + 23;
        counterA = next % 128;
        if (next % 2 != 0) {
            ScreenViewModel target = this.target;
            int missing;
            try {
                int unused = 61 / 0;
                missing = target == null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 0) {
                return null;
            }
        } else if (this.target == null) {
            return null;
        }
        Object obj = this.target.latestValue;
        int after = counterB + 9;
        counterA = after % 128;
        int afterParity = after % 2;
        return obj;
    }

    @Override
    public final void showMessage(@Nullable String str) {
        int next = counterB + 25;
        counterA = next % 128;
        int parity = next % 2;
        // With no view model the message is dropped without notice.
        if (this.target != null) {
            int step = counterB + 105;
            counterA = step % 128;
            if (step % 2 == 0) {
                this.target.showToastMessage(str);
            } else {
                this.target.showToastMessage(str);
                try {
                    int unused = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int after = counterB + 93;
        counterA = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string literal.
    private static String unscramble(char[] counter, char key, int offset, char[] state, char[] encoded) {
        // Works on copies so the caller's arrays stay unchanged.
        char[] stateCopy = (char[]) state.clone();
        char[] counterCopy = (char[]) counter.clone();
        // The key is mixed into the first state char and the offset into the third counter char
        // before any output is produced.
        stateCopy[0] = (char) (stateCopy[0] ^ key);
        counterCopy[2] = (char) (counterCopy[2] + ((char) offset));
        int length = encoded.length;
        char[] decoded = new char[length];
        int index = 0;
        // Equivalent to index < length.
        while ((index < length ? '/' : 'R') == '/') {
            int next = counterB + 121;
            counterA = next % 128;
            try {
                int parity = next % 2;
                // KeyStream.advance updates the copied state for this index first; each output
                // char then XORs the encoded char with the static keys and the state entry at
                // (index + 3) % 4, so index 0 uses entry 3 and index 1 uses entry 0.
                KeyStream.advance(stateCopy, counterCopy, index);
                decoded[index] = (char) ((int) (encoded[index] ^ (keyLong ^ (stateCopy[(index + 3) % 4] ^ ((long) keyInt))) ^ ((long) keyChar)));
                index++;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            String str = new String(decoded);
            int after = counterB + 93;
            counterA = after % 128;
            int afterParity = after % 2;
            return str;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged even when checked;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
