/*
 * Opens a five-mode keypad dialog whose input listener sends a cancel request through
 * SignNotificationApi.requestCancel and routes the reply to a ScrollResultCallback bound to this
 * object. It reads the target's INotificationSideChannel field by reflection and passes 1 when the
 * host adapter's selected set is empty or lacks that value, else 0. Reflection failures are
 * rethrown unchecked through rethrow. decodeKey builds its two titles from keyChars, read in
 * reverse index order.
 */
package o;

import app.RealtimeAccountSettingActivity;

import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.quarira.transkey.GarteVikTransKeyDialog;

final class KeypadResultDialog
implements PopupDialog.DialogListener {

	private static boolean useCharKey;
	private static char[] keyChars;
	private static int keyOffset;
	private static boolean useKeyBytes;
	private static int cursor;
	private static int slotOut;

	final SubscribePopupListener listener;
	final Object target;

	KeypadResultDialog(final SubscribePopupListener subscribePopupListener, final Object account) {
		this.listener = subscribePopupListener;
		this.target = account;
	}

	@Override
	public final void onShow() {
		new GarteVikTransKeyDialog(KeypadResultDialog.this.listener.host, 5, KeypadResultDialog.decodeKey(new byte[] {}, 127, (int[]) null, (char[]) null).intern(), KeypadResultDialog.decodeKey(new byte[] {}, 127, (int[]) null, (char[]) null).intern(), new TransKeyManager.InputListener(){
			@Override
			public final void onEditChange(final String pin, final String pinEncrypted) {
				try {
					// The same reflective field read is done twice: once for the request and once
					// for the membership test on the adapter's selected set.
					SignNotificationApi.requestCancel(KeypadResultDialog.this.listener.host, RealtimeAccountSettingActivity.getAuthToken(KeypadResultDialog.this.listener.host), false, (String) ((Class) ClassLookup.find(8, 4_314, '\0')).getField("INotificationSideChannel").get(KeypadResultDialog.this.target), pin, RealtimeAccountSettingActivity.getAdapter(KeypadResultDialog.this.listener.host).selected.isEmpty() || !RealtimeAccountSettingActivity.getAdapter(KeypadResultDialog.this.listener.host).selected.contains((String) ((Class) ClassLookup.find(8, 4_314, '\0')).getField("INotificationSideChannel").get(KeypadResultDialog.this.target)) ? 1 : 0, new ScrollResultCallback(KeypadResultDialog.this));
				} catch (final Throwable e) {
					throw KeypadResultDialog.rethrow(e);
				}
			}
		}).show();

		final int cursor = 115 + KeypadResultDialog.cursor;
		KeypadResultDialog.slotOut = cursor % 128;
	}
	static {
		KeypadResultDialog.keyChars = new char[] { };
		KeypadResultDialog.keyOffset = 252;
		KeypadResultDialog.useKeyBytes = true;
		KeypadResultDialog.useCharKey = true;
		KeypadResultDialog.cursor = 1;
	}

	// decodes an obfuscated string by looking up reversed indices in the key table
	private static String decodeKey(final byte[] key, final int offset, final int[] keyInt, final char[] keyChar2) {
		final char[] out;
		// useKeyBytes is set to true in the static block, so the byte path is taken and the keyInt
		// and keyChar2 arguments are not read.
		if (KeypadResultDialog.useKeyBytes) {
			out = new char[key.length];
			for (int i = 0; i < out.length; i++) {
				// Reads the input back to front: for a 3-byte key, out[0] comes from key[2] and
				// out[2] from key[0]. The byte path adds offset to the index, while the other
				// paths subtract it.
				out[i] = (char) (KeypadResultDialog.keyChars[key[key.length - 1 - i] + offset] - KeypadResultDialog.keyOffset);
			}
		} else if (KeypadResultDialog.useCharKey) {
			out = new char[keyChar2.length];
			for (int i = 0; i < out.length; i++) {
				// Subtracting keyOffset maps each table entry down; for example, an entry of 300
				// yields char code 48, and lower entries wrap around through the char cast.
				out[i] = (char) (KeypadResultDialog.keyChars[keyChar2[keyChar2.length - 1 - i] - offset] - KeypadResultDialog.keyOffset);
			}
			final int cursor = KeypadResultDialog.slotOut + 71;
			KeypadResultDialog.cursor = cursor % 128;
		} else {
			out = new char[keyInt.length];
			for (int i = 0; i < out.length; i++) {
				out[i] = (char) (KeypadResultDialog.keyChars[keyInt[keyInt.length - 1 - i] - offset] - KeypadResultDialog.keyOffset);
				final int cursor = KeypadResultDialog.cursor + 103;
				KeypadResultDialog.slotOut = cursor % 128;
			}
		}
		return new String(out);
	}

	@Override
	public final void onCancel() {
		final int slotOut = 115 + KeypadResultDialog.cursor;
		KeypadResultDialog.slotOut = slotOut % 128;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast is erased at runtime, so checked throwables pass without a throws clause. The
		// RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
		// that path as ending.
		throw (T) thrown;
	}
}
