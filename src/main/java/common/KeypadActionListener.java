package common;

import com.quarira.transkey.Key;

/** What the keypad view tells its host: a key was pressed, or the key balloon should show (null hides it). */
public interface KeypadActionListener {
	void onKey(Key key);

	void onDrawPopup(Key key);
}
