/*
 * Holds notice settings as public string fields and sends a notice request through
 * RequestExecutor, whose reply NoticeDialogHandler turns into a dialog. The shared instance comes
 * from another class by reflection, and a static decoder rebuilds strings from a character table.
 * The static counter and sequence are rewritten modulo 128 by several methods, and in notify the
 * parity of the updated value decides a branch.
 */
package o;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoticeService {
	// State of the control-flow checks spread through this class.
	private static int counter = 1;
	private static int sequence;
	// Character table that encoded strings are read from.
	private static char[] encodedChars = new char[]{'\u008f', '\u0129', '\u0132', '\u012c', '\u0121', '\u0127', '\u012f', '\u012b', '\u0126', '\u0127'};

	public String cancel;
	public String INotificationSideChannel$Default;
	public String defaultUrl = "about:blank";
	public String errorUrl = "about:blank";
	public String loadingUrl = "about:blank";
	public String notify;
	public String payload;
	public String path;
	public String INotificationSideChannel;
	public String cancelAll;
	public String getInterfaceDescriptor;
	public String apiKey;

	/**
	 * Reads a static field of a class returned by ClassResolver and calls its no-argument
	 * getInterfaceDescriptor method on that value to obtain the instance; errors pass through
	 * rethrow.
	 */
	public static NoticeService INotificationSideChannel$Default() {
		try {
			int next = counter + 83;
			sequence = next % 128;

			Field cancel = ((Class<?>) ClassResolver.INotificationSideChannel$Default(10, 4304, '\udb3f')).getField("cancel");
			Object obj = cancel.get(null);
			NoticeService sInstance;

			try {
				Method getInterfaceDescriptor = ((Class<?>) ClassResolver.INotificationSideChannel$Default(10, 4304, '\udb3f')).getMethod("getInterfaceDescriptor", new Class<?>[]{});
				sInstance = (NoticeService) getInterfaceDescriptor.invoke(obj, new Object[]{});
			} catch (Throwable e) {
				final Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}

				throw e;
			}

			next = counter + 3;
			sequence = next % 128;
			return sInstance;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final void notify(Context context, String target, byte[] data, SessionData session, ResultCallback callback) {
		// The cancel field serves as the URL, and it goes with the INotificationSideChannel,
		// notify and apiKey fields and a new NoticeDialogHandler built from the caller's context
		// and callback.
		String url = this.cancel;

		try {
			RequestExecutor.cancelAll(context, target, url, data, this.INotificationSideChannel, this.notify, this.apiKey, session, new NoticeDialogHandler(context, callback));
		} catch (Exception e) {
			throw e;
		}

		int next = sequence + 57;
		counter = next % 128;
		try {
			if (next % 2 == 0) {
				int trap = 55 / 0;
			}
		} catch (Throwable e) {
			throw e;
		}
	}

	// Decodes a string from the character table: params hold offset, length, shift and rotation.
	public static String INotificationSideChannel(boolean reverse, byte[] bits, int[] params) {
		// params must hold at least four ints, and offset plus length must stay inside the table,
		// or arraycopy throws.
		int offset = params[0];
		int length = params[1];
		int shift = params[2];
		int rotation = params[3];
		char[] table = encodedChars;
		char[] chars = new char[length];
		System.arraycopy(table, offset, chars, 0, length);

		if (bits != null) {
			int next = counter + 19;
			sequence = next % 128;

			char[] decoded = new char[length];
			char previous = '\0';
			for (int i = 0; i < length; i++) {
				int step = counter + 93;
				sequence = step % 128;

				if (bits[i] == 1) {
					// Each output char is twice the table char, plus one when its bit is 1, minus
					// the previous output char; for example table char 5 with bit 1 after a
					// previous 3 gives 10 + 1 - 3 = 8. bits must be at least length long.
					decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
				} else {
					decoded[i] = (char) ((chars[i] << 1) - previous);
				}

				previous = decoded[i];
			}

			chars = decoded;
		}

		// The steps run in a fixed order: bits, then rotation, then reversal, then shift.
		if (rotation > 0) {
			int next = counter + 77;
			sequence = next % 128;

			char[] copy = new char[length];
			System.arraycopy(chars, 0, copy, 0, length);
			// Rotates left by rotation places, so with length 5 and rotation 2, ABCDE becomes
			// CDEAB; rotation must not exceed length.
			System.arraycopy(copy, 0, chars, length - rotation, rotation);
			System.arraycopy(copy, rotation, chars, 0, length - rotation);
		}

		if (reverse) {
			int next = counter + 89;
			sequence = next % 128;

			char[] reversed = new char[length];
			for (int i = 0; i < length; i++) {
				reversed[i] = chars[length - i - 1];

				int step = sequence + 41;
				counter = step % 128;
			}

			chars = reversed;
		}

		if (shift > 0) {
			int next = sequence + 63;
			counter = next % 128;

			for (int i = 0; i < length; i++) {
				// Subtracts params[2] from every char; a shift of 0 or less leaves the chars
				// unchanged.
				chars[i] -= params[2];
			}
		}

		return new String(chars);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public interface ResultCallback {
		void INotificationSideChannel(String url);
	}
}
