/*
 * Builds a secure on-screen keypad popover out of image buttons. At construction, init turns the
 * integer table for the keypad type into a char buffer and adds ' ' dummy slots, either placed at
 * random or copied from a given buffer. It then inflates the layout, and createKeyboardLayOut
 * fills four key rows and a command row with Key views. DetectResolution runs first inside
 * createKeyboardLayOut, because the scale rate, gaps and span-width map it sets decide every
 * button's size and place. Presses reach the KeypadActionListener either through onClick or, when
 * listenerType is 0, through onInterceptTouchEvent. That path hit-tests the key bounds stored in
 * m_Keymap and keeps the highlight in preKey between events.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import listener.KeypadActionListener;

/**
 * The root view is both the click listener for buttons and the touch listener for dummy keys and,
 * when listenerType is 0, for character keys.
 */
public class KeypadViewPopover extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
	
	private static final String TAG = "KeypadView";	
	private static final String LOG_TAG = "TransKey";	
	
	public static final int mTK_ERROR = 0;
	public static final int mTK_ERROR_NONE = 1;
	
	public static final String mTK_PARAM_DATA_LENGTH = "mTK_dataLength";
	public static final String mTK_PARAM_DUMMY_DATA = "mTK_dummyData";
	public static final String mTK_PARAM_ERROR = "mTK_error";
	public static final String mTK_PARAM_ERROR_MESSAGE = "mTK_errorMessage";		
	public static final String mTK_PARAM_INPUT_MAXLENGTH = "mTK_maxLength";
	public static final String mTK_PARAM_INPUT_TYPE	= "mTK_inputType";					
	public static final String mTK_PARAM_KEYPAD_TYPE = "mTK_keypadType";
	public static final String mTK_PARAM_NAME_LABEL = "mTK_label";					
	
	public static final int mTK_TYPE_TEXT_IMAGE	 = 0;
	public static final int mTK_TYPE_TEXT_PASSWORD = 1;
	public static final int mTK_TYPE_TEXT_PASSWORD_EX = 2;
	public static final int mTK_TYPE_TEXT_PASSWORD_IMAGE = 3;
	
	public static final int mTK_TYPE_CRYPT_LOCAL = 0;
	public static final int mTK_TYPE_CRYPT_SERVER = 1;   
	public static final int mTK_TYPE_UNIQUEID_NOTUSE = 0;
	public static final int mTK_TYPE_UNIQUEID_USE	= 1;
	public static final String mTK_PARAM_UNIQUEID = "mTK_uniqueId";
	public static final String mTK_PARAM_CRYPT_TYPE = "mTK_cryptType";
	public static final String mTK_PARAM_CIPHER_DATA = "mTK_cipherData";	
	public static final String mTK_PARAM_CIPHER_DATA_EX_PADDING = "mTK_cipherDataExPadding";	
	public static final String mTK_PARAM_SECURE_DATA = "mTK_secureData";
	public static final String mTK_PARAM_SECURE_KEY = "mTK_secureKey";
	public static final String mTK_PARAM_UNIQUEID_EX = "mTK_uniqueIdEx";
	public static final String mTK_PARAM_CRYPT_ALGORITHM = "mTK_cryptAlgorithm";
	public static final String mTK_PARAM_CIPHER_DATA_EX = "mTK_cipherDataEx";
	public static final String DEFAULT_CIPHER_ALGORITHM = "SEED";
	
	public static final int mTK_OLD_TYPE_ABCD_LOWER = 0;
	public static final int mTK_OLD_TYPE_ABCD_UPPER = 1;
	public static final int mTK_OLD_TYPE_SYMBOL1 = 2;
	public static final int mTK_OLD_TYPE_SYMBOL2 = 3;
	
	public static final int mTK_TYPE_KEYPAD_NUMBER	= 4;
	public static final int mTK_TYPE_KEYPAD_QWERTY_LOWER = 5;
	public static final int mTK_TYPE_KEYPAD_QWERTY_UPPER = 6;
	public static final int mTK_TYPE_KEYPAD_ABCD_LOWER = 7;
	public static final int mTK_TYPE_KEYPAD_ABCD_UPPER = 8;

	public static final int mTK_TYPE_KEYPAD_SYMBOL = 9;
	
	
	/**
	 * Command keys use these negative codes, while character keys get their non-negative order
	 * among real keys as keyCode. setKeyImage and setKeyBackground choose their drawing path by
	 * the sign of keyCode.
	 */
	public static final int KEY_CODE_LAYOUT_CHANGE = -1;
	public static final int KEY_CODE_SYMBOL_CHANGE = -2;
	public static final int KEY_CODE_SYMBOL_CHANGE_ALPHA = -3;
	public static final int KEY_CODE_SPACE = -4;
	public static final int KEY_CODE_ENTER = -5;
	public static final int KEY_CODE_SHIFT = -6;
	public static final int KEY_CODE_SHIFT_ON = -7;
	public static final int KEY_CODE_DELETE = -8;
	public static final int KEY_CODE_DUMMY = -9;	
	public static final int KEY_CODE_CLOSE_2COLUM = -10;

	/**
	 * Keypad Type
	 */
	public static final int KEYPAD_TYPE_NUMBER = 4;	
	
	/**
	 * One char per key slot, in row order. A ' ' marks a dummy slot, and any other char is passed
	 * through TransKeyCipher.DEC_WORD before it picks a key image.
	 */
	StringBuffer transStringTable;
	
	Context context;
	LayoutInflater inflater;
	
	KeypadActionListener keypadListener;
	
	DeviceProperty m_kProp;
	
	/**
	 * Selects the char table, the command table, the column count and the image prefixes.
	 * KEYPAD_TYPE_NUMBER and mTK_TYPE_KEYPAD_NUMBER share the value 4.
	 */
	public int keyPadType;

	// Key 정보를 저장 할 Map
	Map<Integer, Object> m_Keymap = new HashMap<Integer, Object>();

	// 버튼의 _기본_ 크기
	int g_iButtonWidth = 0;
	int g_iButtonHeight = 0;
	/**
	 * Width of the shift button after scaling. KeyInfoAddList uses it to push row 3 keys one extra
	 * column right when shift is wider than one and a half keys.
	 */
	int g_iShiftButtonWidth = 0;
	
	// 키의 현재 좌표 정보 
	int m_iCurrentPosX = 0;
	int m_iCurrentPosY = 0;
	
	/**
	 * The char of the key last highlighted during a press; reset to 0 on release or when the
	 * finger leaves every key.
	 */
	int m_iPrevChar = 0;
	int m_iCurrentChar = 0;
	
	/**
	 * Set to false when createKeyboardLayOut refuses to build keys; callers read it through
	 * isSupported().
	 */
	private boolean isSupported		= true;
	
	Resources resources;
	String packageName;
	View transkeyPadLayout;
	
	private int m_alphaKeyBackground1ID;
	private int m_alphaKeyBackground2ID;
	private int m_alphaKeyDownBackgroundID;
	private int m_numberKeyBackgroundID;
	private int m_numberKeyDownBackgroundID;
	
	/**
	 * Number of ' ' slots generateDummyIndex aims for. init always overwrites this default.
	 */
	int dummyKeyCount = 4;
	
	int m_width = 0;
	
	int m_height = 0;
	
	float m_density = 0;
	float m_scale = 1.0f;

	/**
	 * Ratio from a key image's pixel size to its size on screen, computed in DetectResolution and
	 * applied to every button width and height.
	 */
	float m_downScaleRate = 0;
	/**
	 * Scale for the size of typed characters: screen width over 480 in portrait or over 800 in
	 * landscape, forced to 1 on large resolutions.
	 */
	private float m_editCharScaleRate = 0.f;
	
	int m_iKeyPadTop = 0;
	
	int m_iTopMargin = 0;
	
	int m_iStartPos = 0;
	
	/**
	 * Gaps in pixels between alnum keys, number keys and command buttons. DetectResolution sets
	 * all three to the same scaled value.
	 */
	int m_iGapAlpha = 0;
	int m_iGapNumber = 0;
	int m_iGapCommand = 0;
	
	int m_iRealDataLengthAtStart = 0;
	
	boolean m_bSequential = false;
	/**
	 * Column count of an alnum row and of a number row. It is also the number of spans kept in
	 * m_BtnSpanWidthMap.
	 */
	private final int COMMON_ALL_SPAN = 11;
	private final int COMMON_NUMBER_ALL_SPAN = 4;
	private final int COMMON_LAND_BUTTON_GAP_PX = 4;
	private final int COMMON_LAND_NUMBER_BUTTON_GAP_PX = 4;
    private final int COMMON_LEFT_OUTSIDE_GAP_DIP = 10;			
	
	private final float COMMON_PORT_SCREEN_WIDTH_DEFAULT_IMAGE		= 480;
	private final float COMMON_LAND_SCREEN_WIDTH_DEFAULT_IMAGE		= 800;
	
	/**
	 * Extra bottom margin for row 3. setBtnParam caps it at 50.
	 */
	int line3Padding = 0;
	private int topPadding = 0;
	private int highestTopPadding = 0;
	
	boolean disableSymbol = false;
	
	/**
	 * Maps a span count (1, 2, ...) to the pixel width of that many keys plus the gaps between
	 * them. getBtnSpanWidth uses it to snap command buttons to the key grid.
	 */
	Map<Integer, Integer> m_BtnSpanWidthMap;
	
	/**
	 * Width the keys must fit in. A value of 0 means the screen width, and DetectResolution clamps
	 * larger values to the screen width.
	 */
	int m_popupWidth = 0;
	

	boolean useResBtnSound = false;
	
	/**
	 * When 0, character keys report through onInterceptTouchEvent and have their highlight drawn
	 * by hand. When 1, they use onClick and a pressed-state drawable. Any other value uses onClick
	 * with hand-drawn backgrounds.
	 */
	int listenerType = 0;
	
	boolean useTalkBack = false;
	
	boolean supportAccessibilitySpeakPassword = false;
	
	boolean isUpperFixMode = false;

	int language = 0;
	
	/**
	 * The key currently drawn as pressed by onInterceptTouchEvent, so its normal background can be
	 * restored when the finger moves or lifts.
	 */
	private Key preKey = null;
	
	/**
	 * keypad 의 row ID를 저장한 array
	 */
	static final String[] MTRANSKEY_ROW_ID = {
		"transKeypad_row1", "transKeypad_row2", "transKeypad_row3", "transKeypad_row4", "transKeypad_row5"
	};
	
	/**
	 * Source values for the number keypad, one entry per digit key. init appends each as a char.
	 */
	public static int[] STRING_TABLE4 = {
		137, 25, 153, 41, 169, 57, 185, 73, 201, 9
	};
	
	/**
	 * Source values for the lower-case QWERTY keypad; each entry becomes one char in
	 * transStringTable.
	 */
	public static int[] STRING_TABLE5 = {
		137, 25, 153, 41, 169, 57, 185, 73, 201, 9,
		139, 187, 163, 27, 43, 203, 171, 195, 243, 11,
		131, 155, 35, 51, 179, 67, 83, 211, 99, 91,
		75, 147, 59, 19, 115, 227, 1
	};
	
	public static int[] STRING_TABLE6 = {
		137, 25, 153, 41, 169, 57, 185, 73, 201, 9,
		138, 186, 162, 26, 42, 202, 170, 194, 242, 10,
		130, 154, 34, 50, 178, 66, 82, 210, 98, 90,
		74, 146, 58, 18, 114, 226, 1
	};
	
	public static int[] STRING_TABLE7 = {
		137, 25, 153, 41, 169, 57, 185, 73, 201, 9,
		131, 19, 147, 35, 163, 51, 179, 67, 195, 83,
		211, 99, 227, 115, 243, 11, 139, 27, 155, 43,
		171, 59, 187, 75, 203, 91, 1
	};
	
	public static int[] STRING_TABLE8 = {
		137, 25, 153, 41, 169, 57, 185, 73, 201, 9,
		130, 18, 146, 34, 162, 50, 178, 66, 194, 82,
		210, 98, 226, 114, 242, 10, 138, 26, 154, 42,
		170, 58, 186, 74, 202, 90, 1
	};	
	
	/**
	 * Source values for the symbol keypad, which is shorter than the alnum tables;
	 * generateDummyIndex pads it with five trailing spaces.
	 */
	public static int[] STRING_TABLE9 = {
		129, 2, 145, 33, 161, 122, 49, 81, 65, 193,
		3, 225, 233, 106, 218, 234, 217, 177, 97, 113,
		241, 123, 250, 209, 107, 219, 235, 89, 17, 105,
		121, 249
	};
	
	/**
	 * SecureKeyPad 화면 이미지 리소스 파일명
	 */
	static String KEYPAD_PRE_NUMBER_DUMMY			= "transkey_popover_number_dummy";
	static String KEYPAD_PRE_ALNUM_DUMMY			= "transkey_popover_alnum_dummy";	
	
	/**
	 * Indexes into KEY_PRE_STRING, which pick the image-name prefix for a key kind.
	 */
	static int ALNUM_ENG_KEY_PRE_TYPE				 = 0;
	static int ALNUM_CAP_KEY_PRE_TYPE				 = 1;
	static int ALNUM_KEY_KEY_PRE_TYPE				 = 2;
	static int ALNUM_SYM_KEY_PRE_TYPE				 = 3;
	static int NUMBER_KEY_KEY_PRE_TYPE			  = 4;
	static int ALNUM_CMD_KEY_PRE_TYPE				 = 5;
	static int NUMBER_CMD_KEY_PRE_TYPE			   = 6;
	
	/**
	 * Drawable name prefixes. A key's resource name is a prefix plus a number, with "_down"
	 * appended for the pressed image.
	 */
	static String[] KEY_PRE_STRING 					= {
		"transkey_popover_alnum_eng_", 
		"transkey_popover_alnum_cap_", 
		"transkey_popover_alnum_key_",
		"transkey_popover_alnum_sym_",
		"transkey_popover_number_key_",
		"transkey_popover_alnum_cmd_",
		"transkey_popover_number_cmd_"
	};
	
	/**
	 * Lengths of the five alnum and symbol tables, in the same order as the tables 5 to 9.
	 */
	static int[] KEYPAD_LENGTH = {
		STRING_TABLE5.length,
		STRING_TABLE6.length,
		STRING_TABLE7.length,	
		STRING_TABLE8.length,
		STRING_TABLE9.length
	};

	/**
	 * Each row is {image suffix, key code}. Shift and delete are placed inside row 3 by
	 * createKeyboardLayOut, which advances nCmdIndex past them, so the bottom row starts at the
	 * layout-change entry.
	 */
	static final int[][] ICON_ENG_CMD_TABLE = {
		{1, KEY_CODE_SHIFT},			// Shift
		{0, KEY_CODE_DELETE},		   // Delete
		{3, KEY_CODE_LAYOUT_CHANGE},	// Layout change
		{2, KEY_CODE_SYMBOL_CHANGE},	// Symbol change
		{4, KEY_CODE_SPACE},			// Space
		{9, KEY_CODE_CLOSE_2COLUM},	// Close
		{5, KEY_CODE_ENTER}		// Enter
	};
	
	/**
	 * Same layout as the English table, except that the symbol-change entry returns to letters and
	 * uses image 7.
	 */
	static final int[][] ICON_SYMBOL_CMD_TABLE = {
		{1, KEY_CODE_SHIFT},			// Shift
		{0, KEY_CODE_DELETE},		   // Delete
		{3, KEY_CODE_LAYOUT_CHANGE},	// Layout change
		{7, KEY_CODE_SYMBOL_CHANGE_ALPHA},	// Symbol change alpha
		{4, KEY_CODE_SPACE},			// Space
		{9, KEY_CODE_CLOSE_2COLUM},	// Close
		{5, KEY_CODE_ENTER}		// Enter
	};
	
	/**
	 * The number keypad never builds row 3, so nCmdIndex stays 0 and all three entries are
	 * visited. Delete and enter are drawn, and close is skipped.
	 */
	static final int[][] ICON_NUMBER_CMD_TABLE = {
		{0, KEY_CODE_DELETE},		   // Delete
		{9, KEY_CODE_CLOSE_2COLUM},	// Close
		{5, KEY_CODE_ENTER}		// Enter
	};	
	
	/**
	 * The four constructors differ only in which options they set. Options that a constructor does
	 * not take keep their field defaults, such as line3Padding 0, disableSymbol false,
	 * isUpperFixMode false and language 0.
	 */
	public KeypadViewPopover(Context context, int _keyPadType, int _dummyKeyCount,
			int _realPasswordLength, boolean _bSequential, int line3Padding, int topPadding,
			int highestTopPadding, boolean disableSymbol,
			int _popupWidth,
			boolean _useResBtnSound, int _listenerType, boolean useTalkBack, boolean supportAccessibilitySpeakPassword,
			boolean isUpperFixMode, int language)
	{
		super(context);

		this.line3Padding = line3Padding;
		this.disableSymbol = disableSymbol;
		this.topPadding = topPadding;
		this.highestTopPadding = highestTopPadding;
		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.isUpperFixMode = isUpperFixMode;
		this.language = language;
		this.m_popupWidth = _popupWidth;
		
		// Fields must be assigned before init, because init builds the whole layout right away and
		// reads them.
		init(_keyPadType, _dummyKeyCount, null, _realPasswordLength, 
				_bSequential, _useResBtnSound, _listenerType);
	}
	
	public KeypadViewPopover(Context context, int _keyPadType, int _dummyKeyCount, 
			int _realPasswordLength, boolean _bSequential,
			int popupWidth,
			boolean useResBtnSound, int listenerType, int topPadding, int highestTopPadding, boolean useTalkBack, boolean supportAccessibilitySpeakPassword,
			int language)
	{
		super(context);

		this.m_popupWidth = popupWidth;
		this.topPadding = topPadding;
		this.highestTopPadding = highestTopPadding;
		this.useTalkBack = useTalkBack;
		this.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
		this.language = language;
		
		init(_keyPadType, _dummyKeyCount, null, _realPasswordLength, 
				_bSequential, useResBtnSound, listenerType);
	}
	
	public KeypadViewPopover(Context context, int _keyPadType, int _dummyKeyCount, 
			StringBuffer sb, int _realPasswordLength, boolean _bSequential, int line3Padding, 
			int topPadding,
			boolean disableSymbol,
			int popupWidth, 
			boolean useResBtnSound, int listenerType)
	{
		super(context);
		
		this.line3Padding = line3Padding;
		this.disableSymbol = disableSymbol;
		this.topPadding = topPadding;
		this.m_popupWidth = popupWidth;
		
		init(_keyPadType, _dummyKeyCount, sb, _realPasswordLength, 
				_bSequential, useResBtnSound, listenerType);
	}
	
	public KeypadViewPopover(Context context, int _keyPadType, int _dummyKeyCount, 
			StringBuffer sb, int _realPasswordLength, boolean _bSequential,
			int popupWidth,
			boolean useResBtnSound, int listenerType)
	{
		super(context);
		
		this.m_popupWidth = popupWidth;
		
		init(_keyPadType, _dummyKeyCount, sb, _realPasswordLength, 
				_bSequential, useResBtnSound, listenerType);
	}
	
	/**
	 * Fills transStringTable for the keypad type, places the dummy slots, inflates and attaches
	 * the layout, then builds the buttons. Any keypad type not listed in the switch leaves the
	 * table empty.
	 */
	private void init(int _keyPadType, int _dummyKeyCount, StringBuffer sb, 
			int _realPasswordLength, boolean _bSequential,
			boolean _useResBtnSound, int _listenerType)
	{
		keyPadType = _keyPadType;
		dummyKeyCount = _dummyKeyCount;

		// Starts at a capacity of 50, which holds the longest table plus its dummies without
		// growing.
		transStringTable = new StringBuffer(50);
		
		m_iRealDataLengthAtStart = _realPasswordLength;
		m_bSequential = _bSequential;
		useResBtnSound = _useResBtnSound;
		listenerType = _listenerType;
		
		switch(_keyPadType) {
		case KEYPAD_TYPE_NUMBER:
			for (int i = 0; i < STRING_TABLE4.length; i++) {
				transStringTable.append((char)STRING_TABLE4[i]);
			}
			break;
		case mTK_TYPE_KEYPAD_QWERTY_LOWER:
			for (int i = 0; i < STRING_TABLE5.length; i++) {
				transStringTable.append((char)STRING_TABLE5[i]);
			}
			break;
		case mTK_TYPE_KEYPAD_QWERTY_UPPER:
			for (int i = 0; i < STRING_TABLE6.length; i++) {
				transStringTable.append((char)STRING_TABLE6[i]);
			}
			break;
		case mTK_TYPE_KEYPAD_ABCD_LOWER:
			for (int i = 0; i < STRING_TABLE7.length; i++) {
				transStringTable.append((char)STRING_TABLE7[i]);
			}			
			break;
		case mTK_TYPE_KEYPAD_ABCD_UPPER:
			for (int i = 0; i < STRING_TABLE8.length; i++) {
				transStringTable.append((char)STRING_TABLE8[i]);
			}			
			break;
		case mTK_TYPE_KEYPAD_SYMBOL:
			for (int i = 0; i < STRING_TABLE9.length; i++) {
				transStringTable.append((char)STRING_TABLE9[i]);
			}			
			break;
		}		
		
		context = getContext();
		
		this.context = context;
		resources = this.getResources();
		packageName = this.context.getPackageName();
		
		// With a buffer given, the dummy slots land where that buffer has spaces, so a rebuilt
		// keypad keeps an earlier arrangement. Otherwise new random slots are drawn.
		if (sb == null) generateDummyIndex();
		else copyDummyString(sb, transStringTable);
	
		// The layout is added to this view before createKeyboardLayOut runs, because that method
		// finds the row layouts with findViewById on this view.
		int layout_id = resources.getIdentifier("transkey_popover_keypad", "layout", packageName);
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		transkeyPadLayout = inflater.inflate(layout_id, null);
		this.addView(transkeyPadLayout);

		createKeyboardLayOut();

		setOnTouchListener(this);

	}
	
	// 기존 배열의 더미 위치를 그대로 복사한다.
	private void copyDummyString(StringBuffer sb, StringBuffer string) 
	{
		int length = sb.length();
		for (int i = 0; i < length; i++)
		{
			if (sb.charAt(i) == ' ')
			{
				string.insert(i, ' ');
			}
		}
	}

	/**
	 * Scatters ' ' dummy slots into transStringTable with a SecureRandom. The row structure
	 * decides where they may land: rows 0–2 take up to 11 slots and row 3 takes up to 8 between
	 * shift and delete.
	 */
	private void generateDummyIndex() {
		
		Random random;
		
		try {
			int i = transStringTable.length();
			int targetLength = i + dummyKeyCount;
			
			random = SecureRandom.getInstance("SHA1PRNG");
			
			// QWERTY always gets five dummies, whatever dummyKeyCount is. The ranges are 0–10 and
			// 11–21 for the first two rows, two in 22–31 and 22–32 for the third, and one in 33–40
			// for the last. A later insert in the same range can land before an earlier one.
			if (keyPadType == mTK_TYPE_KEYPAD_QWERTY_UPPER || keyPadType == mTK_TYPE_KEYPAD_QWERTY_LOWER)
			{
				int nIndex;
				
				nIndex = random.nextInt(11);
				transStringTable.insert(nIndex, ' ');
				
				nIndex = random.nextInt(11);
				transStringTable.insert(nIndex + 11, ' ');
				
				nIndex = random.nextInt(10);
				transStringTable.insert(nIndex + 22, ' ');
				
				nIndex = random.nextInt(11);
				transStringTable.insert(nIndex + 22, ' ');
				
				nIndex = random.nextInt(8);
				transStringTable.insert(nIndex + 33, ' ');
			}
			else if (keyPadType == mTK_TYPE_KEYPAD_ABCD_LOWER || keyPadType == mTK_TYPE_KEYPAD_ABCD_UPPER)
			{
				int nIndex = random.nextInt(11);
				transStringTable.insert(nIndex, ' ');
				
				for (int elementIndex = i - 11; i < targetLength; ) 
				{
					nIndex = random.nextInt(elementIndex);
					transStringTable.insert(nIndex + 11, ' ');
					
					i = transStringTable.length();
				}
			}
			else
			{
				// Number and symbol keypads take dummyKeyCount spaces anywhere before the current
				// end. Example: 10 digits with 2 dummies draw positions in 0–9, then 0–10.
				while (i < targetLength) 
				{
					int randomIndex = random.nextInt(i);
					transStringTable.insert(randomIndex, ' ');
					i = transStringTable.length();
				}
			}
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// The symbol table is shorter than the grid, so five spaces are appended and later drawn
		// as dummy keys.
		if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL) {
			transStringTable.append("     ");
		}
	}

	/**
	 * Sets margins for the shift and delete buttons (margins) and for character and dummy keys
	 * (params) in slot colPos of row rowPos. Only params gets the extra highestTopPadding on row
	 * 0.
	 */
	private void setBtnParam(LinearLayout.LayoutParams margins, LinearLayout.LayoutParams params, int colPos, int rowPos)
	{
		params.topMargin = m_iTopMargin + topPadding;
		params.bottomMargin = 0;
		margins.topMargin = m_iTopMargin + topPadding;
		margins.bottomMargin = 0;
		if (rowPos == 0)
		{
			params.topMargin += highestTopPadding;
		}
		if (colPos != 0)
		{
			if (keyPadType == mTK_TYPE_KEYPAD_NUMBER)
			{
				params.leftMargin = m_iGapNumber;
				params.rightMargin = 0;

				margins.leftMargin = m_iGapCommand;
				margins.rightMargin = 0;
			}
			else
			{
				params.leftMargin = m_iGapAlpha;
				params.rightMargin = 0;

				margins.leftMargin = m_iGapCommand;
				margins.rightMargin = 0;
			}
		}
		else
		{
			margins.leftMargin = m_iStartPos;
			margins.rightMargin = 0;

			// Shift 버튼 다음에 오는 첫 번째 키
			if (rowPos == 3 && keyPadType != mTK_TYPE_KEYPAD_NUMBER)
			{
				params.leftMargin = m_iGapAlpha;
			}
			else
			{
				params.leftMargin = m_iStartPos;
			}
			params.rightMargin = 0;
		}
		
		// The row 3 bottom padding applies only once DetectResolution has found a non-zero screen
		// size. It is capped at 50, and the cap is stored back into line3Padding.
		if (rowPos == 3)
		{
			if (m_height != 0 && m_width != 0)
			{
				if (line3Padding > 0)
				{
					if (line3Padding >= 50)
					{
						line3Padding = 50;
					}
					
					margins.bottomMargin = line3Padding;
					params.bottomMargin = line3Padding;
				}
			}
			
		}
	}
	
	/**
	 * Builds all rows in one pass over transStringTable. Each ' ' becomes a dummy key and every
	 * other char becomes a character key, until the real-key count or the buffer runs out. Row 3
	 * is framed by shift and delete, then the remaining command-table entries fill row 4.
	 */
	protected void createKeyboardLayOut() 
	{
		// Must come first: it sets m_downScaleRate, the gaps and m_BtnSpanWidthMap, which every
		// size computed below depends on.
		DetectResolution();
		
		// Any support mode other than 2 shows an unsupported-device toast and builds no keys,
		// leaving the keypad empty with isSupported() false.
		if (KeypadView.GALAXY_TAB_SUPPORT_MODE != 2)
		{
			 Toast.makeText(context, "지원하지 않는 단말기입니다.", Toast.LENGTH_LONG).show();
			 isSupported = false;
			 return;
		}

		// 접근성 설정에 따라 키 문자를 읽어줄지 여부
		boolean speakKeyChar = true;
		// From API 15, when the speak_password secure setting equals the string decodeText
		// returns, speakKeyChar turns false, and character keys and space then get a generic
		// description under TalkBack.
		if (Build.VERSION.SDK_INT >= 15 && supportAccessibilitySpeakPassword)
		{
			String speakPassword = Settings.Secure.getString(getContext().getContentResolver(), 
					"speak_password");
			
			if (decodeText(new byte[]{-127}, 127, null, null).intern().equals(speakPassword))
			{
				speakKeyChar = false;
			}
		}

		// Defaults suit the alnum keypads. The number keypad switches to its own command table,
		// dummy image and 4 columns, and the symbol keypad only swaps its command table.
		int layoutCmd[][] = ICON_ENG_CMD_TABLE;
		String KEYPAD_PRE_DUMMY = KEYPAD_PRE_ALNUM_DUMMY;
		int maxBtnCount = COMMON_ALL_SPAN;
		
		if (keyPadType == KEYPAD_TYPE_NUMBER)
		{
			layoutCmd = ICON_NUMBER_CMD_TABLE;
			KEYPAD_PRE_DUMMY = KEYPAD_PRE_NUMBER_DUMMY;
			maxBtnCount = COMMON_NUMBER_ALL_SPAN;
		}
		else if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL)
		{
			layoutCmd = ICON_SYMBOL_CMD_TABLE;
		}
		
		resources.getIdentifier(KEYPAD_PRE_DUMMY, "drawable", packageName);
		
		// Number of real chars that may become keys. A non-space slot met after this many keys
		// ends the row, while spaces past it still become dummies.
		int mKeypadLength = 0;
		
		switch (keyPadType) {
		case KEYPAD_TYPE_NUMBER:
			mKeypadLength =  STRING_TABLE4.length;
			break;
		case mTK_TYPE_KEYPAD_QWERTY_LOWER:
			mKeypadLength = STRING_TABLE5.length;
			break;
		case mTK_TYPE_KEYPAD_QWERTY_UPPER:
			mKeypadLength = STRING_TABLE6.length;
			break;
		case mTK_TYPE_KEYPAD_ABCD_LOWER:
			mKeypadLength = STRING_TABLE7.length;
			break;
		case mTK_TYPE_KEYPAD_ABCD_UPPER:
			mKeypadLength = STRING_TABLE8.length;
			break;
		case mTK_TYPE_KEYPAD_SYMBOL:
			mKeypadLength = STRING_TABLE9.length;
			break;
		}
		
		int nKeyCount = 0;
		int nIndex = 0;
		// 추가된 명령 버튼 수 (하단 행의 시작 위치)
		int nCmdIndex = 0;
		
		String keyName = null; 
		String keyDownName;
		
		LinearLayout.LayoutParams margins, params;
		
		// Loads the background resource ids that setKeyImage applies below, so it must run before
		// any key is built.
		getKeyBackground();

		// The number keypad stops after three rows of four slots, which fits 10 digits plus 2
		// dummies exactly.
		for (int nRowPos = 0; nRowPos < 4; nRowPos++)
		{
			if (keyPadType == KEYPAD_TYPE_NUMBER)
			{
				if (nRowPos == 3)
				{
					break;
				}
			}
			
			int nBtnCnt = 0;
			LinearLayout layout = (LinearLayout)findViewById(resources.getIdentifier(
					MTRANSKEY_ROW_ID[nRowPos], "id", packageName));
			
			// Each pass fills one slot with fresh LayoutParams, since every added view keeps the
			// params object it was given.
			while (nBtnCnt < maxBtnCount)
			{
				
				margins = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				setBtnParam(margins, params, nBtnCnt, nRowPos);

				// #### 특수버튼 시작 ####
				if (nRowPos == 3)
				{
					// Shift 버튼
					if (nBtnCnt == 0) {
						Key ibSpecialBtn;
						Rect btnSize;

						if (keyPadType != mTK_TYPE_KEYPAD_QWERTY_UPPER && keyPadType != mTK_TYPE_KEYPAD_ABCD_UPPER) {
							keyName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + decodeText(new byte[]{-125}, 
									127, null, null).intern();
						}
						else if (isUpperFixMode) {
							keyName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + "fix";
						}
						else {
							keyName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + decodeText(new byte[]{-126}, 
									127, null, null).intern();
						}

						ibSpecialBtn = new Key(context, ICON_ENG_CMD_TABLE[0][1]);
						keyDownName = keyName + "_down";
						
						btnSize = setKeyImage(ibSpecialBtn, keyName, keyDownName);

						ibSpecialBtn.setOnClickListener(this);

						// The shift width is snapped to the key grid through getBtnSpanWidth, so
						// it lines up with whole key spans.
						margins.width = getBtnSpanWidth(Math.round(btnSize.right * m_downScaleRate));
						margins.height = Math.round(btnSize.bottom * m_downScaleRate);
						
						ibSpecialBtn.setLayoutParams(margins);

						ibSpecialBtn.setFocusable(false);
						if (keyPadType == mTK_TYPE_KEYPAD_QWERTY_UPPER
								|| keyPadType == mTK_TYPE_KEYPAD_ABCD_UPPER) {
							ibSpecialBtn.setContentDescription("소문자변경");
						} else {
							ibSpecialBtn.setContentDescription("대문자변경");
						}
						
						layout.addView(ibSpecialBtn);
						
						if (useResBtnSound)
						{
							ibSpecialBtn.setSoundEffectsEnabled(false);
						}

						// Counting shift here makes the bottom command row skip the table's shift
						// entry.
						nCmdIndex += 1;
						
						g_iShiftButtonWidth = Math.round((btnSize.right - btnSize.left) * m_downScaleRate);
					}

					// Delete 버튼
					if (nBtnCnt == 8) {
						Key ibSpecialBtn;
						Rect btnSize;
						
						keyName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + ICON_ENG_CMD_TABLE[1][0];

						ibSpecialBtn = new Key(context, ICON_ENG_CMD_TABLE[1][1]);
						keyDownName = keyName + "_down";
						btnSize = setKeyImage(ibSpecialBtn, keyName, keyDownName);

						ibSpecialBtn.setOnClickListener(this);
						
						margins.width = getBtnSpanWidth(Math.round(btnSize.right * m_downScaleRate));
						margins.height = Math.round(btnSize.bottom * m_downScaleRate);
						
						ibSpecialBtn.setLayoutParams(margins);

						ibSpecialBtn.setFocusable(false);
						if (useTalkBack)
						{
							ibSpecialBtn.setContentDescription("삭제");
						}
						else
						{
							ibSpecialBtn.setContentDescription("버튼");
						} 
						
						layout.addView(ibSpecialBtn);
						
						if (useResBtnSound)
						{
							ibSpecialBtn.setSoundEffectsEnabled(false);
						}
						
						nCmdIndex += 1;
	
						// Delete 버튼으로 행이 끝난다.
						break;
					}
				}

				// #### 특수버튼 끝 ####

				if (nIndex < transStringTable.length()) {

					char curKeyChar;
					
					curKeyChar = transStringTable.charAt(nIndex);
					
					nIndex += 1;		
					
					// A dummy uses the same image for normal and pressed states and has a negative
					// code, so it gets a plain state-list background. It is never added to
					// m_Keymap, so hit tests pass over it.
					if (curKeyChar == ' ') {
						// 더미 버튼
						Key ibDummy = new Key(context, KEY_CODE_DUMMY);
						
						keyName = KEYPAD_PRE_DUMMY;
						
						// 배경 설정
						Rect btnSize = setKeyImage(ibDummy, keyName, keyName);

						ibDummy.setOnTouchListener(this);
						
						params.width = getBtnSpanWidth(Math.round(btnSize.right * m_downScaleRate));
						params.height = Math.round(btnSize.bottom * m_downScaleRate);
						
						ibDummy.setLayoutParams(params);
						ibDummy.setContentDescription("");
						layout.addView(ibDummy);

						nBtnCnt += 1;
						continue;
					} else if (nKeyCount < mKeypadLength) {

						// The decoded char decides which image prefix and number name this key.
						char curKey = (char) TransKeyCipher.DEC_WORD(curKeyChar);

						int keyType = KEY_PRE_STRING.length;
						// The key's order among real keys, not counting dummies. Digits and
						// symbols use it as their image number.
						int layoutHex = nKeyCount;

						if (Character.isLowerCase(curKey)) {
							// a - z 문자 그대로
							keyType = ALNUM_ENG_KEY_PRE_TYPE;
							// Letters are numbered from 'a' or 'A'; for example 'c' gives
							// "transkey_popover_alnum_eng_2".
							keyName = KEY_PRE_STRING[keyType] + (curKey - 97);
						} else if (Character.isUpperCase(curKey)) {
							// A - Z 대문자
							keyType = ALNUM_CAP_KEY_PRE_TYPE;
							keyName = KEY_PRE_STRING[keyType] + (curKey - 65);
						} else if (Character.isDigit(curKey)) {
							// 0 - 9 숫자 그대로
							if (keyPadType == KEYPAD_TYPE_NUMBER) {
								keyType = NUMBER_KEY_KEY_PRE_TYPE;
								keyName = KEY_PRE_STRING[keyType] + layoutHex;
							} else {
								keyType = ALNUM_KEY_KEY_PRE_TYPE;
								keyName = KEY_PRE_STRING[keyType] + layoutHex;
							}
						} else if (!Character.isSpace(curKey)) {
							// 특수문자
							if (layoutHex >= 10 && layoutHex < 21) {
								keyType = ALNUM_KEY_KEY_PRE_TYPE;
								keyName = KEY_PRE_STRING[keyType] + layoutHex;
							} else {
								if (layoutHex >= 21) {
									layoutHex -= COMMON_ALL_SPAN;
								}
								keyType = ALNUM_SYM_KEY_PRE_TYPE;
								keyName = KEY_PRE_STRING[keyType] + layoutHex;
							}
						}

						// The key code is the key's order among real keys, so it is non-negative,
						// and setKeyImage draws the image as foreground over a background picked
						// by setKeyBackground.
						Key ibStandardBtn = new Key(context, nKeyCount);
						ibStandardBtn.setClickable(true);
						
						if (useTalkBack && speakKeyChar)
						{
							ibStandardBtn.setContentDescription(String.valueOf(curKey));
						}
						else
						{
							ibStandardBtn.setContentDescription("버튼");
						}

						keyDownName = keyName + "_down";
						
						Rect btnSize = setKeyImage(ibStandardBtn, keyName,
								keyDownName);

						if (this.listenerType == 0)
						{
							ibStandardBtn.setOnTouchListener(this);
						}
						else
						{
							ibStandardBtn.setOnClickListener(this);
						}

						// Unlike command buttons, character keys keep their scaled image width
						// without snapping to a span.
						params.width = Math.round(btnSize.right * m_downScaleRate);
						params.height = Math.round(btnSize.bottom * m_downScaleRate);
						
						ibStandardBtn.setLayoutParams(params);
						ibStandardBtn.setFocusable(false);
						layout.addView(ibStandardBtn);

						// The decoded char is passed as the index, so it becomes both the m_Keymap
						// key and the value reported in iKey during touch tracking.
						KeyInfoAddList(ibStandardBtn, curKey, keyName, nRowPos, nBtnCnt);

						// 인덱스 증가
						nKeyCount += 1;		
						nBtnCnt += 1;
						continue;
					}
					// The real-key count has been reached on a non-dummy slot, so this row ends;
					// the buffer running out below ends it too.
					break;
				} else {
					break;
				}
				
			}
		}
		
		// 하단 명령 버튼 행
		LinearLayout cmdLayout = (LinearLayout)findViewById(resources.getIdentifier(
				MTRANSKEY_ROW_ID[4], "id", packageName));
		int nCmdCnt = 0;
		
		// nCmdIndex already counts shift and delete for alnum keypads, so only the remaining
		// entries are drawn here.
		while (nCmdIndex < layoutCmd.length)
		{
			// 닫기 버튼은 건너뛴다.
			if (layoutCmd[nCmdIndex][1] == KEY_CODE_CLOSE_2COLUM)
			{
				// Stepping over close relies on another entry following it, which holds in all
				// three command tables.
				nCmdIndex++;
			}
			
			LinearLayout.LayoutParams cmdParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			cmdParams.topMargin = m_iTopMargin;
			cmdParams.bottomMargin = m_iTopMargin;
			
			// The first command gets the outer start margin and later ones get the command gap, or
			// the number gap on the number keypad.
			if (nCmdCnt == 0)
			{
				cmdParams.leftMargin = m_iStartPos;
				cmdParams.rightMargin = 0;
			}
			else if (keyPadType != KEYPAD_TYPE_NUMBER)
			{
				cmdParams.leftMargin = m_iGapCommand;
				cmdParams.rightMargin = 0;
			}
			else
			{
				cmdParams.leftMargin = m_iGapNumber;
				cmdParams.rightMargin = 0;
			}
			nCmdCnt++;
			
			String cmdName;
			if (keyPadType == KEYPAD_TYPE_NUMBER)
			{
				// The image number comes from the table; for example enter on an alnum keypad is
				// "transkey_popover_alnum_cmd_5".
				cmdName = KEY_PRE_STRING[NUMBER_CMD_KEY_PRE_TYPE] + layoutCmd[nCmdIndex][0];
			}
			else
			{
				cmdName = KEY_PRE_STRING[ALNUM_CMD_KEY_PRE_TYPE] + layoutCmd[nCmdIndex][0];
			}
			
			Key ibCmdBtn = new Key(context, layoutCmd[nCmdIndex][1]);
			
			// 언어별 이미지가 있는 버튼
			if (cmdName.equals("transkey_alnum_cmd_5") || cmdName.equals("transkey_alnum_cmd_9")
					|| cmdName.equals("transkey_number_cmd_5") || cmdName.equals("transkey_number_cmd_9")
					|| cmdName.equals("transkey_number_cmd_8") || cmdName.equals("transkey_popover_alnum_cmd_5")
					|| cmdName.equals("transkey_popover_alnum_cmd_9") || cmdName.equals("transkey_popover_number_cmd_5")
					|| cmdName.equals("transkey_popover_number_cmd_9") || cmdName.equals("transkey_popover_number_cmd_8"))
			{
				switch (language) {
				case 1:
					cmdName = cmdName + "_english";
					break;
				case 2:
					cmdName = cmdName + "_chinese";
					break;
				case 3:
					cmdName = cmdName + "_japanese";
					break;
				case 4:
					cmdName = cmdName + "_vetnamese";
					break;
				case 5:
					cmdName = cmdName + "_mongolian";
					break;
				case 6:
					cmdName = cmdName + "_thai";
					break;
				case 7:
					cmdName = cmdName + "_indonesian";
					break;
				default:
					break;
				}
			}
			
			// Command keys always have negative codes, so setKeyImage gives them a state-list
			// background with a pressed image.
			Rect btnSize = setKeyImage(ibCmdBtn, cmdName, cmdName + "_down");
			ibCmdBtn.setOnClickListener(this);
			
			// The last entry also gets a right margin equal to the start margin, balancing the
			// row.
			if (nCmdIndex == layoutCmd.length - 1)
			{
				cmdParams.rightMargin = m_iStartPos;
			}
			
			// The width is snapped to the nearest span width so command buttons line up with the
			// character grid.
			cmdParams.width = getBtnSpanWidth(Math.round(btnSize.right * m_downScaleRate));
			cmdParams.height = Math.round(btnSize.bottom * m_downScaleRate);
			ibCmdBtn.setLayoutParams(cmdParams);
			ibCmdBtn.setFocusable(false);
			
			if (ibCmdBtn.keyCode == KEY_CODE_LAYOUT_CHANGE)
			{
				ibCmdBtn.setContentDescription("재배열");
			}
			else if (ibCmdBtn.keyCode == KEY_CODE_SYMBOL_CHANGE)
			{
				ibCmdBtn.setContentDescription("특수문자변경");
			}
			else if (ibCmdBtn.keyCode == KEY_CODE_SYMBOL_CHANGE_ALPHA)
			{
				ibCmdBtn.setContentDescription("영문자변경");
			}
			else if (ibCmdBtn.keyCode == KEY_CODE_ENTER)
			{
				ibCmdBtn.setContentDescription("입력완료");
			}
			else if (ibCmdBtn.keyCode == KEY_CODE_CLOSE_2COLUM)
			{
				ibCmdBtn.setContentDescription("입력취소");
			}
			else if (ibCmdBtn.keyCode == KEY_CODE_DELETE)
			{
				ibCmdBtn.setContentDescription("삭제");
			}
			
			// Space is described only under TalkBack. Without TalkBack, every command without a
			// description of its own, which here is space, gets the generic label.
			if (useTalkBack)
			{
				if (ibCmdBtn.keyCode == KEY_CODE_SPACE)
				{
					if (speakKeyChar)
					{
						ibCmdBtn.setContentDescription("공백");
					}
					else
					{
						ibCmdBtn.setContentDescription("버튼");
					}
				}
			}
			else if (ibCmdBtn.keyCode != KEY_CODE_LAYOUT_CHANGE && ibCmdBtn.keyCode != KEY_CODE_SYMBOL_CHANGE
					&& ibCmdBtn.keyCode != KEY_CODE_SYMBOL_CHANGE_ALPHA && ibCmdBtn.keyCode != KEY_CODE_ENTER
					&& ibCmdBtn.keyCode != KEY_CODE_CLOSE_2COLUM && ibCmdBtn.keyCode != KEY_CODE_DELETE)
			{
				ibCmdBtn.setContentDescription("버튼");
			}
			
			cmdLayout.addView(ibCmdBtn);
			
			if (layoutCmd[nCmdIndex][1] == KEY_CODE_DELETE)
			{
				ibCmdBtn.setLongClickable(true);
			}
			
			if (useResBtnSound)
			{
				ibCmdBtn.setSoundEffectsEnabled(false);
			}
			
			nCmdIndex++;
		}
	}
	
	public int getKeypadType() {
		int iKeypadType;
		
		iKeypadType = keyPadType;
		
		return iKeypadType;
	}

	 /**
	  * Reads the screen size, density and scale, then fits one row of key images into the popup
	  * width. It sets m_downScaleRate, the gaps, the top margin and m_BtnSpanWidthMap, and returns
	  * the screen width.
	  */
	 protected int DetectResolution()
	{
		m_kProp = new DeviceProperty();
		m_kProp.DetectResolution(context);
		
		m_kProp.getDeviceDescription();
		
		m_height = m_kProp.getHeight();
		m_width = m_kProp.getWidth();
		
		m_density = m_kProp.getDensity();
		m_scale = m_kProp.getScale();		

		float scaleWidth = m_width;

		// For example, a 720-pixel-wide portrait screen gives 720 / 480 = 1.5.
		if (!(m_kProp.IsPortrait()))
		{
			m_editCharScaleRate = scaleWidth / 800f;
		}
		else
		{
			m_editCharScaleRate = scaleWidth / 480f;	// 암호 글자 크기
		}

		if (m_kProp.m_resolution > 6)
		{
			m_editCharScaleRate = 1.f;
		}
		
		int maxBtnSpan = COMMON_ALL_SPAN;

		if (keyPadType == KEYPAD_TYPE_NUMBER)
		{
			maxBtnSpan = COMMON_NUMBER_ALL_SPAN;
		}
		
		m_iGapAlpha = (int)(m_scale * COMMON_LAND_BUTTON_GAP_PX / 1.5f);

		m_iStartPos = COMMON_LAND_BUTTON_GAP_PX;
		
		// A popup width of 0 means the full screen width; a wider value is clamped to the screen.
		if (this.m_popupWidth != 0)
		{
			if (this.m_popupWidth > m_width)
			{
				this.m_popupWidth = m_width;
			}
		}
		else
		{
			this.m_popupWidth = m_width;
		}
		
		m_iGapAlpha = COMMON_LAND_BUTTON_GAP_PX;
		
		String tempStr = "";
		int nImgWidth = 0;
		
		// The width of one reference key image, found by a name built with decodeText, is the unit
		// that all the scaling below rests on.
		if (keyPadType == KEYPAD_TYPE_NUMBER)
		{
			tempStr = KEY_PRE_STRING[NUMBER_KEY_KEY_PRE_TYPE];
			tempStr = tempStr + decodeText(new byte[]{-127}, 127, null, null).intern();
	        
			nImgWidth = resources.getDrawable(resources.getIdentifier(tempStr,
					"drawable", packageName)).getIntrinsicWidth();
		}
		else
		{
			tempStr = KEY_PRE_STRING[ALNUM_KEY_KEY_PRE_TYPE];
			tempStr = tempStr + decodeText(new byte[]{-127}, 127, null, null).intern();
	        
			nImgWidth = resources.getDrawable(resources.getIdentifier(tempStr,
					"drawable", packageName)).getIntrinsicWidth();
		}
		
		// Usable width: the popup less two outside gaps of 10 dip and two start margins, where <<
		// 1 doubles. Example: a 1080 popup, scale 3 and start 4 give 1080 − 60 − 8 = 1012.
		float realKeyWidth = m_popupWidth - m_scale*COMMON_LEFT_OUTSIDE_GAP_DIP*2f - (m_iStartPos<<1);
		
		// Fits maxBtnSpan images plus the gaps between them. Example: an image 80 wide with 11
		// spans and gap 4 gives 1012 / (880 + 40) = 1.1.
		m_downScaleRate = realKeyWidth / (nImgWidth*maxBtnSpan + m_iGapAlpha*(maxBtnSpan-1));
		
		// The gap scales with the keys; in the example, round(1.1 × 4) = 4 pixels, used for the
		// gaps and the top margin alike.
		int nRealRate = Math.round(m_downScaleRate * COMMON_LAND_BUTTON_GAP_PX);
		
		m_iGapAlpha = nRealRate;
		m_iTopMargin = nRealRate;
		m_iGapCommand = nRealRate;
		m_iGapNumber = nRealRate;
		
		nImgWidth = Math.round(nImgWidth * m_downScaleRate);
		
        m_BtnSpanWidthMap = new HashMap<Integer, Integer>();
		// Span n has width n × scaled image + (n − 1) × gap. With an 88-pixel key and a 4-pixel
		// gap: 1 → 88, 2 → 180, 3 → 272.
		for (int nBtnSpan = 0; nBtnSpan < maxBtnSpan; nBtnSpan++)
		{
			m_BtnSpanWidthMap.put(nBtnSpan+1, Math.round(nImgWidth*(nBtnSpan+1) + m_iGapAlpha*nBtnSpan));
		}
		
		return m_width;
	}
	 
    /**
     * Snaps a width to a span width. It checks spans 1 through size − 1 for the first one at least
     * baseWidth, then returns whichever of it and the span before is closer, with ties going to
     * the smaller. Example with 88 and 180: 170 gives 180, and 100 gives 88.
     */
    private int getBtnSpanWidth(int baseWidth)
    {
    	if (m_BtnSpanWidthMap == null) return baseWidth;
    	
		for (int nIndex = 1; nIndex < m_BtnSpanWidthMap.size(); nIndex++)
		{
			//btnWidth 보다 큰 값 리턴
			if (m_BtnSpanWidthMap.get(nIndex) != null)
			{
				if (m_BtnSpanWidthMap.get(nIndex) >= baseWidth)
				{
					//제일 첫번째 사이즈인 경우 첫번째 값 리턴.
					if (nIndex == 1)
					{
						return m_BtnSpanWidthMap.get(nIndex);
					}
					else
					{
						if ((m_BtnSpanWidthMap.get(nIndex) - baseWidth) < (baseWidth - m_BtnSpanWidthMap.get(nIndex - 1)))
						{
							return m_BtnSpanWidthMap.get(nIndex);
						}
						else
						{
							return m_BtnSpanWidthMap.get(nIndex - 1);
						}
					}
				}
			}
		}
    	
    	// Without a larger span among those checked, the width is left unchanged.
    	return baseWidth;
    }
    
	/**
	 * 가변 배경 이미지를 적용시키기 위한 메소드. 플레인 이미지의 경우 가변테두리가 그려지지 않는다.
	 * 
	 * @param r
	 * Res 객체
	 * @param resourceId
	 * 리소스 고유 ID
	 * @return
	 * 가변 컨트롤 이미지가 저장된 Drawable 객체
	 */
	public static Drawable getRoundedDrawable(Resources r, int resourceId) {
		// Decodes the resource, copies it with corners of radius 12 into a new bitmap, and then
		// recycles the source. This is possible because the copy holds its own pixels.
		Bitmap bitmap = BitmapFactory.decodeResource(r, resourceId);
		Bitmap output = getRoundedCornerBitmap(bitmap, 12);

		BitmapDrawable drawable = new BitmapDrawable(r, output);
		bitmap.recycle();

		return drawable;
	}

	/**
	 * 입력으로 들어오는 원 이미지에서 라운드 처리를 추가하는 메소드.
	 * 
	 * @param bitmap
	 * 원본 이미지 객체
	 * @param pixels
	 * 동그라미 반지름
	 * @return
	 * 각진 부분이 둥근처리 된 RoundBitmap
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
		// Draws an opaque rounded rectangle, then draws the bitmap with SRC_IN so that only pixels
		// inside the rectangle survive. The corners stay transparent, and the fill colour matters
		// only through its alpha.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		RectF rectF = new RectF(rect);

		// 가변 테두리 처리
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
	
	/**
	 * Looks up the key background ids by name. Resources.getIdentifier yields 0 for a missing
	 * name.
	 */
	private void getKeyBackground() {
		Resources res = resources;
		
		m_alphaKeyBackground1ID = res.getIdentifier("transkey_popover_alnum_key_background1", "drawable",
				packageName);
		m_alphaKeyBackground2ID = res.getIdentifier("transkey_popover_alnum_key_background2", "drawable",
				packageName);
		m_alphaKeyDownBackgroundID = res.getIdentifier("transkey_popover_alnum_key_background_down", "drawable",
				packageName);

		m_numberKeyBackgroundID = res.getIdentifier("transkey_popover_number_key_background", "drawable",
				packageName);
		m_numberKeyDownBackgroundID = res.getIdentifier("transkey_popover_number_key_background_down", "drawable",
				packageName);
	}
	
	/**
	 * Draws a character key as normal or pressed, doing nothing for null or command keys. On alnum
	 * keypads the first ten keys (codes 0–9) use background1, while later keys and every symbol
	 * key use background2. onInterceptTouchEvent calls this to move the highlight.
	 */
	private void setKeyBackground(Key ibSpecialBtn, boolean isDown)
	{
		if (ibSpecialBtn == null) return ;

		if (ibSpecialBtn.keyCode >= 0)
		{
			if (!isDown)
			{
				if (keyPadType == KEYPAD_TYPE_NUMBER)
				{
					ibSpecialBtn.setBackgroundResource(m_numberKeyBackgroundID);
				}
				else
				{
					if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL || ibSpecialBtn.keyCode >= 10)
					{
						ibSpecialBtn.setBackgroundResource(m_alphaKeyBackground2ID);
					}
					else
					{
						ibSpecialBtn.setBackgroundResource(m_alphaKeyBackground1ID);
					}
				}
			}
			else
			{
				if (keyPadType == KEYPAD_TYPE_NUMBER)
				{
					ibSpecialBtn.setBackgroundResource(m_numberKeyDownBackgroundID);
				}
				else
				{
					ibSpecialBtn.setBackgroundResource(m_alphaKeyDownBackgroundID);
				}
			}
		}
	}
	
	/**
	 * Builds the same background choice as setKeyBackground, but as a state list, so the platform
	 * shows the pressed image itself. It is used when listenerType is 1 and no touch tracking
	 * runs.
	 */
	private void setKeyStateBackground(Key ibSpecialBtn)
	{
		if (ibSpecialBtn == null) return ;

		if (ibSpecialBtn.keyCode >= 0)
		{
			if (keyPadType == KEYPAD_TYPE_NUMBER)
			{
				Drawable background = resources.getDrawable(m_numberKeyBackgroundID);
				Drawable backgroundPressed = resources.getDrawable(m_numberKeyDownBackgroundID);
				
				StateListDrawable drawable = new StateListDrawable(); 
				drawable.addState(new int[] { -android.R.attr.state_pressed }, background); 
				drawable.addState(new int[] { android.R.attr.state_pressed }, backgroundPressed);
				
				ibSpecialBtn.setBackgroundDrawable(drawable);
				return ;
			}
			
			int identifier = 0;
			if (keyPadType == mTK_TYPE_KEYPAD_SYMBOL || ibSpecialBtn.keyCode >= 10)
			{
				identifier = m_alphaKeyBackground2ID;
			}
			else
			{
				identifier = m_alphaKeyBackground1ID;
			}
			
			Drawable background = resources.getDrawable(identifier);
			Drawable backgroundPressed = resources.getDrawable(m_alphaKeyDownBackgroundID);
			
			StateListDrawable drawable = new StateListDrawable(); 
			drawable.addState(new int[] { -android.R.attr.state_pressed }, background); 
			drawable.addState(new int[] { android.R.attr.state_pressed }, backgroundPressed);
			
			ibSpecialBtn.setBackgroundDrawable(drawable);
		}
	}
	
	/**
	 * Applies images to a key and returns a rect of the normal image's intrinsic size, which
	 * callers scale into layout sizes. Character keys get the image as foreground over a separate
	 * background. Command and dummy keys get a normal or pressed state list as their background
	 * instead.
	 */
	private Rect setKeyImage(Key key, String keyNormal, String keyDown)
	{
		int imgid = resources.getIdentifier(keyNormal, "drawable", packageName);
		Drawable bgDraw = resources.getDrawable(imgid);
		if (bgDraw == null)
		{
			return null;
		}

		if (key.keyCode >= 0)
		{
			if (listenerType != 1)
			{
				setKeyBackground(key, false);
			}
			else
			{
				setKeyStateBackground(key);
			}
			
			key.setImageDrawable(bgDraw);
		}
		else
		{				
			StateListDrawable bgSel = new StateListDrawable();

			int downid = resources.getIdentifier(keyDown, "drawable", packageName);
			Drawable bgDownDraw = resources.getDrawable(downid);

			if (bgDraw != null)
			{			
				bgSel.addState(new int[]{-android.R.attr.state_pressed}, bgDraw);
			}

			// With disableSymbol set, the symbol-change button gets no pressed image, so it does
			// not light up when pressed.
			if (!(disableSymbol && key.keyCode == KEY_CODE_SYMBOL_CHANGE) && bgDownDraw != null) bgSel.addState(new int[]{android.R.attr.state_pressed}, bgDownDraw);

			key.setBackgroundDrawable(bgSel);
		}

		return new Rect(0, 0, bgDraw.getIntrinsicWidth(), bgDraw.getIntrinsicHeight());
	}

	public void setKeypadActionListener(KeypadActionListener kpListener) {
		keypadListener = kpListener ;
	}
	
	@Override
	public void onClick(View _v) {
		// Only Key views are forwarded; clicks on other views and clicks made before a listener is
		// set are dropped.
		if (keypadListener != null) {
			if (_v instanceof Key) {
				Key ib = (Key)_v;
				keypadListener.onKey(ib);
			}
		}
	}

	/**
	 * Scans the bottom command row and returns its space key, or null when that row has none.
	 * Every child is cast to Key, so the row must hold only Key views.
	 */
	protected Key getSpaceKey() {
		Key tempItem;

		int idRc = resources.getIdentifier(
				MTRANSKEY_ROW_ID[4], "id", packageName);

		LinearLayout layout_5 = (LinearLayout)findViewById(idRc);
		int itemChildCnt = layout_5.getChildCount();

		for (int index = 0; index < itemChildCnt; index++) {
			tempItem = (Key)layout_5.getChildAt(index);

			if (tempItem.keyCode == KEY_CODE_SPACE) {
				return tempItem;
			}
		}

		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * When listenerType is 1 this does nothing extra. Otherwise it tracks the finger over
	 * character keys and fires onKey on release. It leaves the interception decision to the
	 * superclass, so the child views still receive the events.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (listenerType == 1)
		{
			return super.onInterceptTouchEvent(ev);
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			m_iCurrentPosX = (int)ev.getX();
			m_iCurrentPosY = (int)ev.getY();

			Key ibCurInfo = GetCurrentKeyInfo(m_iCurrentPosX, m_iCurrentPosY);

			if (ibCurInfo == null) {
				m_iPrevChar = 0;
				m_iCurrentChar = 0;
				setKeyBackground(preKey, false);
				preKey = null;
			} else {

				m_iCurrentChar = ibCurInfo.iKey;

				// The highlight moves only when the finger reaches a different char, which avoids
				// redrawing on every move event.
				if (m_iPrevChar != m_iCurrentChar) {
					m_iPrevChar = m_iCurrentChar;
					setKeyBackground(preKey, false);
					setKeyBackground(ibCurInfo,true);
					preKey = ibCurInfo;
				}
				
			}
			
			break;

		case MotionEvent.ACTION_UP:
			m_iCurrentPosX = (int)ev.getX();
			m_iCurrentPosY = (int)ev.getY();
			Key ibUpInfo = GetCurrentKeyInfo(m_iCurrentPosX, m_iCurrentPosY);

			if (ibUpInfo == null) {
				setKeyBackground(preKey, false);
				preKey = null;
			} else {
				// The key reported is the one under the finger at release, not where the press
				// began, so sliding off a key and onto another picks the second one.
				keypadListener.onKey(ibUpInfo);
				setKeyBackground(ibUpInfo, false);
				preKey = null;
			}

			m_iPrevChar = 0;
			m_iCurrentChar = 0;

			
			break;

		}
		
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Returns the first registered key whose stored bounds contain the point, with edges
	 * inclusive, or null. HashMap iteration order is unspecified, so for overlapping bounds the
	 * match is not fixed.
	 */
	public Key GetCurrentKeyInfo(int _x, int _y) {

		for ( Map.Entry<Integer, Object> key : m_Keymap.entrySet() )
		{
			Key curInfo = (Key)key.getValue();

			if (_x < curInfo.iLeft)
			{

				continue;
			}

			if (_x > curInfo.iRight)
			{
				continue;
			}

			if (_y < curInfo.iTop)
			{

				continue;
			}

			if (_y > curInfo.iBottom)
			{
				continue;
			}
			
			return curInfo;
		}

		return null;
	}

	/**
	 * Returns a rect with left and top at 0 and the drawable's intrinsic width and height as right
	 * and bottom, or null when the name finds no drawable.
	 */
	public Rect getImageSize(String imageName) {
		Rect bound_rc = null;
		
		int resID = resources.getIdentifier(imageName, "drawable", this.getContext().getPackageName());

		if (resID != 0)
		{
			Drawable btnDraw = resources.getDrawable(resID);

			if (btnDraw != null)
			{
				// X, Y, W, H = bound_rc.left, bound_rc.top, bound_rc.right,
				// bound_rc.bottom
				bound_rc = new Rect();
				bound_rc.left = 0;
				bound_rc.right = btnDraw.getIntrinsicWidth();
				bound_rc.top = 0;
				bound_rc.bottom = btnDraw.getIntrinsicHeight();
				return bound_rc;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Records a character key's grid position for hit testing. The first call fixes one shared key
	 * size from its image, scaled by m_downScaleRate.
	 */
	public void KeyInfoAddList(Key _btnInfo, int _index, String _ImageName, int _row, int _col)
	{
		if (g_iButtonWidth == 0 || g_iButtonHeight == 0)
		{
			Rect bound_rc = getImageSize(_ImageName);
			// X, Y, W, H = bound_rc.left, bound_rc.top, bound_rc.right,
			// bound_rc.bottom
			g_iButtonWidth = (bound_rc.right - bound_rc.left);
			g_iButtonHeight = (bound_rc.bottom - bound_rc.top);
			
			//downScale 적용.
			g_iButtonWidth = Math.round(g_iButtonWidth * m_downScaleRate);
			g_iButtonHeight = Math.round(g_iButtonHeight * m_downScaleRate);
		}
		
		// 시프트 버튼 
		if (_row == 3)
		{
			_col += 1;
			if ((float)g_iShiftButtonWidth > (float)g_iButtonWidth * 1.5f)
			{
				_col += 1;
			}
		}

		// Example: start 4, key 88, gap 4 and column 2 give 4 + 176 + 8 = 188.
		int left = m_iStartPos + g_iButtonWidth * _col;
		left += (keyPadType == KEYPAD_TYPE_NUMBER) ? _col*m_iGapNumber : _col*m_iGapAlpha;
		// Example for row 1 with height 120, top margin 4 and no padding: 0 + 4 + 120 + 4 + 0 =
		// 128. topPadding is counted once per row up to and including this one.
		int top = m_iKeyPadTop + m_iTopMargin + g_iButtonHeight * _row + (m_iTopMargin * _row) + (topPadding * (_row + 1));
		if (_row > 3)
		{
			top += line3Padding;
		}
		
		top += highestTopPadding;
		
		_btnInfo.setInfo(_index, left, top, g_iButtonWidth, g_iButtonHeight, _row, _col);
		
		m_Keymap.put(_index, _btnInfo);
	}

	public float getScaleRate() {
		float scaleRate;
		
		scaleRate = m_downScaleRate;
		
		return scaleRate;
	}

	public float getEditCharScaleRate() {
		float editCharScaleRate;
		
		editCharScaleRate = m_editCharScaleRate;
		
		return editCharScaleRate;
	}
	
	public boolean isSupported() {
		return isSupported;
	}

	/** The keypad's width: the popup width, clamped to the screen. */
	public float getKeypadWidth() {
		return m_popupWidth;
	}
	
	/**
	 * Shared state for decodeText, set once by initDecodeTable in the static initializer before
	 * any instance runs.
	 */
	private static char[] decodeTable;
	private static boolean decodeChars;
	private static int decodeShift;
	private static boolean decodeBytes;

	static {
		initDecodeTable();
	}

	/**
	 * Builds a string in reverse element order: each element, shifted by offset, indexes
	 * decodeTable and then has decodeShift subtracted. The flags set by initDecodeTable select the
	 * byte-array branch, so the codes and chars arguments are never read, and callers pass null
	 * for them.
	 */
	private static String decodeText(byte[] text, int offset, int[] codes, char[] chars) {
		char[] table = decodeTable;
		int shift = decodeShift;
		char[] charBuffer;
		if (decodeBytes) {
			int length = text.length;
			charBuffer = new char[length];
			for (int i = 0; i < length; i++) {
				charBuffer[i] = (char) (table[text[length - 1 - i] + offset] - shift);
			}
			return new String(charBuffer);
		}
		if (decodeChars) {
			int length = chars.length;
			charBuffer = new char[length];
			for (int i = 0; i < length; i++) {
				charBuffer[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
			}
			return new String(charBuffer);
		}
		int length = codes.length;
		charBuffer = new char[length];
		for (int i = 0; i < length; i++) {
			charBuffer[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
		}
		return new String(charBuffer);
	}

	static void initDecodeTable() {
		decodeTable = new char[]{'>', 'D', '?'};
		decodeChars = true;
		decodeShift = 14;
		decodeBytes = true;
	}

	/**
	 * Returning false leaves the touch unconsumed, so the view's own click and press handling
	 * still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
