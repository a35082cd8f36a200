/*
 * Builds an on-screen keypad from an encoded key table, turning blank entries into dummy keys that
 * do nothing and that are placed either at random or where a caller-supplied table has blanks.
 * Each constructor stores its layout options and calls init, which fills transStringTable, places
 * the dummies, inflates and adds the keypad layout, and then calls createKeyboardLayOut. That
 * method first calls DetectResolution for the scale rate, gaps and span widths, then adds Key
 * views to four character rows and a command row. KeyInfoAddList records each character key's
 * rectangle in m_Keymap, which GetCurrentKeyInfo searches when listenerType is 0 and
 * onInterceptTouchEvent tracks the finger. Key presses and popups reach the KeypadActionListener
 * set through setKeypadActionListener, and touch mode calls it without a null check, so it must be
 * set before the user touches the keypad.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import common.KeypadActionListener;
import common.StringDecoder;

/**
 * The view registers itself as the click listener for command keys, and for character keys when
 * listenerType is not 0. It registers as the touch listener for dummy keys, for character keys in
 * touch mode and for its own area.
 */
public class KeypadView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

	static {
		// Runs before the static field initializers below, so seedKey is set before any
		// decodeString call. seedKey has no initializer of its own, so the value set here is kept.
		initStatics();
	}

	private static final String LOG_TAG = "TransKey";
	private static final String TAG = "KeypadView";
	public static final String DEFAULT_CIPHER_ALGORITHM = "SEED";
	public static final int KEYPAD_TYPE_NUMBER = 4;

	LayoutInflater inflater;
	View transkeyPadLayout;
	Context context;

	/**
	 * Maps a character key's decoded character, widened to int, to its Key. A second key with the
	 * same character replaces the earlier entry.
	 */
	Map<Integer, Object> m_Keymap = new HashMap<Integer, Object>();

	/**
	 * Set once from the first character key's image, scaled by m_upScaleRate, and then used for
	 * the hit rectangle of every character key.
	 */
	int g_iButtonWidth = 0;
	int g_iButtonHeight = 0;
	/**
	 * Scaled width of the shift key image, compared in KeyInfoAddList with 1.5 button widths.
	 */
	int g_iShiftButtonWidth = 0;

	/**
	 * Touch tracking for onInterceptTouchEvent. m_iPrevChar suppresses repeated popups while the
	 * finger stays on one key, and 0 means no key.
	 */
	int m_iCurrentPosX = 0;
	int m_iCurrentPosY = 0;
	int m_iPrevChar = 0;
	int m_iCurrentChar = 0;
	/**
	 * Number of blanks generateDummyIndex aims to insert. init overwrites it with the constructor
	 * argument.
	 */
	int dummyKeyCount = 4;
	public int keyPadType;
	String packageName;
	Resources resources;
	StringBuffer transStringTable;
	KeypadActionListener keypadListener;
	DeviceProperty m_kProp;

	private int m_alphaKeyBackground1ID;
	private int m_alphaKeyBackground2ID;
	private int m_alphaKeyPressBackgroundID;
	private int m_numberKeyBackgroundID;
	private int m_numberKeyPressBackgroundID;

	int m_width = 0;
	int m_height = 0;
	float m_density = 0;

	float m_scale = 1.000000f;
	int m_iKeyPadTop = 0;
	int m_iTopMargin = 0;
	int m_iStartPos = 0;
	int m_iGapAlpha = 0;
	int m_iGapNumber = 0;
	int m_iGapCommand = 0;
	/**
	 * A negative value tells DetectResolution to use COMMON_LEFT_OUTSIDE_GAP_DIP as the outer
	 * margin.
	 */
	int leftRightMargin = -1;

	/**
	 * Input length at creation, checked in the command row when choosing an image number.
	 */
	int m_iRealDataLengthAtStart = 0;

	boolean m_bSequential = false;
	boolean isUpperFixMode = false;

	int language = 0;

	/**
	 * Takes every layout option. Field initializers have already run after super, so the
	 * assignments below replace their defaults before init reads them.
	 */
	public KeypadView(Context context, int keypadType, int dummyKeyNum, int realDataLength, boolean sequential,
			int line3Padding, int topPadding, int highestTopPadding, boolean disableSymbol, boolean useResBtnSound,
			int keyPadDirectMoveSwipe, int leftRightMargin, boolean useTalkBack, boolean supportAccessibilitySpeakPassword,
			boolean isUpperFixMode, int language) {
		super(context);

		this.line3Padding = line3Padding;
		this.disableSymbol = disableSymbol;
		this.topPadding = topPadding;
		this.highestTopPadding = highestTopPadding;
		this.leftRightMargin = leftRightMargin;
		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.language = language;
		this.isUpperFixMode = isUpperFixMode;

		init(keypadType, dummyKeyNum, null, realDataLength, sequential, useResBtnSound, keyPadDirectMoveSwipe);
	}

	/**
	 * Leaves line3Padding at 0, disableSymbol false and leftRightMargin at -1, so DetectResolution
	 * uses the default outer margin.
	 */
	public KeypadView(Context context, int keypadType, int dummyKeyNum, int realDataLength, boolean sequential,
			boolean useResBtnSound, int keyPadDirectMoveSwipe, int topPadding, int highestTopPadding, boolean useTalkBack,
			boolean supportAccessibilitySpeakPassword, int language, boolean isUpperFixMode) {
		super(context);

		this.topPadding = topPadding;
		this.highestTopPadding = highestTopPadding;
		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.language = language;
		this.isUpperFixMode = isUpperFixMode;

		init(keypadType, dummyKeyNum, null, realDataLength, sequential, useResBtnSound, keyPadDirectMoveSwipe);
	}

	/*
	 * replaceTransStringTable: a key table whose blank positions are copied as dummy keys
	 */
	public KeypadView(Context context, int keypadType, int dummyKeyNum, StringBuffer replaceTransStringTable,
			int realDataLength, boolean sequential, int line3Padding, int highestTopPadding, int topPadding,
			boolean disableSymbol, boolean useResBtnSound, int keyPadDirectMoveSwipe, int leftRightMargin,
			boolean useTalkBack, boolean supportAccessibilitySpeakPassword, int language, boolean isUpperFixMode) {
		// Same as the first constructor, except that dummy positions come from
		// replaceTransStringTable rather than being chosen at random.
		super(context);

		this.line3Padding = line3Padding;
		this.disableSymbol = disableSymbol;
		this.topPadding = topPadding;
		this.highestTopPadding = highestTopPadding;
		this.leftRightMargin = leftRightMargin;
		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.language = language;
		this.isUpperFixMode = isUpperFixMode;

		init(keypadType, dummyKeyNum, replaceTransStringTable, realDataLength, sequential, useResBtnSound,
				keyPadDirectMoveSwipe);
	}

	/**
	 * Leaves topPadding, highestTopPadding and line3Padding at 0 and leftRightMargin at -1, while
	 * still copying dummy positions from the given table.
	 */
	public KeypadView(Context context, int keypadType, int dummyKeyNum, StringBuffer replaceTransStringTable,
			int realDataLength, boolean sequential, boolean useResBtnSound, int keyPadDirectMoveSwipe,
			boolean useTalkBack, boolean supportAccessibilitySpeakPassword, int language, boolean isUpperFixMode) {
		super(context);

		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.language = language;
		this.isUpperFixMode = isUpperFixMode;

		init(keypadType, dummyKeyNum, replaceTransStringTable, realDataLength, sequential, useResBtnSound,
				keyPadDirectMoveSwipe);
	}

	/**
	 * The order of steps matters. The table must be filled before dummies are inserted, resources
	 * must be obtained before inflation, and the inflated layout must be added before
	 * createKeyboardLayOut, because that method looks up the row views with findViewById.
	 */
	private void init(int keypadType, int dummyKeyNum, StringBuffer replaceTransStringTable, int realDataLength,
			boolean sequential, boolean useResBtnSound, int keyPadDirectMoveSwipe) {
		keyPadType = keypadType;
		dummyKeyCount = dummyKeyNum;
		transStringTable = new StringBuffer(50);

		m_iRealDataLengthAtStart = realDataLength;
		m_bSequential = sequential;
		this.useResBtnSound = useResBtnSound;
		listenerType = keyPadDirectMoveSwipe;

		// Each int entry is narrowed to char. A type outside 4 to 9 leaves the table empty, and
		// then no character keys are built.
		switch (keypadType) {
		case mTK_TYPE_KEYPAD_NUMBER:
			for (int iLoop = 0; iLoop < STRING_TABLE4.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE4[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		case mTK_TYPE_KEYPAD_QWERTY_LOWER:
			for (int iLoop = 0; iLoop < STRING_TABLE5.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE5[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		case mTK_TYPE_KEYPAD_QWERTY_UPPER:
			for (int iLoop = 0; iLoop < STRING_TABLE6.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE6[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		case mTK_TYPE_KEYPAD_ABCD_LOWER:
			for (int iLoop = 0; iLoop < STRING_TABLE7.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE7[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		case mTK_TYPE_KEYPAD_ABCD_UPPER:
			for (int iLoop = 0; iLoop < STRING_TABLE8.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE8[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		case mTK_TYPE_KEYPAD_SYMBOL:
			for (int iLoop = 0; iLoop < STRING_TABLE9.length; iLoop++) {
				char nKeyValue = (char) STRING_TABLE9[iLoop];
				transStringTable.append(nKeyValue);
			}
			break;
		}

		context = getContext();
		resources = getResources();
		packageName = context.getPackageName();

		// take the dummy positions from the given table, or place them at random
		if (replaceTransStringTable != null) {
			copyDummyString(replaceTransStringTable, transStringTable);
		} else {
			generateDummyIndex();
		}

		// getIdentifier returns 0 when the name does not resolve, and inflating 0 fails.
		int keypadLayoutId = resources.getIdentifier("transkey_keypad", "layout", packageName);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		transkeyPadLayout = inflater.inflate(keypadLayoutId, null);

		int backgroundDrawableId = resources.getIdentifier("transkey_keypad_bg", "drawable", packageName);
		transkeyPadLayout.setBackgroundResource(backgroundDrawableId);
		addView(transkeyPadLayout);

		createKeyboardLayOut();
		setOnTouchListener(this);
	}

	/*
	 * inserts a blank into insertDummy wherever strOrg holds a blank
	 */
	private void copyDummyString(StringBuffer strOrg, StringBuffer insertDummy) {
		// Walks strOrg in ascending order, and each insertion shifts the later characters, so
		// blanks end up at the same indexes as in strOrg. Example: strOrg "x x " and insertDummy
		// "abc" give "a bc" after index 1 and "a b c" after index 3. StringBuffer.insert throws if
		// an index passes the current length.
		int maxLoop = strOrg.length();
		for (int ii = 0; ii < maxLoop; ii++) {
			char cc = strOrg.charAt(ii);
			if (cc != ' ')
				continue;

			insertDummy.insert(ii, ' ');
		}
	}

	/*
	 * inserts blanks (dummy keys) at random positions of the key table
	 */
	private void generateDummyIndex() {
		// keys_cnt is the target length: the real keys plus the requested dummies.
		int loop = 0;
		int keys = transStringTable.length();
		int keys_cnt = keys + dummyKeyCount;

		int col_0 = 11;
		int col_1 = 11;
		int col_2 = 10;
		int col_3 = 11;
		int col_4 = 8;

		// If getInstance throws NoSuchAlgorithmException, the stack trace is printed and no random
		// blanks are inserted.
		try {
			SecureRandom sr = SecureRandom.getInstance("");
			// The QWERTY branch always inserts five blanks, whatever dummyKeyCount is. They fall
			// at offset 0 plus [0,10], 11 plus [0,10], 22 plus [0,9], 22 plus [0,10] and 33 plus
			// [0,7], each counted on the table as it stands after the earlier insertions.
			if (keyPadType == mTK_TYPE_KEYPAD_QWERTY_LOWER
					|| keyPadType == mTK_TYPE_KEYPAD_QWERTY_UPPER) {
				loop = sr.nextInt(col_0);
				transStringTable.insert(loop, ' ');

				loop = sr.nextInt(col_1);
				transStringTable.insert(col_1 + loop, ' ');

				loop = sr.nextInt(col_2);
				transStringTable.insert((col_1 + col_1) + loop, ' ');

				loop = sr.nextInt(col_3);
				transStringTable.insert((col_1 + col_1) + loop, ' ');

				loop = sr.nextInt(col_4);
				transStringTable.insert((col_1 + col_1 + col_1) + loop, ' ');
			} else if (keyPadType == mTK_TYPE_KEYPAD_ABCD_LOWER
					|| keyPadType == mTK_TYPE_KEYPAD_ABCD_UPPER) {
				// One blank goes into the first 11 positions, and the rest go at 11 plus a random
				// value below the original key count minus 11. That bound must be positive, or
				// nextInt throws IllegalArgumentException.
				loop = sr.nextInt(col_0);
				transStringTable.insert(loop, ' ');

				int rows = (keys - col_1);
				int temp_key_cnt = keys;
				// temp_key_cnt starts at the original length, one behind the real length after the
				// first insert. With dummyKeyCount 4 the loop runs three times, for four blanks in
				// all. With 0 or 1 the result is one or two blanks.
				while (temp_key_cnt < keys_cnt) {
					loop = sr.nextInt(rows);
					transStringTable.insert(col_1 + loop, ' ');
					keys = transStringTable.length();
					if (temp_key_cnt < keys) {
						temp_key_cnt = keys;
					}
				}
			} else {
				// The number and symbol branch inserts at nextInt(keys), which is never the end,
				// until the target length is reached. An empty table makes nextInt throw.
				while (keys < keys_cnt) {
					loop = sr.nextInt(keys);
					transStringTable.insert(loop, ' ');

					keys = transStringTable.length();
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// The symbol keypad also gets five trailing blanks, so its last positions are always dummy
		// keys.
		if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL) {
			transStringTable.append("     ");
		}
	}

	/**
	 * Lays out the keys in two passes. The first pass walks transStringTable into rows 0 to 3,
	 * with shift and delete inside row 3. The second pass continues from cmd_loop through the
	 * command table into the fifth row. It returns early, with no keys built, when either device
	 * check below matches.
	 */
	protected void createKeyboardLayOut() {
		Rect keypadImageRect;
		LinearLayout linearLayout;
		char nKeyValue;
		boolean bEqualsTypePW;
		int[][] iconCmdTable;
		int END_OF_COL;

		// Must come first, because it creates m_kProp and sets m_upScaleRate, the gaps, the start
		// position and the span map used by every width below.
		DetectResolution();

		int platformVersion = m_kProp.majorOSVer;

		// GALAXY_TAB_SUPPORT_MODE defaults to 2, and with that value neither this check nor the
		// next one matches.
		if ((platformVersion == 3)
				&& (KeypadView.GALAXY_TAB_SUPPORT_MODE == 0 || KeypadView.GALAXY_TAB_SUPPORT_MODE == 1)) {
			Toast.makeText(context, "\uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ub2e8\ub9d0\uae30\uc785\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		if (((m_width == 1024 && m_height == 600) || (m_width == 600 && m_height == 1024)
				|| (m_width == 800 && m_height == 600) || (m_width == 600 && m_height == 800))
				&& KeypadView.GALAXY_TAB_SUPPORT_MODE == 0) {
			Toast.makeText(context, "\uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ub2e8\ub9d0\uae30\uc785\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		// key characters are spoken only when the speak-password setting differs from the decoded value
		if (Build.VERSION.SDK_INT >= 15 && supportAccessibilitySpeakPassword) {
			String strSpeakPW = Settings.Secure.getString(getContext().getContentResolver(), "speak_password");
			bEqualsTypePW = !decodeString(new char[] {}).intern().equals(strSpeakPW);
		} else
			bEqualsTypePW = true;

		// The number keypad uses four columns and the first command table entry, delete. The other
		// keypads use eleven columns, and cmd_loop reaches index 2 after the shift and delete keys
		// of row 3.
		if (keyPadType == mTK_TYPE_KEYPAD_NUMBER) {
			iconCmdTable = ICON_NUMBER_CMD_TABLE;
			resources.getIdentifier(KEYPAD_PRE_NUMBER_DUMMY, "drawable", packageName);
			END_OF_COL = 4;
		} else {
			if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL) {
				iconCmdTable = ICON_SYMBOL_CMD_TABLE;
			} else {
				iconCmdTable = ICON_ENG_CMD_TABLE;
			}
			resources.getIdentifier(KEYPAD_PRE_ALNUM_DUMMY, "drawable", packageName);
			END_OF_COL = 11;
		}
		// keyPadLength is the count of real keys without blanks. It caps iKeyIndex, so dummies
		// never become character keys.
		int keyPadLength = 0;
		switch (keyPadType) {
		case mTK_TYPE_KEYPAD_NUMBER:
			keyPadLength = STRING_TABLE4.length;
			break;
		case mTK_TYPE_KEYPAD_QWERTY_LOWER:
			keyPadLength = STRING_TABLE5.length;
			break;
		case mTK_TYPE_KEYPAD_QWERTY_UPPER:
			keyPadLength = STRING_TABLE6.length;
			break;
		case mTK_TYPE_KEYPAD_ABCD_LOWER:
			keyPadLength = STRING_TABLE7.length;
			break;
		case mTK_TYPE_KEYPAD_ABCD_UPPER:
			keyPadLength = STRING_TABLE8.length;
			break;
		case mTK_TYPE_KEYPAD_SYMBOL:
			keyPadLength = STRING_TABLE9.length;
			break;
		}

		int END_OF_ROW = 4;
		int iStringIndex = 0; // position in transStringTable
		int iKeyIndex = 0; // number of character keys placed so far
		int cmd_loop = 0; // next entry of the command key table
		String imgFileName = null;

		// Must come before setKeyImage, which reads the background ids it stores.
		getKeyBackground();

		for (int row = 0; row < END_OF_ROW; row++) {
			// The number keypad has only three character rows, and its delete key sits in the
			// command row.
			if (keyPadType == mTK_TYPE_KEYPAD_NUMBER && row == 3)
				break;
			linearLayout = (LinearLayout) findViewById(resources.getIdentifier(MTRANSKEY_ROW_ID[row], "id", packageName));
			for (int col = 0; col < END_OF_COL; col++) {

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams lpKey = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				if (m_kProp.IsPortrait())
					lpKey.topMargin = m_iTopMargin + this.topPadding;
				else
					lpKey.topMargin = m_iTopMargin;
				lpKey.bottomMargin = 0;

				if (m_kProp.IsPortrait())
					lp.topMargin = m_iTopMargin + this.topPadding;
				else
					lp.topMargin = m_iTopMargin;
				// Only character keys in row 0 get highestTopPadding. KeyInfoAddList adds the same
				// padding to every recorded rectangle.
				if (row == 0) {
					lpKey.topMargin += this.highestTopPadding;
				}
				lp.bottomMargin = 0;

				// Column 0 starts at m_iStartPos. Later columns are separated by the number or
				// alpha gap for character keys and by the command gap for command keys.
				if (col != 0) {
					if (keyPadType == mTK_TYPE_KEYPAD_NUMBER) {
						lpKey.leftMargin = m_iGapNumber;
						lpKey.rightMargin = 0;
						lp.leftMargin = m_iGapCommand;
						lp.rightMargin = 0;
					} else {
						lpKey.leftMargin = m_iGapAlpha;
						lpKey.rightMargin = 0;
						lp.leftMargin = m_iGapCommand;
						lp.rightMargin = 0;
					}
				} else {
					lp.leftMargin = m_iStartPos;
					lp.rightMargin = 0;
					if (row == 3) {
						if (keyPadType == mTK_TYPE_KEYPAD_NUMBER) {
							lpKey.leftMargin = m_iStartPos;
							lpKey.rightMargin = 0;
						} else {
							lpKey.leftMargin = m_iGapAlpha;
							lpKey.rightMargin = 0;
						}
					} else {
						lpKey.leftMargin = m_iStartPos;
						lpKey.rightMargin = 0;
					}
				}

				// the fourth row holds the shift and delete keys
				if (row == 3) {
					// line3Padding is written back clamped at 50, so KeyInfoAddList later sees the
					// clamped value.
					if ((m_kProp.IsPortrait() == true && m_height != 0 && m_width != 0)) {
						if (line3Padding > 0) {
							if (line3Padding < 50) {
								lp.bottomMargin = line3Padding;
								lpKey.bottomMargin = line3Padding;
							} else {
								line3Padding = 50;

								lp.bottomMargin = line3Padding;
								lpKey.bottomMargin = line3Padding;
							}
						}
					}

					// The shift key is added without a continue, so the same iteration then places
					// the first character of row 3 after it. Row 3 ends up as shift, up to eight
					// characters in columns 0 to 7, and delete.
					if (col == 0) {
						if (keyPadType == mTK_TYPE_KEYPAD_QWERTY_UPPER
								|| keyPadType == mTK_TYPE_KEYPAD_ABCD_UPPER) {
							if (isUpperFixMode) {
								imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + "fix";
							} else {
								imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE]
										+ decodeString(new char[] {}).intern();
							}
						} else {
							imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE]
									+ decodeString(new char[] {}).intern();
						}

						// Both keypad kinds read ICON_ENG_CMD_TABLE here. Its first two entries
						// match those of ICON_SYMBOL_CMD_TABLE.
						Key keyShift = new Key(context, ICON_ENG_CMD_TABLE[cmd_loop][1]);
						keypadImageRect = setKeyImage(keyShift, imgFileName, imgFileName + "_down");
						keyShift.setOnClickListener(this);

						// The scaled image width is snapped to a whole-column span, and the height
						// is only scaled.
						lp.width = getBtnSpanWidth(Math.round(keypadImageRect.right * m_upScaleRate));
						lp.height = Math.round(keypadImageRect.bottom * m_upScaleRate);

						keyShift.setLayoutParams(lp);
						keyShift.setFocusable(false);

						if (keyPadType == mTK_TYPE_KEYPAD_QWERTY_UPPER
								|| keyPadType == mTK_TYPE_KEYPAD_ABCD_UPPER)
							keyShift.setContentDescription("");
						else
							keyShift.setContentDescription("");

						linearLayout.addView(keyShift);

						if (useResBtnSound)
							keyShift.setSoundEffectsEnabled(false);

						cmd_loop++;
						getImageSize(imgFileName);
						// A shift wider than 1.5 button widths makes KeyInfoAddList shift row-3
						// rectangles by two columns rather than one.
						g_iShiftButtonWidth = Math
								.round((keypadImageRect.right - keypadImageRect.left) * m_upScaleRate);
					}
					// Reaching column 8 adds delete and breaks, so no character goes in that
					// column.
					if (col == 8) {
						imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + ICON_ENG_CMD_TABLE[cmd_loop][0];

						Key keyDelete = new Key(context, ICON_ENG_CMD_TABLE[cmd_loop][1]);
						keypadImageRect = setKeyImage(keyDelete, imgFileName, imgFileName + "_down");
						keyDelete.setOnClickListener(this);

						lp.width = getBtnSpanWidth(Math.round(keypadImageRect.right * m_upScaleRate));
						lp.height = Math.round(keypadImageRect.bottom * m_upScaleRate);

						keyDelete.setLayoutParams(lp);
						keyDelete.setFocusable(false);

						if (useTalkBack)
							keyDelete.setContentDescription("");
						else
							keyDelete.setContentDescription("");

						linearLayout.addView(keyDelete);

						if (useResBtnSound)
							keyDelete.setSoundEffectsEnabled(false);
						cmd_loop++;
						// the delete key ends the row
						break;
					}
				}

				// Once the table is exhausted each remaining row stops, although row 3 still gets
				// its shift key, which is added before this check.
				if (iStringIndex < transStringTable.length()) {
					nKeyValue = transStringTable.charAt(iStringIndex++);

					// a blank in the table is a dummy key
					if (nKeyValue == ' ') {
						Key keyDummy = new Key(context, KEY_CODE_DUMMY);

						String imgDummyFile = null;
						if (keyPadType == mTK_TYPE_KEYPAD_NUMBER) {
							imgDummyFile = KEYPAD_PRE_NUMBER_DUMMY;
						} else {
							imgDummyFile = KEYPAD_PRE_ALNUM_DUMMY;
						}
						// The dummy gets KEY_CODE_DUMMY, which is negative, so setKeyImage gives
						// it the command style with no pressed image. Dummies are neither counted
						// in iKeyIndex nor stored in m_Keymap, so the touch hit test never returns
						// one.
						Rect dummyRect = setKeyImage(keyDummy, imgDummyFile, imgDummyFile);

						keyDummy.setOnTouchListener(this);

						lpKey.width = getBtnSpanWidth(Math.round(dummyRect.right * m_upScaleRate));
						lpKey.height = Math.round(dummyRect.bottom * m_upScaleRate);

						keyDummy.setLayoutParams(lpKey);

						keyDummy.setContentDescription("");
						linearLayout.addView(keyDummy);
						continue;
					}
				} else
					break;

				// Image names come from the decoded character. For example, 'c' gives
				// transkey_alnum_eng_2 and 'B' gives transkey_alnum_cap_1. Digits use the key's
				// position, not its value.
				if (keyPadLength > iKeyIndex) {
					char nKey = (char) TransKeyCipher.DEC_WORD(nKeyValue);
					if (Character.isLowerCase(nKey)) {
						imgFileName = KEY_PRE_STRING[ALNUM_ENG_KEY_PRE_TYPE] + (nKey - 'a');
					} else if (Character.isUpperCase(nKey)) {
						imgFileName = KEY_PRE_STRING[ALNUM_CAP_KEY_PRE_TYPE] + (nKey - 'A');
					} else if (Character.isDigit(nKey)) {
						if (keyPadType == KEYPAD_TYPE_NUMBER) {
							imgFileName = KEY_PRE_STRING[NUMBER_KEY_KEY_PRE_TYPE] + iKeyIndex;
						} else {
							imgFileName = KEY_PRE_STRING[ALNUM_KEY_KEY_PRE_TYPE] + iKeyIndex;
						}
					} else if (!Character.isSpace(nKey)) {
						// Other visible characters at positions 10 to 20 use the alnum_key prefix,
						// and the rest use sym. Position 25 gives transkey_alnum_sym_14, and
						// position 3 gives transkey_alnum_sym_3. A whitespace character keeps the
						// previous imgFileName.
						if (iKeyIndex >= 10 && iKeyIndex < 21) {
							imgFileName = KEY_PRE_STRING[ALNUM_KEY_KEY_PRE_TYPE] + iKeyIndex;
						} else {
							int newKey = iKeyIndex;
							if (iKeyIndex >= 21) {
								newKey -= 11;
							}
							imgFileName = KEY_PRE_STRING[ALNUM_SYM_KEY_PRE_TYPE] + newKey;
						}
					}

					// A character key's code is its index among the real keys, which is 0 or more.
					// setKeyImage uses that sign to tell character keys from command keys and the
					// value to pick a background.
					Key key = new Key(context, iKeyIndex);
					key.setClickable(true);
					// The character is spoken only with TalkBack on and bEqualsTypePW true.
					// Otherwise the description is left blank.
					if (useTalkBack && bEqualsTypePW)
						key.setContentDescription(String.valueOf(nKey));
					else
						key.setContentDescription("");
					keypadImageRect = setKeyImage(key, imgFileName, imgFileName + "_down");

					// In touch mode onTouch returns false and onInterceptTouchEvent delivers the
					// key. In any other mode onClick does.
					if (listenerType == 0) {
						key.setOnTouchListener(this);
					} else {
						key.setOnClickListener(this);
					}

					lpKey.width = getBtnSpanWidth(Math.round(keypadImageRect.right * m_upScaleRate));
					lpKey.height = Math.round(keypadImageRect.bottom * m_upScaleRate);
					key.setLayoutParams(lpKey);
					key.setFocusable(false);
					linearLayout.addView(key);

					// The key is recorded under its character, not its index, and this call also
					// fixes the button size on the first key.
					KeyInfoAddList(key, nKey, imgFileName, row, col);
					iKeyIndex++;
				} else
					break;
			}
		}

		// the command key row
		linearLayout = (LinearLayout) findViewById(resources.getIdentifier(MTRANSKEY_ROW_ID[4], "id", packageName));
		int col = 0;
		// Continues the same cmd_loop, so shift and delete are not repeated. The number table
		// starts at delete because row 3 was skipped.
		for (; cmd_loop < iconCmdTable.length; cmd_loop++) {

			// Below resolution class 8, and at class 8 in mode 1, the close entry is skipped by
			// stepping over it. The entry that follows it, enter, is built in its place.
			if (m_kProp.m_resolution < 8) {
				if (iconCmdTable[cmd_loop][1] == KEY_CODE_CLOSE_2COLUM) {
					cmd_loop += 1;
				}
			} else if (m_kProp.m_resolution == 8) {
				if (KeypadView.GALAXY_TAB_SUPPORT_MODE == 1
						&& (iconCmdTable[cmd_loop][1] == KEY_CODE_CLOSE_2COLUM)) {
					cmd_loop += 1;
				}
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = m_iTopMargin;
			lp.bottomMargin = m_iTopMargin;

			if (col == 0) {
				lp.leftMargin = m_iStartPos;
				lp.rightMargin = 0;
			} else {
				if (keyPadType == KEYPAD_TYPE_NUMBER) {
					lp.leftMargin = m_iGapNumber;
					lp.rightMargin = 0;
				} else {
					lp.leftMargin = m_iGapCommand;
					lp.rightMargin = 0;
				}
			}
			col++;

			if (iconCmdTable[cmd_loop][0] == 11 && (m_iRealDataLengthAtStart > 0))
				iconCmdTable[cmd_loop][0] = 12;

			// At class 8 or above, the number delete and alnum space images get a "_small" suffix
			// unless the class is 8 in mode 1. Example: delete, class 9, gives
			// transkey_number_cmd_0_small.
			if (keyPadType == KEYPAD_TYPE_NUMBER) {
				if (iconCmdTable[cmd_loop][1] == KEY_CODE_DELETE) {
					if ((m_kProp.m_resolution >= 8)) {
						if ((m_kProp.m_resolution == 8)
								&& (KeypadView.GALAXY_TAB_SUPPORT_MODE == 1)) {
							imgFileName = KEY_PRE_STRING[NUMBER_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0];
						} else {
							imgFileName = KEY_PRE_STRING[NUMBER_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0]
									+ "_small";
						}
					} else {
						imgFileName = KEY_PRE_STRING[NUMBER_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0];
					}
				} else {
					imgFileName = KEY_PRE_STRING[NUMBER_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0];
				}
			} else {
				if (iconCmdTable[cmd_loop][1] == KEY_CODE_SPACE
						&& m_kProp.m_resolution >= 8) {
					if ((m_kProp.m_resolution == 8)
							&& (KeypadView.GALAXY_TAB_SUPPORT_MODE == 1)) {
						imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0];
					} else {
						imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0] + "_small";
					}
				} else {
					imgFileName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + iconCmdTable[cmd_loop][0];
				}
			}

			Key key = new Key(context, iconCmdTable[cmd_loop][1]);
			// language specific images for these command keys
			if (imgFileName.equals("transkey_alnum_cmd_5")
					|| imgFileName.equals("transkey_alnum_cmd_9")
					|| imgFileName.equals("transkey_number_cmd_5")
					|| imgFileName.equals("transkey_number_cmd_9")
					|| imgFileName.equals("transkey_number_cmd_8")
					|| imgFileName.equals("transkey_popover_alnum_cmd_5")
					|| imgFileName.equals("transkey_popover_alnum_cmd_9")
					|| imgFileName.equals("transkey_popover_number_cmd_5")
					|| imgFileName.equals("transkey_popover_number_cmd_9")
					|| imgFileName.equals("transkey_popover_number_cmd_8")) {

				// Any language value other than 1 to 7 keeps the base image. Example:
				// transkey_alnum_cmd_5 with language 3 becomes transkey_alnum_cmd_5_japanese, and
				// its pressed image is that name plus "_down".
				switch (language) {
				case 1:
					imgFileName += "_english";
					break;

				case 2:
					imgFileName += "_chinese";
					break;

				case 3:
					imgFileName += "_japanese";
					break;

				case 4:
					imgFileName += "_vetnamese";
					break;

				case 5:
					imgFileName += "_mongolian";
					break;

				case 6:
					imgFileName += "_thai";
					break;
				case 7:
					imgFileName += "_indonesian";
					break;
				}
			}
			// Command codes are negative, so the image itself becomes a state-list background
			// rather than a foreground over a key background.
			keypadImageRect = setKeyImage(key, imgFileName, imgFileName + "_down");

			key.setOnClickListener(this);
			lp.width = getBtnSpanWidth(Math.round(keypadImageRect.right * m_upScaleRate));
			lp.height = Math.round(keypadImageRect.bottom * m_upScaleRate);
			key.setLayoutParams(lp);
			key.setFocusable(false);
			if (key.keyCode == KEY_CODE_LAYOUT_CHANGE)
				key.setContentDescription("");
			else if (key.keyCode == KEY_CODE_SYMBOL_CHANGE)
				key.setContentDescription("\ud2b9\uc218\ubb38\uc790\ubcc0\uacbd");
			else if (key.keyCode == KEY_CODE_SYMBOL_CHANGE_ALPHA)
				key.setContentDescription("");
			else if (key.keyCode == KEY_CODE_ENTER)
				key.setContentDescription("");
			else if (key.keyCode == KEY_CODE_CLOSE_2COLUM)
				key.setContentDescription("");
			else if (key.keyCode == KEY_CODE_DELETE)
				key.setContentDescription("");

			// Without TalkBack, every command key except the six listed gets an empty description.
			// With TalkBack, only the space key is set again here.
			if (!useTalkBack) {
				if (key.keyCode == KEY_CODE_LAYOUT_CHANGE
						|| key.keyCode == KEY_CODE_SYMBOL_CHANGE
						|| key.keyCode == KEY_CODE_SYMBOL_CHANGE_ALPHA
						|| key.keyCode == KEY_CODE_ENTER
						|| key.keyCode == KEY_CODE_CLOSE_2COLUM
						|| key.keyCode == KEY_CODE_DELETE) {
				} else {
					key.setContentDescription("");
				}
			} else if (key.keyCode == KEY_CODE_SPACE) {
				if (bEqualsTypePW)
					key.setContentDescription("");
				else
					key.setContentDescription("");
			}
			linearLayout.addView(key);
			// Only delete is long-clickable. Long-click handling is left to whatever listener the
			// caller attaches.
			if (iconCmdTable[cmd_loop][1] == KEY_CODE_DELETE) {
				key.setLongClickable(true);
			}

			// Turns off the platform click sound, for callers that play their own sound.
			if (useResBtnSound)
				key.setSoundEffectsEnabled(false);
		}
	}

	public int getKeypadType() {
		return this.keyPadType;
	}

	/**
	 * The only effect is showing the same long toast as createKeyboardLayOut when the same two
	 * device checks match. It relies on DetectResolution having set m_kProp and the size.
	 */
	public void SetCompleteButton(boolean ISTabApplicationN) {
		int platformVersion = m_kProp.majorOSVer;

		if (platformVersion == 3 && (KeypadView.GALAXY_TAB_SUPPORT_MODE == 0 || KeypadView.GALAXY_TAB_SUPPORT_MODE == 1)) {
			Toast.makeText(context, "\uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ub2e8\ub9d0\uae30\uc785\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (((m_width == 1024 && m_height == 600) || (m_width == 600 && m_height == 1024)
				|| (m_width == 800 && m_height == 600) || (m_width == 600 && m_height == 800))
				&& KeypadView.GALAXY_TAB_SUPPORT_MODE == 0) {
			Toast.makeText(context, "\uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ub2e8\ub9d0\uae30\uc785\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}
	}

	/**
	 * Fits the columns into the usable width. Example: width 1080, portrait, class below 9, alnum,
	 * scale 3, key image 60: the gap is 9*3/1.5=18, the start is 12, and the rate is
	 * (1080-24)/(660+180)=1.257. The gap becomes 22 after rescaling, keys are 75 wide, and the
	 * start is (1080-(825+220))/2=17. It returns m_width.
	 */
	protected int DetectResolution() {
		int marginNumKeyDenominator = 0;

		m_kProp = new DeviceProperty();
		m_kProp.DetectResolution(context);

		m_kProp.getDeviceDescription();

		m_height = m_kProp.getHeight();
		m_width = m_kProp.getWidth();

		m_density = m_kProp.getDensity();
		m_scale = m_kProp.getScale();

		// A negative leftRightMargin selects the 4 dip default, and any other value is used as
		// given. Either is multiplied by m_scale.
		if (leftRightMargin < 0)
			marginNumKeyDenominator = COMMON_LEFT_OUTSIDE_GAP_DIP;
		else
			marginNumKeyDenominator = leftRightMargin;

		int colCount = COMMON_ALL_SPAN;
		if (keyPadType == KEYPAD_TYPE_NUMBER)
			colCount = COMMON_NUMBER_ALL_SPAN;

		// gap between buttons, by screen class, keypad type and orientation
		int gapDenominator;
		// Small screen classes, or scale 2 and above, use the normal gap constants, and larger
		// classes use the "LARGE" ones. Each then depends on keypad kind and orientation.
		if (m_kProp.m_resolution < 9 || m_scale >= 2.0f) {
			if (keyPadType != KEYPAD_TYPE_NUMBER) {
				if (m_kProp.m_bPortrait)
					gapDenominator = COMMON_PORT_BUTTON_GAP_PX;
				else
					gapDenominator = COMMON_LAND_BUTTON_GAP_PX;
			} else {
				if (m_kProp.m_bPortrait)
					gapDenominator = COMMON_PORT_NUMBER_BUTTON_GAP_PX;
				else
					gapDenominator = COMMON_LAND_NUMBER_BUTTON_GAP_PX;
			}
		} else if (keyPadType != KEYPAD_TYPE_NUMBER) {
			if (m_kProp.m_bPortrait)
				gapDenominator = COMMON_LARGE_PORT_BUTTON_GAP_PX;
			else
				gapDenominator = COMMON_LARGE_LAND_BUTTON_GAP_PX;
		} else {
			if (m_kProp.m_bPortrait)
				gapDenominator = COMMON_LARGE_PORT_NUMBER_BUTTON_GAP_PX;
			else
				gapDenominator = COMMON_LARGE_LAND_NUMBER_BUTTON_GAP_PX;
		}

		m_iGapAlpha = (int) (gapDenominator * m_scale / 1.5f);

		m_iStartPos = (int) (marginNumKeyDenominator * m_scale);
		int alnumWidth, alnumSumImageLength;
		int iKeyWidth;
		if (keyPadType == KEYPAD_TYPE_NUMBER) {
			iKeyWidth = resources.getIdentifier(KEY_PRE_STRING[NUMBER_KEY_KEY_PRE_TYPE] + decodeString(new char[] {}).intern(), "drawable",
					packageName);
		} else {
			iKeyWidth = resources.getIdentifier(KEY_PRE_STRING[ALNUM_KEY_KEY_PRE_TYPE] + decodeString(new char[] {}).intern(), "drawable",
					packageName);
		}
		// The intrinsic width of one character key image is the column unit. If the name does not
		// resolve, getDrawable throws Resources.NotFoundException.
		alnumWidth = resources.getDrawable(iKeyWidth).getIntrinsicWidth();

		// width the keys are fitted into
		alnumSumImageLength = m_width;
		// Some screen classes fit the keys into a fixed width rather than the full screen width.
		// This only changes the rate, because the start is recentred on m_width below.
		if ((m_kProp.m_resolution == 2 || m_kProp.m_resolution == 3) && m_kProp.IsLandScape()) {
			alnumSumImageLength = 320;
		} else if (m_kProp.m_resolution == 6 && m_kProp.IsLandScape()) {
			alnumSumImageLength = 800;
		} else if (m_kProp.m_resolution == 8
				&& (KeypadView.GALAXY_TAB_SUPPORT_MODE == 1)) {

			if (m_kProp.IsPortrait()) {
				alnumSumImageLength = 480;
			} else {
				alnumSumImageLength = 800;
			}
		}

		// Shifting left by one doubles the margin, so ATS is the width left after both outer
		// margins.
		float ATS = (float) alnumSumImageLength - (m_iStartPos << 1);
		m_upScaleRate = ATS / (alnumWidth * colCount + m_iGapAlpha * (colCount - 1));

		// The gap is recomputed with the rate, so the rows no longer exactly fill ATS. m_iStartPos
		// is therefore recentred from the rounded key width.
		m_iGapAlpha = (int) (gapDenominator * m_upScaleRate * m_scale / 1.5f);

		if (m_kProp.m_resolution >= 5) {
			if (m_kProp.IsPortrait()) {
				// Class 5 and above in portrait doubles the row spacing. All other cases use one
				// gap.
				m_iTopMargin = m_iGapAlpha << 1;
			} else {
				m_iTopMargin = m_iGapAlpha;
			}
		} else {
			m_iTopMargin = m_iGapAlpha;
		}
		m_iGapNumber = m_iGapAlpha;
		m_iGapCommand = m_iGapAlpha;
		m_iStartPos = (m_width - (Math.round(m_upScaleRate * alnumWidth) * colCount + m_iGapAlpha * (colCount - 1))) / 2;

		// width of a button spanning 1..colCount columns
		int keyWidth = Math.round(alnumWidth * m_upScaleRate);
		// Maps a span count n to n key widths plus n-1 gaps. With the example above, 1 gives 75, 2
		// gives 172 and 3 gives 269.
		m_BtnSpanWidthMap = new HashMap<Integer, Integer>();
		for (int i = 0; i < colCount; i++) {
			m_BtnSpanWidthMap.put(i + 1, Math.round(keyWidth * (i + 1) + m_iGapAlpha * (i)));
		}
		return m_width;
	}

	/**
	 * Snaps a width to the nearer neighbouring span, and a tie goes to the smaller one. Example
	 * with 75/172: 160 gives 172, 100 gives 75, and 70 gives 75 because span 1 always rounds up.
	 * Only spans 1 to size-1 are compared, and anything wider, or a missing map, returns the input
	 * unchanged.
	 */
	private int getBtnSpanWidth(int defaultSize) {

		if (m_BtnSpanWidthMap == null)
			return defaultSize;

		for (int i = 1; i < m_BtnSpanWidthMap.size(); i++) {
			if (m_BtnSpanWidthMap.get(i) == null || m_BtnSpanWidthMap.get(i) < defaultSize)
				continue;

			// snap to the nearer of the two neighbouring span widths
			if (i != 1) {

				int topCount = m_BtnSpanWidthMap.get(i) - defaultSize;
				int dowCount = defaultSize - m_BtnSpanWidthMap.get(i - 1);

				if (topCount < dowCount) {
					return m_BtnSpanWidthMap.get(i);
				} else {
					return m_BtnSpanWidthMap.get(i - 1);
				}
			} else {
				return m_BtnSpanWidthMap.get(i);
			}

		}

		return defaultSize;
	}

	/**
	 * Decodes the resource, returns a copy with 12 px corner radius, and recycles the decoded
	 * input, so only the returned drawable's bitmap stays usable.
	 */
	public static Drawable getRoundedDrawable(Resources src, int resId) {
		Bitmap input = BitmapFactory.decodeResource(src, resId);
		float roundPx = 12.0f;
		Bitmap output = getRoundedCornerBitmap(input, roundPx);

		BitmapDrawable bd = new BitmapDrawable(src, output);

		input.recycle();

		return bd;
	}

	/**
	 * Clears an ARGB_8888 canvas to transparent and draws an opaque rounded rectangle. SRC_IN then
	 * keeps source pixels only where that shape was drawn, which leaves the corners transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * Resolves background ids once per layout pass. A name that does not resolve stores 0, and
	 * setKeyImage's getDrawable then throws for the keys that need it.
	 */
	private void getKeyBackground() {

		m_alphaKeyBackground1ID = resources.getIdentifier("transkey_alnum_key_background1", "drawable", packageName);
		m_alphaKeyBackground2ID = resources.getIdentifier("transkey_alnum_key_background2", "drawable", packageName);
		m_alphaKeyPressBackgroundID = resources.getIdentifier("transkey_alnum_key_background_down",
				"drawable", packageName);

		m_numberKeyBackgroundID = resources.getIdentifier("transkey_number_key_background", "drawable",
				packageName);
		m_numberKeyPressBackgroundID = resources.getIdentifier("transkey_number_key_background_down",
				"drawable", packageName);

	}

	/**
	 * Returns the image's intrinsic size, which callers scale for layout. Negative codes, for
	 * command and dummy keys, get a state-list background made from the image and its pressed
	 * variant. Character keys get a shared background with the image as their foreground.
	 */
	private Rect setKeyImage(Key key, String imageName, String pressImageName) {

		int resourceId = resources.getIdentifier(imageName, "drawable", packageName);
		Drawable imageDrawable = resources.getDrawable(resourceId);

		if (imageDrawable == null)
			return null;

		if (key.keyCode < 0) {
			// command key: the image itself is the background
			StateListDrawable drawble = new StateListDrawable();

			int resID_Press = resources.getIdentifier(pressImageName, "drawable", packageName);

			imageDrawable = resources.getDrawable(resourceId);
			Drawable imageDrawble_down = resID_Press != 0 ? resources.getDrawable(resID_Press) : null;
			if (imageDrawable != null)
				drawble.addState(new int[] { -android.R.attr.state_pressed }, imageDrawable);

			// With disableSymbol set, the symbol-change key gets no pressed image and only shows
			// its normal state.
			if (disableSymbol == true && key.keyCode == KEY_CODE_SYMBOL_CHANGE)
				;
			else if (imageDrawble_down != null)
				drawble.addState(new int[] { android.R.attr.state_pressed }, imageDrawble_down);
			key.setBackgroundDrawable(drawble);
		}
		else // make normal key
		{
			Drawable imageDrawable_up;
			Drawable imageDrawable_down;
			if (keyPadType == KEYPAD_TYPE_NUMBER) {
				imageDrawable_up = resources.getDrawable(m_numberKeyBackgroundID);
				// Pressed backgrounds exist only when listenerType is exactly 1. Touch mode, and
				// any value other than 0 or 1, keep a fixed background.
				if (listenerType == 1) // onClick Event
				{
					imageDrawable_down = resources.getDrawable(m_numberKeyPressBackgroundID);
					StateListDrawable drawble = new StateListDrawable();
					drawble.addState(new int[] { -android.R.attr.state_pressed },
							imageDrawable_up);
					drawble.addState(new int[] { android.R.attr.state_pressed },
							imageDrawable_down);

					key.setBackgroundDrawable(drawble);
				} else { // touch event
					key.setBackgroundDrawable(imageDrawable_up);
				}
			} else { // alphabet mode
				// The symbol keypad always uses background2. Other alnum keypads use background1
				// for key indexes 0 to 9 and background2 for the rest.
				if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL)
					imageDrawable_up = resources.getDrawable(m_alphaKeyBackground2ID);
				else
					imageDrawable_up = key.keyCode < 10 ? resources.getDrawable(m_alphaKeyBackground1ID)
							: resources.getDrawable(m_alphaKeyBackground2ID);

				if (listenerType == 1) {
					imageDrawable_down = resources.getDrawable(m_alphaKeyPressBackgroundID);
					StateListDrawable drawble = new StateListDrawable();
					drawble.addState(new int[] { -android.R.attr.state_pressed },
							imageDrawable_up);
					drawble.addState(new int[] { android.R.attr.state_pressed },
							imageDrawable_down);

					key.setBackgroundDrawable(drawble);
				} else {
					key.setBackgroundDrawable(imageDrawable_up);
				}
			}
			key.setImageDrawable(imageDrawable);
		}

		return new Rect(0, 0, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());

	}

	/**
	 * Required before any touch in touch mode, because onInterceptTouchEvent calls the listener
	 * without a null check.
	 */
	public void setKeypadActionListener(KeypadActionListener keypadActionListener) {
		this.keypadListener = keypadActionListener;
	}

	/**
	 * Forwards clicks from Key views only. The null check makes clicks before
	 * setKeypadActionListener do nothing.
	 */
	@Override
	public void onClick(View view) {
		if (keypadListener != null && view instanceof Key) {
			keypadListener.onKey((Key) view);
		}
	}

	/**
	 * Every child of the command row is cast to Key. The result is null when no space key exists,
	 * as on the number keypad.
	 */
	protected Key getSpaceKey() {
		int cnt;
		LinearLayout linearLayout = (LinearLayout) findViewById(resources.getIdentifier(MTRANSKEY_ROW_ID[4], "id", packageName));
		cnt = linearLayout.getChildCount();

		for (int i = 0; i < cnt; i++) {
			Key key = (Key) linearLayout.getChildAt(i);
			if (key.keyCode == KEY_CODE_SPACE)
				return key;
		}

		return null;
	}

	/**
	 * In click mode the superclass decides. Otherwise the result is still the superclass's own, so
	 * the keys keep receiving the touch stream this method watches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (listenerType == 1) {

			return super.onInterceptTouchEvent(ev);
		}

		Key currentKeyInfo;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			m_iCurrentPosX = (int) ev.getX();
			m_iCurrentPosY = (int) ev.getY();

			currentKeyInfo = GetCurrentKeyInfo(m_iCurrentPosX, m_iCurrentPosY);

			if (currentKeyInfo != null) {

				m_iCurrentChar = currentKeyInfo.iKey;

				// The popup is redrawn only when the finger reaches a different key, which keeps
				// MOVE events on one key from calling onDrawPopup repeatedly.
				if (m_iPrevChar == m_iCurrentChar) {
					break;
				}
				m_iPrevChar = m_iCurrentChar;

				int[] cords = new int[2];
				// The key's position in the window is handed to it through setBallonPos for the
				// listener's popup.
				currentKeyInfo.getLocationInWindow(cords);

				// show the popup over the key under the finger
				currentKeyInfo.setBallonPos(cords[0], cords[1]);
				keypadListener.onDrawPopup(currentKeyInfo);
			} else {
				// Leaving all key rectangles clears the tracking and asks the listener to remove
				// the popup with null.
				m_iPrevChar = m_iCurrentChar = 0;
				keypadListener.onDrawPopup(null);
			}
			break;
		case MotionEvent.ACTION_UP:
			m_iCurrentPosX = (int) ev.getX();
			m_iCurrentPosY = (int) ev.getY();

			// The key under the finger at release is delivered, even if the touch started on
			// another key. Release over a gap or a dummy delivers nothing.
			currentKeyInfo = GetCurrentKeyInfo(m_iCurrentPosX, m_iCurrentPosY);

			if (currentKeyInfo != null) {
				keypadListener.onKey(currentKeyInfo);
			}
			m_iPrevChar = m_iCurrentChar = 0;
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);

	}

	@Override
	public boolean onTouch(View v, MotionEvent motion) {
		// touches are not consumed here
		return false;
	}

	// returns the character key whose area contains the given point
	public Key GetCurrentKeyInfo(int posX, int posY) {
		Key keyTemp = null;

		// HashMap order is unspecified, and bounds are inclusive on all four sides. A point on a
		// shared edge may therefore match either key. Coordinates are those of this view, as
		// KeyInfoAddList records them.
		Iterator<Map.Entry<Integer, Object>> acIter = m_Keymap.entrySet().iterator();

		Map.Entry<Integer, Object> entry;

		while (acIter.hasNext()) {
			entry = acIter.next();
			keyTemp = (Key) entry.getValue();
			if (posX >= keyTemp.iLeft && posX <= keyTemp.iRight && posY >= keyTemp.iTop && posY <= keyTemp.iBottom) {
				return keyTemp;
			}
		}
		return null;
	}

	/**
	 * Returns null when the name does not resolve. Otherwise it returns a rectangle at the origin
	 * with the drawable's intrinsic size.
	 */
	public Rect getImageSize(String resIconName) {

		int keyCmdImage;
		Drawable cmdIamge = null;
		keyCmdImage = resources.getIdentifier(resIconName, "drawable", getContext().getPackageName());
		if (keyCmdImage == 0)
			return null;
		cmdIamge = resources.getDrawable(keyCmdImage);
		if (cmdIamge == null)
			return null;
		Rect rect = new Rect();
		rect.left = 0;
		rect.right = cmdIamge.getIntrinsicWidth();

		rect.top = 0;
		rect.bottom = cmdIamge.getIntrinsicHeight();
		return rect;
	}

	// stores the key's position so touches can be mapped back to it
	public void KeyInfoAddList(Key curKey, int keyCode, String resIconName, int rowIndex, int colIndex) {
		// The first recorded key fixes the button size for all later ones, so every character key
		// is assumed to match its image size.
		if (g_iButtonWidth == 0 || g_iButtonHeight == 0) {
			Rect rect = getImageSize(resIconName);
			g_iButtonWidth = rect.right - rect.left;
			g_iButtonHeight = rect.bottom - rect.top;
			g_iButtonWidth = Math.round(g_iButtonWidth * m_upScaleRate);
			g_iButtonHeight = Math.round(g_iButtonHeight * m_upScaleRate);
		}

		int posX = 0;
		int posY = 0;
		// the fourth row starts after the shift key, which may be a double width key
		if (rowIndex == 3) {
			colIndex++;
			if (g_iShiftButtonWidth > g_iButtonWidth * 1.5f)
				colIndex++;
		}
		if (keyPadType == KEYPAD_TYPE_NUMBER) {
			// Example: column 2, start 17, width 75, gap 22 gives x = 17+150+44 = 211. y adds the
			// top margin once, then the height plus margin for each row above.
			posX = m_iStartPos + g_iButtonWidth * colIndex + m_iGapNumber * (colIndex);
			posY = m_iKeyPadTop + m_iTopMargin + (g_iButtonHeight * rowIndex) + m_iTopMargin * rowIndex;
		} else {
			posX = m_iStartPos + g_iButtonWidth * colIndex + m_iGapAlpha * (colIndex);
			posY = m_iKeyPadTop + m_iTopMargin + (g_iButtonHeight * rowIndex) + m_iTopMargin * rowIndex;
		}

		// In portrait each row adds topPadding once for itself and once for each row above, so row
		// 2 gets 3*topPadding. highestTopPadding is added to all rows at setInfo.
		if (m_kProp.IsPortrait()) {
			posY += this.topPadding * (rowIndex + 1);
			if (rowIndex > 3) {
				posY = posY + this.line3Padding;
			}
		}
		curKey.setInfo(keyCode, posX, posY + this.highestTopPadding, g_iButtonWidth, g_iButtonHeight, rowIndex, colIndex);
		m_Keymap.put(keyCode, curKey);
	}

	public static final int mTK_ERROR = 0;
	public static final int mTK_ERROR_NONE = 1;

	public static final int mTK_OLD_TYPE_ABCD_LOWER = 0;
	public static final int mTK_OLD_TYPE_ABCD_UPPER = 1;
	public static final int mTK_OLD_TYPE_SYMBOL1 = 2;
	public static final int mTK_OLD_TYPE_SYMBOL2 = 3;

	public static final int mTK_TYPE_UNIQUEID_NOTUSE = 0;
	public static final int mTK_TYPE_UNIQUEID_USE = 1;

	public static final int mTK_TYPE_CRYPT_LOCAL = 0;
	public static final int mTK_TYPE_CRYPT_SERVER = 1;

	public static final int mTK_TYPE_TEXT_IMAGE = 0;
	public static final int mTK_TYPE_TEXT_PASSWORD = 1;
	public static final int mTK_TYPE_TEXT_PASSWORD_EX = 2;
	public static final int mTK_TYPE_TEXT_PASSWORD_IMAGE = 3;

	public static final String mTK_PARAM_DATA_LENGTH = "mTK_dataLength";

	public static final String mTK_PARAM_NAME_LABEL = "mTK_label";
	public static final String mTK_PARAM_UNIQUEID = "";

	public static final String mTK_PARAM_UNIQUEID_EX = "";

	/**
	 * These codes match the table suffixes, so 4 selects STRING_TABLE4 and 9 selects
	 * STRING_TABLE9. KEYPAD_TYPE_NUMBER repeats the value 4.
	 */
	public static final int mTK_TYPE_KEYPAD_NUMBER = 4;
	public static final int mTK_TYPE_KEYPAD_QWERTY_LOWER = 5;
	public static final int mTK_TYPE_KEYPAD_QWERTY_UPPER = 6;
	public static final int mTK_TYPE_KEYPAD_ABCD_LOWER = 7;
	public static final int mTK_TYPE_KEYPAD_ABCD_UPPER = 8;
	public static final int mTK_TYPE_KEYPAD_SYMBOL = 9;
	public static final String mTK_PARAM_SECURE_KEY = "mTK_secureKey";
	public static final String mTK_PARAM_SECURE_DATA = "mTK_secureData";

	public static final String mTK_PARAM_DUMMY_DATA = "mTK_dummyData";

	public static final String mTK_PARAM_INPUT_TYPE = "mTK_inputType";
	public static final String mTK_PARAM_INPUT_MAXLENGTH = "mTK_maxLength";
	public static final String mTK_PARAM_KEYPAD_TYPE = "mTK_keypadType";
	public static final String mTK_PARAM_ERROR = "mTK_error";
	public static final String mTK_PARAM_ERROR_MESSAGE = "mTK_errorMessage";

	public static final String mTK_PARAM_CIPHER_DATA = "mTK_cipherData";
	public static final String mTK_PARAM_CIPHER_DATA_EX = "mTK_cipherDataEx";
	public static final String mTK_PARAM_CIPHER_DATA_EX_PADDING = "mTK_cipherDataExPadding";
	public static final String mTK_PARAM_CRYPT_ALGORITHM = "mTK_cryptAlgorithm";
	public static final String mTK_PARAM_CRYPT_TYPE = "mTK_cryptType";

	// key codes of the command keys
	public static final int KEY_CODE_LAYOUT_CHANGE = -1;
	/**
	 * All command codes are negative and character key codes are indexes of 0 or more. setKeyImage
	 * and the command row rely on that split.
	 */
	public static final int KEY_CODE_SYMBOL_CHANGE = -2;
	public static final int KEY_CODE_SYMBOL_CHANGE_ALPHA = -3;
	public static final int KEY_CODE_SPACE = -4;
	public static final int KEY_CODE_ENTER = -5;
	public static final int KEY_CODE_SHIFT = -6;
	public static final int KEY_CODE_SHIFT_ON = -7;
	public static final int KEY_CODE_DELETE = -8;
	/**
	 * Being negative, dummy keys are drawn in the command style.
	 */
	public static final int KEY_CODE_DUMMY = -9;
	public static final int KEY_CODE_CLOSE_2COLUM = -10;

	/**
	 * The first four ids are the character rows, and the fifth is the command row.
	 */
	static final String[] MTRANSKEY_ROW_ID = { "transKeypad_row1", "transKeypad_row2", "transKeypad_row3",
			"transKeypad_row4", "transKeypad_row5" };
	static String KEYPAD_PRE_NUMBER_DUMMY = "transkey_number_dummy";
	static String KEYPAD_PRE_ALNUM_DUMMY = "transkey_alnum_dummy";

	// indexes into KEY_PRE_STRING: ENG, CAP, KEY, SYM, NUM, ALNUM_CMD, NUM_CMD
	static int ALNUM_ENG_KEY_PRE_TYPE = 0;
	static int ALNUM_CAP_KEY_PRE_TYPE = 1;
	static int ALNUM_KEY_KEY_PRE_TYPE = 2;
	static int ALNUM_SYM_KEY_PRE_TYPE = 3;
	static int NUMBER_KEY_KEY_PRE_TYPE = 4;
	static int ALNUM_CMD_KEY_PRE_TYPE = 5;
	static int NUMBER_CMD_KEY_PRE_TYPE = 6;

	static String[] KEY_PRE_STRING = { "transkey_alnum_eng_", "transkey_alnum_cap_", "transkey_alnum_key_",
			"transkey_alnum_sym_", "transkey_number_key_", "transkey_alnum_cmd_", "transkey_number_cmd_" };

	// encoded key tables of each keypad type
	public static int[] STRING_TABLE4 = {};
	public static int[] STRING_TABLE5 = {};
	public static int[] STRING_TABLE6 = {};
	public static int[] STRING_TABLE7 = {};
	public static int[] STRING_TABLE8 = {};
	public static int[] STRING_TABLE9 = {};

	/**
	 * Built once when the class initializes, so it does not follow later reassignment of the
	 * public tables.
	 */
	static int[] KEYPAD_LENGTH = { STRING_TABLE5.length, STRING_TABLE6.length, STRING_TABLE7.length,
			STRING_TABLE8.length, STRING_TABLE9.length };

	// { image number, key code }
	static final int[][] ICON_ENG_CMD_TABLE = { { 1, KEY_CODE_SHIFT }, { 0, KEY_CODE_DELETE },		// Shift | Delete
			{ 3, KEY_CODE_LAYOUT_CHANGE }, { 2, KEY_CODE_SYMBOL_CHANGE }, 						// Layout | Symbol
			{ 4, KEY_CODE_SPACE }, { 9, KEY_CODE_CLOSE_2COLUM },								// Space | Close
			{ 5, KEY_CODE_ENTER } };															// Enter

	static final int[][] ICON_SYMBOL_CMD_TABLE = { { 1, KEY_CODE_SHIFT }, { 0, KEY_CODE_DELETE },	// Shift | Delete
		{ 3, KEY_CODE_LAYOUT_CHANGE }, { 7, KEY_CODE_SYMBOL_CHANGE_ALPHA }, 					// Layout | Alphabet
		{ 4, KEY_CODE_SPACE }, { 9, KEY_CODE_CLOSE_2COLUM },									// Space | Close
		{ 5, KEY_CODE_ENTER } };																// Enter

	/**
	 * Has no shift entry, so the number keypad's command row starts at delete with cmd_loop at 0.
	 */
	static final int[][] ICON_NUMBER_CMD_TABLE = { { 0, KEY_CODE_DELETE }, { 9, KEY_CODE_CLOSE_2COLUM },
			{ 5, KEY_CODE_ENTER } };

	/**
	 * Span count mapped to pixel width. It stays null until DetectResolution runs, and
	 * getBtnSpanWidth then returns widths unchanged.
	 */
	Map<Integer, Integer> m_BtnSpanWidthMap;

	/**
	 * line3Padding is applied in portrait only and clamped at 50. topPadding is added per row in
	 * portrait, and highestTopPadding to row 0 and to every recorded rectangle.
	 */
	private int line3Padding = 0;
	private int topPadding = 0;
	private int highestTopPadding = 0;

	private boolean useTalkBack = false;
	private boolean supportAccessibilitySpeakPassword = false;
	boolean disableSymbol = false;

	boolean useResBtnSound = false;
	/**
	 * 0 means touch mode, handled through onInterceptTouchEvent. Any other value uses click
	 * listeners, and only 1 also gets pressed backgrounds.
	 */
	int listenerType = 0;

	private final int COMMON_ALL_SPAN = 11;
	private final int COMMON_NUMBER_ALL_SPAN = 4;

	/**
	 * Each gap constant is multiplied by m_scale/1.5 and later by m_upScaleRate.
	 */
	private final int COMMON_PORT_BUTTON_GAP_PX = 9;
	private final int COMMON_LAND_BUTTON_GAP_PX = 4;

	private final int COMMON_PORT_NUMBER_BUTTON_GAP_PX = 7;
	private final int COMMON_LAND_NUMBER_BUTTON_GAP_PX = 4;

	private final int COMMON_LARGE_PORT_BUTTON_GAP_PX = 9;
	private final int COMMON_LARGE_LAND_BUTTON_GAP_PX = 12;

	private final int COMMON_LARGE_PORT_NUMBER_BUTTON_GAP_PX = 12;
	private final int COMMON_LARGE_LAND_NUMBER_BUTTON_GAP_PX = 3;

	private final int COMMON_LEFT_OUTSIDE_GAP_DIP = 4;

	/**
	 * 0 until DetectResolution runs. Every key width and height is the intrinsic image size times
	 * this rate.
	 */
	private float m_upScaleRate = 0.0f;

	public float getScaleRate() {
		return m_upScaleRate;
	}

	/**
	 * 0 and 1 turn on the early-return device checks, and 1 also changes close-key skipping and
	 * image suffixes at resolution class 8.
	 */
	protected static int GALAXY_TAB_SUPPORT_MODE = 2;

	public static int getGalaxyTabSupport() {
		return GALAXY_TAB_SUPPORT_MODE;
	}

	/**
	 * Built on each call from Global.CMVP_MODULE_SUPPORT_MODE and a decodeString result, placed
	 * between "4." and ".14".
	 */
	public static String getVersion() {
		return "4." + Global.CMVP_MODULE_SUPPORT_MODE + "." + decodeString(new char[] {}).intern() + ".14";
	}

	private static long seedKey;

	/**
	 * Passes the input through StringDecoder.decode with seedKey. Each char from index 4 on is
	 * then XORed with the char at i%4 and with (i-4)*seedKey, keeping the low 16 bits. The first
	 * four chars serve only as mixing values and are left out of the result.
	 */
	private static String decodeString(char[] __targetChar) {
		__targetChar = StringDecoder.decode(seedKey, __targetChar);
		for (int i = 4; i < __targetChar.length; i++) {
			__targetChar[i] = (char) (__targetChar[i] ^ __targetChar[i % 4] ^ (i - 4) * seedKey);
		}
		return new String(__targetChar, 4, __targetChar.length - 4);
	}

	/**
	 * Called from the static block at the top of the class, before any decodeString call.
	 */
	static void initStatics() {
		seedKey = 164751277104499496L;
	}

}
