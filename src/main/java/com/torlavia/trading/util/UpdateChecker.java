/*
 * Decides when to ask a version service whether the app needs updating, and acts on the update
 * dialog the answer produces. checkUpdate starts a CheckThread only when no check or dialog is
 * active and the stored last-check time is more than thirty minutes old. The thread gathers a
 * client info string and hands an UpdateObserver to VersionApi.request. The observer writes back
 * into this object's package-private fields and picks one of the two listeners. Both listeners
 * send the user to the store page and clear dialog so a later check can run.
 */
package com.torlavia.trading.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlavia.trading.R;

import common.ClassLookup;
import common.UpdateDialog;
import common.VersionApi;

public class UpdateChecker {

    /**
     * Used for resources, the package name, starting store intents and finishing, and passed as
     * the Context to CheckThread's reflective call.
     */
    Activity activity;
    /**
     * Selects which stored value getLastCheckTime and saveLastCheck read and write, and is also
     * sent to VersionApi.request.
     */
    private String appType;
    private String appName;
    /**
     * Optional; every use in this class and in UpdateObserver checks it for null first.
     */
    UpdateCallback callback;

    /**
     * Non-null while an update dialog is up; checkUpdate refuses to start while it is set, and
     * each listener callback sets it back to null.
     */
    UpdateDialog dialog;

    /**
     * Set to false when a new check starts, and to true by UpdateObserver only once it has chosen
     * a dialog to show.
     */
    boolean checked = false;
    /**
     * Non-null while a request is in flight; UpdateObserver clears it in both onNext and onError.
     */
    public CheckThread thread;

    UpdateDialog.Listener marketListener = new UpdateDialog.Listener() {
        @Override
        public final void onConfirm() {
            dialog = null;

            String packageName = activity.getPackageName();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_market_scheme), packageName)));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_play_web_scheme), packageName)));
                activity.startActivity(intent);
            }

            // The activity is finished after either intent is started.
            activity.finish();
        }

        @Override
        public final void onCancel() {
            // Cancelling only clears the dialog, so the activity stays and a later checkUpdate may
            // ask again.
            dialog = null;
        }
    };

    /**
     * Differs from marketListener only in onCancel, which also finishes the activity, so
     * dismissing the dialog still leaves the screen.
     */
    private UpdateDialog.Listener finishListener = new UpdateDialog.Listener() {
        @Override
        public final void onConfirm() {
            dialog = null;

            String packageName = activity.getPackageName();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_market_scheme), packageName)));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_play_web_scheme), packageName)));
                activity.startActivity(intent);
            }

            activity.finish();
        }

        @Override
        public final void onCancel() {
            dialog = null;
            activity.finish();
        }
    };

    public UpdateChecker(Activity activity, String appName, String appType) {
        this.activity = activity;
        this.appName = appName;
        this.appType = appType;
    }

    /**
     * Static accessor that lets UpdateObserver reach the private finishListener.
     */
    static UpdateDialog.Listener getFinishListener(UpdateChecker checker) {
        return checker.finishListener;
    }

    public final boolean isChecked() {
        return checked;
    }

    public void setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    public final void checkUpdate() {
        // A closing activity gets no check and no callback.
        if (activity.isFinishing()) return;

        // Only one check or dialog at a time: a request in flight or a dialog on screen makes the
        // call return with no callback.
        if (thread != null || dialog != null) {
            return;
        }

        long lastUpdateCheck = getLastCheckTime();
        long now = System.currentTimeMillis();
        long difference = now - lastUpdateCheck;

        // The window is 30 * 60 * 1000 = 1,800,000 ms. Example: a last check 600,000 ms ago is not
        // above the window, so onNoUpdate fires. A stored time of 0, which UpdateObserver writes
        // before some dialogs, gives a difference equal to now and starts a thread.
        if (difference > 30 * 60 * 1000) {
            checked = false;

            // thread is assigned before start, so a later checkUpdate sees it and returns.
            thread = new CheckThread();
            thread.start();
        } else {
            if (callback != null) {
                callback.onNoUpdate();
            }
        }
    }

    /**
     * Reads the stored last-check time by fetching a static instance from a class found through
     * ClassLookup and invoking a no-argument getter on it. The getter name depends on appType, and
     * the first appType and the default case use the same name. The Long result is unboxed on
     * return, so a null would throw.
     */
    private long getLastCheckTime() {
        try {
            if ("KakaoTradeApp".equals(appType)) {
                Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                try {
                    return (Long) ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's exception in InvocationTargetException;
                    // unwrapping the cause rethrows what the getter itself threw, and an exception
                    // without a cause goes out as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if ("KakaoTradeAppForUstock".equals(appType)) {
                Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                try {
                    return (Long) ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getMethod("cancel", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
            try {
                return (Long) ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                        .getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores time through the one-long-argument setter that matches appType on the same static
     * instance. UpdateObserver calls it with the current time after each response and with 0 when
     * a dialog must come back on the next check.
     */
    public final void saveLastCheck(long time) {
        try {
            if ("KakaoTradeApp".equals(appType)) {
                Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                try {
                    Object[] args = {time};
                    ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getMethod("notify", long.class).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if ("KakaoTradeAppForUstock".equals(appType)) {
                Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                try {
                    Object[] args = {time};
                    ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getMethod("INotificationSideChannel$Default", long.class).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                Object instance = ((Class) ClassLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                try {
                    Object[] args = {time};
                    ((Class) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getMethod("notify", long.class).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged even when it is
     * checked; the RuntimeException return type only lets callers write throw sneakyThrow(...) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Optional hooks set through setUpdateCallback. UpdateObserver calls onUpdateRequired only
     * from onError, and onNoUpdate on its other outcomes, including right before a dialog is
     * shown.
     */
    public interface UpdateCallback {
        void onUpdateRequired();

        void onNoUpdate();
    }

    public final class CheckThread extends Thread {

        /**
         * Holds the enclosing UpdateChecker so UpdateObserver and RetryCheckRunnable can reach it
         * through the thread.
         */
        final UpdateChecker checker = UpdateChecker.this;

        /**
         * Private, so threads are created only inside UpdateChecker, which does so in checkUpdate.
         */
        private CheckThread() {}

        @Override
        public final void run() {
            try {
                String clientInfo;
                try {
                    Object[] args = {activity};
                    // Gets the client info string from a static method looked up through
                    // ClassLookup, called with the activity as its Context; the string then goes
                    // with appType and appName to VersionApi.request, whose results arrive in the
                    // new UpdateObserver.
                    clientInfo = (String) ((Class) ClassLookup.lookup(19, 7371, '\0'))
                            .getMethod("setDefaultImpl", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                VersionApi.request(appType, appName, clientInfo, new UpdateObserver(this));
            } catch (Throwable throwable) {
                // A failure before the request is made ends this thread with that exception, and
                // no UpdateObserver callback runs.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Same rethrow helper as the outer class, used by run.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
