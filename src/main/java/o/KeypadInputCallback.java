package o;

import com.torlavia.trading.manager.transkey.TransKeyManager;

final class KeypadInputCallback
implements TransKeyManager.InputListener {

	final KeypadDialogListener dialogListener;

	KeypadInputCallback(final KeypadDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onEditChange(final String encryptedPin, final String rawPin) {
		new KeypadSession(KeypadInputCallback.this.dialogListener.listener.subscribePopup).submitInput(KeypadInputCallback.this.dialogListener.target, encryptedPin.getBytes(), new Callback<Object>() {
			@Override
			public final void onResult(final Object result) {
				SubscribePopup.onKeypadResult(KeypadInputCallback.this.dialogListener.listener.subscribePopup, encryptedPin, KeypadInputCallback.this.dialogListener.target, result);
			}
		});
	}
}
