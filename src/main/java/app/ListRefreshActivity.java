/*
 * Holds a list of StockItem and, while the activity is resumed, posts refreshTask on a Handler to
 * run 100 ms later. Before posting it removes any queued copy, so bursts of updates collapse into
 * one run. The task stops a PrefsHolder obtained by reflection, calls completeRefresh, subscribes
 * to the first item's code and calls resubscribe. The board is ALTERNATE if the list came through
 * refreshItems and DEFAULT if it came through setItems. onResume restarts this cycle, onStop
 * cancels the queued task, and onBackPressed picks dismissAlert or reconnectManager from the
 * shared activity count. The static guardA and guardB are shared by every instance.
 */
package app;

import o.ActivityCounter;

import o.PrefsHolder;

import o.MessageSender;

import android.content.Context;
import android.os.Handler;

import com.torlavia.android.stock.model.StockplusTradeGBoard;

import java.util.List;

public abstract class ListRefreshActivity extends o.StockActivity {
    /**
     * Subtracted from every character in decode after offset has been added.
     */
    private static int decodeShift = 1;
    /**
     * Every update to guardA and guardB is (value + constant) % 128 with a non-negative sum, so
     * both always stay in 0..127.
     */
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * True after refreshItems and false after setItems; refreshTask reads it to choose the board.
     */
    private boolean pending;
    public List<StockItem> items;
    /**
     * Set in onResume and cleared in onPause. setItems and refreshItems post refreshTask only
     * while it is true; otherwise onResume posts it later.
     */
    private boolean resumed = false;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * refreshTask runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            try {
                // A null or empty list makes the task do nothing, because items.get(0) is read
                // below.
                if (items != null && items.size() > 0) {
                    // Reads the static field cancelAll of the resolved class, then calls that
                    // class's instance method cancelAll on the field value to get the PrefsHolder;
                    // the same two steps recur throughout this class.
                    Object holderOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    PrefsHolder prefsHolder;
                    try {
                        prefsHolder = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", new Class[0]).invoke(holderOwner, new Object[0]);
                    } catch (Throwable e) {
                        // Rethrows the real cause of a failed reflective call
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Clears the holder's running flag and drops its queued task before the new
                    // subscription is made.
                    prefsHolder.running = false;
                    prefsHolder.handler.removeCallbacks(prefsHolder.task);
                    completeRefresh();
                    // Example: a list passed to refreshItems leaves pending true, so the first
                    // item's code is subscribed with ALTERNATE and the return skips the DEFAULT
                    // call below.
                    if (readPending(ListRefreshActivity.this)) {
                        subscribe(items.get(0).code, StockplusTradeGBoard.ALTERNATE);
                        resubscribe();
                        return;
                    }
                    subscribe(items.get(0).code, StockplusTradeGBoard.DEFAULT);
                    resubscribe();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Static accessor for the private pending flag, used by the anonymous refreshTask. The guard
     * counters it advances do not affect the returned value.
     */
    static boolean readPending(ListRefreshActivity activity) {
        try {
            int counter;
            Exception e;
            try {
                counter = ListRefreshActivity.guardB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 37;
            int i1 = i % 128;
            try {
                guardA = i1;
                int i2 = i % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            boolean pending = activity.pending;
            int i2 = guardA + 57;
            guardB = i2 % 128;
            int i3 = i2 % 2;
            return pending;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the list and clears pending, so the next refresh subscribes with the DEFAULT board.
     */
    public void setItems(List<StockItem> items) {

        this.items = items;
        this.pending = false;
        // 'O' is chosen only when resumed is true, so this test passes exactly while the activity
        // is resumed.
        if ((this.resumed ? 'O' : '(' ) == 'O') {
            try {
                int i = guardB;
                try {
                    int i2 = i + 25;
                    guardA = i2 % 128;
                    int i3 = i2 % 2;
                    prepareRefresh();
                    // Removing before posting keeps at most one queued run. Two calls 50 ms apart
                    // therefore lead to a single refresh 100 ms after the second call.
                    this.handler.removeCallbacks(this.refreshTask);
                    this.handler.postDelayed(this.refreshTask, 100);
                    guardB = (guardA + 61) % 128;
                } catch (Exception e) {
                    throw e;
                }
            } catch (Exception e2) {
                throw e2;
            }
        }


    }

    /**
     * Same as setItems but sets pending to true. Both parity branches store the list, set pending
     * and copy resumed into ready, so the parity does not change the outcome.
     */
    public void refreshItems(List<StockItem> items) {
        boolean ready;
        int i = guardA + 105;
        guardB = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.items = items;
            this.pending = true;
            ready = this.resumed;
        } else {
            this.items = items;
            this.pending = true;
            if (!this.resumed) {
                ready = false;
            } else {
                ready = true;
            }
        }
        if (ready) {
            prepareRefresh();
            this.handler.removeCallbacks(this.refreshTask);
            this.handler.postDelayed(this.refreshTask, 100);
            guardB = (guardA + 111) % 128;
        }
    }

    /**
     * Returns pending, which is true from a refreshItems call until the next setItems.
     */
    public boolean isPending() {
        int i = guardA + 41;
        guardB = i % 128;
        boolean result;
        if ((i % 2 == 0 ? 40 : 50) != 50) {
            result = this.pending;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.pending;
        }
        int i1 = guardA + 13;
        guardB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            ((ListRefreshActivity) null).callSuperHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }






    /**
     * Both parity branches do the same work. Each calls super.onPause and clears resumed, so later
     * list updates are stored but not posted. Each then gets an object from the resolved class's
     * cancel method and calls its no-argument onError method by reflection.
     */
    @Override
    public void onPause() {
        try {
            int i = guardB + 113;
            guardA = i % 128;
            int i2 = i % 2 != 0 ? 60 : 52;
            int zero = 0;
            if (i2 != 60) {
                super.onPause();
                this.resumed = false;
                Object f = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
                Object tracker;
                try {
                    tracker = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(f, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("onError", new Class[0]).invoke(tracker, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                super.onPause();
                this.resumed = false;
                Object f2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
                Object tracker;
                try {
                    tracker = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(f2, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("onError", new Class[0]).invoke(tracker, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int i3 = guardB + 61;
            guardA = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((ListRefreshActivity) null).callSuperHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Called before a new item list is shown; subclasses clear what the old list showed. */
    protected void prepareRefresh() {
    }

    /** Called when the new item list is about to be subscribed. */
    protected void completeRefresh() {
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }


    /**
     * Runs the default back handling first, then chooses between reconnectManager and dismissAlert
     * from the shared activity count.
     */
    @Override
    public void onBackPressed() {
        int i = guardA + 9;
        guardB = i % 128;
        int i2 = i % 2;
        super.onBackPressed();
        // 'Q' stands for a count of exactly 1. Example: with activityCount at 2 the char is ' ',
        // the test passes and dismissAlert runs; at 1 reconnectManager runs instead.
        if ((ActivityCounter.getInstance().activityCount == 1 ? 'Q' : ' ') != 'Q') {
            dismissAlert();
            return;
        }
        reconnectManager();
        int i3 = guardB + 95;
        guardA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Marks the activity resumed and stops the PrefsHolder's task. It then reschedules refreshTask
     * and calls cancel(Context) with this activity on the object returned by the resolved class's
     * cancel method.
     */
    @Override
    public void onResume() {
        try {
            try {
                int i = guardA + 37;
                guardB = i % 128;
                int i2 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            super.onResume();
            this.resumed = true;
            Object f = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
            PrefsHolder prefsHolder;
            try {
                prefsHolder = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", new Class[0]).invoke(f, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            prefsHolder.running = false;
            prefsHolder.handler.removeCallbacks(prefsHolder.task);
            // Posting here covers lists that setItems or refreshItems stored while paused, since
            // those calls only post while resumed.
            this.handler.removeCallbacks(this.refreshTask);
            this.handler.postDelayed(this.refreshTask, 100);
            Object f2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
            Object tracker;
            try {
                tracker = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(f2, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("cancel", new Class[]{Context.class}).invoke(tracker, new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i3 = guardA + 123;
            guardB = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the queued refreshTask so no subscription happens after stopping. It then runs
     * dismissAlert and passes a string built by decode, interned, to MessageSender.send with a
     * null second argument.
     */
    @Override
    public void onStop() {
        int i = guardB + 41;
        guardA = i % 128;
        int i2 = i % 2;
        super.onStop();
        this.handler.removeCallbacks(this.refreshTask);
        dismissAlert();
        MessageSender.send(decode(true, 34, 18, 78, new char[]{}).intern(), null);
        int i3 = guardA + 81;
        guardB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i5 = 36 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * If ActivityCounter.isCounted(this) holds, stops the PrefsHolder once. Then, if the holder
     * reports isActive, it stops the holder again and returns without reconnecting; otherwise it
     * calls reconnectManager.
     */
    private void dismissAlert() {
        try {
            int i = guardA + 123;
            guardB = i % 128;
            // Breaking out of this block skips only the first stop; the isActive check below runs
            // in both cases.
            checked: {
                if ((i % 2 == 0 ? 0 : 1) != 1) {
                    ActivityCounter.getInstance();
                    boolean counted = ActivityCounter.isCounted(this);
                    int marker;
                    try {
                        int i2 = 97 / 0;
                        marker = counted ? 19 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 19) {
                        break checked;
                    }
                } else {
                    ActivityCounter.getInstance();
                    if (!ActivityCounter.isCounted(this)) {
                        break checked;
                    }
                }
                Object f = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
                PrefsHolder prefsHolder;
                try {
                    prefsHolder = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", new Class[0]).invoke(f, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                prefsHolder.running = false;
                prefsHolder.handler.removeCallbacks(prefsHolder.task);
            }
            Object f2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
            PrefsHolder prefsHolder2;
            try {
                prefsHolder2 = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", new Class[0]).invoke(f2, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Example: an active holder is stopped and the method returns, so reconnectManager is
            // never reached; an inactive holder goes straight to reconnectManager.
            if (prefsHolder2.isActive()) {
                try {
                    Object f3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get((Object) null);
                    PrefsHolder prefsHolder3;
                    try {
                        prefsHolder3 = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", new Class[0]).invoke(f3, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    prefsHolder3.running = false;
                    prefsHolder3.handler.removeCallbacks(prefsHolder3.task);
                    return;
                } catch (Exception e) {
                    throw e;
                }
            }
            reconnectManager();
            int i3 = guardA + 81;
            guardB = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated character array into a string
    private static String decode(boolean stock, int number, int rotation, int offset, char[] toDecode) {
        // toDecode must hold at least number chars, or the loop throws
        // ArrayIndexOutOfBoundsException. Each result char is toDecode[i] + offset - decodeShift.
        char[] arrayOfChar = new char[number];
        for (int i1 = 0; i1 < number; i1++) {
            int i = guardA + 89;
            guardB = i % 128;
            int i2 = i % 2;
            arrayOfChar[i1] = (char) (toDecode[i1] + offset);
            arrayOfChar[i1] -= decodeShift;
        }
        // Rotates left by rotation places; rotation must not exceed number, or split goes negative
        // and arraycopy throws.
        if (rotation > 0) {
            try {
                int i = guardA + 101;
                guardB = i % 128;
                int i2 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            char[] copy = new char[number];
            System.arraycopy(arrayOfChar, 0, copy, 0, number);
            // Example: number 5 and rotation 2 turn abcde into cdeab. copy[0..1] land at positions
            // 3..4 and copy[2..4] land at positions 0..2.
            int split = number - rotation;
            System.arraycopy(copy, 0, arrayOfChar, split, rotation);
            System.arraycopy(copy, rotation, arrayOfChar, 0, split);
        }
        // When stock is true the chars are reversed, so cdeab becomes baedc.
        if (stock) {
            char[] arrayOfChar2 = new char[number];
            for (int i1 = 0; i1 < number; ++i1) {
                arrayOfChar2[i1] = arrayOfChar[number - i1 - 1];
            }
            arrayOfChar = arrayOfChar2;
        }
        return new String(arrayOfChar);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
