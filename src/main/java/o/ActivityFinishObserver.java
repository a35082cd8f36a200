/*
 * Receives the result of the subscription started by ObserverSubscribeTask and decides how that
 * task's TradingActivity goes on. Neither the error path nor the value path does anything once the
 * activity is finishing; otherwise both first clear the activity's pending thread. An error is
 * printed and the activity proceeds. A non-null value whose reflected cancelAll flag is true is
 * passed on, with its INotificationSideChannel field, to a reflected static method that takes a
 * Context and a String. Any other value lets the activity proceed.
 */
package o;

import app.TradingActivity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ActivityFinishObserver implements Observer<Object> {
    private ObserverSubscribeTask task;

    ActivityFinishObserver(ObserverSubscribeTask observerSubscribeTask) {
        this.task = observerSubscribeTask;
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        // The finishing check comes first, so a late error never touches an activity that is going
        // away.
        if (this.task.activity.isFinishing()) {
            return;
        }
        th.printStackTrace();
        TradingActivity.setPendingThread(this.task.activity, (Thread) null);
        TradingActivity.proceed(this.task.activity);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        try {
            if (!this.task.activity.isFinishing()) {
                TradingActivity.setPendingThread(this.task.activity, (Thread) null);
                // A null value skips the reflected flag lookup and falls through to proceed below.
                if (obj != null && ((Class) ClassResolver.resolve(29, 5098, (char) 13238)).getField("cancelAll").getBoolean(obj)) {
                    TradingActivity activity = this.task.activity;
                    Object value = ((Class) ClassResolver.resolve(29, 5098, (char) 13238)).getField("INotificationSideChannel").get(obj);
                    // A successful reflected call replaces proceeding: it returns before proceed
                    // is reached.
                    try {
                        ((Class) ClassResolver.resolve(19, 7371, (char) 0)).getMethod("INotificationSideChannel$Stub", Context.class, String.class).invoke(null, activity, value);
                        return;
                    } catch (Throwable th) {
                        // Method.invoke wraps the callee's exception in its cause, so the cause is
                        // rethrown when present to surface the real failure.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                TradingActivity.proceed(this.task.activity);
            }
        } catch (Throwable thrown) {
            // Observer.onNext declares no checked exceptions, so reflection failures leave through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
