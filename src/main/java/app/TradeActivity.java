/*
 * Base trading screen that ties the activity lifecycle to its background services. onStart
 * registers with EventBus and onStop unregisters. onResume and onPause pair HgStateMonitor
 * registration with a delayed task on the main-thread handler, and onDestroy tears down the update
 * worker, the monitor and the broadcast receiver. onResume reaches several services through
 * reflection on classes returned by ClassResolver and, when no update prompt is showing, starts
 * one worker thread running TradeUpdateRunnable; the static accessors at the end let that worker
 * and its observer read and set the thread, dialog and handler. Each reflective invoke unwraps the
 * invocation's cause, and the outer catch rethrows it unchecked through sneakyThrow.
 */
package app;

import o.MessageSender;

import o.BaseActivity;
import common.HgStateMonitor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.util.ContentProviderUtil;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.HashSet;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import common.UpdateDialog;
import o.TradeUpdateRunnable;
import android.content.BroadcastReceiver;
import o.TradeItem;
import o.RecentStockData;

public class TradeActivity extends BaseActivity
        implements PagerSlidingTabStrip.TabClickListener, HgStateMonitor.Listener, SecurityFirmManager.Callback, View.OnClickListener,
        TransKeyManager.Callback, TCPPacketDispatcher.Listener, SelectionDialog.Listener,
        MessageSender.Receiver, PagerSlidingTabStrip.TabReselectListener, PagerSlidingTabStrip.PageChangeListener, DialogHelper.Listener {
    /**
     * Shared by all instances. The lifecycle methods add a fixed step to one counter and store the
     * result modulo 128 in the other; sequence starts at 1 and sequenceBackup at 0, so both stay
     * between 0 and 127.
     */
    static int sequence = 1;
    static int sequenceBackup;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the
     * activity, and every runnable posted through it runs on that thread.
     */
    Handler handler;

    /**
     * Pages that follow the current stock; a HashSet keeps one entry when the same page is added
     * twice.
     */
    public HashSet<Listener> listeners;

    /**
     * Set to 0 by the only constructor and final, so it never holds another value.
     */
    private final int mode;

    /**
     * Built once in the constructor and reused by onResume and retryVersionCheck, so every worker
     * thread they start runs this same instance.
     */
    private Runnable workerRunnable;

    /**
     * Posted one second after each onResume and removed in onPause, so it runs only when the
     * screen stays resumed at least that long.
     */
    private Runnable delayedRunnable;

    /**
     * Removed from the handler in onStop so it cannot run after the screen stops.
     */
    private Runnable stopRunnable;
    public SessionCallback callback;


    /**
     * Unregistered in onDestroy inside a catch, so a receiver that was never registered does not
     * stop the teardown.
     */
    private BroadcastReceiver receiver;

    /** The app name the version check asks with; nothing in this tree sets it (TradingActivity asks with none). */
    String appName;
    /**
     * Cleared by onRestart; onStart registers with MessageSender only while this is true.
     */
    boolean restarted;

    /**
     * Holds the running update worker. onResume and retryVersionCheck start a new thread only
     * while this is null, and onDestroy interrupts it and sets it back to null.
     */
    Thread workerThread;

    /**
     * Builds the handler, the listener set and the worker body up front, so they exist before any
     * lifecycle callback uses them.
     */
    public TradeActivity() {
        this.mode = 0;
        this.handler = new Handler();
        this.listeners = new HashSet<>();
        this.workerRunnable = new TradeUpdateRunnable(this);
    }

    /**
     * Callback that receives a boolean status together with a TradeItem.
     */
    public interface Updater {
        void update(boolean status, TradeItem data);
    }

    /**
     * Callback told of a change to a TradeItem, with a subject string and an attached object.
     */
    public interface Observer {
        void notifyChanged(TradeItem data, String subject, Object object);
    }

    /** A page of the screen that follows its stock: told when the stock changes and of its realtime prices. */
    public interface Listener {
        void onStockChanged(StockItem stock, String key, Object value);

        void onRealtimeData(RecentStockData data);
    }

    @Override
    public void onStart() {
        int i = sequence + 71;
        sequenceBackup = i % 128;
        try {
            EventBus.getDefault().register(this);
            if (i % 2 != 0) {
                ((TradeActivity) null).superHashCode();
            }
        } catch (EventBusException e) {
            // A failed registration does not stop the start.
        }

        super.onStart();
        // Registers this screen as a MessageSender receiver under a name computed at run time from
        // a resource string and targetSdkVersion, but only while the restarted flag is set.
        if (this.restarted) {
            MessageSender.register(decode(getResources().getString(2131820604).substring(0, 21).length() + 11,
                    (char) (getApplicationInfo().targetSdkVersion + 42446),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(5) - 45).intern(), this);
        }
        int i3 = sequence + 93;
        sequenceBackup = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 88 / 0;
        }
    }

    @Override
    public void onRestart() {
        int i = sequenceBackup + 21;
        sequence = i % 128;
        super.onRestart();
        this.restarted = false;
        int i2 = sequence + 85;
        sequenceBackup = i2 % 128;
    }

    @Override
    public void onResume() {
        // Everything in onResume runs inside one try block, so a checked throwable from any
        // reflective step leaves through sneakyThrow without being declared.
        try {
            int i = (sequenceBackup + 85) % 128;
            sequence = i;
            SecurityFirmManager.State state;
            if (i % 2 == 0) {
                super.onResume();
                // Reads a static field of a reflected class (get(null) means no instance), then
                // calls setDefaultImpl on that value to obtain the SecurityFirmManager whose state
                // is checked below.
                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(holder, null);
                } catch (Throwable e) {
                    // Rethrow what the reflected method itself threw.
                    Throwable cause = e.getCause();
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException; rethrowing getCause() surfaces the original
                    // error, and a reflection failure with no cause is rethrown as is.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                state = manager.state;
                int length = ((Object[]) null).length;
            } else {
                super.onResume();
                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(holder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                state = manager.state;
            }
            // A pending firm state is handed to a StateRunnable posted 100 ms later, so it runs
            // after the resume completes rather than inside it.
            if (state != null && state.pending) {
                this.handler.postDelayed(new StateRunnable(this, state), 100L);
            }
            ContentProviderUtil.refresh(this, null);
            // Pairs with the removeCallbacks in onPause, so each resume schedules the task once
            // and each pause cancels it.
            this.handler.postDelayed(this.delayedRunnable, 1000L);
            // Registration here and unregistration in onPause keep the guard callbacks (onHGShow
            // and onHGHide) limited to the time the screen is in the foreground.
            HgStateMonitor.register(this);
            // The worker starts only when the screen is not finishing, no worker is running, and
            // no update prompt exists, so a resume while the prompt is up does not check again.
            if (!isFinishing() && this.workerThread == null) {
                if (this.checkUpdateDialog == null) {
                    // Passing a null ThreadGroup places the thread in the creating thread's group;
                    // its name is computed from the package name and targetSdkVersion.
                    Thread thread = new Thread((ThreadGroup) null, this.workerRunnable,
                            decode(getPackageName().codePointAt(2) - 99,
                                    (char) (getApplicationInfo().targetSdkVersion - 29),
                                    getApplicationInfo().targetSdkVersion + 1170).intern());
                    this.workerThread = thread;
                    thread.start();
                }
            }
            // Fetches the same static holder again and calls asBinder on it; the result is the
            // target of the cancel(Activity) call that follows.
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object binder;
            try {
                binder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("asBinder", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Calls cancel on a second reflected class with this activity as the argument; the
            // method is looked up by its exact parameter type, Activity.class.
            try {
                ((Class) ClassResolver.resolve(10, 7361, '\ua102')).getMethod("cancel", Activity.class)
                        .invoke(binder, new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads a ResumeState through a static field and its read method. If a pending state
            // is found it is acted on and kept; otherwise it is cleared.
            Object stateHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            ResumeState resumeState;
            try {
                resumeState = (ResumeState) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("read", null)
                        .invoke(stateHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When the state is pending, a static cancel(Context, int) is invoked with the
            // resumeState's code and a context obtained from the holder. The method then returns
            // early, so clear() at the end is skipped and the state stays pending.
            if (resumeState.pending) {
                int i4 = (sequence + 97) % 128;
                sequenceBackup = i4;
                if (i4 % 2 == 0) {
                    Object source = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    Object context;
                    try {
                        context = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel", null).invoke(source, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The code is copied out before the reflective call and boxed into the
                    // argument array for the int parameter.
                    int code = resumeState.code;
                    try {
                        ((Class) ClassResolver.resolve(19, 7371, '\0')).getMethod("cancel", Context.class, int.class)
                                .invoke(null, new Object[]{context, code});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    Object source = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    Object context;
                    try {
                        context = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel", null).invoke(source, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int code = resumeState.code;
                    try {
                        ((Class) ClassResolver.resolve(19, 7371, '\0')).getMethod("cancel", Context.class, int.class)
                                .invoke(null, new Object[]{context, code});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((TradeActivity) null).superHashCode();
                }
                return;
            }
            // Reached only when no state was pending, so clearing here cannot discard a pending
            // code.
            resumeState.clear();
            int i7 = sequenceBackup + 15;
            sequence = i7 % 128;
        } catch (Throwable th) {
            // sneakyThrow lets the checked throwables rethrown above leave onResume, which
            // declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onPause() {
        // Both paths below do the same work in the same order: cancel the delayed task, stop guard
        // callbacks, drop the prompt, then call super.onPause.
        int i = 8;
        int i2 = (sequenceBackup + 77) % 128;
        sequence = i2;
        if (i2 % 2 == 0) {
            i = 60;
        }
        if (i != 60) {
            // Removing the delayed task before pausing keeps it from running while the screen is
            // in the background.
            this.handler.removeCallbacks(this.delayedRunnable);
            HgStateMonitor.unregister(this);
            // Dismisses any update prompt while paused; onResume does not show it again, because
            // onHGShow does that.
            onHGHide();
            super.onPause();
            return;
        }
        this.handler.removeCallbacks(this.delayedRunnable);
        HgStateMonitor.unregister(this);
        onHGHide();
        super.onPause();
    }

    @Override
    public void onStop() {
        int i = (sequenceBackup + 33) % 128;
        sequence = i;
        int length = getPackageName().length() + 14;
        // Sends a MessageSender notification before stopping, with a name computed from the
        // package name length and resource strings.
        MessageSender.send(this, decode(length,
                (char) (getResources().getString(2131820604).substring(0, 21).length() + 42454),
                getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32).intern());
        this.handler.removeCallbacks(this.stopRunnable);
        super.onStop();
        // Unregisters after super.onStop, matching the registration in onStart so EventBus does
        // not keep a reference to a stopped screen.
        EventBus.getDefault().unregister(this);
        int i2 = sequenceBackup + 39;
        sequence = i2 % 128;
    }

    @Override
    public void onDestroy() {
        // The whole teardown runs in one try block whose throwables are rethrown unchecked through
        // sneakyThrow.
        try {
            int i = sequenceBackup + 39;
            sequence = i % 128;
            // Calls read on the ResumeState holder through reflection, unwrapping any cause the
            // same way onResume does.
            Object stateHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            try {
                ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("read", null).invoke(stateHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Twenty-one MessageSender notifications are sent in a fixed order, each name computed
            // from the package name, targetSdkVersion or resource substrings.
            MessageSender.send(this, decode(getPackageName().length() + 25,
                    (char) (getPackageName().codePointAt(14) - 100),
                    getApplicationInfo().targetSdkVersion + 56).intern());
            MessageSender.send(this, decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 16,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() + 14820),
                    getResources().getString(2131821070).substring(10, 11).length() + 127).intern());
            MessageSender.send(this, decode(getResources().getString(2131820609).substring(9, 10).length() + 23,
                    (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                    getApplicationInfo().targetSdkVersion + 147).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion - 11,
                    (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(1) - 48148),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 168).intern());
            MessageSender.send(this, decode(getPackageName().length() + 8,
                    (char) (getResources().getString(2131821070).substring(10, 11).length() + 40109),
                    getPackageName().length() + 200).intern());
            MessageSender.send(this, decode(getResources().getString(2131820604).substring(0, 21).length() - 2,
                    (char) (getPackageName().codePointAt(13) + 44035),
                    getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 212).intern());
            MessageSender.send(this, decode(getPackageName().codePointAt(5) - 83,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() + 23962),
                    getResources().getString(2131820602).substring(0, 14).length() + 673).intern());
            MessageSender.send(this, decode(getResources().getString(2131820602).substring(0, 14).codePointAt(1) - 48110,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() + 35472),
                    getResources().getString(2131820609).substring(9, 10).length() + 262).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion + 14,
                    (char) (getPackageName().length() - 18),
                    getPackageName().codePointAt(2) + 192).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion - 1,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                    getApplicationInfo().targetSdkVersion + 315).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion + 1,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 340).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion + 3,
                    (char) (getPackageName().codePointAt(9) + 59928),
                    getResources().getString(2131820603).substring(4, 5).length() + 401).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion - 15,
                    (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                    getApplicationInfo().targetSdkVersion + 405).intern());
            MessageSender.send(this, decode(getResources().getString(2131820603).substring(4, 5).length() + 21,
                    (char) (getPackageName().codePointAt(3) - 46),
                    getApplicationInfo().targetSdkVersion + 419).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion - 18,
                    (char) (getResources().getString(2131820609).substring(9, 10).length() - 1),
                    getApplicationInfo().targetSdkVersion + 441).intern());
            MessageSender.send(this, decode(getPackageName().length() + 19,
                    (char) (getResources().getString(2131820602).substring(0, 14).length() + 25297),
                    getResources().getString(2131820602).substring(0, 14).length() + 467).intern());
            MessageSender.send(this, decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 1,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32),
                    getResources().getString(2131820602).substring(0, 14).length() + 504).intern());
            MessageSender.send(this, decode(getApplicationInfo().targetSdkVersion - 9,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 517).intern());
            MessageSender.send(this, decode(getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 49860,
                    (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(11) - 29163),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 537).intern());
            MessageSender.send(this, decode(getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 51034,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() + 37458),
                    getResources().getString(2131820602).substring(0, 14).codePointAt(7) - 43637).intern());
            MessageSender.send(this, decode(getPackageName().codePointAt(11) - 84,
                    (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 52608),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 761).intern());
            // Dismisses any prompt before the window goes away, so no dialog is left attached to a
            // destroyed activity.
            onHGHide();
            // Interrupts the worker so it can stop; interrupt only sets a flag, so the thread ends
            // only when its code checks for it.
            if (this.workerThread != null) {
                int i2 = sequence + 31;
                sequenceBackup = i2 % 128;
                if (i2 % 2 != 0) {
                    this.workerThread.interrupt();
                    int length = ((Object[]) null).length;
                } else {
                    this.workerThread.interrupt();
                }
            }
            // Cleared whether or not a worker existed, so a later retryVersionCheck on this
            // instance sees no running worker.
            this.workerThread = null;
            HgStateMonitor.unregister(this);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch lets destruction continue to super.onDestroy.
            try {
                unregisterReceiver(this.receiver);
            } catch (Exception e) {
            }
            super.onDestroy();
            int i3 = sequenceBackup + 19;
            sequence = i3 % 128;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** The base screen has no clickable views of its own; the screens built on it handle theirs. */
    @Override
    public void onClick(View view) {
    }

    /** The screens built on this one take the notifications they register for. */
    @Override
    public void onNotification(String name, Object data) {
    }

    /** Shows the prompt again when the guard's cover goes away, unless it already shows. */
    @Override
    public void onHGShow() {
        if (checkUpdateDialog != null && !checkUpdateDialog.isShowing()) {
            checkUpdateDialog.show();
        }
    }

    /** Takes the prompt away while the guard's cover shows. */
    @Override
    public void onHGHide() {
        if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
            checkUpdateDialog.dismiss();
        }
    }

    // The key table of this screen's strings is not in this build.
    static String decode(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object is thrown unchanged
        // while the compiler treats it as unchecked. The declared RuntimeException is never
        // returned; it only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    // Whether the screen is waiting on a request: the code that sets it is not in this tree.
    boolean isBusy() {
        return false;
    }

    // The update worker's accessors (TradeUpdateRunnable, TradeUpdateObserver).
    public static Thread setWorkerThread(TradeActivity activity, Thread thread) {
        // Returns the thread it stored, so a caller can set and use the value in one expression.
        activity.workerThread = thread;
        return thread;
    }

    public static String access$4100(TradeActivity activity) {
        // Returns appName, which stays null unless something assigns it.
        return activity.appName;
    }

    /** Starts the update worker again, under the rule onResume keeps: one worker, no prompt showing. */
    public static void retryVersionCheck(TradeActivity activity) {
        if (!activity.isFinishing() && activity.workerThread == null && activity.checkUpdateDialog == null) {
            // Unlike the worker that onResume starts, this thread gets the default name and the
            // creating thread's group, but it runs the same workerRunnable.
            activity.workerThread = new Thread(activity.workerRunnable);
            activity.workerThread.start();
        }
    }

    // Called when the version check fails and before the prompt shows: what they did is not in this tree.
    public static void access$4800(TradeActivity activity) {
    }

    public static void access$4400(TradeActivity activity) {
    }

    public static Handler access$4300(TradeActivity activity) {
        // Gives the worker the main-thread handler, so results can be posted back to the UI
        // thread.
        return activity.handler;
    }

    public static UpdateDialog setUpdateDialog(TradeActivity activity, UpdateDialog dialog) {
        // Stores the prompt and returns it. A non-null dialog blocks both onResume and
        // retryVersionCheck from starting another worker.
        activity.checkUpdateDialog = dialog;
        return dialog;
    }

    public static UpdateDialog access$4900(TradeActivity activity) {
        // Returns the stored prompt, or null when none has been set.
        return activity.checkUpdateDialog;
    }

    // A required update: cancelling it closes the screen.
    public static UpdateDialog.Listener access$5700(TradeActivity activity) {
        // Both this accessor and access$4200 return the same updateForceCancel listener.
        return activity.updateForceCancel;
    }

    public static UpdateDialog.Listener access$4200(TradeActivity activity) {
        return activity.updateForceCancel;
    }

    // An optional update: cancelling it only drops the prompt.
    public static UpdateDialog.Listener access$3300(TradeActivity activity) {
        // Both this accessor and access$3200 return the same updateCancel listener.
        return activity.updateCancel;
    }

    public static UpdateDialog.Listener access$3200(TradeActivity activity) {
        return activity.updateCancel;
    }

    int superHashCode() {
        return super.hashCode();
    }
}
