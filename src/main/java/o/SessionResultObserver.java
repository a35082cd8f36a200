/*
 * Receives the result of the SessionService.check started by SessionConnectTask. When the activity
 * is not finishing, onNext reads a firm id and a session token by reflection and passes both to a
 * method on the response that returns a Boolean. It stores that value with setReloaded and reloads
 * the accounts if isReloaded reports true. If not, it calls onHGHide, shows a message on the
 * activity's toast and finishes. onError prints the trace, checks isFinishing and, when it goes
 * on, posts a Runnable that shows a message and finishes. Every callback steps the static
 * counters.
 */
package o;

import app.RealtimeAccountSettingActivity;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class SessionResultObserver implements Observer<Object> {
	final SessionConnectTask connectTask;
	// Counters that only steer the obfuscated branches.
	private static int flowState;
	private static int flowSeed = 1;
	/**
	 * decodeKeys clones this before each use, so BlockCipher.transform gets a fresh copy on every
	 * call.
	 */
	private static int[] cipherKey = {};

	SessionResultObserver(SessionConnectTask connectTask) {
		try {
			this.connectTask = connectTask;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public final void onError(Throwable e) {
		// flowState plus 45 picks the branch; with flowState 0 the sum is 45, which is odd, so the
		// first branch runs.
		int next = flowState + 45;
		flowSeed = next % 128;
		if (next % 2 != 0) {
			boolean isFinishing;
			try {
				e.printStackTrace();
				isFinishing = this.connectTask.owner.isFinishing();
			} catch (Exception e2) {
				throw e2;
			}
			if (isFinishing) {
				return;
			}
		} else {
			e.printStackTrace();
			boolean isFinishing = this.connectTask.owner.isFinishing();
			try {
				int junk = 85 / 0;
			} catch (Throwable th) {
				throw th;
			}
			if (isFinishing) {
				return;
			}
		}
		this.connectTask.owner.onHGHide();

		// The toast and finish run from a Runnable posted to the activity's handler, so they run
		// on that handler's thread and not inside this callback.
		RealtimeAccountSettingActivity.getHandler(this.connectTask.owner).post(new Runnable() {
			private static int innerSeed = 1;
			private static int innerState;
			// Mixed into both CharCipher.decode and the per-char step of decode below.
			private static long decodeKey = 2256100152221890644L;
			private SessionResultObserver observer;

			{
				observer = SessionResultObserver.this;
			}

			@Override
			public final void run() {
				int next = innerState + 61;
				innerSeed = next % 128;
				int parity = next % 2;
				observer.connectTask.owner.toast.setText(decode(new char[]{}).intern());
				observer.connectTask.owner.toast.show();
				observer.connectTask.owner.finish();
				int after = innerSeed + 15;
				innerState = after % 128;
				int afterParity = after % 2;
			}

			// The first four chars of the CharCipher output are not returned; chars from index 4
			// on are mixed with them. On an odd step, index 5 is XORed with cArr2[1] (5 % 4) and
			// with (5 − 4) × decodeKey. The string starts at index 4.
			private static String decode(char[] cArr) {
				int next = innerState + 45;
				innerSeed = next % 128;
				int parity = next % 2;
				char[] cArr2 = CharCipher.decode(decodeKey, cArr);
				int i = 4;
				while (i < cArr2.length) {
					int step = innerState + 31;
					innerSeed = step % 128;
					if (step % 2 == 0) {
						cArr2[i] = (char) (int) ((cArr2[i] ^ cArr2[i >> 2]) - (i - 4 - decodeKey));
						i += 19;
						continue;
					}
					cArr2[i] = (char) (int) (cArr2[i] ^ cArr2[i % 4] ^ (i - 4) * decodeKey);
					i++;
				}
				return new String(cArr2, 4, cArr2.length - 4);
			}
		});
		int end = flowSeed + 97;
		flowState = end % 128;
		int endParity = end % 2;
	}

	@Override
	public final void onNext(Object response) {
		try {
			int next = flowSeed + 33;
			flowState = next % 128;
			int parity = next % 2;
			// Nothing below runs once the activity is finishing, so a late result cannot touch a
			// screen that is closing.
			boolean isFinishing = this.connectTask.owner.isFinishing();
			if (!isFinishing) {
				int step = flowState + 79;
				flowSeed = step % 128;
				int stepParity = step % 2;
				RealtimeAccountSettingActivity activity = this.connectTask.owner;
				Object methodObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				SecurityFirmManager manager;
				try {
					manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
							.getMethod("setDefaultImpl").invoke(methodObj);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				// The firm id comes from the manager returned by setDefaultImpl on the same static
				// instance that SessionConnectTask uses.
				String firmId = manager.firm.id;
				methodObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				Object obj2;
				try {
					obj2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel")
							.invoke(methodObj);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				Object sessionToken;
				try {
					sessionToken = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("getSessionToken")
							.invoke(obj2);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				boolean isSuccess;
				try {
					// The order matters: firmId fills the first String parameter and the token the
					// second.
					Object[] objArr = new Object[2];
					objArr[1] = sessionToken;
					objArr[0] = firmId;
					isSuccess = (Boolean) ((Class) ClassResolver.resolve(22, 4845, '\ue7cc'))
							.getMethod("INotificationSideChannel", String.class, String.class).invoke(response, objArr);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}

				// The Boolean is stored on the activity and read back through isReloaded, so the
				// branch follows the stored state.
				RealtimeAccountSettingActivity.setReloaded(activity, isSuccess);
				if (RealtimeAccountSettingActivity.isReloaded(this.connectTask.owner)) {
					int check = flowSeed + 87;
					flowState = check % 128;
					int passed = check % 2 != 0 ? 0 : 1;
					RealtimeAccountSettingActivity.loadAccounts(this.connectTask.owner);
					if (passed == 0) {
						try {
							int junk = 13 / 0;
						} catch (Throwable th) {
							throw th;
						}
					}
					return;
				}
				// The failure path clears the indicator, shows the message from decodeKeys and
				// closes the activity.
				this.connectTask.owner.onHGHide();
				this.connectTask.owner.toast.setText(decodeKeys(35, new int[]{}).intern());
				this.connectTask.owner.toast.show();
				this.connectTask.owner.finish();
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Each pair of ints is split into four 16-bit chars, high half then low half of each. The four
	 * chars are transformed together as one block by BlockCipher.transform with the cloned key.
	 * They are written at twice the pair index, so i2 = 2 fills cArr2[4] to cArr2[7]. The starting
	 * index follows the parity of flowSeed + 95.
	 */
	private static String decodeKeys(int i, int[] iArr) {
		int next = flowSeed + 95;
		flowState = next % 128;
		char[] cArr;
		char[] cArr2;
		int[] iArr2;
		int i2;
		if (next % 2 == 0) {
			cArr = new char[4];
			cArr2 = new char[iArr.length << 1];
			iArr2 = (int[]) cipherKey.clone();
			i2 = 0;
		} else {
			cArr = new char[2];
			cArr2 = new char[iArr.length << 1];
			iArr2 = (int[]) cipherKey.clone();
			i2 = 1;
		}
		int step = flowState + 33;
		flowSeed = step % 128;
		int stepParity = step % 2;
		for (; i2 < iArr.length; i2 += 2) {
			int round = flowSeed + 19;
			flowState = round % 128;
			int roundParity = round % 2;
			cArr[0] = (char) (iArr[i2] >> 16);
			cArr[1] = (char) iArr[i2];
			int nextIndex = i2 + 1;
			cArr[2] = (char) (iArr[nextIndex] >> 16);
			cArr[3] = (char) iArr[nextIndex];
			try {
				BlockCipher.transform(cArr, iArr2, false);
			} catch (Exception e) {
				throw e;
			}
			int i3 = i2 << 1;
			cArr2[i3] = cArr[0];
			cArr2[i3 + 1] = cArr[1];
			cArr2[i3 + 2] = cArr[2];
			cArr2[i3 + 3] = cArr[3];
		}
		// The buffer holds two chars per input int; only its first i chars become the result.
		return new String(cArr2, 0, i);
	}

	@Override
	public final void onComplete() {
		int next = flowSeed + 27;
		flowState = next % 128;
		int parity = next % 2;
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		int next = flowSeed + 103;
		flowState = next % 128;
		int parity = next % 2;
	}

	// Throws the given throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
