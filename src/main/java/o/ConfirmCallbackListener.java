/*
 * Button listener for a notice dialog: it closes the dialog and, when the handler carries a
 * callback, reads the string field INotificationSideChannel$Default from the chosen NoticeResponse
 * by reflection and passes it to that callback.
 */
package o;

import android.content.DialogInterface;

final class ConfirmCallbackListener implements DialogInterface.OnClickListener {
	private NoticeDialogHandler handler;
	private NoticeResponse selected;

	ConfirmCallbackListener(NoticeDialogHandler handler, NoticeResponse selected) {
		this.handler = handler;
		this.selected = selected;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			NoticeService.ResultCallback callback;
			// A null callback means the click only closes the dialog.
			if ((callback = this.handler.callback) != null) {
				NoticeResponse notice = this.selected;

				String s = (String) ((Class<?>) ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("INotificationSideChannel$Default").get(notice);
				callback.INotificationSideChannel(s);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
