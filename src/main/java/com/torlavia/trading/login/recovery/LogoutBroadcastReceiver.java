/*
 * Handles broadcasts by comparing the intent action with four decoded action strings and running a
 * different path for each. The paths are: reflective calls on a manager object followed by alarm
 * cancellation; a restart of LoginService with extras copied from the incoming intent; checkState
 * alone; or one reflective call when LoginService is found running. Helper objects are reached
 * through ClassResolver and reflection, with invocation errors unwrapped to their cause and
 * rethrown unchecked through sneakyThrow. The static counters stateIndex and stateCounter are
 * shared by the receiver's methods and updated as they run. cancelAlarms and startLoginService
 * build broadcast PendingIntents from the same action string and request code 0, so the two match.
 */
package com.torlavia.trading.login.recovery;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import common.ClassResolver;
import common.EntryActivity;
import common.ManagedState;

public class LogoutBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Shared counters. Each update adds a constant to the other counter and takes the result mod
	 * 128, so both stay in 0..127. With stateCounter at its start value 1, the second action
	 * branch sets stateIndex to (1 + 59) % 128 = 60.
	 */
	private static int stateIndex;
	private static int stateCounter = 1;

	// Encoded string data and key used by decodeString
	private static char[] encodedChars = {};
	private static long decodeKey = -9140018352027128478L;

	/**
	 * Android creates manifest-declared receivers through a public no-argument constructor, so
	 * this constructor must remain.
	 */
	public LogoutBroadcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// Reads a static field, since get(null) has no instance, from a resolved class. That
			// value is the target of the following no-argument call, and the call's result is the
			// manager used by the first two action branches.
			Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
					.getField("cancelAll").get(null);
			Object manager;
			try {
				manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
						.getMethod("cancel", null).invoke(holder, null);
			} catch (Throwable e) {
				// InvocationTargetException wraps what the invoked method threw, so rethrowing its
				// cause lets callers see the original exception. Any other reflection failure is
				// rethrown as is. The same pattern follows every reflective call below.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// A null action equals none of the decoded strings, so for such an intent only the
			// manager lookup above runs.
			String action = intent.getAction();
			if (decodeString(26, '\u68fa', 0).intern().equals(action)) {
				// Three reflective calls on the manager run in order, the second receiving the
				// context, before the alarms are cancelled. A failure in any one of them skips the
				// rest and the alarm cancellation.
				try {
					((Class) ClassResolver.resolve(45, 6140, '\0'))
							.getMethod("onResult", null).invoke(manager, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] args = {context};
					((Class) ClassResolver.resolve(45, 6140, '\0'))
							.getMethod("notify", Context.class).invoke(manager, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					((Class) ClassResolver.resolve(45, 6140, '\0'))
							.getMethod("setInternalConnectionCallback", null).invoke(manager, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				cancelAlarms(context);
				return;
			}
			if (decodeString(35, '\0', 26).intern().equals(action)) {
				int i = stateCounter + 59;
				stateIndex = i % 128;
				int i1 = i % 2;
				checkState();
				try {
					((Class) ClassResolver.resolve(45, 6140, '\0'))
							.getMethod("MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal", null)
							.invoke(manager, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// stopLoginService swallows its own exceptions, so startLoginService still runs if
				// stopping fails.
				stopLoginService(context);
				startLoginService(context, intent);
				return;
			}
			if (decodeString(31, '\0', 61).intern().equals(action)) {
				checkState();
				return;
			}
			if (decodeString(29, '\u1586', 92).intern().equals(action)) {
				int i = stateIndex + 37;
				stateCounter = i % 128;
				int i1 = i % 2;
				// The static field is read and its no-argument method called only when a running
				// service with LoginService's class name is found. Otherwise this action has no
				// further effect.
				if (isServiceRunning(LoginService.class, context)) {
					int i2 = stateIndex + 81;
					stateCounter = i2 % 128;
					Object target = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
							.getField("cancel").get(null);
					try {
						((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
								.getMethod("getExtras", null).invoke(target, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					if (i2 % 2 == 0) {
						int trap = 97 / 0;
					}
				}
			}
		} catch (Throwable t) {
			// onReceive cannot declare checked exceptions, so any Throwable is passed to
			// sneakyThrow and leaves unchanged.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Fetches an instance from a static no-argument method and stops if it is null. It then reads
	 * a state object through a further call, and when that object is a ManagedState reporting
	 * isActive, deactivates it. Each step calls the static method again instead of reusing the
	 * earlier instance. A state result that is not a ManagedState fails the cast and is rethrown
	 * through sneakyThrow.
	 */
	public void checkState() {
		try {
			int i = stateIndex + 7;
			stateCounter = i % 128;
			if (i % 2 == 0) {
				Object instance;
				try {
					// invoke with a null target works only for a static method, and a null
					// argument array means no parameters.
					instance = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
							.getMethod("cancel", null).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				((LogoutBroadcastReceiver) null).superHashCode();
				if (instance == null) {
					return;
				}
			} else {
				boolean present;
				try {
					present = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
							.getMethod("cancel", null).invoke(null, null) != null;
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (!present) {
					return;
				}
			}
			Object instance;
			try {
				instance = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
						.getMethod("cancel", null).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			boolean hasState;
			try {
				hasState = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
						.getMethod("onTransact", null).invoke(instance, null) != null;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (hasState) {
				int i2 = stateIndex + 119;
				stateCounter = i2 % 128;
				int i3 = i2 % 2;
				Object current;
				try {
					current = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
							.getMethod("cancel", null).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				ManagedState state;
				try {
					state = (ManagedState) ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
							.getMethod("onTransact", null).invoke(current, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (state.isActive()) {
					Object latest;
					try {
						latest = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
								.getMethod("cancel", null).invoke(null, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					ManagedState latestState;
					try {
						latestState = (ManagedState) ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
								.getMethod("onTransact", null).invoke(latest, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					latestState.deactivate();
					int i5 = stateCounter + 51;
					stateIndex = i5 % 128;
					int i6 = i5 % 2;
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Walks the list from getRunningServices, asking for up to Integer.MAX_VALUE entries so the
	 * list is not cut short. It returns true at the first entry whose component class name equals
	 * serviceClass.getName(), and an empty list gives false.
	 */
	public boolean isServiceRunning(Class<?> serviceClass, Context context) {
		int i = stateCounter + 3;
		stateIndex = i % 128;
		Iterator<ActivityManager.RunningServiceInfo> iterator;
		if (i % 2 == 0) {
			iterator = ((ActivityManager) context.getSystemService(decodeString(8, '\ue891', 121).intern()))
					.getRunningServices(Integer.MAX_VALUE).iterator();
		} else {
			iterator = ((ActivityManager) context.getSystemService(decodeString(39, '\ue891', 37).intern()))
					.getRunningServices(Integer.MAX_VALUE).iterator();
		}
		while (iterator.hasNext()) {
			int i2 = stateCounter + 125;
			stateIndex = i2 % 128;
			if (i2 % 2 != 0) {
				ActivityManager.RunningServiceInfo service = iterator.next();
				boolean equals = serviceClass.getName().equals(service.service.getClassName());
				int length = ((Object[]) null).length;
				if (!equals) {
					continue;
				}
			} else {
				ActivityManager.RunningServiceInfo service = iterator.next();
				if (!serviceClass.getName().equals(service.service.getClassName())) {
					continue;
				}
			}
			int i3 = stateIndex + 25;
			stateCounter = i3 % 128;
			int i4 = i3 % 2;
			return true;
		}
		return false;
	}

	/**
	 * AlarmManager.cancel removes only alarms whose PendingIntent has an equal intent and the same
	 * request code. These two therefore cover alarms set with the first action and code 0, and
	 * with the second action and code 1.
	 */
	public void cancelAlarms(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(decodeString(5, '\0', 129).intern());

		Intent firstIntent = new Intent(decodeString(26, '\u68fa', 0).intern());
		PendingIntent firstPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, firstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(firstPendingIntent);

		Intent secondIntent = new Intent(decodeString(35, '\0', 26).intern());
		PendingIntent secondPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, secondIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(secondPendingIntent);

		int i = stateCounter + 103;
		stateIndex = i % 128;
		if (i % 2 == 0) {
			return;
		}
		int length = ((Object[]) null).length;
	}

	/**
	 * Any exception from stopService is swallowed and the method simply returns.
	 */
	public void stopLoginService(Context context) {

		try {
			Intent intent = new Intent(context, LoginService.class);
			context.getApplicationContext().stopService(intent);
		} catch (Exception e) {
			return;
		}
		int i = stateIndex + 93;
		stateCounter = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Builds the LoginService start intent from several parts. These are two fixed booleans, a
	 * fixed empty string and a broadcast PendingIntent with the same action and request code 0
	 * that cancelAlarms cancels. It also holds an activity PendingIntent for EntryActivity and
	 * values copied from the incoming intent under identical keys.
	 */
	public void startLoginService(Context context, Intent intent) {
		try {
			Intent startIntent = new Intent(context, LoginService.class);
			startIntent.putExtra(decodeString(18, '\0', 134).intern(), false);
			startIntent.putExtra(decodeString(20, '\ua410', 152).intern(), true);
			startIntent.putExtra(decodeString(20, '\0', 172).intern(), PendingIntent.getBroadcast(context.getApplicationContext(), 0, new Intent(decodeString(26, '\u68fa', 0).intern()), PendingIntent.FLAG_UPDATE_CURRENT));
			// FLAG_ACTIVITY_CLEAR_TOP makes the launch finish any activities above an existing
			// EntryActivity in its task instead of stacking another one on top.
			startIntent.putExtra(decodeString(33, '\0', 192).intern(), PendingIntent.getActivity(context.getApplicationContext(), 0, new Intent().setComponent(new ComponentName(context.getPackageName(), EntryActivity.class.getName())).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT));
			// Missing extras fall back to the getter defaults: false for the boolean, 0 for the
			// int and null for the strings.
			startIntent.putExtra(decodeString(16, '\0', 225).intern(), intent.getBooleanExtra(decodeString(16, '\0', 225).intern(), false));
			startIntent.putExtra(decodeString(13, '\0', 241).intern(), intent.getStringExtra(decodeString(13, '\0', 241).intern()));
			startIntent.putExtra(decodeString(13, '\uf92d', 254).intern(), intent.getStringExtra(decodeString(13, '\uf92d', 254).intern()));
			startIntent.putExtra(decodeString(23, '\u232b', 267).intern(), intent.getStringExtra(decodeString(23, '\u232b', 267).intern()));
			startIntent.putExtra(decodeString(18, '\0', 290).intern(), intent.getStringExtra(decodeString(18, '\0', 290).intern()));
			startIntent.putExtra(decodeString(18, '\0', 308).intern(), intent.getStringExtra(decodeString(18, '\0', 308).intern()));
			startIntent.putExtra(decodeString(21, '\0', 326).intern(), "");
			startIntent.putExtra(decodeString(25, '\0', 347).intern(), intent.getStringExtra(decodeString(25, '\0', 347).intern()));
			startIntent.putExtra(decodeString(26, '\0', 372).intern(), intent.getStringExtra(decodeString(26, '\0', 372).intern()));
			startIntent.putExtra(decodeString(18, '\u6caf', 398).intern(), intent.getIntExtra(decodeString(18, '\u6caf', 398).intern(), 0));
			// These three read through getExtras(), which returns null when the intent carries no
			// extras. The resulting exception is caught below, so the service is then not started.
			startIntent.putExtra(decodeString(9, '\ue94b', 416).intern(), intent.getExtras().getString(decodeString(9, '\ue94b', 416).intern()));
			startIntent.putExtra(decodeString(14, '\u3bef', 425).intern(), intent.getExtras().getString(decodeString(14, '\u3bef', 425).intern()));
			startIntent.putExtra(decodeString(20, '\u3684', 439).intern(), intent.getExtras().getString(decodeString(20, '\u3684', 439).intern()));
			context.getApplicationContext().startService(startIntent);
		} catch (Exception e) {
			// Start failures are only printed, and the caller is not told.
			e.printStackTrace();
			return;
		}
		int i = stateCounter + 59;
		stateIndex = i % 128;
		int i1 = i % 2;
	}

	// Decodes a string from encodedChars starting at offset
	private static String decodeString(int length, char key, int offset) {
		// Returns a string of exactly length chars taken from encodedChars starting at offset.
		// Matching put and get calls repeat the same length, key and offset, so each extra key is
		// produced identically on both sides.
		char[] chars = new char[length];
		int index = 0;
		while (true) {
			if (index >= length) {
				String s = new String(chars);
				int i = stateCounter + 75;
				stateIndex = i % 128;
				if (i % 2 != 0) {
					int trap = 30 / 0;
				}
				return s;
			}
			int i = stateCounter + 5;
			stateIndex = i % 128;
			if (i % 2 == 0) {
				chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
				index++;
				continue;
			}
			chars[index] = (char) (int) ((encodedChars[offset / index] - (index & decodeKey)) / key);
			index += 50;
		}
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable leaves unwrapped. The
		// RuntimeException return type lets callers write throw sneakyThrow(t) even though the
		// method never returns normally.
		throw (T) thrown;
	}

	/**
	 * Gives access to the superclass hashCode from inside this receiver.
	 */
	private int superHashCode() {
		return super.hashCode();
	}

}
