/*
 * Button listener that closes the notice dialog and starts an ACTION_VIEW intent for the URI
 * parsed from the chosen NoticeResponse's INotificationSideChannel$Default field, launched from
 * the handler's context.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkListener implements DialogInterface.OnClickListener {
	private NoticeDialogHandler handler;
	private NoticeResponse selected;

	OpenLinkListener(NoticeDialogHandler handler, NoticeResponse selected) {
		this.handler = handler;
		this.selected = selected;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			NoticeResponse notice = this.selected;
			Intent intent = new Intent("android.intent.action.VIEW", Uri
					.parse((String) ((Class<?>) ClassResolver.INotificationSideChannel$Default(34, 1232, '\0'))
							.getField("INotificationSideChannel$Default").get(notice)));
			Context context = this.handler.context;
			// If no activity can handle the URI, startActivity throws ActivityNotFoundException,
			// which rethrow passes on to the caller.
			context.startActivity(intent);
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
