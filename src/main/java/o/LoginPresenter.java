/*
 * Handles login server replies and login failures for a screen, turning result codes into dialogs,
 * toasts, notifications, activity launches and messages. onResponse clears the attempt counter and
 * hands one field of the reply to handleResult. It calls the subclass's onSuccess only when
 * handleResult returns false. onFailure stops a running session task and calls verifyConnection,
 * which asks ConnectionApi.check about the server and reacts through an Observer. The static
 * attempt count, last-attempt time and active dialog are shared by every instance and by the retry
 * listeners, which clear the dialog. Collaborators are reached through reflection on classes from
 * HiddenClasses.load, and the target's own exception is rethrown unchecked.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class LoginPresenter<T> implements ResponseCallback {
    private static int seq = 1;
    private static int seqNext;
    public ResultListener<T> view;
    /**
     * Used for dialogs, toasts, notifications and activity launches. Dialog paths cast it to
     * Activity to call isFinishing, so a non-Activity context either lands in a catch block or
     * throws ClassCastException out of the method.
     */
    public Context context = null;

    /**
     * Wall-clock ms of the last counted attempt or window reset. verifyConnectionThrottled
     * compares it against a 120000 ms window, and being static it is shared by all presenters.
     */
    private static long lastAttemptMillis = 0;
    /**
     * Throttled attempts since the last reset. It goes back to 0 in onResponse, in resetAttempts
     * (called by each successful server check) and in verifyConnectionThrottled once the window
     * has run out.
     */
    private static int attemptCount = 0;
    /**
     * The retry dialog shown by verifyConnection's success path. While it is non-null, no second
     * retry dialog is shown. RetryListener and RetryCancelListener set it back to null when
     * clicked.
     */
    private static AlertDialog activeDialog = null;

    /**
     * Read by verifyConnection before showing its retry dialog, so that at most one such dialog is
     * held at a time.
     */
    static AlertDialog getActiveDialog() {
        int next = seqNext + 41;
        seq = next % 128;
        AlertDialog dialog = activeDialog;
        if (next % 2 == 0) {
            int fault = 29 / 0;
        }
        return dialog;
    }

    /**
     * Stores the dialog and returns the same reference, which lets verifyConnection store the
     * result of show() in one expression. Passing null empties the slot.
     */
    static AlertDialog setActiveDialog(AlertDialog dialog) {
        int next = seq + 43;
        seqNext = next % 128;
        activeDialog = dialog;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return dialog;
    }

    /**
     * Zeroes the shared attempt count and returns 0. Both success callbacks call it, so the
     * throttle starts over once the server answers.
     */
    static int resetAttempts() {
        int first = seq + 61;
        seqNext = first % 128;
        attemptCount = 0;
        int second = seqNext + 33;
        seq = second % 128;
        if (second % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return 0;
    }

    /**
     * Keeps the context and view as given; neither is checked for null here.
     */
    public LoginPresenter(Context context, ResultListener<T> view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Returns false whatever the state.
     */
    public final boolean isCancelable() {
        int first = seq + 3;
        seqNext = first % 128;
        int second = seq + 43;
        seqNext = second % 128;
        if (second % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Returns true whatever the state.
     */
    public final boolean isRetryable() {
        int first = seq + 51;
        seqNext = first % 128;
        int second = seq + 113;
        seqNext = second % 128;
        return true;
    }

    /**
     * Returns true whatever the state.
     */
    public final boolean isSessionRequired() {
        int first = seqNext + 113;
        seq = first % 128;
        int second = seqNext + 101;
        seq = second % 128;
        if (second % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Starts a server check and returns true as soon as ConnectionApi.check has been called, so
     * the result says nothing about whether the server answered. The outcome reaches the user only
     * through the Observer callbacks. positiveButtonClickListener goes on the error and
     * login-message dialogs, and dialogMessage is the text of the retry dialog.
     */
    public static boolean verifyConnection(final Context context, final DialogInterface.OnClickListener positiveButtonClickListener, final String dialogMessage) {
        try {
            Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connectionChecker;
            try {
                connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable failure) {
                // A reflective invoke wraps what the target throws. The cause is thrown so the
                // original exception reaches the outer catch, and a failure without a cause, such
                // as a missing method, is thrown unchanged.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String urlPath;
            try {
                // The path handed to ConnectionApi.check comes from "write" on the object returned
                // by "cancel". The next step takes the server URL from a static method that is
                // given the context.
                urlPath = (String) ((Class) HiddenClasses.load(55, 6085, '\0')).getMethod("write", null).invoke(connectionChecker, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String serverUrl;
            try {
                Object[] args = {context};
                serverUrl = (String) ((Class) HiddenClasses.load(19, 7371, '\0')).getMethod("setDefaultImpl", Context.class).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // onError reports that the server cannot be reached, and onNext stores the reply and
            // answers with a dialog. onComplete and onSubscribe do nothing.
            ConnectionApi.check(urlPath, serverUrl, new Observer<Object>() {
                @Override
                public final void onError(Throwable error) {
                    try {
                        error.printStackTrace();
                        // The inner catch drops any Exception from building the dialog, including
                        // the ClassCastException for a non-Activity context. Only other Throwables
                        // reach rethrow.
                        try {
                            if (!((Activity) context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                StringBuilder sb = new StringBuilder("");
                                Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                // The title is the current firm's name, fetched at callback time.
                                // The message is the cannot-connect text with "008" filled in.
                                builder.setTitle(sb.append(manager.firm.name).toString())
                                        .setMessage(String.format(context.getString(R.string.stockplus_trade_cannot_connect_server_confirm_network), "008"))
                                        .setPositiveButton("", positiveButtonClickListener)
                                        .show();
                            }
                        } catch (Exception ex) {
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                @Override
                public final void onNext(Object o) {
                    try {
                        // A successful answer clears the throttle count and sends "stop_login"
                        // before the reply is stored.
                        LoginPresenter.resetAttempts();
                        MessageSender.send("stop_login", null);
                        try {
                            Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager manager;
                            try {
                                manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            // The reply's "cancel" field becomes the loginInfo of the current
                            // firm. It is read again below whenever its message is needed.
                            manager.firm.loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                            registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager sessionManager;
                            try {
                                sessionManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object connectionChecker;
                            try {
                                connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            String path;
                            try {
                                path = (String) ((Class) HiddenClasses.load(55, 6085, '\0')).getMethod("write", null).invoke(connectionChecker, null);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            JsonConverter converter = JsonProvider.get();
                            // Saves the whole reply as JSON under the path from "write",
                            // serialized by its runtime class. A null reply is saved as the JSON
                            // of NullElement.INSTANCE.
                            sessionManager.saveResult(path,
                                    o == null ? converter.toJson(NullElement.INSTANCE)
                                    : converter.toJson(o, o.getClass()));
                            Object loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                            // A non-empty message on the login info takes priority: it is shown
                            // with the caller's listener and the callback returns without a retry
                            // dialog. The null check must come first because the length() call
                            // below would throw on null.
                            if (((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo) != null) {
                                loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                if (((String) ((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo)).length() > 0) {
                                    if (!((Activity) context).isFinishing()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        StringBuilder sb = new StringBuilder("");
                                        registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        SecurityFirmManager titleManager;
                                        try {
                                            titleManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                        } catch (Throwable failure) {
                                            Throwable cause = failure.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw failure;
                                        }
                                        AlertDialog.Builder titled = builder.setTitle(sb.append(titleManager.firm.name).toString());
                                        loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                        titled.setMessage((CharSequence) ((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo))
                                                .setPositiveButton("", positiveButtonClickListener)
                                                .show();
                                    }
                                    return;
                                }
                            }
                            // Otherwise a retry dialog is shown, but only when activeDialog is
                            // empty. It cannot be dismissed by back or an outside touch. Its
                            // buttons go to RetryListener and RetryCancelListener, which empty
                            // activeDialog again.
                            if (!((Activity) context).isFinishing() && LoginPresenter.getActiveDialog() == null) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                                StringBuilder sb2 = new StringBuilder("");
                                registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager titleManager;
                                try {
                                    titleManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                LoginPresenter.setActiveDialog(builder2.setTitle(sb2.append(titleManager.firm.name).toString())
                                        .setPositiveButton("", new RetryListener())
                                        .setNegativeButton("", new RetryCancelListener())
                                        .setCancelable(false)
                                        .setMessage(dialogMessage)
                                        .show());
                            }
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                @Override
                public final void onComplete() {
                }

                @Override
                public final void onSubscribe(Disposable d) {
                }
            });
            int next = seq + 113;
            seqNext = next % 128;
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Counts calls and contacts the server only once enough calls have come close together. It
     * returns false while counting or after the window has expired, and true when a check was
     * started. Below the count threshold, each call only records the time.
     */
    public static boolean verifyConnectionThrottled(final Context context, final DialogInterface.OnClickListener positiveButtonClickListener, final String dialogMessage) {
        try {
            int first = seqNext + 107;
            seq = first % 128;
            boolean tooManyAttempts;
            if (first % 2 == 0) {
                tooManyAttempts = attemptCount >= 3;
            } else {
                tooManyAttempts = attemptCount >= 2;
            }
            // The first attempts only count; the server is checked once attempts pile up
            if (!tooManyAttempts) {
                int second = seqNext + 109;
                seq = second % 128;
                if (second % 2 != 0) {
                    lastAttemptMillis = System.currentTimeMillis();
                    attemptCount = attemptCount + 1;
                } else {
                    lastAttemptMillis = System.currentTimeMillis();
                    attemptCount = attemptCount % 1;
                }
                // A counted attempt makes no server call, and the caller gets false.
                return false;
            }
            // Example: last attempt at 1000000 ms and now 1100000 ms gives 1120000 > 1100000, so
            // the check runs. At now 1130000 the window has passed, and the count and time are
            // reset instead. lastAttemptMillis is not moved here, so calls inside the window keep
            // starting checks until it expires or a reply resets the count.
            if (lastAttemptMillis + 120000L > System.currentTimeMillis()) {
                Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object connectionChecker;
                try {
                    connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                String urlPath;
                try {
                    urlPath = (String) ((Class) HiddenClasses.load(55, 6085, '\0')).getMethod("write", null).invoke(connectionChecker, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                String serverUrl;
                try {
                    Object[] args = {context};
                    serverUrl = (String) ((Class) HiddenClasses.load(19, 7371, '\0')).getMethod("setDefaultImpl", Context.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Same flow as verifyConnection's Observer, with differences. The error and
                // login-message dialogs get no button listener. The fallback dialog shows
                // dialogMessage with the caller's listener and stays cancelable.
                ConnectionApi.check(urlPath, serverUrl, new Observer<Object>() {
                    @Override
                    public final void onError(Throwable error) {
                        try {
                            error.printStackTrace();
                            try {
                                if (!((Activity) context).isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    StringBuilder sb = new StringBuilder("");
                                    Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                    SecurityFirmManager manager;
                                    try {
                                        manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                    } catch (Throwable failure) {
                                        Throwable cause = failure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw failure;
                                    }
                                    builder.setTitle(sb.append(manager.firm.name).toString())
                                            .setMessage(String.format(context.getString(R.string.stockplus_trade_cannot_connect_server_confirm_network), "008"))
                                            .setPositiveButton("", null)
                                            .show();
                                }
                            } catch (Exception ex) {
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    @Override
                    public final void onNext(Object o) {
                        try {
                            // As in verifyConnection: clear the count, send "stop_login", store
                            // loginInfo and save the reply as JSON.
                            LoginPresenter.resetAttempts();
                            MessageSender.send("stop_login", null);
                            try {
                                Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                manager.firm.loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager sessionManager;
                                try {
                                    sessionManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                Object connectionChecker;
                                try {
                                    connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                String path;
                                try {
                                    path = (String) ((Class) HiddenClasses.load(55, 6085, '\0')).getMethod("write", null).invoke(connectionChecker, null);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                JsonConverter converter = JsonProvider.get();
                                sessionManager.saveResult(path,
                                        o == null ? converter.toJson(NullElement.INSTANCE)
                                        : converter.toJson(o, o.getClass()));
                                Object loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                if (((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo) != null) {
                                    loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                    if (((String) ((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo)).length() > 0) {
                                        if (!((Activity) context).isFinishing()) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            StringBuilder sb = new StringBuilder("");
                                            registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                            SecurityFirmManager titleManager;
                                            try {
                                                titleManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                            } catch (Throwable failure) {
                                                Throwable cause = failure.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw failure;
                                            }
                                            AlertDialog.Builder titled = builder.setTitle(sb.append(titleManager.firm.name).toString());
                                            loginInfo = ((Class) HiddenClasses.load(24, 5513, '\uef33')).getField("cancel").get(o);
                                            titled.setMessage((CharSequence) ((Class) HiddenClasses.load(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(loginInfo))
                                                    .setPositiveButton("", null)
                                                    .show();
                                        }
                                        return;
                                    }
                                }
                                // Unlike verifyConnection, this dialog neither checks nor sets
                                // activeDialog, so it is independent of the retry dialog.
                                if (!((Activity) context).isFinishing()) {
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                                    StringBuilder sb2 = new StringBuilder("");
                                    registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                    SecurityFirmManager titleManager;
                                    try {
                                        titleManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                                    } catch (Throwable failure) {
                                        Throwable cause = failure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw failure;
                                    }
                                    builder2.setTitle(sb2.append(titleManager.firm.name).toString())
                                            .setMessage(dialogMessage)
                                            .setPositiveButton("", positiveButtonClickListener)
                                            .show();
                                }
                                return;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                return;
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onSubscribe(Disposable d) {
                    }
                });
                // true tells the caller a check was started; its result arrives later through the
                // Observer.
                return true;
            }
            // The window has passed: counting restarts from zero at the current time.
            lastAttemptMillis = System.currentTimeMillis();
            attemptCount = 0;
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called on a failed login. It hides the loading indicator, stops the current session task if
     * there is one, then runs verifyConnection with the login-failed text and "007" filled in. A
     * DisconnectListener becomes the positive button of the resulting error or login-message
     * dialog.
     */
    public final void onFailure() {
        try {
            LoadingIndicator.hide();
            DisconnectListener disconnectListener = new DisconnectListener();
            Object socketHolder;
            try {
                // The static "cancel" call is repeated before each use instead of being kept in a
                // local, so each step sees the current holder. A null holder skips the stop
                // entirely.
                socketHolder = ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            if (socketHolder != null) {
                try {
                    socketHolder = ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                boolean hasConnection;
                try {
                    // Only a non-null "onTransact" result counts as a live task. It is fetched
                    // again and cast to SessionTask so that stop() can be called.
                    hasConnection = ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(socketHolder, null) != null;
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                if (hasConnection) {
                    int step = seq + 25;
                    seqNext = step % 128;
                    try {
                        socketHolder = ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    SessionTask connection;
                    try {
                        connection = (SessionTask) ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(socketHolder, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    connection.stop();
                }
            }
            Context context = this.context;
            // getString and String.format need a non-null context; a failure here is rethrown to
            // the caller.
            verifyConnection(context, disconnectListener,
                    String.format(context.getString(R.string.stockplus_trade_login_fail), "007"));
            int next = seq + 81;
            seqNext = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the integer "notify" field of event as a result code and runs that code's action. true
     * means the code was fully handled, while false lets onResponse go on to onSuccess. Codes
     * 8000, 8001 and unknown codes return false; 1, 2, 7000, 8002, 9997, 9998 and 9999 return
     * true.
     */
    public final boolean handleResult(Object event) {
        try {
            int next = seqNext + 21;
            seq = next % 128;
            int code = ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("notify").getInt(event);
            if (next % 2 == 0) {
                ((LoginPresenter) null).superHashCode();
            }
            switch (code) {
                case 1:
                // Calls "asBinder" on the default object from the policy holder, then passes null
                // to a String-taking method on the registry's receiver. It then shows the
                // disconnect-and-relogin text with a SessionOutListener as its neutral button,
                // which sends "SESSION_OUT".
                case 2: {
                    Object policy = ((Class) HiddenClasses.load(10, 4304, '\udb3f')).getField("cancel").get(null);
                    Object socket;
                    try {
                        socket = ((Class) HiddenClasses.load(10, 4304, '\udb3f')).getMethod("getDefaultImpl", null).invoke(policy, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    try {
                        ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("asBinder", null).invoke(socket, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object receiver;
                    try {
                        receiver = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    try {
                        Object[] args = {null};
                        ((Class) HiddenClasses.load(16, 7446, '\0')).getMethod("INotificationSideChannel", String.class).invoke(receiver, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Dialog failures, including a non-Activity context, are swallowed, and the
                    // code still counts as handled.
                    try {
                        if (!((Activity) context).isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            StringBuilder sb = new StringBuilder("");
                            registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager manager;
                            try {
                                manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            builder.setTitle(sb.append(manager.firm.name).toString())
                                    .setMessage(context.getString(R.string.stockplus_trade_disconnect_and_relogin_noti_message))
                                    .setNeutralButton("", new SessionOutListener())
                                    .show();
                        }
                    } catch (Exception ex) {
                    }
                    return true;
                }
                // Shows the event's message in a toast with duration 1, which is
                // Toast.LENGTH_LONG. The code is handled even when context is null and nothing is
                // shown.
                case 7000: {
                    if (context != null) {
                        int step = seq + 29;
                        seqNext = step % 128;
                        Toast.makeText(context,
                                (CharSequence) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event), 1).show();
                    }
                    return true;
                }
                // Opens MessageActivity with the firm name and the message as extras when the
                // message is non-empty and the activity is still running. The cast to Activity is
                // outside any catch. Returning false lets onSuccess also process the reply.
                case 8000: {
                    if (((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event) != null
                            && ((String) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event)).length() > 0
                            && !((Activity) context).isFinishing()) {
                        Intent intent = new Intent(context, app.MessageActivity.class);
                        String titleKey = decode(new char[]{}).intern();
                        StringBuilder sb = new StringBuilder("");
                        Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        intent.putExtra(titleKey, sb.append(manager.firm.name).toString());
                        intent.putExtra(decode(new char[]{}).intern(),
                                (String) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event));
                        context.startActivity(intent);
                    }
                    return false;
                }
                case 8001: {
                    // Posts a notification only when the message is non-null and non-empty;
                    // otherwise nothing happens, and in both cases the code is not claimed.
                    if (((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event) != null) {
                        int step = seq + 89;
                        seqNext = step % 128;
                        if (((String) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event)).length() > 0) {
                            // The broadcast of an empty Intent is the tap action. 134217728 is
                            // PendingIntent.FLAG_UPDATE_CURRENT, combined with FLAG_IMMUTABLE,
                            // which newer Android releases require.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                            // Uses the default notification sound (ringtone type 2) and
                            // auto-cancel on tap. The notification id is the code itself, 8001, so
                            // each new notice replaces the previous one instead of adding another.
                            Notification notification = new NotificationCompat.Builder(context, SessionNotifier.noticeChannel(context))
                                    .setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti)
                                    .setAutoCancel(true)
                                    .setContentTitle("")
                                    .setContentText((CharSequence) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event))
                                    .setSound(RingtoneManager.getDefaultUri(2))
                                    .setVibrate(new long[]{})
                                    .setContentIntent(broadcast)
                                    .build();
                            ((NotificationManager) context.getSystemService("notification"))
                                    .notify(((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("notify").getInt(event), notification);
                        }
                    }
                    return false;
                }
                // Calls "cancelAll" with true on the object returned by "cancel", then opens
                // CategoryActivity with CATEGORY set to "login". The Activity cast is outside any
                // catch, so a non-Activity context throws out of handleResult.
                case 8002:
                case 9997: {
                    if (!((Activity) context).isFinishing()) {
                        Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object connectionChecker;
                        try {
                            connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        try {
                            Object[] args = {true};
                            ((Class) HiddenClasses.load(45, 6140, '\0')).getMethod("cancelAll", boolean.class).invoke(connectionChecker, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        Intent intent = new Intent(context, CategoryActivity.class);
                        intent.putExtra("CATEGORY", "login");
                        context.startActivity(intent);
                    }
                    return true;
                }
                // Code 9998 first sends "wrong_password" and then falls into the 9999 handling.
                case 9998:
                    MessageSender.send("wrong_password", null);
                    // falls through
                case 9999: {
                    // Makes the same "asBinder" call as codes 1 and 2. It then calls "onResult"
                    // and, on a freshly fetched object, "setInternalConnectionCallback", and sends
                    // a message, all before the dialog.
                    if (((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("notify").getInt(event) != 8000) {
                        Object policy = ((Class) HiddenClasses.load(10, 4304, '\udb3f')).getField("cancel").get(null);
                        Object socket;
                        try {
                            socket = ((Class) HiddenClasses.load(10, 4304, '\udb3f')).getMethod("getDefaultImpl", null).invoke(policy, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        try {
                            ((Class) HiddenClasses.load(16, 7462, '\uf28b')).getMethod("asBinder", null).invoke(socket, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object connectionChecker;
                        try {
                            connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        try {
                            ((Class) HiddenClasses.load(45, 6140, '\0')).getMethod("onResult", null).invoke(connectionChecker, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        try {
                            ((Class) HiddenClasses.load(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(connectionChecker, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        MessageSender.send(decode(new char[]{}).intern(), null);
                    }
                    // A finishing activity or a non-Activity context skips the dialog, but the
                    // code is still reported as handled.
                    try {
                        if (((Activity) context).isFinishing()) {
                            return true;
                        }
                    } catch (Exception ex) {
                        return true;
                    }
                    int step = seqNext + 97;
                    seq = step % 128;
                    try {
                        // TextUtils.isEmpty covers both null and "". Example: code 9999 with no
                        // message shows the fixed fallback text ending in "(9999)".
                        CharSequence dialogMessage = (CharSequence) ((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("INotificationSideChannel").get(event);
                        if (TextUtils.isEmpty(dialogMessage)) {
                            dialogMessage = String.format("\uc811\uc18d\uc774 \uc6d0\ud65c \ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc\ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc2ed\uc2dc\uc694.(%d)",
                                    Integer.valueOf(((Class) HiddenClasses.load(16, 2193, '\u566e')).getField("notify").getInt(event)));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        StringBuilder sb = new StringBuilder("");
                        Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        // The only button is a negative one with no listener, so clicking it just
                        // closes the dialog.
                        builder.setTitle(sb.append(manager.firm.name).toString())
                                .setMessage(dialogMessage)
                                .setNegativeButton("", null)
                                .show();
                    } catch (Exception ex) {
                    }
                    return true;
                }
                // Unknown codes are left to onSuccess.
                default:
                    return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Any reply, even an error code, zeroes the throttle count. The code carried in one
        // response field is then offered to handleResult. This method hides the loading indicator
        // itself only when handleResult claims the code; otherwise onSuccess gets the whole
        // response.
        try {
            int first = seqNext + 29;
            seq = first % 128;
            attemptCount = 0;
            if (handleResult(((Class) HiddenClasses.load(6, 2239, '\0')).getField("INotificationSideChannel$Default").get(response))) {
                LoadingIndicator.hide();
            } else {
                int second = seqNext + 9;
                seq = second % 128;
                onSuccess(response);
                if (second % 2 == 0) {
                    ((LoginPresenter) null).superHashCode();
                }
            }
            if (((Class) HiddenClasses.load(6, 2239, '\0')).getField("cancelAll").get(response) != null) {
                int step = seqNext + 57;
                seq = step % 128;
                // After either branch, the response's message object and its text are both
                // null-checked before length(). Non-empty text is shown as a long toast.
                if (((ResponseMessage) ((Class) HiddenClasses.load(6, 2239, '\0')).getField("cancelAll").get(response)).text != null) {
                    int textStep = seqNext + 29;
                    seq = textStep % 128;
                    if (((ResponseMessage) ((Class) HiddenClasses.load(6, 2239, '\0')).getField("cancelAll").get(response)).text.length() > 0) {
                        int toastStep = seqNext + 89;
                        seq = toastStep % 128;
                        Toast.makeText(context,
                                ((ResponseMessage) ((Class) HiddenClasses.load(6, 2239, '\0')).getField("cancelAll").get(response)).text, 1).show();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string from a char array whose length must be even, since the loop reads idx + 1.
     * Each pair goes through PairCipher with the four static keys. The first decoded char gives
     * the string's length, and the string starts at index 1.
     */
    private static String decode(char[] toBeDecoded) {
        int first = seqNext + 43;
        seq = first % 128;
        char[] out = new char[toBeDecoded.length];
        char[] buffer = new char[2];
        for (int idx = 0; idx < toBeDecoded.length; idx += 2) {
            int step = seq + 37;
            seqNext = step % 128;
            buffer[0] = toBeDecoded[idx];
            buffer[1] = toBeDecoded[idx + 1];
            PairCipher.decode(buffer, keyC, keyD, keyA, keyB);
            out[idx] = buffer[0];
            out[idx + 1] = buffer[1];
        }
        // The first decoded char holds the length of the text
        char s_length = out[0];
        // Example: decoded chars {2, 'a', 'b', x} give "ab". The fourth char only pads the array
        // to an even length and is dropped.
        String res = new String(out, 1, s_length);
        int last = seq + 33;
        seqNext = last % 128;
        return res;
    }

    /**
     * Receives every reply whose code handleResult did not claim (8000, 8001 and unknown codes).
     * The reflection exceptions it declares propagate out of onResponse through rethrow.
     */
    public abstract void onSuccess(Object response) throws IllegalAccessException, NoSuchFieldException;

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * These keys have no initializer, so the values initKeys writes in the static block are the
     * ones decode reads.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Must run before any decode call; the static block below runs it when the class is
     * initialized.
     */
    static void initKeys() {
        keyA = '\ud397';
        keyB = '\u6db8';
        keyD = '\uc474';
        keyC = '\u7ffe';
    }

    static {
        initKeys();
        int first = seq + 85;
        seqNext = first % 128;
    }
}
