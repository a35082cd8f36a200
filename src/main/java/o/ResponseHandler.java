/*
 * Turns a server response into user feedback and then hands the response to the subclass.
 * onResponse reads a result object from the response, and handleResult maps that object's integer
 * code to one of: nothing, a toast, an alert, a notification, the recovery screen or a disconnect
 * alert. onResult then receives the response together with handleResult's boolean, and a non-empty
 * message object on the response is toasted afterwards. onConnectionError shows a reconnect alert,
 * or else a fallback dialog kept in the static sharedDialog, so repeated errors do not stack
 * dialogs until its button clears it.
 */
package o;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.torlavia.trading.manager.SecurityFirmManager;

public abstract class ResponseHandler<T> implements ResponseCallback {
    

    /**
     * Gets the whole response and handleResult's result: false for code 0, for 8001 and for codes
     * handleResult does not list, and true for every other code it handles, whether or not
     * anything was shown.
     */
    public abstract void onResult(Object hint, boolean failed) throws IllegalAccessException, NoSuchFieldException;
    

	/** Whether a failed answer's message is shown as a toast. */
	public boolean showError = true;
	/** Whether a sender shows the loading indicator while the request runs. */
	public boolean showProgress = true;
    /**
     * The dialog, recovery and reconnect paths cast this to Activity, so those casts fail unless
     * an Activity is passed; only the 7000 path in handleResult checks it for null.
     */
    public Context context = null;
    public ResultCallback<T> callback;

    private static int[] cipherKey;
    static int flowCounter;
    /**
     * One reconnect dialog shared by all handlers; while it is non-null, onConnectionError's
     * fallback builds no second dialog.
     */
    static android.app.AlertDialog sharedDialog;
    static int flowState;

    static {
        flowState = 1;
        initKey();
        sharedDialog = null;
        int step = flowCounter + 59;
        flowState = step % 128;
        int parity = step % 2;
    }


	public ResponseHandler(Context c, ResultCallback<T> callback)	{
		this.callback = callback;
		this.context = c;
	}

	static android.app.AlertDialog getSharedDialog() {
		int step = flowCounter + 85;
		flowState = step % 128;
		android.app.AlertDialog dialog = sharedDialog;
		if (step % 2 == 0) {
			int trap = 16 / 0;
		}
		return dialog;
	}

	/**
	 * Returns its argument, so the result of builder.show() can be stored and passed on in one
	 * expression.
	 */
	static android.app.AlertDialog setSharedDialog(android.app.AlertDialog dialog) {
		int step = flowCounter + 61;
		flowState = step % 128;
		boolean odd = step % 2 != 0;
		sharedDialog = dialog;
		if (!odd) {
			int length = ((Object[]) null).length;
		}
		return dialog;
	}


	public final boolean isActive() {
		int step = flowCounter + 113;
		flowState = step % 128;
		return step % 2 == 0;
	}

	public final boolean isAvailable() {
		int step = flowCounter + 47;
		flowState = step % 128;
		return step % 2 != 0;
	}
	
	public final boolean isEnabled() {
		int step = flowState + 5;
		flowCounter = step % 128;
		int parity = step % 2;
		step = flowCounter + 41;
		flowState = step % 128;
		if (step % 2 == 0) {
			((ResponseHandler) null).superHashCode();
		}
		return true;
	}
	
	/**
	 * Dismisses the loading indicator first so it does not stay over the alert. The fallback is
	 * posted with runOnUiThread because Android dialogs are created on the UI thread.
	 */
	public final void onConnectionError()
	{
		LoadingIndicator.dismiss();
		
		// Falls back to a dialog on the UI thread when the reconnect alert could not be shown
		if (!AlertHelper.show(this.context, new ReconnectClickListener(),
				"\uc811\uc18d\uc774 \uc6d0\ud65c \ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc7ac\ub85c\uadf8\uc778 \ud574 \uc8fc\uc2ed\uc2dc\uc694"))
		{
			// Captured so the anonymous Runnable can read this handler's context.
			final ResponseHandler<T> handler = this;
			((Activity) this.context).runOnUiThread(new Runnable() {
				private static int runState = 1;
				private static int runCounter;
				private static char[] chars = {};
				private static long mask = -2456459068022167466L;

				@Override
				public final void run() {
					try {
						int step = runCounter + 63;
						runState = step % 128;
						int parity = step % 2;
						// A finishing Activity cannot host a new dialog; skipping it leaves
						// sharedDialog unchanged for the next error.
						if (!((Activity) handler.context).isFinishing()) {
							step = runState + 109;
							runCounter = step % 128;
							parity = step % 2;
							android.app.AlertDialog dialog = ResponseHandler.getSharedDialog();
							// Builds a dialog only when no shared one is open; while one is open,
							// a second error adds nothing until RetryClickListener resets it.
							if (dialog == null) {
								android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(handler.context);
								StringBuilder title = new StringBuilder("");
								Object holder = ((Class) ClassTable.get(9, 4295, '\u7e7a'))
										.getField("cancelAll").get(null);
								SecurityFirmManager manager;
								try {
									manager = (SecurityFirmManager) ((Class) ClassTable.get(9, 4295, '\u7e7a'))
											.getMethod("setDefaultImpl", null).invoke(holder, null);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								// Stored before the user answers; the positive button's
								// RetryClickListener sets it back to null.
								ResponseHandler.setSharedDialog(builder.setTitle(title.append(manager.firmInfo.displayName)
										.toString()).setPositiveButton("", new RetryClickListener())
										.setMessage(decodeMessage(29, '\uada2', 0).intern()).show());
							}
						}
						step = runState + 45;
						runCounter = step % 128;
						if (step % 2 != 0) {
							int length = ((Object[]) null).length;
						}
					} catch (Throwable undeclared) {
						throw rethrow(undeclared);
					}
				}

				// Decodes a message from the character table
				private static String decodeMessage(int length, char seed, int offset) {
					int step = runState + 59;
					runCounter = step % 128;
					int parity = step % 2;
					char[] result = new char[length];
					int index = 0;
					while (index < length) {
						step = runCounter + 103;
						runState = step % 128;
						if (step % 2 != 0) {
							result[index] = (char) (int) (chars[offset + index] ^ index * mask ^ seed);
							index++;
							continue;
						}
						result[index] = (char) (int) ((chars[offset << index] ^ (index | mask)) + seed);
						index += 61;
					}
					return new String(result);
				}

				private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
					throw (T) thrown;
				}
			});
			int step = flowCounter + 13;
			flowState = step % 128;
			int parity = step % 2;
		}
	}

	public final boolean handleResult(Object hint)
	{
		try
		{
			// Status code, taken from the result object's field named "notify".
			int code = ((Class) ClassTable.get(16, 2193, '\u566e')).getField("notify").getInt(hint);
			
			// Code 0 shows nothing and returns false.
			if (code != 0)
			{
				if (code != 1 && code != 2)
				{
					if (code != 7000)
					{
						// Codes that leave this block show the message dialog
						showMessage:
						{
							// Codes that leave this switch open the recovery screen
							openRecovery:
							switch (code)
							{
							// 8000, 9998 and 9999 show the result's message in an alert.
							case 8000:
								break showMessage;
								
							// The message goes to the system notification tray instead of a
							// dialog, and only when it is non-empty.
							case 8001:
								if (((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint) != null) {
									int step = flowCounter + 63;
									flowState = step % 128;
									int parity = step % 2;
									if (((String) ((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint)).length() > 0) {
										PendingIntent contentIntent = (PendingIntent.getBroadcast(context,0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
										Notification note = new NotificationCompat.Builder(context, SessionNotifier.noticeChannel(context))
											.setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti)
											.setAutoCancel(true)
											.setContentTitle("")
											.setContentText((CharSequence) ((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint))
											.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
											.setVibrate(new long[]{})
											.setContentIntent(contentIntent).build();
										
										NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
										    
										// The id is the code itself, 8001, so each new notice
										// replaces the previous one instead of piling up.
										notificationManager.notify(((Class) ClassTable.get(16, 2193, '\u566e')).getField("notify").getInt(hint), note);
									}
								}
								// Returns false here even when a notification was posted.
								return false;
								
							// A plain break also leaves the labelled switch, so 8002 opens the
							// recovery screen just as 9997 does.
							case 8002:
								break;
								
							default:
								switch (code)
								{
								case 9997:
									break openRecovery;
								// After sending, 9998 also reaches the message alert below.
								case 9998:
									MessageSender.send(decode(22, new int[]{}).intern(), null);
									break;
								case 9999:
									break;
								// Any other code returns false with no feedback.
								default:
								{
									int step = flowCounter + 29;
									flowState = step % 128;
									int parity = step % 2;
									return false;
								}
								}
								break showMessage;
							}
							
							// Reached only for 8002 and 9997.
							Activity failover = ((Activity)this.context);
							
							if(!failover.isFinishing())
							{
								Intent intent = new Intent(this.context, RecoveryActivity.class);
								this.context.startActivity(intent);
							}
							// Returns true even when the Activity is finishing and nothing was
							// started.
							return true;
						}
						
						// Needs a non-empty message and a live Activity; without them the code is
						// still reported as handled with true.
						if (((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint) != null
								&& ((String) ((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint)).length() > 0
								&& !((Activity) this.context).isFinishing()) {
							android.app.AlertDialog.Builder errorWindow = new android.app.AlertDialog.Builder(this.context);
							StringBuilder title = new StringBuilder("");
							Object holder = ((Class) ClassTable.get(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
							SecurityFirmManager manager;
							try {
								manager = (SecurityFirmManager) ((Class) ClassTable.get(9, 4295, '\u7e7a'))
										.getMethod("setDefaultImpl", null).invoke(holder, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							errorWindow.setTitle(title.append(manager.firmInfo.displayName).toString())
							.setMessage((CharSequence) ((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint))
							.setPositiveButton("", null).show();
						}
						return true;
					}
					
					// Code 7000 toasts the message when a context is set and showError is on, and
					// returns true either way.
					if (this.context != null)
					{
						int step = flowState + 27;
						flowCounter = step % 128;
						if (step % 2 != 0) {
							boolean enabled = this.showError;
							((ResponseHandler) null).superHashCode();
							if (!enabled) {
								return true;
							}
						} else if (!this.showError) {
							return true;
						}

						Toast.makeText(this.context, (CharSequence) ((Class) ClassTable.get(16, 2193, '\u566e')).getField("INotificationSideChannel").get(hint), Toast.LENGTH_LONG).show();
					}
					return true;
				}
				
				// Codes 1 and 2 invoke a no-argument method on an object obtained through a static
				// holder. They then show a fixed alert whose neutral button sends SESSION_OUT
				// through NeutralClickListener.
				Object connectionHolder = ((Class) ClassTable.get(10, 4304, '\udb3f')).getField("cancel").get(null);
				Object connection;
				try {
					connection = ((Class) ClassTable.get(10, 4304, '\udb3f'))
							.getMethod("getDefaultImpl", null).invoke(connectionHolder, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					((Class) ClassTable.get(16, 7462, '\uf28b')).getMethod("asBinder", null).invoke(connection, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (!((Activity) this.context).isFinishing()) {
					android.app.AlertDialog.Builder errorWindow = new android.app.AlertDialog.Builder(this.context);
					StringBuilder title = new StringBuilder("");
					Object holder = ((Class) ClassTable.get(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					SecurityFirmManager manager;
					try {
						manager = (SecurityFirmManager) ((Class) ClassTable.get(9, 4295, '\u7e7a'))
								.getMethod("setDefaultImpl", null).invoke(holder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					errorWindow.setTitle(title.append(manager.firmInfo.displayName).toString())
					.setMessage("\uc811\uc18d\uc774 \ud574\uc81c \ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc7ac \uc811\uc18d \ud558\uc5ec \uc8fc\uc2ed\uc2dc\uc694")
					.setNeutralButton("", new NeutralClickListener()).show();
				}
				// Returns true even when the Activity is finishing and no alert appears.
				return true;
			}
			
			return false;
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}
	
	@Override
	public final void onResponse(Object hint)
	{
		try
		{
			// handleResult runs first, so its toast, alert or notification is issued before
			// onResult sees the response.
			onResult(hint, handleResult(((Class) ClassTable.get(6, 2239, '\0')).getField("INotificationSideChannel$Default").get(hint)));
			
			// A second message object on the response is toasted after onResult, whatever the
			// code; null or empty text shows nothing.
			if (((Class) ClassTable.get(6, 2239, '\0')).getField("cancelAll").get(hint) != null)
			{
				int step = flowCounter + 33;
				flowState = step % 128;
				int parity = step % 2;
				if (((ResponseMessage) ((Class) ClassTable.get(6, 2239, '\0')).getField("cancelAll").get(hint)).text != null
						&& ((ResponseMessage) ((Class) ClassTable.get(6, 2239, '\0')).getField("cancelAll").get(hint)).text.length() > 0)
				{
					step = flowCounter + 1;
					flowState = step % 128;
					Toast.makeText(this.context, ((ResponseMessage) ((Class) ClassTable.get(6, 2239, '\0')).getField("cancelAll").get(hint)).text, Toast.LENGTH_LONG).show();
				}
			}
			
			int step = flowState + 15;
			flowCounter = step % 128;
			int parity = step % 2;
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	/**
	 * Called from the static initializer, before decode can use cipherKey.
	 */
	static void initKey()	{
		cipherKey = new int[] { };
	}

	// Decodes pairs of ints into characters using the cipher key
	private static String decode(int length, int[] data) {
		int step = flowState + 95;
		flowCounter = step % 128;
		char[] block;
		char[] result;
		int[] key;
		int index;
		if (step % 2 != 0) {
			block = new char[3];
			result = new char[data.length % 1];
			// CharCipher.apply receives a copy, so cipherKey itself stays the same across calls.
			key = cipherKey.clone();
			index = 1;
		} else {
			block = new char[4];
			result = new char[data.length << 1];
			key = cipherKey.clone();
			index = 0;
		}
		while (index < data.length) {
			step = flowCounter + 103;
			flowState = step % 128;
			int parity = step % 2;
			// Each int packs two chars, high 16 bits first. Two ints make the four-char block that
			// is transformed in place and written at twice the int index, so ints 2 and 3 fill
			// chars 4 to 7.
			block[0] = (char) (data[index] >> 16);
			block[1] = (char) data[index];
			int next = index + 1;
			block[2] = (char) (data[next] >> 16);
			block[3] = (char) data[next];
			CharCipher.apply(block, key, false);
			int offset = index << 1;
			result[offset] = block[0];
			result[offset + 1] = block[1];
			result[offset + 2] = block[2];
			result[offset + 3] = block[3];
			index += 2;
			step = flowState + 105;
			flowCounter = step % 128;
			parity = step % 2;
		}
		// Returns only the first length chars, dropping any extra chars from the last block.
		return new String(result, 0, length);
	}

	/**
	 * Lets a checked Throwable leave a method with no throws clause; callers write throw
	 * rethrow(...) to satisfy the compiler.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	/** Clears the shared reconnect dialog, so the next connection error can show it again. */
	static final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
		RetryClickListener() {
		}

		@Override
		public final void onClick(android.content.DialogInterface dialog, int id) {
			ResponseHandler.setSharedDialog(null);
		}
	}

}
