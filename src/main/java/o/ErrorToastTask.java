/*
 * Shows an error message and closes the account activity when run; TabListObserver.onError posts
 * it to the activity's handler. run picks a seed by the parity of the static counters and passes
 * it to decode, which builds the text from the static keys table. The text goes on the owner's
 * shared toast, which is shown, and then the activity is finished. Every run steps flowState and
 * flowSeed, so each run's choice depends on the runs before it.
 */
package o;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
	/**
	 * Set once in the constructor; run reaches the activity, its toast and finish only through
	 * this observer's owner field.
	 */
	private TabListObserver tabList;
	private static char[] keys = {};
	private static int seed = 37;
	private static boolean useCharInput = true;
	private static boolean useByteInput = true;
	// Counters that only steer the obfuscated branches.
	private static int flowState;
	private static int flowSeed = 1;

	ErrorToastTask(TabListObserver tabList) {
		try {
			this.tabList = tabList;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public final void run() {
		// The parity picks the seed: with flowSeed at 1, next is 66, which is even, so 127 is
		// passed and flowState becomes 66.
		int next = flowSeed + 65;
		flowState = next % 128;

		Toast toast;
		String decodedText;

		if (next % 2 != 0) {
			toast = this.tabList.owner.toast;
			decodedText = decode(new byte[]{}, 37, null, null);
		} else {
			toast = this.tabList.owner.toast;
			decodedText = decode(new byte[]{}, 127, null, null);
		}
		toast.setText(decodedText.intern());
		this.tabList.owner.toast.show();
		this.tabList.owner.finish();

		// Continuing the example, flowState 66 gives 143, so flowSeed becomes 15 and the odd value
		// returns here.
		int after = flowState + 77;
		flowSeed = after % 128;
		if (after % 2 != 0) {
			return;
		}
		try {
			((ErrorToastTask) null).superHashCode();
			return;
		} catch (Throwable th) {
			throw th;
		}
	}

	/**
	 * The mode follows the static flags, and byte mode wins whenever useByteInput is set, as it is
	 * at start. In byte mode each output char is keys[input + seedParam] minus seed, with the
	 * input read from last to first, so for length 3 output 0 comes from bytes[2].
	 */
	private static String decode(byte[] bytes, int seedParam, int[] intArr, char[] charArr) {
		char[] localKeys;
		int localSeed;
		boolean isByteInput;
		// The static table, seed and flag are read once into locals before any loop runs.
		try {
			localKeys = keys;
			localSeed = seed;
			isByteInput = useByteInput;
		} catch (Exception e) {
			throw e;
		}

		if (isByteInput) {
			char[] result = new char[bytes.length];

			for (int i = 0; i < result.length; i++) {
				result[i] = (char) (localKeys[bytes[(result.length - 1) - i] + seedParam] - localSeed);
			}
			return new String(result);
		}

		// Char mode works like byte mode, but it subtracts seedParam from each input char to get
		// the table index.
		if (useCharInput) {
			char[] result = new char[charArr.length];

			for (int i = 0; i < result.length; i++) {
				result[i] = (char) (localKeys[charArr[(result.length - 1) - i] - seedParam] - localSeed);

				int step = flowState + 37;
				flowSeed = step % 128;
				int parity = step % 2;
			}
			return new String(result);
		}

		char[] result = new char[intArr.length];

		for (int i = 0; i < result.length; ) {
			int step = flowSeed + 55;
			flowState = step % 128;
			if (step % 2 != 0) {
				result[i] = (char) ((localKeys[intArr[(result.length << 0) << i] % seedParam]) >> localSeed);
				i += 46;
				continue;
			}
			result[i] = (char) (localKeys[intArr[(result.length - 1) - i] - seedParam] - localSeed);
			i++;
		}

		return new String(result);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
