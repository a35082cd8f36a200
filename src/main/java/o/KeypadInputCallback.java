/*
 * Receives changes from the secure keypad. It sends the bytes of the first string argument,
 * together with the listener's target, through a KeypadSession on the host. When that session's
 * callback returns, it passes the same string, the target and the result to
 * RealtimeAccountSettingActivity.scheduleRequest.
 */
package o;

import app.RealtimeAccountSettingActivity;

import com.torlavia.trading.manager.transkey.TransKeyManager;

final class KeypadInputCallback
implements TransKeyManager.InputListener {

	final KeypadDialogListener dialogListener;

	KeypadInputCallback(final KeypadDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onEditChange(final String encryptedPin, final String rawPin) {
		// getBytes uses the platform default charset.
		new KeypadSession(KeypadInputCallback.this.dialogListener.listener.host).submitInput(KeypadInputCallback.this.dialogListener.target, encryptedPin.getBytes(), new Callback<Object>() {
			@Override
			public final void onResult(final Object result) {
				RealtimeAccountSettingActivity.scheduleRequest(KeypadInputCallback.this.dialogListener.listener.host, encryptedPin, KeypadInputCallback.this.dialogListener.target, result);
			}
		});
	}
}
