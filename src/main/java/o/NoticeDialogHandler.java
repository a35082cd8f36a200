/*
 * Treats each response as a NoticeResponse, stores its session unless a value check rejects it,
 * then shows an alert whose text is the notice's notify field. The int field cancel picks the
 * button: 1 opens a link through OpenLinkListener, 2 hands a string to the callback through
 * ConfirmCallbackListener, and any other value gives a plain dismissable dialog. Fields are
 * reached by reflection on classes returned by ClassResolver. The context and callback kept here
 * are read later by both listeners.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;

import com.torlavia.trading.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class NoticeDialogHandler implements ResponseListener {
	final Context context;
	final NoticeService.ResultCallback callback;

	NoticeDialogHandler(Context context, NoticeService.ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			// A response that is not a NoticeResponse fails this cast with ClassCastException,
			// which rethrow passes on unchanged.
			NoticeResponse notice = (NoticeResponse) response;
			Context dialogContext = this.context;

			Field cancelAll = ((Class<?>) ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("cancelAll");
			Object result = cancelAll.get(notice);
			// The session from field "cancelAll" is handed to the store only when
			// ValueChecks.INotificationSideChannel$Default returns false for it.
			if (!ValueChecks.INotificationSideChannel$Default((SessionData) result)) {
				// The store is reached in two steps: the static field cancelAll, read with a null
				// target, holds an object whose no-argument method returns the store.
				Object storeHolder = ((Class<?>) ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll")
						.get(null);

				Object store;
				try {
					Method instanceGetter = ((Class<?>) ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class<?>[]{});
					store = instanceGetter.invoke(storeHolder, new Object[]{});
				} catch (Throwable e) {
					// Reflection wraps exceptions from the invoked method in
					// InvocationTargetException, so throwing its cause surfaces the original
					// error; an error with no cause is thrown as it is.
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}

					throw e;
				}

				Object session = ((Class<?>) ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("cancelAll")
						.get(notice);

				try {
					Object[] parameters = new Object[]{session};
					Method storeMethod = ((Class<?>) ClassResolver.INotificationSideChannel$Default(16, 7446, '\0')).getMethod("INotificationSideChannel", SessionData.class);
					storeMethod.invoke(store, parameters);
				} catch (Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}

					throw e;
				}
			}

			Field typeField = ((Class<?>) ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("cancel");
			int type = typeField.getInt(notice);
			switch (type) {
				// Cases 1 and 2 make the dialog non-cancelable, so the dialog can only be left
				// through the button, whose listener acts on the notice.
				case 1:
					(new AlertDialog.Builder(dialogContext)).setTitle("안내").setMessage((CharSequence) ((Class<?>)
							ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("notify").get(notice))
							.setCancelable(false).setNegativeButton("확인", new OpenLinkListener(this, notice)).show();
					break;
				case 2:
					(new AlertDialog.Builder(dialogContext)).setTitle("안내").setMessage((CharSequence) ((Class<?>)
							ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("notify").get(notice))
							.setCancelable(false).setNegativeButton("확인", new ConfirmCallbackListener(this, notice)).show();
					break;
				default:
					(new AlertDialog.Builder(dialogContext)).setTitle("안내").setMessage((CharSequence) ((Class<?>)
							ClassResolver.INotificationSideChannel$Default(34, 1232, '\0')).getField("notify").get(notice))
							.setPositiveButton("확인", null).show();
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
