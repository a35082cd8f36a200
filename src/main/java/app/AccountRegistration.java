/*
 * Fills a request packet with two session values and the caller's inputs, sends it, and passes one
 * field of the reply body to the callback. Session access and every packet field go through
 * ClassTable.lookup and reflection. Any checked exception is rethrown unchecked.
 */
package app;

import o.Packet;
import o.RequestSender;
import o.ResponseHandler;

import o.ResultCallback;

import android.content.Context;

/**
 * 세션 값과 입력 값으로 요청 패킷을 채워 보내고, 응답을 콜백에 전달
 */
public final class AccountRegistration {
	/**
	 * Each argument goes to its own packet field: id to cancelAll, useMilitarySecId to cancel,
	 * title to notify, acntNo to INotificationSideChannel, acntType to
	 * INotificationSideChannel$Default and userType to onTransact. setBoolean and setInt throw
	 * IllegalArgumentException if the field is not of that primitive type.
	 */
	public static void prepare(Context context, String id, boolean useMilitarySecId, String title,
							   String acntNo, int acntType, boolean userType, ResultCallback<Packet> toString) {
		try {
			Object singleton = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session;
			try {
				session = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(singleton, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Packet packet;
			try {
				// The packet comes from the static cancelAll of a lookup with different arguments
				// than in AccountInfoQuery. The two session values land in its setDefaultImpl and
				// asBinder fields.
				packet = (Packet) ((Class) ClassTable.lookup(9, 1153, '\u7af5')).getMethod("cancelAll", null).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Object firstValue;
			try {
				firstValue = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(session, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("setDefaultImpl").set(packet, firstValue);
			Object secondValue;
			try {
				secondValue = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("MediaBrowserCompat", null).invoke(session, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("asBinder").set(packet, secondValue);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("cancelAll").set(packet, id);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("cancel").setBoolean(packet, useMilitarySecId);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("notify").set(packet, title);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("INotificationSideChannel").set(packet, acntNo);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("INotificationSideChannel$Default").setInt(packet, acntType);
			((Class) ClassTable.lookup(9, 1153, '\u7af5')).getField("onTransact").setBoolean(packet, userType);
			RequestSender.send(packet, new ResponseHandler<Packet>(context, toString) {
				@Override
				public final void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
					// This handler only unwraps the body's cancel field and forwards its
					// MediaBrowserCompat$CustomActionCallback field. Its reflective exceptions are
					// declared on onResult instead of going through sneakyThrow.
					ResultCallback<Packet> callback = this.callback;
					Object body = ((Class) ClassTable.lookup(6, 2239, '\0')).getField("cancel").get(response);
					((ResultCallback) callback).onResult(((Class) ClassTable.lookup(19, 2174, '\0')).getField("MediaBrowserCompat$CustomActionCallback").get(body));
				}
			});
		} catch (Throwable th) {
			// Any reflective or callee failure while building or sending leaves prepare as an
			// unchecked throw.
			throw sneakyThrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
