/*
 * Gathers two strings by reflection and hands them to SessionService.check, with a
 * SessionResultObserver tied back to this task. A static field of one resolved class gives an
 * instance. One method on it yields an object whose connect result is the first string. A second
 * method yields an object whose getSessionToken result is the second. The observer later reaches
 * the activity through owner.
 */
package o;

import app.RealtimeAccountSettingActivity;

public final class SessionConnectTask implements Runnable {
	final RealtimeAccountSettingActivity owner;

	public SessionConnectTask(RealtimeAccountSettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			Object methodObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object obj2;
			try {
				obj2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(methodObj);
			} catch (Throwable th) {
				// Method.invoke wraps a thrown exception; its cause is rethrown so the invoked
				// method's own exception surfaces, and the wrapper itself is rethrown only when
				// there is no cause.
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}

			String deviceUUID;
			try {
				deviceUUID = (String) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("connect").invoke(obj2);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}

			methodObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			try {
				obj2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel")
						.invoke(methodObj);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}

			String sessionToken;
			try {
				sessionToken = (String) ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("getSessionToken")
						.invoke(obj2);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}

			// The result is handled by the observer, which either reloads the accounts or shows a
			// message and finishes owner.
			SessionService.check(deviceUUID, sessionToken, new SessionResultObserver(this));

		} catch (Throwable th) {
			// rethrow lets checked throwables from reflection leave run, which cannot declare
			// them.
			throw rethrow(th);
		}
	}

	// Throws the given throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
