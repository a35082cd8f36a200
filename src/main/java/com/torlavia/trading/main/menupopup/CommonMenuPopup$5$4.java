/*
 * Confirm handler for the update dialog that CommonMenuPopup$5 shows. On confirm, it calls a
 * static asBinder(Context, String) method, found by reflection on a class returned from
 * ReflectionHelper.lookupClass, with the popup's activity and a package name read from a string
 * resource. Cancel does nothing. Any failure leaves onConfirm unwrapped through sneakyThrow.
 */
package com.torlavia.trading.main.menupopup;

import android.app.Activity;
import android.content.Context;

import com.torlavia.trading.R;

import common.ReflectionHelper;
import common.UpdateDialog;

final class CommonMenuPopup$5$4 implements UpdateDialog.DialogListener {
    
    private CommonMenuPopup$5 owner;
    
    CommonMenuPopup$5$4 ( CommonMenuPopup$5 owner ) {
        this.owner = owner;
    }
    
    @Override
    public final void onConfirm() {
        try {
            Activity activity = owner.popup.activity;
            String packageName = owner.popup.activity.getString(R.string.stockplus_trade_gartevik_package_name);
            try {
                Object[] args = new Object[2];
                args[1] = packageName;
                // Argument order must match the parameter list passed to getMethod: Context first,
                // then String.
                args[0] = activity;
                // Calls the looked-up static method with the activity and the package name.
                ((Class) ReflectionHelper.lookupClass(19, 7371, '\0'))
                        .getMethod("asBinder", Context.class, String.class).invoke(null, args);
                return;
            } catch (Throwable e) {
                // Rethrows the exception raised inside the invoked method, if any.
                Throwable cause = e.getCause();
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; throwing the cause surfaces the target's own
                // exception instead of the wrapper.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // onConfirm declares no checked exceptions, so sneakyThrow lets any Throwable, checked
            // or not, propagate as it is.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void onCancel() {
    }

    /**
     * Because of erasure the cast to T does nothing at runtime, so the original Throwable is
     * thrown; the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
