package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageButton;

/**
 * One key of the secure keypad: its code, and where it sits on the keypad (edges, the point the
 * pressed-key balloon is drawn from, its row and column).
 */
public class Key extends ImageButton {
	public int keyCode;
	public int iKey;
	public int iLeft, iTop, iRight, iBottom;
	public int iBallonX, iBallonY;
	public int iRowIndex, iColumIndex;

	public Key(Context context, int keyCode) {
		super(context);
		this.keyCode = keyCode;
	}

	public void setInfo(int keyCode, int x, int y, int width, int height, int row, int column) {
		iKey = keyCode;
		iLeft = x;
		iTop = y;
		iRight = x + width;
		iBottom = y + height;
		iBallonX = x + width / 2;
		iBallonY = y;
		iRowIndex = row;
		iColumIndex = column;
	}

	/** The key's place in the window: the balloon is drawn centred over it. */
	public void setBallonPos(int x, int y) {
		iBallonX = x + (iRight - iLeft) / 2;
		iBallonY = y;
	}
}
