/*
 * Reacts to a popup being shown by opening a GarteVikTransKeyDialog on the listener's host, with
 * mode 5, two strings produced by decode, and a KeypadInputCallback bound to this object. The
 * callback later reads this object's listener and target. decode copies its two key arrays and
 * moves them forward per index through KeyStream.advance. It xors each input char with key
 * material.
 */
package o;

import com.quarira.transkey.GarteVikTransKeyDialog;

final class KeypadDialogListener
implements PopupDialog.DialogListener {

	private static long keyLong;
	private static char keyChar;
	private static int keyShift;
	private static int counter;
	private static int cursor;

	final SubscribePopupListener listener;
	final Object target;

	KeypadDialogListener(final SubscribePopupListener listener, final Object account) {
		this.listener = listener;
		this.target = account;
	}

	@Override
	public final void onShow() {
		// The KeypadInputCallback keeps a reference to this listener, so entered input can reach
		// both listener.host and target.
		new GarteVikTransKeyDialog(KeypadDialogListener.this.listener.host, 5, KeypadDialogListener.decode(new char[]{}, '\ua4f6', 0, new char[]{}, new char[]{}).intern(), KeypadDialogListener.decode(new char[]{}, '\u5bd9', 1_942_320_793, new char[]{}, new char[]{}).intern(), new KeypadInputCallback(KeypadDialogListener.this)).show();

		final int cursor = 107 + KeypadDialogListener.cursor;
		KeypadDialogListener.counter = cursor % 128;
	}
	static {
		KeypadDialogListener.keyLong = 5_095_675_145_859_820_068L;
		KeypadDialogListener.cursor = 1;
	}

	// decodes an obfuscated string; the key chars are advanced per index by KeyStream
	private static String decode(final char[] keyChars, final char i, final int key, final char[] keyCharsA, final char[] b) {
		// Cloned so that the key steps below and KeyStream.advance change only local copies, not
		// the caller's arrays.
		final char[] key1 = keyCharsA.clone();
		final char[] key2 = keyChars.clone();
		key1[0] = (char) (i ^ key1[0]);
		key2[2] += (char) key;
		final int length = b.length;
		final char[] buf = new char[length];

		final int start = KeypadDialogListener.cursor + 101;
		KeypadDialogListener.counter = start % 128;

		int index = 0;
		while (index < length) {
			// counter is not updated inside the loop, so step has the same parity for every char.
			// For example, cursor 1 gives counter 102 and step 103, which is odd, so every char
			// takes the xor path below.
			final int step = KeypadDialogListener.counter + 1;
			KeypadDialogListener.cursor = step % 128;
			if (step % 2 == 0) {
				KeyStream.advance(key1, key2, index);
				buf[index] = (char) (int) (b[index] & key1[(index >> 3) / 2] ^ KeypadDialogListener.keyLong | KeypadDialogListener.keyShift | KeypadDialogListener.keyChar);
				index += 106;
				continue;
			}
			KeyStream.advance(key1, key2, index);
			// keyShift and keyChar are never assigned in this class and stay 0. The cast keeps
			// only the low 16 bits of the long result.
			buf[index] = (char) (int) (b[index] ^ key1[(index + 3) % 4] ^ KeypadDialogListener.keyLong ^ KeypadDialogListener.keyShift ^ KeypadDialogListener.keyChar);
			index++;
		}
		return new String(buf);
	}

	@Override
	public final void onCancel() {
		final int counter = KeypadDialogListener.cursor + 61;
		KeypadDialogListener.counter = counter % 128;
	}
}
