/*
 * Reacts to a selection in an AccountComboBox by reflectively fetching a manager and reading its
 * boolean flag. When the flag is true and the box has a selected account that does not equal the
 * manager's current value, it sends the tracking events set on the box. It then passes the
 * account's INotificationSideChannel field to a String-taking method on the manager, invokes
 * another no-argument method on it, and logs a decoded message. Static step counters are shared
 * between onItemSelected and decode, and the static char keys feed the pairwise decryption in
 * decode.
 */
package o;

import android.view.View;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

public final class AccountComboBoxListener implements ComboBox.OnItemSelectListener
{
	// keys passed to the cipher in decode()
	private static char key3 = '\udc10';
	/**
	 * Shared by onItemSelected and decode. Each update adds a constant and reduces modulo 128, so
	 * both stay in 0..127. Example: stepCount 0 plus 107 sets stepState to 107.
	 */
	private static int stepCount;
	private static int stepState = 1;
	private static char key2 = '\u28c4';
	private static char key4 = '\uad87';
	private static char key1 = '\u6f20';

	/**
	 * Provides the selected account and the page, category and selectedEvent fields read on each
	 * selection.
	 */
	private AccountComboBox owner;

	/**
	 * @param comboBox A instance of {@link AccountComboBox}.
	 */
	public AccountComboBoxListener(AccountComboBox comboBox) {
		owner = comboBox;
	}

	@Override
	public final void onItemSelected(View view, int position, String accountNumber) {
		try {
			// The manager comes from a static holder field plus a no-argument call, with a failed
			// invoke rethrown as its cause; the same lookup is repeated before each later manager
			// call.
			Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
					.getField("cancelAll").get(null);
			Object manager;
			try {
				manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
						.getMethod("cancel", null).invoke(holder, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			boolean ready;
			try {
				ready = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
						.getMethod("search", null).invoke(manager, null)).booleanValue();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Nothing happens unless the flag is true and the box currently has a selected
			// account.
			if (ready) {
				Object prevSelected = owner.getSelectedAccount();
				if (prevSelected != null) {
					int step = stepCount + 107;
					stepState = step % 128;
					int parity = step % 2;
					Object currentHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
							.getField("cancelAll").get(null);
					Object currentManager;
					try {
						currentManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getMethod("cancel", null).invoke(currentHolder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					Object current;
					try {
						current = ((Class) ClassResolver.resolve(45, 6140, '\0'))
								.getMethod("unsubscribe", null).invoke(currentManager, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Selecting an account equal to the manager's current value is a no-op, so
					// tracking and the manager update happen only on a real change.
					if (!prevSelected.equals(current)) {

						// The change-account event goes out with an empty parameter map only when
						// both page and category were set through setTrackingHelper.
						if (owner.page != null && owner.category != null) {
							EventTracker tracker = EventTracker.getInstance();
							Page page = owner.page;
							Category category = owner.category;
							Event event = Event.CHANGE_ACCOUNT;
							HashMap<String, Object> params = new HashMap<>();
							if (event != null) {
								int eventStep = stepState + 11;
								stepCount = eventStep % 128;
								int eventParity = eventStep % 2;
								tracker.sendEvent(page, category, event.toString(), null, params);
							} else {
								tracker.sendEvent(page, category, null, null, params);
							}
						}

						// The optional event from setSelectedEvent is sent through an
						// AnalyticsTracker obtained by the same holder-then-method reflection.
						if (owner.selectedEvent != null) {
							Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
									.getField("cancel").get(null);
							AnalyticsTracker eventTracker;
							try {
								eventTracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
										.getMethod("disconnect", null).invoke(trackerHolder, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							eventTracker.sendEvent(owner.selectedEvent, null, null);
						}

						Object selectHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getField("cancelAll").get(null);
						Object selectManager;
						try {
							selectManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
									.getMethod("cancel", null).invoke(selectHolder, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// The method is looked up with a String parameter, so invoke fails with
						// IllegalArgumentException if this field does not hold a String.
						Object selectedAccountNumber = ((Class) ClassResolver.resolve(8, 4314, '\0'))
								.getField("INotificationSideChannel").get(prevSelected);
						try {
							Object[] args = {selectedAccountNumber};
							((Class) ClassResolver.resolve(55, 6085, '\0'))
									.getMethod("notify", String.class).invoke(selectManager, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}

						Object refreshHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getField("cancelAll").get(null);
						Object refreshManager;
						try {
							refreshManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
									.getMethod("cancel", null).invoke(refreshHolder, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						try {
							((Class) ClassResolver.resolve(45, 6140, '\0'))
									.getMethod("MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal", null)
									.invoke(refreshManager, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						EventLogger.log(decode(new char[]{}).intern(), null);
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Walks the input two chars at a time and decrypts each pair in place with the four static
	 * keys. The input length must be even, or reading encoded[next] throws
	 * ArrayIndexOutOfBoundsException. Example: six chars make three pairs; if the first decoded
	 * char is 4, the result is decoded chars 1 to 4.
	 */
	private static String decode(char[] encoded) {
		try {
			int step = stepState + 73;
			stepCount = step % 128;
			int parity = step % 2;
			char[] decoded = new char[encoded.length];
			char[] pair = new char[2];
			int index = 0;
			while (index < encoded.length) {
				pair[0] = encoded[index];
				int next = index + 1;
				pair[1] = encoded[next];
				CharCipher.decrypt(pair, key1, key2, key3, key4);
				decoded[index] = pair[0];
				decoded[next] = pair[1];
				index += 2;
				int nextStep = stepCount + 73;
				stepState = nextStep % 128;
				int nextParity = nextStep % 2;
			}
			// the first decoded char holds the length of the text
			return new String(decoded, 1, decoded[0]);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
