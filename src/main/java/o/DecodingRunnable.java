/*
 * Builds a string from the static key tables and sends it to CrashReporter.report with a null
 * second argument. run and decode share the counters slot and cursor, which are advanced modulo
 * 128 and whose parity picks branches. decode makes the first char from base plus keyBase. Each
 * later char adds a table entry, shifted by a and xor'ed with byteKey, to the previous char,
 * walking the table backwards.
 */
package o;

public final class DecodingRunnable
implements Runnable {

	@Override
	public final void run() {
		// With the initial slot 0, this gives 93, so cursor becomes 93 and the odd branch below
		// passes byte key 81.
		final int slot = DecodingRunnable.slot + 93;
		DecodingRunnable.cursor = slot % 128;

		if (slot % 2 != 0) {
			CrashReporter.report(decode(-9_131_188, (short) 0, (byte) 81, -118, 161_236_092).intern(), null);
		} else {
			CrashReporter.report(decode(-9_131_188, (short) 0, (byte) 26, 105, 161_236_092).intern(), null);
		}

		// Continuing that trace, 93 + 43 = 136 leaves slot at 8, which is even, so the first run
		// returns normally.
		final int next = DecodingRunnable.cursor + 43;
		DecodingRunnable.slot = next % 128;
		if (next % 2 == 0) {
			return;
		}
		// deliberately dereferences null and throws a NullPointerException
		final int length = ((Object[]) null).length;
	}
	private static int slot;
	private static int cursor;
	private static int offset;
	/**
	 * Never assigned here, so it stays null; decode reads it only when keyBytes is null.
	 */
	private static short[] keyShorts;
	private static byte[] keyBytes;
	private static int base;
	private static int keyBase;
	static {
		DecodingRunnable.offset = 117;
		DecodingRunnable.base = -161_236_092;
		DecodingRunnable.cursor = 1;
		DecodingRunnable.keyBytes = new byte[] { };
		DecodingRunnable.keyBase = 9_131_266;
	}

	// decodes an obfuscated string from the key tables
	private static String decode(final int base, final short a, final byte byteKey, final int c, final int b) {
		final StringBuilder sb = new StringBuilder();

		char c3;
		// intW becomes the number of chars to emit; the value -1 means the length must come from
		// the key table instead.
		int intW = (c + DecodingRunnable.offset);

		int offset = 0;
		final boolean fromKey;
		if (intW == -1) {
			final int next = DecodingRunnable.cursor + 51;
			DecodingRunnable.slot = next % 128;
			fromKey = next % 2 == 0;
		} else {
			fromKey = false;
		}
		if (fromKey) {
			if (DecodingRunnable.keyBytes == null) {
				intW = (short) (DecodingRunnable.keyShorts[DecodingRunnable.base + b] + DecodingRunnable.offset);
			} else {
				intW = (byte) (DecodingRunnable.keyBytes[DecodingRunnable.base + b] + DecodingRunnable.offset);
			}
		}
		// A length of zero or less skips the loop, so decode returns an empty string.
		if (intW > 0) {
			final int k = ((b + intW) - 2) + DecodingRunnable.base;
			if (fromKey) {
				final int next = DecodingRunnable.cursor + 69;
				DecodingRunnable.slot = next % 128;
				offset = 1;
			}
			int index = k + offset;
			// The first char depends only on the base argument and keyBase, not on any table
			// entry.
			c3 = (char) (base + DecodingRunnable.keyBase);
			sb.append(c3);
			for (int i = 1; i < intW; i++) {
				final int next = DecodingRunnable.cursor + 33;
				DecodingRunnable.slot = next % 128;
				final short value;
				if (DecodingRunnable.keyBytes != null) {
					final int step = DecodingRunnable.slot + 111;
					DecodingRunnable.cursor = step % 128;
					value = (byte) (DecodingRunnable.keyBytes[index] + a);
				} else {
					value = (short) (DecodingRunnable.keyShorts[index] + a);
				}
				index--;
				// The new char is the previous one plus the shifted entry xor byteKey, so each
				// output char depends on all the earlier ones.
				c3 += value ^ byteKey;
				sb.append(c3);
			}
		}
		return sb.toString();
	}

}
