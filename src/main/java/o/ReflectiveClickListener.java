package o;

import android.content.Context;
import android.content.DialogInterface;

final class ReflectiveClickListener implements DialogInterface.OnClickListener {
    private NetworkErrorDialogTask dialogTask;

    ReflectiveClickListener(NetworkErrorDialogTask networkErrorDialogTask) {
        this.dialogTask = networkErrorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Object field = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object instance;
            try {
                instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(field, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            TradeActivity activity = this.dialogTask.activity;
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("setDefaultImpl", new Class[]{Context.class}).invoke(instance, new Object[]{activity});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            TradeActivity.access$3800(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
