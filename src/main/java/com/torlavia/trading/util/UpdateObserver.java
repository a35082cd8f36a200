/*
 * Receives the version service's answer for one CheckThread and turns it into either a no-update
 * callback or an update dialog on the checker's activity. onNext records the check time and frees
 * the checker for the next check. It then reads fields of the response and of objects reached
 * through ClassLookup to choose a title, message and listener. The notice case and the type-2 case
 * also save a last-check time of 0, so they come back on the next check. onError reports
 * onUpdateRequired and schedules RetryCheckRunnable five seconds later. Both paths post to a
 * handler taken from a DelayedFlag that a static holder returns.
 */
package com.torlavia.trading.util;

import com.torlavia.trading.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import common.ClassLookup;
import o.DelayedFlag;
import common.UpdateDialog;

/**
 * Observes one request, and keeps the CheckThread only to reach its checker.
 */
final class UpdateObserver implements Observer<Object> {

    final UpdateChecker.CheckThread thread;

    UpdateObserver(UpdateChecker.CheckThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onSubscribe(Disposable d) {}

    @Override
    public final void onNext(Object t) {
        try {
            // Saving the time first starts the thirty-minute window even when no dialog follows;
            // branches that must show again overwrite it with 0.
            thread.checker.saveLastCheck(System.currentTimeMillis());
            // Clearing thread lets checkUpdate run again; once a dialog is set below, the dialog
            // guard takes over.
            thread.checker.thread = null;

            // A null response counts as no update.
            if (t == null) {
                if (thread.checker.callback != null) {
                    thread.checker.callback.onNoUpdate();
                }
                return;
            }

            // title is set on every path that reaches the dialog; message and url start empty, and
            // url is never changed.
            String title;
            String message = "";
            String url = "";
            UpdateDialog.Listener listener;

            // First case: the response carries a notice object whose boolean flag is true. The
            // field is read once for the null test and again for the flag.
            if (((Class) ClassLookup.lookup(13, 4402, '\ubea4')).getField("INotificationSideChannel$Default").get(t) != null
                    && ((Class) ClassLookup.lookup(20, 4483, '\0')).getField("INotificationSideChannel$Default")
                            .getBoolean(((Class) ClassLookup.lookup(13, 4402, '\ubea4'))
                                    .getField("INotificationSideChannel$Default").get(t))) {
                // Writing 0 gives the next checkUpdate a difference equal to the current time, so
                // the notice is requested again whatever the thirty-minute window says.
                thread.checker.saveLastCheck(0);
                title = thread.checker.activity.getString(R.string.stockplus_trade_update_info);

                Object notice = ((Class) ClassLookup.lookup(13, 4402, '\ubea4'))
                        .getField("INotificationSideChannel$Default").get(t);
                // The message comes straight from a String field of the notice; a null there
                // reaches UpdateDialog as null.
                message = (String) ((Class) ClassLookup.lookup(20, 4483, '\0'))
                        .getField("INotificationSideChannel").get(notice);
                notice = ((Class) ClassLookup.lookup(13, 4402, '\ubea4'))
                        .getField("INotificationSideChannel$Default").get(t);
                // A true flag picks finishListener, so dismissing the notice also closes the
                // activity; false picks marketListener, which only clears the dialog on cancel.
                if (((Class) ClassLookup.lookup(20, 4483, '\0')).getField("cancel").getBoolean(notice)) {
                    listener = UpdateChecker.getFinishListener(thread.checker);
                } else {
                    listener = thread.checker.marketListener;
                }
            } else {
                // Second case, with no usable notice: a static holder instance yields a status
                // object, and its boolean method decides whether this path goes on. A false result
                // ends in onNoUpdate, and a null would fail on unboxing.
                Object holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object status;
                try {
                    status = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(holder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean available;
                try {
                    available = (Boolean) ((Class) ClassLookup.lookup(45, 6140, '\0'))
                            .getMethod("search", null).invoke(status, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (!available) {
                    if (thread.checker.callback != null) {
                        thread.checker.callback.onNoUpdate();
                    }
                    return;
                }

                title = thread.checker.activity.getString(R.string.stockplus_trade_update_info);

                // The update info is read from the holder through two reflective calls; a null
                // result means there is nothing to show.
                holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object source;
                try {
                    source = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(holder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object updateInfo;
                try {
                    updateInfo = ((Class) ClassLookup.lookup(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(source, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (updateInfo == null) {
                    if (thread.checker.callback != null) {
                        thread.checker.callback.onNoUpdate();
                    }
                    return;
                }

                // The same two calls run again before each later read of the update info, so each
                // test uses a fresh read from the holder.
                holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    source = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(holder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    updateInfo = ((Class) ClassLookup.lookup(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(source, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // An int field of the update info picks the outcome. A 2 saves 0 and uses
                // finishListener; a 1 uses marketListener and keeps the time; any other value ends
                // in onNoUpdate. Example: a value of 3 fails this test, then fails the != 1 test
                // and returns with no dialog.
                if (((Class) ClassLookup.lookup(65, 430, '\uef33'))
                        .getField("INotificationSideChannel$Stub").getInt(updateInfo) == 2) {
                    thread.checker.saveLastCheck(0);
                    holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        source = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        updateInfo = ((Class) ClassLookup.lookup(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(source, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A resource message is used only when this field is null; otherwise message
                    // stays the empty string.
                    if (((Class) ClassLookup.lookup(65, 430, '\uef33'))
                            .getField("RemoteActionCompatParcelizer").get(updateInfo) == null) {
                        message = thread.checker.activity.getString(R.string.stockplus_trade_trade_update_message);
                    }
                    listener = UpdateChecker.getFinishListener(thread.checker);
                } else {
                    holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        source = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        updateInfo = ((Class) ClassLookup.lookup(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(source, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // Only the value 1 gets past this test.
                    if (((Class) ClassLookup.lookup(65, 430, '\uef33'))
                            .getField("INotificationSideChannel$Stub").getInt(updateInfo) != 1) {
                        if (thread.checker.callback != null) {
                            thread.checker.callback.onNoUpdate();
                        }
                        return;
                    }

                    holder = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        source = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        updateInfo = ((Class) ClassLookup.lookup(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(source, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (((Class) ClassLookup.lookup(65, 430, '\uef33'))
                            .getField("RemoteActionCompatParcelizer").get(updateInfo) == null) {
                        // Same rule as the type-2 case, with a different resource string.
                        message = thread.checker.activity.getString(R.string.stockplus_trade_trade_enable_update);
                    }
                    listener = thread.checker.marketListener;
                }
            }

            // checked becomes true only here, after a title and listener were chosen.
            thread.checker.checked = true;

            // onNoUpdate is called on the dialog path as well, so callers hear that the check
            // ended even though a dialog follows.
            if (thread.checker.callback != null) {
                thread.checker.callback.onNoUpdate();
            }

            // The handler comes from a DelayedFlag returned by the holder's method. The
            // LookupRunnable posted with a 1000 ms delay calls MessageSender.send with a string
            // built by its decode method.
            Object handlerSource = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            DelayedFlag handlerHolder;
            try {
                handlerHolder = (DelayedFlag) ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancelAll", null).invoke(handlerSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            handlerHolder.handler.postDelayed(new LookupRunnable(), 1000L);

            // Assigning dialog before show makes checkUpdate return early until one of the
            // listeners sets it back to null.
            thread.checker.dialog = new UpdateDialog(thread.checker.activity, title, message, "", url, false, listener);
            thread.checker.dialog.show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            e.printStackTrace();

            if (thread.checker.callback != null) {
                thread.checker.callback.onUpdateRequired();
            }

            // The last-check time is not saved here, so the retry is held back by the
            // thirty-minute window only when an earlier save lies within it; in that case
            // checkUpdate just calls onNoUpdate.
            thread.checker.thread = null;
            thread.checker.dialog = null;

            Object handlerSource = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            DelayedFlag handlerHolder;
            try {
                handlerHolder = (DelayedFlag) ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancelAll", null).invoke(handlerSource, null);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // Retries through the same handler 5000 ms later; RetryCheckRunnable calls checkUpdate
            // on this observer's checker.
            handlerHolder.handler.postDelayed(new RetryCheckRunnable(this), 5000L);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onComplete() {}

    /**
     * Rethrows the original Throwable unchanged, checked or not, for onNext and onError.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
