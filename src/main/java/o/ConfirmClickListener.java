/*
 * Handles the confirm button: it gets the same object as the cancel listener (static field
 * cancelAll, then cancel) and calls setDefaultImpl on it with the host activity. It then stores
 * null as the host's alert dialog, which lets NetworkErrorDialog.run show a new dialog later,
 * because run returns early while a dialog is stored.
 */
package o;

import app.RealtimeAccountSettingActivity;
import android.content.Context;
import android.content.DialogInterface;

// 용도: 네트워크 오류 다이얼로그의 확인 버튼 클릭 시 실행
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private NetworkErrorDialog parent;

    ConfirmClickListener(NetworkErrorDialog networkErrorDialog) {
        this.parent = networkErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object service;
            try {
                service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RealtimeAccountSettingActivity activity = this.parent.host;
            try {
                // The activity fills the single Context parameter that getMethod matched with
                // Context.class.
                Object[] args = {activity};
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("setDefaultImpl", Context.class).invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RealtimeAccountSettingActivity.setAlertDialog(this.parent.host, null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it, so onClick needs no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
