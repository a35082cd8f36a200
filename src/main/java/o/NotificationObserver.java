/*
 * Observes a server-info stream. Both onNext and onError get a SecurityFirmManager through
 * reflection and show AlertDialogs on the activity held in
 * MediaSessionCompat$Callback$StubApi24.cancelAll. onNext stores part of the emission in the
 * manager's notify field and passes the emission as JSON to the manager's notify method under a
 * reflectively read key. It then shows either the server's message or a retry dialog. onError
 * shows a connection error with code "008". Both methods unwrap reflective failures in the same
 * way and pass anything that escapes to rethrow.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class NotificationObserver implements Observer<Object> {
    NotificationObserver(ListenerHolder startServer) {
    }

    /**
     * No Disposable is kept, so this observer cannot cancel its subscription.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    /**
     * The inner catch drops Exceptions from the dialog path. Errors, including an Error that
     * caused a reflective failure, reach the outer catch and are rethrown unchanged.
     */
    @Override
    public final void onError(Throwable th) {
        try {
            th.printStackTrace();
            try {
                // Showing a dialog on a finishing activity can fail with a window token error, so
                // the dialog is skipped then.
                if (!((Activity) MediaSessionCompat$Callback$StubApi24.cancelAll).isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MediaSessionCompat$Callback$StubApi24.cancelAll);
                    StringBuilder title = new StringBuilder("알림 - ");
                    // Reads the static field cancelAll of the resolved class, then calls
                    // setDefaultImpl on it with no arguments to get the manager. The same lookup
                    // recurs throughout this class.
                    Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(holder, new Object[0]);
                    } catch (Throwable invocationError) {
                        // Method.invoke wraps the target's exception, so the cause is thrown to
                        // surface the real failure. An error with no cause is thrown as it is.
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    builder.setTitle(title.append(manager.notify.write).toString()).setMessage(String.format(MediaSessionCompat$Callback$StubApi24.cancelAll.getString(R.string.stockplus_trade_cannot_connect_server_confirm_network), new Object[]{"008"})).setPositiveButton("확인", null).show();
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(holder, new Object[0]);
            } catch (Throwable invocationError) {
                Throwable cause = invocationError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationError;
            }
            // Copies the emission's cancel field onto manager.notify.connect before the notify
            // call further down.
            manager.notify.connect = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(obj);
            Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager2;
            try {
                manager2 = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(holder2, new Object[0]);
            } catch (Throwable invocationError) {
                Throwable cause = invocationError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationError;
            }
            // The key for notify comes from calling cancel on the static holder and then write on
            // its result, both by reflection.
            Object holder3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object current;
            try {
                current = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(holder3, new Object[0]);
            } catch (Throwable invocationError) {
                Throwable cause = invocationError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationError;
            }
            String str;
            try {
                str = (String) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("write", new Class[0]).invoke(current, new Object[0]);
            } catch (Throwable invocationError) {
                Throwable cause = invocationError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationError;
            }
            JsonConverter serializer = JsonProvider.getInstance();
            // A null emission goes through NullElement.INSTANCE, because obj.getClass() would throw on
            // null.
            manager2.notify(str, obj == null ? serializer.toJson(NullElement.INSTANCE) : serializer.toJson(obj, obj.getClass()));
            // From here, any Exception, such as a failed field read or a bad cast, is dropped, and
            // no dialog appears.
            try {
                Object obj3 = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(obj);
                // If the INotificationSideChannel field on the emission's cancel object is null or
                // empty, the user gets a retry dialog with code "003" whose positive button runs
                // ServerInfoRetryAction. The || short-circuits, so length() is only called on a
                // non-null value.
                if (((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(obj3) == null || ((String) ((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(obj))).length() <= 0) {
                    if (!((Activity) MediaSessionCompat$Callback$StubApi24.cancelAll).isFinishing()) {
                        new AlertDialog.Builder(MediaSessionCompat$Callback$StubApi24.cancelAll).setTitle("알림").setMessage(String.format(MediaSessionCompat$Callback$StubApi24.cancelAll.getString(R.string.stockplus_trade_get_fail_server_info), new Object[]{"003"})).setPositiveButton("다시시도", new ServerInfoRetryAction()).setNegativeButton("취소", null).show();
                    }
                    // Returning here stops the message dialog below from also showing.
                    return;
                }
                // Otherwise the field's text becomes the message, under the same title that
                // onError uses.
                if (!((Activity) MediaSessionCompat$Callback$StubApi24.cancelAll).isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MediaSessionCompat$Callback$StubApi24.cancelAll);
                    StringBuilder title = new StringBuilder("알림 - ");
                    Object holder4 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager3;
                    try {
                        manager3 = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(holder4, new Object[0]);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    AlertDialog.Builder titled = builder.setTitle(title.append(manager3.notify.write).toString());
                    titled.setMessage((CharSequence) ((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(obj))).setPositiveButton("확인", null).show();
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Inference makes T RuntimeException at each call site, so the cast is unchecked and the
        // original Throwable is thrown unchanged. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
