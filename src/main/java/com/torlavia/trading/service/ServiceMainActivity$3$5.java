/*
 * Handles a press on the positive button of the server-info failure dialog. It runs two reflective
 * calls in a row, the second on the object returned by the first, and then asks the firm manager
 * to request server info again for the activity. Reflection failures are unwrapped to their cause
 * and rethrown unchecked.
 */
package com.torlavia.trading.service;

import android.content.DialogInterface;

import com.torlavia.trading.manager.SecurityFirmManager;

import loader.ClassResolver;

final class ServiceMainActivity$3$5 implements DialogInterface.OnClickListener {
    private ServiceMainActivity$3 task;

    ServiceMainActivity$3$5(ServiceMainActivity$3 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The manager is fetched from the activity before the reflective calls, so a failure
            // there stops the handler before any reflection runs.
            SecurityFirmManager manager = ServiceMainActivity.getSecurityFirmManager(task.activity);
            ServiceMainActivity activity = task.activity;
            // The null receiver means a static field is read; its value is the receiver of the
            // next invoke.
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object target;
            try {
                target = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(holder, null);
            } catch (Throwable e) {
                // Reflection wraps errors thrown by the invoked method in
                // InvocationTargetException, so throwing its cause surfaces the real error; a
                // throwable with no cause, such as a missing method, is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("RemoteActionCompatParcelizer", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // retry loading the server info
            manager.requestServerInfo(activity, ServiceMainActivity.getFirmKey(task.activity), 10, task.activity);
        } catch (Throwable thrown) {
            // onClick declares no checked exceptions, so any checked throwable is passed on here
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
