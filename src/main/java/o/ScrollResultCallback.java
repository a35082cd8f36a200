/*
 * Handles the reply to the cancel request. It reads an int field named notify from the result by
 * reflection and acts only when that field is 1. In that case it shows a toast built from a
 * decoded format string and the target's notify field, then empties the host adapter's selected
 * and items and refreshes it. It then fetches a static cancelAll object, calls its
 * INotificationSideChannel method and then getInterfaceDescriptor, and hands the resulting List to
 * RealtimeAccountSettingActivity.subscribe. decode shares the slot and cursor counters with
 * onResult.
 */
package o;

import app.RealtimeAccountAdapter;
import app.RealtimeAccountSettingActivity;

import java.util.List;

final class ScrollResultCallback
implements Callback {

	private static int base;
	private static int offset;
	private static int cursor;
	private static short[] keyShorts;
	private static byte[] keyBytes;
	private static int keyBase;
	private static int slot;
	final KeypadResultDialog dialog;
	static {
		ScrollResultCallback.base = -2_026_058_775;
		ScrollResultCallback.offset = -1_607_363_668;
		ScrollResultCallback.cursor = 1;
		ScrollResultCallback.keyShorts = new short[] {};
		ScrollResultCallback.keyBase = 16_695;
	}

	ScrollResultCallback(final KeypadResultDialog keypadResultDialog) {
		this.dialog = keypadResultDialog;
	}

	@Override
	public void onResult(final Object result) {
		try {
			// Starting from slot 0, cursor becomes 7, and the step below sets slot to 20.
			final int cursor = ScrollResultCallback.slot + 7;
			ScrollResultCallback.cursor = cursor % 128;
			if (((Class) ClassLookup.find(11, 975, '\u0c16')).getField("notify").getInt(result) == 1) {
				final int step = ScrollResultCallback.cursor + 13;
				ScrollResultCallback.slot = step % 128;

				this.dialog.listener.host.toast.setText(String.format(ScrollResultCallback.decode(2_026_058_812, (short) 31, (byte) 38, -16_669, 1_607_363_668).intern(), (Object) ((Class) ClassLookup.find(8, 4314, '\0')).getField("notify").get(this.dialog.target)));
				this.dialog.listener.host.toast.show();
				RealtimeAccountAdapter scrollHelper = RealtimeAccountSettingActivity.getAdapter(this.dialog.listener.host);
				scrollHelper.selected.clear();
				scrollHelper.items.clear();
				scrollHelper.notifyDataSetChanged();

				final RealtimeAccountSettingActivity popup = this.dialog.listener.host;
				final Object instance = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				Object holder;
				// Reflective calls wrap a thrown error in a wrapper exception, so the cause is
				// rethrown when present to expose the real error.
				try {
					holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class[]) null).invoke(instance, (Object[]) null);
				} catch (final Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List list;
				try {
					list = (List) ((Class) ClassLookup.find(16, 7446, '\0')).getMethod("getInterfaceDescriptor", (Class[]) null).invoke(holder, (Object[]) null);
				} catch (final Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The second argument is passed as null; only the host and the fetched list are
				// supplied.
				RealtimeAccountSettingActivity.subscribe(popup, null, list);

				final int end = ScrollResultCallback.cursor + 49;
				ScrollResultCallback.slot = end % 128;
			}
		} catch (final Throwable e) {
			throw ScrollResultCallback.rethrow(e);
		}
	}

	// decodes an obfuscated string from the key tables
	private static String decode(final int i, final short a, final byte b, final int c, final int d) {
		final StringBuilder sb = new StringBuilder();

		char c3;
		// For the toast call, c of -16669 plus keyBase 16695 gives a length of 26 with no table
		// lookup.
		int offset = (c + ScrollResultCallback.keyBase);

		final boolean fromKey = offset == -1;
		if (fromKey) {
			if (ScrollResultCallback.keyBytes == null) {
				offset = (short) (ScrollResultCallback.keyShorts[ScrollResultCallback.offset + d] + ScrollResultCallback.keyBase);
			} else {
				offset = (byte) (ScrollResultCallback.keyBytes[ScrollResultCallback.offset + d] + ScrollResultCallback.keyBase);
			}
		}
		if (offset > 0) {
			final int step = ScrollResultCallback.slot + 15;
			ScrollResultCallback.cursor = step % 128;
			int l;
			// Parity picks the start index. In the toast trace, slot 20 gives step 35, which is
			// odd, so l = (1607363668 + 26 - 2) - 1607363668 = 24, and the loop reads table
			// entries 24 down to 0.
			if (step % 2 == 0) {
				l = (d + offset >> 2) >> ScrollResultCallback.offset;
			} else {
				l = ((d + offset) - 2) + ScrollResultCallback.offset;
			}
			if (fromKey) {
				l += 1;
			}

			c3 = (char) (i + ScrollResultCallback.base);
			sb.append(c3);
			for (int i2 = 1; i2 < offset; i2++) {
				final short value;
				if (ScrollResultCallback.keyBytes != null) {
					final int next = ScrollResultCallback.slot + 121;
					ScrollResultCallback.cursor = next % 128;
					value = (byte) (ScrollResultCallback.keyBytes[l] + a);
				} else {
					value = (short) (ScrollResultCallback.keyShorts[l] + a);
				}
				l--;
				// Each char adds the previous char to the shifted table value xor b, so an error
				// in one entry carries into every later char.
				c3 += value ^ b;
				sb.append(c3);
			}
		}
		return sb.toString();
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
