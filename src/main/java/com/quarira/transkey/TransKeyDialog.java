/*
 * Shows a secure on-screen keypad inside a dialog. Keys typed on a KeypadViewPopover are not kept
 * as text: each one becomes a 16-byte block, encrypted by TransKeyCipher and appended to
 * cipherData, while the entry row shows a masked image or a bullet and a random dummy character is
 * recorded. Callers must call init(Intent) first, which reads the mTK_ extras into a
 * TransKeyViewData and creates the cipher, and then showKeypad, whose show() drives onCreate
 * (views, navigation buttons) and onStart (keypad build, sizing, clearing). onKey routes each key
 * to backspace, shift, layout switching, character entry, complete or cancel. Completing,
 * cancelling and pressing back all end in handleClose or handleCancel, which pack the hex cipher
 * text, HMACs, key and length into an Intent for the TransKeyResultListener.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import common.HmacUtils;
import listener.KeypadActionListener;
import common.TransKeyDialogListener;
import common.TransKeyResultListener;
import common.TransKeyUtils;

/**
 * Acts as its own KeypadActionListener for every keypad it builds and as the click listener for
 * the clear-all button; input state lives in m_transKeyViewData and views live in fields filled by
 * initSetRes, so no view work succeeds before onCreate.
 */
public class TransKeyDialog extends Dialog implements View.OnClickListener, KeypadActionListener 
{
	/**
	 * Copy of line3Padding taken in initSet and passed to the constructors of keypad types 5 to 9;
	 * the type 4 constructor does not take it.
	 */
	int m_line3Padding = 0;
	
	String plainTextBuf;
	String dummyTextBuf;
	String cipherTextBuf;
	
	/**
	 * Receives done or cancel with the result Intent; when it is null no result is delivered and
	 * onClick ignores the clear-all button.
	 */
	TransKeyResultListener listener;
	/**
	 * Told of edits as input(0) for an added character, input(1) for a backspace and input(2) for
	 * clear-all.
	 */
	ITransKeyActionListenerEx listenerEx;
	TransKeyDialogListener dialogListener;
	
	int m_iStatusBarHeight = 0;
	
	private Context m_context;
	Resources m_resources;
	/**
	 * Dialog width read from mTK_Dialog_Keypad_Width, defaulting to 300 for keypad type 4 and 600
	 * otherwise; the first showKeypad overload clamps it and compares it with a dp value.
	 */
	private int KeypadWidth = 0;
	/**
	 * Kept and reused, so repeated max-length hits update one toast with setText instead of
	 * creating a new one each time.
	 */
	Toast m_toast = null;
	private HorizontalScrollView m_keyscrollView;
	private LinearLayout m_imageKeyContainer;
	private FrameLayout keypadContainer;

	private int soundid;
	private SoundPool sound_pool;
	private EditText m_imageeditText;

	private final int DEFAULT_DIALOG_QWERTY_WIDTH = 600;
	private final int DEFAULT_DIALOG_NUMBER_WIDTH = 300;

	ImageButton m_btnClearAll = null;
	/**
	 * Set true by every closing path just before dismiss(); handleCancel wipes the entered data
	 * only when it is true, and both showKeypad overloads reset it to false after show().
	 */
	private boolean m_callDismiss = false;
	/**
	 * Pixel width handed to the keypad constructors; 0 tells the first showKeypad overload to
	 * derive it from the screen width.
	 */
	private int m_PopupWidth = 0;
	private TransKeyCipher m_transkeyCipher;
	private KeypadViewPopover m_curKeyPad;

	/**
	 * Bullet drawn for each character in text mode (inputType 1) by addText and displayText.
	 */
	private final String passwordChar = "•";

	static String KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password";
	/**
	 * Image resource prefixes used by displayImage: index 0 for lowercase letters and space, 1 for
	 * uppercase, 2 for digits and symbol codes 10 to 20, 3 for other symbols; a number is
	 * appended, so 'c' gives transkey_input_eng_2.
	 */
	static String[] KEY_PRE_STRING_INPUT = {
		"transkey_input_eng_",
		"transkey_input_cap_",
		"transkey_input_key_",
		"transkey_input_sym_",
		"transkey_input_key_",
	};

	/**
	 * Created by initSet; almost every method dereferences it, so init must run before showKeypad
	 * and before any key arrives.
	 */
	private TransKeyViewData m_transKeyViewData = null;
	/**
	 * Shift lock used with useShiftOption; it survives keypad rebuilds because showKeypadEx passes
	 * it to the constructors of types 5 to 9.
	 */
	boolean m_isUpperFixMode = false;
	/**
	 * When false, the clear-all button is hidden and the key scroll view gets 8 dp side margins
	 * instead.
	 */
	boolean m_useClearButton = true;
	private final static String LOG_TAG = "TransKeyCtrl";

	/**
	 * The context must be an Activity, because it is cast in order to set FLAG_SECURE on the
	 * Activity window on API 14 and later, which keeps that window out of screenshots and
	 * non-secure displays.
	 */
	public TransKeyDialog(Context context) 
	{
		super(context);
		this.m_context = context;
		m_resources = m_context.getResources();
		// scaledDensity is used to scale the margins read from the intent and the 3-unit spacing
		// between bullets.
		this.m_iScale = context.getResources().getDisplayMetrics().scaledDensity;
		if (Build.VERSION.SDK_INT >= 14) {
		    ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	/**
	 * Set by showKeypad before show(); onCreate reads it to pick the layout and onStart reads it
	 * to build the keypad.
	 */
	int mKeyType;
	/**
	 * Android calls Dialog.onCreate only on the first show(), so the layout chosen from mKeyType
	 * (4 picks the number layout) stays for later showings. All views are found by name with
	 * getIdentifier, so the names used here must exist in the layouts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The feature request has to come before setContentView, which is why it precedes the
		// layout lookup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		

		int dialogResId = 0;

		if (mKeyType == 4) {
			dialogResId = m_resources.getIdentifier("transkey_dialog_number_main", "layout", m_context.getPackageName());
		} else {
			dialogResId = m_resources.getIdentifier("transkey_dialog_main", "layout", m_context.getPackageName());
		}

		setContentView(dialogResId);

		int mainLayOutOutId = m_resources.getIdentifier("transkey_keypad_bg_not_boundary", "drawable", m_context.getPackageName());

		findViewById(m_resources.getIdentifier("mainlayout", "id", m_context.getPackageName())).setBackgroundResource(mainLayOutOutId);

		// initSetRes must run first, because initSetEx reads m_imageeditText, m_keyscrollView and
		// m_btnClearAll.
		initSetRes();
		initSetEx();

		// If the key is still missing (cryptType 1 with no mTK_secureKey extra), one is generated
		// here so that handleCharacter always has a key to encrypt with.
		byte[] secureKey =  m_transkeyCipher.getSecureKey();
		if(secureKey == null || secureKey.length == 0) {
			m_transkeyCipher.generateSecureKey();
		}
		// Both navigation buttons are optional in the layout; an enable flag set before onCreate
		// is applied here once the view exists.
		cancelNaviBtn = (View)findViewById(m_resources.getIdentifier("transkey_navi_cancel_button", "id", m_context.getPackageName()));

		if (cancelNaviBtn != null) {
			cancelNaviBtn.setEnabled(cancelNaviBtnEnable);
			cancelNaviBtn.setOnClickListener(cancelNaviBtnClickListener);
		} 

		completeNaviBtn = (View)findViewById(m_resources.getIdentifier("transkey_navi_complete_button", "id", m_context.getPackageName()));

		if (completeNaviBtn != null) {
			completeNaviBtn.setEnabled(completeNaviBtnEnable);
			completeNaviBtn.setOnClickListener(completeNaviBtnClickListener);
		} 

		// 언어별 네비게이션 버튼 이미지
		switch (m_transKeyViewData.language) {
		case 1:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_english", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_english", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 2:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_chinese", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_chinese", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 3:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_japanese", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_japanese", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 4:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_vetnamese", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_vetnamese", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 5:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_mongolian", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_mongolian", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 6:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_thai", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_thai", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		case 7:
			if (completeNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_complete_btn_indonesian", "drawable", m_context.getPackageName());	
				completeNaviBtn.setBackgroundResource(resId);
			}

			if (cancelNaviBtn != null) {
				int resId = m_resources.getIdentifier("transkey_navi_cancel_btn_indonesian", "drawable", m_context.getPackageName());	
				cancelNaviBtn.setBackgroundResource(resId);
			}
			break;
		default:
			break;
		}

		int mainLayoutId = m_resources.getIdentifier("mainlayout", "id", m_context.getPackageName());
		if (dialogListener != null) {
			findViewById(mainLayoutId);
		}
	}

	private float m_iScale;

	/**
	 * Runs on every show(), so each showing rebuilds the keypad for mKeyType, starts with empty
	 * input and resizes the dialog.
	 */
	@Override
	protected void onStart()
	{	
		super.onStart();

		if(m_curKeyPad != null) {
			m_curKeyPad.setVisibility(View.VISIBLE);
		}

		// Wipes any input left from an earlier showing before the new keypad is attached.
		ClearAllData();

		// The keypad must be built here, before getKeypadWidth is read below.
		showKeypadEx(mKeyType, m_PopupWidth);

		// For example, a keypad 900 px wide and a dialog_out_margin of 16 px give an outer width
		// of 900 + (16 << 1) = 932 px.
		if(((int)m_curKeyPad.getKeypadWidth()) > 0) {
			// 양쪽에 dialog_out_margin 만큼의 마진을 준다.
			int DialogMarginResId = m_resources.getIdentifier("dialog_out_margin", "dimen", m_context.getPackageName());
			int Dialog_margin = (int)m_resources.getDimension(DialogMarginResId);		
			int iScreen_width = (int)m_curKeyPad.getKeypadWidth();
			iScreen_width += Dialog_margin << 1;

			findViewById(m_resources.getIdentifier("mainlayout_out", "id", m_context.getPackageName())).setLayoutParams(new FrameLayout.LayoutParams(iScreen_width, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			//조건 없이 popupWidth로 리사이즈 될수 있도록
			int iScreen_width = (int)m_PopupWidth;

			// A keypad that reports no width falls back to m_PopupWidth, without any margin added.
			findViewById(m_resources.getIdentifier("mainlayout_out", "id", m_context.getPackageName())).setLayoutParams(new FrameLayout.LayoutParams(iScreen_width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		TextView labelTextView = (TextView)findViewById(m_resources.getIdentifier("label", "id", m_context.getPackageName()));
		if(labelTextView != null ) {
			labelTextView.setText(m_transKeyViewData.label);
		}

		// The cursor is added only after ClearAllData, because ClearAllData removes every child of
		// the entry row.
		if(m_transKeyViewData.showCursor)
			resumeCursor();

		// With empty input this shows the hint, hides clear-all and makes the space key clickable.
		FetchComplete();

		// When the keypad reports it is not supported, the input is cleared once more after setup.
		if( !m_curKeyPad.isSupported()) {
			ClearAllData();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * Must be called before showKeypad: it creates the cipher and the view data that every other
	 * method reads.
	 */
	public void init(Intent intent)
	{
		initSet(intent);
	}

	/**
	 * Binds the entry row, the hidden EditText that supplies the hint and the text size, and the
	 * scroll view; the clear-all listener is attached when the id resolves in the package.
	 */
	private void initSetRes()
	{
		m_imageKeyContainer = (LinearLayout) findViewById(m_resources.getIdentifier("keylayout", "id", m_context.getPackageName()));
		m_imageeditText = (EditText) findViewById(m_resources.getIdentifier("entry", "id", m_context.getPackageName()));
		m_keyscrollView = (HorizontalScrollView) findViewById(m_resources.getIdentifier("keyscroll", "id", m_context.getPackageName()));

		int btnClearAllId = m_resources.getIdentifier("clearall", "id", m_context.getPackageName());
		m_btnClearAll = (ImageButton) findViewById(btnClearAllId);
		if(btnClearAllId != 0)	m_btnClearAll.setOnClickListener(this);

		keypadContainer = (FrameLayout) findViewById(m_resources.getIdentifier("keypadContainer", "id", m_context.getPackageName()));
	}

	/**
	 * Reads and validates the mTK_ extras into a fresh TransKeyViewData. It runs before onCreate,
	 * so on the first call the view fields are still null; the view steps here are guarded by null
	 * checks, and initSetEx repeats them once the views exist.
	 */
	private void initSet(Intent intent)
	{
		int cryptType = 0;
		int	keypadType = 5;
		int	inputType = 0;
		int	uniqueId = 0;
		int	maxLength = 16;
		int	minLength = 0;

		//보안 입력 화면으로 Intent를 날릴 때 전달해주는 파라미터
		//--------------------------------

		m_transKeyViewData = new TransKeyViewData();

		// 보안키 정보및 암복호화 알고리즘  정보
		cryptType = intent.getIntExtra("mTK_cryptType", 0);		
		// Any cryptType other than 0 or 1 falls back to 0.
		if(cryptType != 0 && cryptType != 1)
			cryptType = 0;

		String cryptAlgorithm = intent.getStringExtra("mTK_cryptAlgorithm");		
		if (cryptAlgorithm == null ) cryptAlgorithm = "SEED";

		m_transkeyCipher = new TransKeyCipher(cryptAlgorithm);

		// cryptType 0 makes a fresh key, and 1 takes mTK_secureKey from the caller; if that extra
		// is absent, onCreate and showKeypad generate a key because they test for null or empty.
		if (cryptType == 0) {
			m_transkeyCipher.generateSecureKey();
		} else {
			byte[] secureKey = intent.getByteArrayExtra("mTK_secureKey");
			m_transkeyCipher.setSecureKey(secureKey);
		}

		keypadType = intent.getIntExtra("mTK_keypadType", 5);
		inputType = intent.getIntExtra("mTK_inputType", 0);

		// 최대입력 Count
		maxLength = intent.getIntExtra("mTK_maxLength", 16);			
		// A non-positive max length becomes 16, and a negative min length becomes 0.
		if(maxLength <= 0) maxLength = 16;

		minLength = intent.getIntExtra("mTK_minLength", 0);			
		if(minLength < 0) minLength = 0;

		String label = intent.getStringExtra("mTK_label");		
		if(label == null) label = "보안입력";

		// 출력정보 
		uniqueId = intent.getIntExtra("mTK_uniqueId", 0);		
		// Only 1 turns on the unique-id extras in setIntentData; every other value becomes 0.
		if(uniqueId != 1) uniqueId = 0;

		boolean bDisableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);		
		String bDisableSymbolMessage = intent.getStringExtra("mTK_disableSymbolMessage");		
		boolean bDisableSpcae = intent.getBooleanExtra("mTK_disableSpace", false);		
		boolean bSequential = intent.getBooleanExtra("mTK_sequencialkey", false);			

		String strHint = intent.getStringExtra("mTK_setHint");		
		int	hintSize = intent.getIntExtra("mTK_setHintTextSize", 0);	

		String strMaxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
		String strMinLengthMessage = intent.getStringExtra("mTK_minLengthMessage");

		if(strHint == null) strHint = "보안입력필드입니다.";

		boolean showCursor = intent.getBooleanExtra("mTK_showCursor", false);		
		int SetKeypadMargin = intent.getIntExtra("mTK_SetKeypadMargin", 0);		
		int SetKeypadTopMargin = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);		
		int SetKeypadHighestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);		
		// The int *= float assignment truncates: a margin of 10 with scaledDensity 2.625 becomes
		// 26 px.
		SetKeypadMargin *= m_iScale;
		SetKeypadTopMargin *= m_iScale;
		SetKeypadHighestTopMargin *= m_iScale;
		//Edit box 글자 크기 설정 Ratio 설정
		int iEditCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 0);
		// A rate outside 0 to 100 becomes 0, which leaves character images and text unscaled.
		if(iEditCharReduceRate < 0 || iEditCharReduceRate > 100) { iEditCharReduceRate = 0; }

		//버튼클릭음 설정
		boolean bPlayResButtonSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);

		//리스너 콜백호출방식 설정 , 기본값은 기본 리스너 사용.
		int buttonEventListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);
		
		//TalkBack 사용 여부
		boolean useTalkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);

		boolean bSupportSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);

		// shift key option
		boolean useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);

		int language = intent.getIntExtra("mTK_Language", 0);

		boolean useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);

		//--------------------------------

		//입력된 파라미터 검증
		if(inputType !=0 && inputType != 1 && inputType != 2 && inputType != 3) 	inputType = 0;

		// The width default depends on keypad type 4; showKeypad clamps the value later.
		if(keypadType == 4){
			KeypadWidth = intent.getIntExtra("mTK_Dialog_Keypad_Width", DEFAULT_DIALOG_NUMBER_WIDTH);
		} else {
			KeypadWidth = intent.getIntExtra("mTK_Dialog_Keypad_Width", DEFAULT_DIALOG_QWERTY_WIDTH);
		}

		m_transKeyViewData.ckKeypadType = keypadType;
		m_transKeyViewData.inputType = inputType;
		m_transKeyViewData.label = label;
		// Starts equal to the requested type; showKeypadEx overwrites it whenever it builds a type
		// other than 4.
		m_transKeyViewData.curKeypadIndex = keypadType;	
		m_transKeyViewData.maxLength = maxLength;
		m_transKeyViewData.minLength = minLength;
		m_transKeyViewData.useUniqueId = uniqueId;
		m_transKeyViewData.bDisableSymbol = bDisableSymbol;
		m_transKeyViewData.bDisableSpace = bDisableSpcae;
		m_transKeyViewData.bSequential = bSequential;	
		m_transKeyViewData.strHint = strHint; 
		m_transKeyViewData.hintSize = hintSize;
		m_transKeyViewData.strMaxLengthMessage = strMaxLengthMessage;
		m_transKeyViewData.strMinLengthMessage = strMinLengthMessage;

		//(Smartphone): 소프트키패드 최하단 열의 좌우 폭 설정
		m_transKeyViewData.line3Padding = SetKeypadMargin;
		m_transKeyViewData.topPadding = SetKeypadTopMargin;			//상단 패딩
		m_transKeyViewData.highestTopPadding = SetKeypadHighestTopMargin;	//상단 최대 패딩

		m_transKeyViewData.editCharReduceRate = iEditCharReduceRate;

		m_transKeyViewData.showCursor = showCursor;
		m_transKeyViewData.bDisableSymbolMessage = bDisableSymbolMessage;

		//버튼클릭음 설정
		m_transKeyViewData.bResBtnSound = bPlayResButtonSound;

		// 리스너 콜백호출방식 설정.
		m_transKeyViewData.listenerType = buttonEventListenerType; 

		m_transKeyViewData.useTalkBack = useTalkBack;

		m_transKeyViewData.supportAccessibilitySpeakPassword = bSupportSpeakPassword;

		// shift key option
		m_transKeyViewData.useShiftOption = useShiftOption;

		m_transKeyViewData.language = language;

		m_useClearButton = useClearButton;
		m_transKeyViewData.useClearButton = useClearButton;

		// Cached so showKeypadEx can pass it to each keypad it rebuilds.
		m_line3Padding = m_transKeyViewData.line3Padding;

		// Resets cipherData, realDataLength and dummyValues; the entry row is skipped while it is
		// still null.
		ClearAllData();  

		// The hint size is set by initSetEx, once onCreate has made the views.

		if(m_transKeyViewData.dummyValues.length() > 0) {
			if ((m_transKeyViewData.inputType == 0) || (m_transKeyViewData.inputType == 2)
					|| (m_transKeyViewData.inputType == 3)) {
				displayImage();	
			} else {
				displayText();
			}
		}

		// 내부 버튼 클릭 위임
		if(this.m_btnClearAll != null && m_useClearButton) this.m_btnClearAll.setOnClickListener(this);

		// Without a clear button, the scroll view gets 8 dp margins on both sides; this only runs
		// when the views already exist, as on a repeated init.
		if (!m_useClearButton && m_keyscrollView != null) {
			if(this.m_btnClearAll != null){
				this.m_btnClearAll.setVisibility(ImageButton.GONE);
			}
			
			ViewGroup.MarginLayoutParams cmd = (ViewGroup.MarginLayoutParams) m_keyscrollView.getLayoutParams();
			int marginPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, m_context.getResources().getDisplayMetrics());
			cmd.setMargins(marginPadding, 0,marginPadding, 0);
		}

		// Hides a keypad left from an earlier showing until onStart builds the new one.
		if(m_curKeyPad != null){
			m_curKeyPad.setVisibility(View.INVISIBLE); // 처음을 감춘다.
		}

		// Loads the click sound only when resource sounds are requested; the key's own sound is
		// used otherwise.
		if (m_transKeyViewData.bResBtnSound)
			loadSound(m_context);
	}

	/**
	 * Completes initSet's view work once onCreate has the views: it sets the hint text size in sp,
	 * hides clear-all and adds 8 dp side margins to the scroll view, hides any old keypad until
	 * onStart, and loads the click sound. When the clear button is off, the layout must contain
	 * keyscroll, because m_keyscrollView is used without a null check.
	 */
	public void initSetEx() {
		ClearAllData();  

		if(m_transKeyViewData.hintSize > 0)
			((TextView)m_imageeditText).setTextSize(TypedValue.COMPLEX_UNIT_SP, m_transKeyViewData.hintSize);

		if (!m_useClearButton) {
			if(this.m_btnClearAll != null){
				this.m_btnClearAll.setVisibility(ImageButton.GONE);
			}
			ViewGroup.MarginLayoutParams cmd = (ViewGroup.MarginLayoutParams) m_keyscrollView.getLayoutParams();
			int marginPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, m_context.getResources().getDisplayMetrics());
			cmd.setMargins(marginPadding, 0,marginPadding, 0);
		}

		if(m_transKeyViewData.dummyValues.length() > 0) {
			if ((m_transKeyViewData.inputType == 0) || (m_transKeyViewData.inputType == 2)
					|| (m_transKeyViewData.inputType == 3)) {
				displayImage();	
			} else {
				displayText();
			}
		}

		if(m_curKeyPad != null){
			m_curKeyPad.setVisibility(View.INVISIBLE); // 처음을 감춘다.
		}

		if (m_transKeyViewData.bResBtnSound) {
			loadSound(this.m_context);
		}


	}

	/**
	 * Specify the Key
	 */
	public void setSecureKey(byte[] secureKey ) {
		m_transkeyCipher.setSecureKey(secureKey);
	}

	/**
	 * Return the current Key
	 */	
	public byte[] getSecureKey() {
		return m_transkeyCipher.getSecureKey();
	}

	public void setTransKeyListener(TransKeyResultListener listener) 
	{
		this.listener = listener;
	}

	public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) 
	{
		this.listenerEx = listener;
	}

	public void setTransKeyDialogListener(TransKeyDialogListener listener) 
	{
		this.dialogListener = listener;
	}

	/**
	 * Stored so that a value set before onCreate is applied when the button is found.
	 */
	private boolean cancelNaviBtnEnable = true;
	private View cancelNaviBtn = null;
	/**
	 * Cancel path: same as finishTransKey(false).
	 */
	private View.OnClickListener cancelNaviBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finishTransKey(false);
		}
	};
	/**
	 * Applies at once when the button exists; otherwise onCreate applies the stored value.
	 */
	public void setCancelNaviBtnEnable(boolean enable) {
		cancelNaviBtnEnable = enable;
		if(cancelNaviBtn != null) {
			cancelNaviBtn.setEnabled(enable);
		}
	}

	private boolean completeNaviBtnEnable = true;
	private View completeNaviBtn = null;
	/**
	 * Complete path through finishTransKey(true); unlike key -5, it does not check minLength.
	 */
	private View.OnClickListener completeNaviBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finishTransKey(true);
		}
	};
	public void setCompleteNaviBtnEnable(boolean enable) {
		completeNaviBtnEnable = enable;
		if(completeNaviBtn != null) {
			completeNaviBtn.setEnabled(enable);
		}
	}

	/**
	 * Needs init first, since m_transkeyCipher is used at once. KeypadWidth is clamped to 200..400
	 * for keyType 4 and to 500..1000 otherwise, and the clamped value is kept. When iPopupWidth is
	 * 0, the width comes from the screen: on a 360 dp screen with a QWERTY width of 600, 360 × 0.9
	 * = 324 dp, which is below 600, so 324 dp is converted back to pixels.
	 */
	public void showKeypad(int keyType, int iPopupWidth)
	{
		byte[] secureKey =  m_transkeyCipher.getSecureKey();
		if(secureKey == null || secureKey.length == 0) {
			m_transkeyCipher.generateSecureKey();
		}

		WindowManager wm = (WindowManager)m_context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		mKeyType = keyType;
		m_PopupWidth = iPopupWidth;

		int defaultWidth = 600;

		if (keyType == 4) {
			// 기기의 해상도에 따라 다이알로그 사이즈의 최대, 최소값을 제한한다.
			int maxWidth = 400;
			int minWidth = 200;

			// A value at or beyond a bound becomes that bound: the number default of 300 stays
			// 300, while 150 becomes 200 and 450 becomes 400.
			if (this.KeypadWidth >= maxWidth) {
				this.KeypadWidth = maxWidth;
			} else if (this.KeypadWidth <= minWidth) {
				this.KeypadWidth = minWidth;
			}
			defaultWidth = this.KeypadWidth;
		} else {
			// 기기의 해상도에 따라 다이알로그 사이즈의 최대, 최소값을 제한한다.
			int maxWidth = 1000;
			int minWidth = 500;

			if (this.KeypadWidth >= maxWidth) {
				this.KeypadWidth = maxWidth;
			} else if (this.KeypadWidth <= minWidth) {
				this.KeypadWidth = minWidth;
			}
			defaultWidth = this.KeypadWidth;
		}

		if(m_PopupWidth == 0) {
			// 화면 폭의 90%와 기본 폭 중 작은 값을 사용한다.
			float dfSize = TransKeyUtils.pxToDp(display.getWidth(), m_context) * 0.9f;
			if(dfSize > defaultWidth) dfSize = defaultWidth;

			float camSize = TransKeyUtils.dpToPx(dfSize, m_context);
			m_PopupWidth = (int)camSize;
		}

		// show() triggers onCreate on the first call and onStart on every call, and both read
		// mKeyType and m_PopupWidth set above.
		show();
		m_callDismiss = false;
	}

	/**
	 * popupType 1 treats iPopupSize as dp and converts it, and 0 takes it as pixels. Any other
	 * value uses the 300 or 600 defaults with no clamping, and only when m_PopupWidth is still 0,
	 * so a width from an earlier call is kept.
	 */
	public void showKeypad(int keyType, float iPopupSize, int popupType)
	{
		byte[] secureKey =  m_transkeyCipher.getSecureKey();
		if(secureKey == null || secureKey.length == 0) {
			m_transkeyCipher.generateSecureKey();
		}

		WindowManager wm = (WindowManager)m_context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		mKeyType = keyType;

		if(popupType == 1) {
			m_PopupWidth = (int)TransKeyUtils.dpToPx(iPopupSize, m_context);
		} else if(popupType == 0 ) {
			m_PopupWidth = (int)iPopupSize;
		} else {
			int defaultWidth = 600;

			if (keyType == 4) {
				defaultWidth = DEFAULT_DIALOG_NUMBER_WIDTH;
			} else {
				defaultWidth = DEFAULT_DIALOG_QWERTY_WIDTH;
			}

			if(m_PopupWidth == 0) {
				// 화면 폭의 90%와 기본 폭 중 작은 값을 사용한다.
				float dfSize = TransKeyUtils.pxToDp(display.getWidth(), m_context) * 0.9f;
				if(dfSize > defaultWidth) dfSize = defaultWidth;

				float camSize = TransKeyUtils.dpToPx(dfSize, m_context);
				m_PopupWidth = (int)camSize;
			}
		}

		show();
		m_callDismiss = false;
	}

	public boolean isShowKeypad() {
		return isShowing();
	}

	/**
	 * Rebuilds with the current pixel width, as all in-dialog layout switches do.
	 */
	private void showKeypadEx(int keyType)
	{
		showKeypadEx(keyType, m_PopupWidth);
	}

	/**
	 * Builds a new KeypadViewPopover for keyType and makes it the only child of keypadContainer;
	 * every layout switch, shift and rebuild comes through here, so the previous keypad view is
	 * dropped each time. The width parameter shadows the field of the same name. Type 4 uses the
	 * constructor without line3Padding, the symbol flag and the shift lock; types 5 to 9 pass all
	 * of them.
	 */
	private void showKeypadEx(int keyType, int m_PopupWidth)
	{
		if (m_curKeyPad != null) { 
			m_curKeyPad.setVisibility(View.INVISIBLE);
		}			

		if(keyType == 4) {
			m_curKeyPad = new KeypadViewPopover(this.m_context, 4, 2, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_PopupWidth, 
					m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.topPadding,
					m_transKeyViewData.highestTopPadding, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword,
					m_transKeyViewData.language);
			
			m_curKeyPad.setKeypadActionListener(this);
			
			// Only types 4 and 5 copy the keypad's transStringTable into the view data.
			m_transKeyViewData.transStringTable[0] = m_curKeyPad.transStringTable;
		} else {
			if(keyType == 5) {
				m_curKeyPad = new KeypadViewPopover(this.m_context, 5, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding, 
						m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.bDisableSymbol, m_PopupWidth, m_transKeyViewData.bResBtnSound,	m_transKeyViewData.listenerType, 
						m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, m_transKeyViewData.language);
				m_curKeyPad.setKeypadActionListener(this);
				m_transKeyViewData.transStringTable[0] = m_curKeyPad.transStringTable;
			} else if(keyType == 6){
				m_curKeyPad = new KeypadViewPopover(this.m_context, 6, 5, 
						m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding, 
						m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding,
						m_transKeyViewData.bDisableSymbol, m_PopupWidth, 
						m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, 
						m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword,
						m_isUpperFixMode, m_transKeyViewData.language);
				m_curKeyPad.setKeypadActionListener(this);
			} else if(keyType == 7){ 
				m_curKeyPad = new KeypadViewPopover(this.m_context, 7, 5, 
						m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding, 
						m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding,
						m_transKeyViewData.bDisableSymbol, m_PopupWidth, 
						m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, 
						m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword,
						m_isUpperFixMode, m_transKeyViewData.language);
				m_curKeyPad.setKeypadActionListener(this);
			} else if(keyType == 8){ 
				m_curKeyPad = new KeypadViewPopover(this.m_context, 8, 5, 
						m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding, 
						m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding,
						m_transKeyViewData.bDisableSymbol, m_PopupWidth, 
						m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, 
						m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword,
						m_isUpperFixMode, m_transKeyViewData.language);
				m_curKeyPad.setKeypadActionListener(this);
			} else if(keyType == 9){ 
				m_curKeyPad = new KeypadViewPopover(this.m_context, 9, 5, 
						m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding, 
						m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding,
						m_transKeyViewData.bDisableSymbol, m_PopupWidth, 
						m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, 
						m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword,
						m_isUpperFixMode, m_transKeyViewData.language);
				m_curKeyPad.setKeypadActionListener(this);
			}
			
			m_curKeyPad.setVisibility(View.VISIBLE);
			// curKeypadIndex is updated only on this branch, so building a type 4 keypad leaves
			// the earlier value.
			m_transKeyViewData.curKeypadIndex = m_curKeyPad.keyPadType;
		}

		// showKeypadEx이 호출될 때 마다 UI를 추가
		if(keypadContainer != null){
			keypadContainer.removeAllViews();
			keypadContainer.addView(m_curKeyPad);
		}
	}

	/**
	 * FetchComplete runs before dismiss() so the UI state is current, and the listener is called
	 * after the dialog is dismissed; the complete path does not enforce minLength.
	 */
	public void finishTransKey(boolean complete) {
		FetchComplete();
		m_callDismiss = true;
		dismiss();
		if (complete == true) {
			handleClose(null);
		}
		else {
			handleCancel(null);
		}
	}

	/**
	 * Removes the cursor pair from the entry row; it does nothing when showCursor is off.
	 */
	public void pauseCursor()
	{
		//showCursor == true 일때만 유효
		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}
	}

	public void resumeCursor()
	{
		//showCursor == true 일때만 유효
		if(m_transKeyViewData.showCursor == true) {
			addCursorView(m_imageKeyContainer, m_context);
		}	
	}

	/**
	 * Dispatches on key codes: -8 backspace, -6 shift, -5 complete, -10 cancel, -1 rebuild or
	 * switch layout group, -2 symbol layout, -3 return to the previous layout, -4 space, and
	 * anything else as a character. Paths that do not return early end by playing the resource
	 * click and calling FetchComplete to refresh the hint, clear-all and space key.
	 */
	@Override
	public void onKey(Key key) {

		if (key.keyCode == -8) {
			handleBackspace();
			if (listenerEx != null) listenerEx.input(1);
		} else if (key.keyCode == -6) {
			handleShift();
		} else if (key.keyCode == -5) {
			// With minLength 4 and 3 characters entered, the message is shown and the keypad stays
			// open with its input intact.
			if(this.m_transKeyViewData.minLength > 0)
			{
				if(this.m_transKeyViewData.realDataLength < this.m_transKeyViewData.minLength) {
					showMinMessageDialog();
					return;
				}
			}

			// The cursor pair is removed so that the row holds only character views when
			// handleClose masks the last one.
			if(m_transKeyViewData.showCursor == true) {
				removeCursorView(m_imageKeyContainer);
			}
			m_callDismiss = true;
			dismiss();

			// handleClose builds the result from cipherData and leaves it in place; the next
			// onStart clears it.
			handleClose(null);
			playBtnEffectOnlyResSound(key);
			return;
		} else if (key.keyCode == -10) {	
			if(m_transKeyViewData.showCursor == true) {
				removeCursorView(m_imageKeyContainer);
			}
			// Cancel: handleCancel sends the result and then wipes the input because m_callDismiss
			// is now true; this path returns without a click sound.
			m_callDismiss = true;
			dismiss();

			handleCancel(null);
			return;
		} else if (key.keyCode == -1) {
			// With bSequential, types 5 and 6 switch to 7, and 7 and 8 switch to 5, while 4 and 9
			// stay as they are; without it, the current type is rebuilt as a new keypad.
			if(m_transKeyViewData.bSequential == true)
			{
				if(m_curKeyPad.keyPadType == 5 || m_curKeyPad.keyPadType == 6) {
					showKeypadEx(7);
				} 
				else if(m_curKeyPad.keyPadType == 7 || m_curKeyPad.keyPadType == 8) {
					showKeypadEx(5);
				}
			} else {
				showKeypadEx(m_curKeyPad.keyPadType);			
			}

		} else if(key.keyCode == -2 ) {
			// When symbols are disabled, an alert shows bDisableSymbolMessage, or the built-in
			// text when that message is null or empty, and the layout does not change.
			if(m_transKeyViewData.bDisableSymbol) 
			{
				// 메세지 출력
				String dMessage = "이 화면에서는 사용할 수 없는 키입니다.";
				if(m_transKeyViewData.bDisableSymbolMessage != null && m_transKeyViewData.bDisableSymbolMessage.length() > 0) {
					dMessage = m_transKeyViewData.bDisableSymbolMessage;
				}
				new AlertDialog.Builder(this.m_context)
				.setTitle(dMessage)
				.setPositiveButton("확인", new Dialog.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();				
					}
				})
				.show();
			} else {
				// Remembers the layout to return to with -3; pressing this key while already on
				// type 9 does nothing.
				if(m_curKeyPad.keyPadType != 9) {
					m_transKeyViewData.ckPrevKeypadType = m_curKeyPad.keyPadType;
					showKeypadEx(9);
				}
			}
		} else if ( key.keyCode == -3) {
			// A ckPrevKeypadType of 0 means none was recorded, so the keypad falls back to type 5.
			if(m_transKeyViewData.ckPrevKeypadType == 0) m_transKeyViewData.ckPrevKeypadType = 5; 
			showKeypadEx(m_transKeyViewData.ckPrevKeypadType);			
		} else if (key.keyCode == -4) { // 예외처리 '공백'		         
			// A disabled space returns before the sound and FetchComplete.
			if(m_transKeyViewData.bDisableSpace)
				return;

			if(handleCharacter(key) && listenerEx != null) listenerEx.input(0);
		} else {
			if(handleCharacter(key) && listenerEx != null) listenerEx.input(0);
		}

		playBtnEffectOnlyResSound(key);	

		FetchComplete();
	}

	// 뒤로가기 버튼 
	@Override 
	public void onBackPressed() { 
		// Dialog's default back handling cancels the dialog; the steps after it match key -10, so
		// the listener gets cancel and the input is wiped.
		super.onBackPressed();
		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}
		m_callDismiss = true;
		dismiss();

		handleCancel(null);
	}

	/**
	 * Refreshes the UI from realDataLength: empty input shows the hint and hides clear-all, and
	 * non-empty input clears the hint and shows clear-all. It is called after each key and by
	 * ClearAllData, and it checks for null views so that it works before onCreate.
	 */
	public void FetchComplete()
	{
		if(m_transKeyViewData.realDataLength == 0) {
			if(m_imageeditText != null)
				((TextView)m_imageeditText).setHint(m_transKeyViewData.strHint);
			if(this.m_btnClearAll != null && m_useClearButton)
				this.m_btnClearAll.setVisibility(ImageButton.INVISIBLE);						
		} else {
			if(m_imageeditText != null)
				((TextView)m_imageeditText).setHint("");

			if(this.m_btnClearAll != null && m_useClearButton)
				this.m_btnClearAll.setVisibility(ImageButton.VISIBLE);
		}

		// Space key clickability is updated only while the input is at or below maxLength.
		if(this.m_transKeyViewData.maxLength < this.m_transKeyViewData.realDataLength) return;
		setSpaceKeyClickable();
	}

	/**
	 * Stops the pending masking task, then sends cancel with an Intent built from the current data
	 * (mTK_error 0 and the message are added when errorMessage is non-empty). The data is wiped
	 * afterwards, and only when the dialog was dismissed, so the listener still sees what was
	 * entered.
	 */
	private void handleCancel(String errorMessage)
	{
		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}			

		handler.removeCallbacks(threadTask);
		if(this.m_btnClearAll != null && m_useClearButton) this.m_btnClearAll.setVisibility(ImageButton.INVISIBLE);

		if(listener != null) {
			Intent intent = new Intent();
			if(errorMessage != null && errorMessage.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errorMessage);
			}

			setIntentData(intent);
			listener.cancel(intent);
		}

		if(m_callDismiss == true) {
			ClearAllData();
		}
	}

	/**
	 * Masks the last visible character before reporting, so nothing readable stays in the row
	 * after completion. It is also the failure path for encryption errors: handleCharacter and
	 * handleBackspace pass the exception message, which becomes mTK_errorMessage, and handleClose
	 * itself does not dismiss the dialog.
	 */
	private void handleClose(String errorMessage)
	{		
		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}

		ReplaceLastCharToAsterisk();
		handler.removeCallbacks(threadTask);
		if(this.m_btnClearAll != null && m_useClearButton) this.m_btnClearAll.setVisibility(ImageButton.INVISIBLE);			

		if(listener != null)
		{
			Intent intent = new Intent();

			if(errorMessage != null && errorMessage.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errorMessage);
			}

			setIntentData(intent);
			listener.done(intent);
		}
	}

	/**
	 * Keeps the newest character in view; each added view calls it from onSizeChanged, so it runs
	 * after layout gives the view a size.
	 */
	private void setScroll()
	{
		m_keyscrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
	}

	/**
	 * Removes the cursor pair first so that the last child is the newest character, removes that
	 * child, restores the cursor and scrolls. It then drops one 16-byte block from cipherData:
	 * with 3 characters, 32 of 48 bytes are kept; with 1, cipherData becomes null and the count
	 * becomes 0. The dummy string loses its last character at the same time.
	 */
	private void handleBackspace()
	{
		if((m_transKeyViewData.inputType == 0) || (m_transKeyViewData.inputType == 2) || (m_transKeyViewData.inputType == 3)){
			handler.removeCallbacks(threadTask);
			if(m_transKeyViewData.showCursor == true) {
				removeCursorView(m_imageKeyContainer);
			}

			int keychildcount = m_imageKeyContainer.getChildCount();
			if(keychildcount > 0) {
				m_imageKeyContainer.removeViewAt(keychildcount - 1); //마지막 자식객체 삭제	
				if(m_transKeyViewData.showCursor == true) {
					addCursorView(m_imageKeyContainer, m_context);
				}

				setScroll();
			} else if(keychildcount == 0) {
				if(m_transKeyViewData.showCursor == true) {
					addCursorView(m_imageKeyContainer, m_context);
				}
			}
		} else {
			handler.removeCallbacks(threadTask);
			if(m_transKeyViewData.showCursor == true) {
				removeCursorView(m_imageKeyContainer);
			}

			int ccount = m_imageKeyContainer.getChildCount();
			if(ccount > 0) {
				m_imageKeyContainer.removeViewAt(ccount - 1); //마지막 자식객체 삭제
				if(m_transKeyViewData.showCursor == true) {
					addCursorView(m_imageKeyContainer, m_context);
				}
				setScroll();
			} else if(ccount == 0) {
				if(m_transKeyViewData.showCursor == true) {
					addCursorView(m_imageKeyContainer, m_context);
				}
			}
		}

		// The data is trimmed only when something was entered, so a backspace on empty input
		// changes views at most.
		if(this.m_transKeyViewData.dummyValues.length() > 0) {
			try {
				if(m_transKeyViewData.realDataLength > 1) {
					byte[] r = new byte[((m_transKeyViewData.realDataLength - 1) << 4)];
					System.arraycopy(m_transKeyViewData.cipherData, 0, r, 0, (m_transKeyViewData.realDataLength - 1) << 4);
					m_transKeyViewData.cipherData = r;
					m_transKeyViewData.realDataLength--;
				} else {
					m_transKeyViewData.cipherData  = null; 
					m_transKeyViewData.realDataLength = 0;  
				}

			} catch(Exception e) {
				handleClose(e.getMessage());
				e.printStackTrace();
				return;

			}
			m_transKeyViewData.dummyValues = m_transKeyViewData.dummyValues.substring(0, m_transKeyViewData.dummyValues.length() - 1);
		}
	}

	/**
	 * Returns false when the input is at maxLength or encryption fails, and true otherwise; onKey
	 * calls listenerEx.input(0) only on true. Only key codes of 0 and above, plus -4, add data;
	 * other codes go straight to the shift-option step and return true.
	 */
	private boolean handleCharacter(Key key) 
	{
		if((key.keyCode >= 0) || (key.keyCode == -4)) {

			// With maxLength 16 and 16 characters already entered, the key is rejected, and a
			// toast appears only when strMaxLengthMessage is non-empty.
			if(this.m_transKeyViewData.maxLength <= this.m_transKeyViewData.realDataLength) {
				//메세지가 없으면 토스트는 뜨지 않습니다
				if(this.m_transKeyViewData.strMaxLengthMessage == null) return false;
				if(this.m_transKeyViewData.strMaxLengthMessage.length() == 0) return false;

				if(m_toast != null) {
					m_toast.setText(m_transKeyViewData.strMaxLengthMessage);
				} else {
					m_toast = Toast.makeText(m_context, m_transKeyViewData.strMaxLengthMessage, Toast.LENGTH_LONG);
				}

				// 키패드 보다 살짝 위에 출력한다.
				int yOffset = 0 - (m_curKeyPad.m_kProp.m_height / 10);

				// The offset is minus a tenth of the keypad height, so a 500 px keypad gives -50.
				m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, yOffset);
				m_toast.show();

				return false;
			}        	

			// 16바이트로 버퍼를 잡습니다.
			byte[] A = new byte[16];
			// Block layout: byte 0 holds the keypad type plus 1, byte 1 the key code plus 1, and
			// bytes 2 to 15 stay zero; displayImage subtracts the 1s when decoding.
			A[0] = (byte)(m_curKeyPad.keyPadType + 1);
			// set character
			A[1] = (byte)(key.keyCode + 1);  //16자리가 필요한데 키의 경우 0부터 36까지이므로 모두 더해서 1~37범위로 셋팅

			// 공백인경우 Exception
			if(key.keyCode == -4) {
				// The space block 6/37 decodes in displayImage as type 5, code 36, and so goes
				// through STRING_TABLE5[36].
				A[0] = 6;
				A[1] = 37; //36+1
			}

			byte[] encrypt = new byte[16];
			try {
				encrypt = m_transkeyCipher.encryptData(A, A.length);

				// 기존거와 신규거를 합친다.
				if(this.m_transKeyViewData.realDataLength > 0) {
					// With 2 characters entered (32 bytes), a 48-byte array is made and the new
					// block goes at offset 32.
					byte[] r = new byte[((m_transKeyViewData.realDataLength + 1) << 4)];
					System.arraycopy(m_transKeyViewData.cipherData, 0, r, 0, m_transKeyViewData.cipherData.length);
					System.arraycopy(encrypt, 0, r, m_transKeyViewData.cipherData.length, encrypt.length);
					m_transKeyViewData.cipherData = r;
				} else {
					m_transKeyViewData.cipherData = encrypt;
				}
				// realDataLength counts blocks, so cipherData.length is always realDataLength × 16
				// after a successful add.
				m_transKeyViewData.realDataLength++;	        		
			}
			catch(Exception e) {
				handleClose(e.getMessage());
				e.printStackTrace();
				return false;
			}

			playBtnEffectOnlyInternalSound(key);
			// The dummy character depends on no input, and the dummy string grows one character
			// per entered key, in step with realDataLength.
			char dummy = createDummy(key.keyCode);
			m_transKeyViewData.dummyValues += String.valueOf(dummy);

			// inputType 0, 2 and 3 show images, and inputType 1 shows bullets.
			if((m_transKeyViewData.inputType == 0) || (m_transKeyViewData.inputType == 2) || (m_transKeyViewData.inputType == 3)) {
				addImage(key);
			} else {
				addText(key);
			}	
		}

		// shift 자동 변경 옵션
		if (m_transKeyViewData.useShiftOption && m_isUpperFixMode == false) {
			// One-shot shift: after a character on type 6 the keypad returns to 5, and on type 8
			// it returns to 7, unless the shift lock is set.
			if (m_curKeyPad.keyPadType == 6) {
				showKeypadEx(5);
			} else if (m_curKeyPad.keyPadType == 8) {
				showKeypadEx(7);
			}
		}

		return true;
	}

	/**
	 * keyCode is ignored. nextInt(93) gives 0 to 92, so the result is a character from 33 to 125;
	 * if SHA1PRNG is unavailable, char 0 is returned.
	 */
	private char createDummy(int keyCode)
	{
		char m = 0;
		SecureRandom rnd;

		try {
			rnd = SecureRandom.getInstance("SHA1PRNG");
			m = (char) (rnd.nextInt(93) + 33);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		return m;
	}  

	/**
	 * Adds a black bullet sized from the hidden EditText; with a reduce rate of 25 and a 40 px
	 * text size, the size becomes 30 px times getScaleRate.
	 */
	private void addText(Key key)
	{
		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}				

		TextView tv = new TextView(this.m_context) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				setScroll();
			}
		};

		tv.setText(passwordChar);
		tv.setTextColor(Color.BLACK);

		// EditText의 텍스트 글자 크기를 가져온다.
		float textSize = ((TextView)m_imageeditText).getTextSize();

		//Edit box 글자 크기 설정 Ratio 설정
		if(m_transKeyViewData.editCharReduceRate > 0) {
			textSize = (textSize * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0) * m_curKeyPad.getScaleRate());
		}

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
		// 3 units of right margin at the display's scaledDensity, so 2.0 gives 6 px between
		// bullets.
		int margin = (int)(3 * m_iScale);
		lp.rightMargin = margin;

		tv.setLayoutParams(lp);
		m_imageKeyContainer.addView(tv); 

		if(m_transKeyViewData.showCursor == true) {
			addCursorView((LinearLayout)m_imageKeyContainer, this.m_context);
		}		

		// Schedules the masking task 2 s out, replacing any earlier one; ReplaceLastCharToAsterisk
		// acts only for inputType 2 or 3.
		if(!m_transKeyViewData.bInputImageDefaultAsterisk) {
			handler.removeCallbacks(threadTask);
			handler.postDelayed(threadTask, 2000);
		}
	}

	/**
	 * Rebuilds one image per entered character by decrypting each block. For inputType 2 and 3,
	 * only the last block is decrypted and the others show the password image.
	 */
	private void displayImage() 
	{
		byte[] BYTE = new byte[16];
		if(m_transKeyViewData.realDataLength > 0){
			for(int i = 0; i < m_transKeyViewData.realDataLength; i++)
			{
				Drawable d = null;
				// 마지막 글자를 제외하고는 비밀번호 이미지로 표시한다.
				if((m_transKeyViewData.inputType == 2 || m_transKeyViewData.inputType == 3)
						&& i != m_transKeyViewData.realDataLength - 1) {
					int resId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
					d = m_context.getResources().getDrawable(resId);
				}else {
					// Block i starts at byte i × 16.
					System.arraycopy(m_transKeyViewData.cipherData, (i << 4), BYTE, 0, 16);
					byte[] decryptBYTE = m_transkeyCipher.decryptData(BYTE, BYTE.length);
					int curKey = decryptBYTE[0] - 1;
					int curCode = decryptBYTE[1] - 1;

					// modify to Real data
					int maskedKey = 0;
					// The decoded pair picks a STRING_TABLE entry by keypad type, and DEC_WORD
					// turns that entry into the character; a type outside 4 to 9 leaves maskedKey
					// at 0.
					switch (curKey) {
					case 4:
						maskedKey = KeypadView.STRING_TABLE4[curCode];
						break;
					case 5:
						maskedKey = KeypadView.STRING_TABLE5[curCode];
						break;
					case 6:
						maskedKey = KeypadView.STRING_TABLE6[curCode];
						break;
					case 7:
						maskedKey = KeypadView.STRING_TABLE7[curCode];
						break;
					case 8:
						maskedKey = KeypadView.STRING_TABLE8[curCode];
						break;
					case 9:
						maskedKey = KeypadView.STRING_TABLE9[curCode];
						break;
					}
					char key = (char) TransKeyCipher.DEC_WORD(maskedKey);
					String imgName = "transkey_input_eng_1";
					if (Character.isLowerCase(key)) {
						// Letters are numbered from 'a' or 'A', so 'c' gives transkey_input_eng_2
						// and 'C' gives transkey_input_cap_2.
						int keycode = key - 'a';
						imgName = KEY_PRE_STRING_INPUT[0] + keycode;
					} else if (Character.isUpperCase(key)) {
						int keycode = key - 'A';
						imgName = KEY_PRE_STRING_INPUT[1] + keycode;
					}
					else if (Character.isDigit(key)) {
						// Digits use the key code, not the character value, for the image number.
						int keycode = curCode;
						imgName = KEY_PRE_STRING_INPUT[2] + keycode;
					}
					else if (Character.isSpace(key)) {
						imgName = KEY_PRE_STRING_INPUT[0] + "26";
					}
					else {
						// Symbol codes map by range: 5 gives sym_5, 15 gives key_15, and 25 gives
						// sym_14 (25 - 11).
						int keycode = curCode;
						if (keycode < 10)
							imgName = KEY_PRE_STRING_INPUT[3] + keycode;
						else if (keycode >= 10 && keycode < 21)
							imgName = KEY_PRE_STRING_INPUT[2] + keycode;		       
						else {
							keycode = keycode >= 21 ? keycode - 11 : keycode;
							imgName = KEY_PRE_STRING_INPUT[3]  + keycode;
						}		        
					}
					int resId = m_context.getResources().getIdentifier(imgName, "drawable", m_context.getPackageName());
					d = m_context.getResources().getDrawable(resId); // 알파벳 숫자문자
				}

				ImageView tv = new ImageView(this.m_context) {
					@Override
					protected void onSizeChanged(int w, int h, int oldw, int oldh) {
						super.onSizeChanged(w, h, oldw, oldh);
						setScroll();
					}
				};	

				// On API 3 and earlier, a 7 px top margin is added.
				if(android.os.Build.VERSION.SDK_INT <= 3){
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.topMargin = 7;
					tv.setLayoutParams(lp);
				}

				//Edit box 글자 크기 설정 Ratio 설정
				if(m_transKeyViewData.editCharReduceRate > 0) {
					int dw = (int)((d.getIntrinsicWidth() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());
					int dh = (int)((d.getIntrinsicHeight() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) *  m_curKeyPad.getEditCharScaleRate());
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dw, dh);		        	
					tv.setLayoutParams(lp);
				}

				tv.setImageDrawable(d);
				m_imageKeyContainer.addView(tv);
			}
		}
	}

	/**
	 * Adds one bullet per dummy character, then a single cursor at the end.
	 */
	private void displayText() 
	{
		if(this.m_transKeyViewData.dummyValues.length() > 0) {
			for(int i = 0; i < this.m_transKeyViewData.dummyValues.length(); i++)
			{
				TextView tv = new TextView(this.m_context) {
					@Override
					protected void onSizeChanged(int w, int h, int oldw, int oldh) {
						super.onSizeChanged(w, h, oldw, oldh);
						setScroll();
					}
				};

				tv.setText(passwordChar);
				tv.setTextColor(Color.BLACK);

				// EditText의 텍스트 글자 크기를 가져온다.
				float textSize = ((TextView)m_imageeditText).getTextSize();		 

				//Edit box 글자 크기 설정 Ratio 설정
				if(m_transKeyViewData.editCharReduceRate > 0) {
					textSize = (textSize * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0) * m_curKeyPad.getScaleRate());
				}
				tv.setTextSize(textSize);

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				int margin = (int)(3 * m_iScale);
				lp.rightMargin = margin;

				tv.setLayoutParams(lp);
				m_imageKeyContainer.addView(tv);   
			}

			if(m_transKeyViewData.showCursor == true) {
				addCursorView((LinearLayout)m_imageKeyContainer, this.m_context);
			}
		}
	}

	/**
	 * Acts only for inputType 2 and 3. It removes the cursor pair to expose the last character,
	 * replaces that character with the password image, and puts the cursor back only if there was
	 * one. It is called before each new image, from the 2 s timer, and by handleClose.
	 */
	private void ReplaceLastCharToAsterisk()
	{
		if(m_transKeyViewData.inputType == 2 || m_transKeyViewData.inputType == 3) {
			int keychildcount = 0;
			boolean hasCursorView = false;		

			if(m_transKeyViewData.showCursor == true) {
				hasCursorView = removeCursorView(m_imageKeyContainer);
			}			

			keychildcount = m_imageKeyContainer.getChildCount();

			// An empty row is left as it is.
			if(keychildcount > 0) {
				m_imageKeyContainer.removeViewAt(keychildcount - 1);
				int resId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
				Drawable d = m_context.getResources().getDrawable(resId);

				ImageView tv = new ImageView(this.m_context) { 
					@Override
					protected void onSizeChanged(int w, int h, int oldw, int oldh) {
						super.onSizeChanged(w, h, oldw, oldh);
						setScroll();
					}
				};

				//Edit box 글자 크기 설정 Ratio 설정
				if(m_transKeyViewData.editCharReduceRate > 0) {
					int dw = (int)((d.getIntrinsicWidth() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());
					int dh = (int)((d.getIntrinsicHeight() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dw, dh);
					tv.setLayoutParams(lp);
				}

				// This check comes after the reduce-rate block, so on API 3 and earlier these
				// params win.
				if(android.os.Build.VERSION.SDK_INT <= 3){
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.topMargin = 7;
					tv.setLayoutParams(lp);
				}

				tv.setImageDrawable(d);
				m_imageKeyContainer.addView(tv);

				if(m_transKeyViewData.showCursor == true && hasCursorView == true) {
					addCursorView((LinearLayout)m_imageKeyContainer, m_context);
				}
			}	         
		}	 
	}

	/**
	 * Appends a 2 px CursorView followed by an invisible password image, so the row keeps the
	 * height and width of a character; removeCursorView removes the two as a pair. The placeholder
	 * is scaled in the same way as character images.
	 */
	private void addCursorView(LinearLayout llv, Context context) 
	{
		CursorView cv = new CursorView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
		cv.setLayoutParams(lp);
		llv.addView(cv);

		int resId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
		Drawable d = m_context.getResources().getDrawable(resId);

		ImageView iv = new ImageView(context);
		iv.setImageDrawable(d);

		//Edit box 글자 크기 설정 Ratio 설정
		if(m_transKeyViewData.editCharReduceRate > 0) {
			int dw = (int)((d.getIntrinsicWidth() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());
			int dh = (int)((d.getIntrinsicHeight() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());

			LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(dw, dh);
			iv.setLayoutParams(lpi);
		}

		iv.setVisibility(ImageView.INVISIBLE);
		llv.addView(iv);	
	}

	/**
	 * Removes the first CursorView and the child after it; getChildAt returns null past the end,
	 * so a cursor in the last position is removed alone. Returns true when a cursor was found,
	 * which ReplaceLastCharToAsterisk uses to decide whether to restore one.
	 */
	private boolean removeCursorView(LinearLayout llv) 
	{
		boolean rc = false;
		View csv;
		View impiv;

		int childcount = llv.getChildCount();

		for(int i = 0; i < childcount; i++) {
			csv = llv.getChildAt(i);
			impiv = llv.getChildAt(i+1);
			if(csv instanceof CursorView) {
				llv.removeView(csv);
				if(impiv != null) {
					llv.removeView(impiv);
				}
				rc = true;
				break;
			}			
		}

		return rc;
	}

	/**
	 * Masks the previous last character first, then adds the image that
	 * ITranskeyCommon.getImageName picks for the keypad type and key code. inputType 3 uses the
	 * password image at once, so characters never show; inputType 2 shows each one until the next
	 * key or the 2 s timer; for inputType 0 the masking call does nothing, so characters stay
	 * visible.
	 */
	private void addImage(Key key) 
	{
		ReplaceLastCharToAsterisk(); // 이전 값을 마지막 char를 asterisk로 치환한다.

		Drawable d = null;
		int curKey = key.keyCode;

		String imgName = ITranskeyCommon.getImageName(m_curKeyPad.keyPadType, curKey);

		int resId = m_context.getResources().getIdentifier(imgName, "drawable", m_context.getPackageName());
		d = m_context.getResources().getDrawable(resId);
		// 이미지 문자

		if(m_transKeyViewData.inputType == 3){
			int passwordResId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
			d = m_context.getResources().getDrawable(passwordResId);
		}

		if(m_transKeyViewData.showCursor == true) {
			removeCursorView(m_imageKeyContainer);
		}	           

		ImageView tv = new ImageView(m_context) {
			//ImageView의 크기가 변경될때 발생

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				setScroll();
			}
		};

		if(android.os.Build.VERSION.SDK_INT <= 3){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = 7;
			tv.setLayoutParams(lp);
		}

		//Edit box 글자 크기 설정 Ratio 설정
		if(m_transKeyViewData.editCharReduceRate > 0) {

			int dw = (int)( (d.getIntrinsicWidth() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());
			int dh = (int)( (d.getIntrinsicHeight() * ((100 - m_transKeyViewData.editCharReduceRate)/(float)100.0)) * m_curKeyPad.getEditCharScaleRate());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dw, dh);
			tv.setLayoutParams(lp);

		}

		tv.setImageDrawable(d);
		m_imageKeyContainer.addView(tv);          

		// bInputImageDefaultAsterisk masks the new character at once instead of after the timer.
		if(m_transKeyViewData.bInputImageDefaultAsterisk) {
			ReplaceLastCharToAsterisk();
		} else {
			handler.removeCallbacks(threadTask);
			handler.postDelayed(threadTask, 2000);
		}

		if(m_transKeyViewData.showCursor == true) {
			addCursorView((LinearLayout)m_imageKeyContainer, this.m_context);
		}			
	}

	/**
	 * Types 5 and 6 toggle, as do 7 and 8. With useShiftOption, a shift on 6 first sets the lock
	 * and stays on 6, and the next shift goes to 5 and clears the lock: 5 → 6 → 6 locked → 5. Any
	 * other type is ignored.
	 */
	private void handleShift()
	{
		int currentKeyPadType = m_curKeyPad.keyPadType;

		switch(currentKeyPadType)
		{       	
		case 5:
			showKeypadEx(6);
			break;
		case 6:

			if (m_transKeyViewData.useShiftOption) {
				if (m_isUpperFixMode == false) {
					m_isUpperFixMode = true;
					showKeypadEx(6);
					break;
				}
				m_isUpperFixMode = false; // 복귀
			}
			
			showKeypadEx(5);
			break;
		case 7:		
			showKeypadEx(8);
			break;
		case 8:
			if (m_transKeyViewData.useShiftOption) {
				if (m_isUpperFixMode == false) {
					m_isUpperFixMode = true;
					showKeypadEx(8);
					break;
				}
				m_isUpperFixMode = false; // 복귀
			}

			showKeypadEx(7);
			break;
		}
	}

	/**
	 * For non-empty input, it adds the cipher hex, the HMAC of the lowercased hex keyed by the
	 * secure key prepended to it, a padded variant, the dummy string, the key, the length and
	 * mTK_secureData (a fixed hex prefix, then the key hex, then the cipher hex). Empty input gets
	 * empty strings and length 0, and mTK_cipherDataExPadding is not set.
	 */
	public void setIntentData(Intent intent)
	{
		if(m_transKeyViewData.dummyValues.length() > 0) {
			byte[] secureKey =  m_transkeyCipher.getSecureKey();
			String cipherDataStr = TransKeyCipher.asHexString(m_transKeyViewData.cipherData);
			intent.putExtra("mTK_cipherData", cipherDataStr);
			String hmac = TransKeyCipher.asHexString(HmacUtils.hmac(cipherDataStr.toLowerCase(), secureKey));
			String info = hmac + cipherDataStr;
			intent.putExtra("mTK_cipherDataEx", info);

			// 최대 입력 길이까지 패딩 블록을 덧붙인다.
			if(m_transKeyViewData.realDataLength > 0 && m_transKeyViewData.realDataLength < m_transKeyViewData.maxLength){
				// With maxLength 16 and 5 characters entered, 11 padding blocks are added; input
				// at or above maxLength gets none.
				int paddingSize = m_transKeyViewData.maxLength - m_transKeyViewData.realDataLength;
				for(int i = 0; i < paddingSize; i++){
					// 앞 2바이트는 0, 나머지 14바이트는 난수로 채운다.
					byte[] A = new byte[16];
					// The two leading zero bytes tell padding blocks apart from character blocks,
					// whose first byte is the keypad type plus 1 and so is never zero for the
					// types built here.
					A[0] = (byte)0x00;
					A[1] = (byte)0x00;

					try {
						Random ran = SecureRandom.getInstance("SHA1PRNG");
						byte buf[]    = new byte[14];
						ran.nextBytes(buf);
						System.arraycopy(buf, 0, A, 2, buf.length); // 처음 2Byte를 제외한
					} catch(NoSuchAlgorithmException e) {
						// If SHA1PRNG is unavailable, the default SecureRandom fills the 14 bytes
						// instead.
						Random ran = new SecureRandom();
						byte[] buf    = new byte[14];
						ran.nextBytes(buf);
						System.arraycopy(buf, 0, A, 2, buf.length); // 처음 2Byte를 제외한
						e.printStackTrace();
					}

					byte[] paddingCipherData = m_transkeyCipher.encryptData(A, A.length);
					String paddingCipherDataStr = TransKeyUtils.toHexString(paddingCipherData);
					cipherDataStr += paddingCipherDataStr;
				}
			}

			// The HMAC is recomputed over the padded hex, so mTK_cipherDataExPadding carries its
			// own tag.
			hmac = TransKeyCipher.asHexString(HmacUtils.hmac(cipherDataStr.toLowerCase(), secureKey));
			info = hmac + cipherDataStr;
			intent.putExtra("mTK_cipherDataExPadding", info);
			intent.putExtra("mTK_dummyData", m_transKeyViewData.dummyValues);
			intent.putExtra("mTK_secureKey", m_transkeyCipher.getSecureKey());
			intent.putExtra("mTK_dataLength", m_transKeyViewData.realDataLength);
			intent.putExtra("mTK_secureData", "4d544b31" + TransKeyCipher.asHexString(m_transkeyCipher.getSecureKey()) + TransKeyCipher.asHexString(m_transKeyViewData.cipherData));

			// The unique id is sent both plain and with an HMAC prefix, keyed like the cipher
			// data.
			if(m_transKeyViewData.useUniqueId == 1) {
				String uid = GetUniqueID();					
				String uhmac = TransKeyCipher.asHexString(HmacUtils.hmac(uid.toLowerCase(), secureKey));
				String uinfo = uhmac + uid;

				intent.putExtra("mTK_uniqueId", uid);
				intent.putExtra("mTK_uniqueIdEx", uinfo);
			}
		} else {
			intent.putExtra("mTK_cipherData", "");
			intent.putExtra("mTK_secureKey", m_transkeyCipher.getSecureKey());
			intent.putExtra("mTK_dummyData", "");
			intent.putExtra("mTK_dataLength", 0);
			intent.putExtra("mTK_secureData", "");				
			intent.putExtra("mTK_cipherDataEx", "");	

			if(m_transKeyViewData.useUniqueId == 1) {
				byte[] secureKey =  m_transkeyCipher.getSecureKey();
				String uid = GetUniqueID();					
				String uhmac = TransKeyCipher.asHexString(HmacUtils.hmac(uid.toLowerCase(), secureKey));
				String uinfo = uhmac + uid;					

				intent.putExtra("mTK_uniqueId", uid);
				intent.putExtra("mTK_uniqueIdEx", uinfo);
			}
		}
	}

	public String GetUniqueID()
	{
		return ITranskeyCommon.GetUniqueID(this.m_context);
	}

	@Override
	public void onDrawPopup(Key key) {

		if(Global.debug) {
		}
	}

	/**
	 * Drops every row view, cursor included, and resets cipherData, the count and the dummy
	 * string. The masking timer is not touched, so callers such as onClick remove it themselves.
	 * It then calls FetchComplete to show the hint again.
	 */
	public void ClearAllData()
	{
		if(m_imageKeyContainer != null) {
			if(m_imageKeyContainer.getChildCount() > 0) {
				((ViewGroup)m_imageKeyContainer).removeAllViews();
			}
		}

		m_transKeyViewData.cipherData = null;
		m_transKeyViewData.realDataLength = 0;	
		m_transKeyViewData.dummyValues = "";

		FetchComplete();
	}

	/**
	 * Handles only the clear-all button, and does nothing when no TransKeyResultListener is set.
	 * The toast and the pending masking task are cancelled before the data is wiped, and then the
	 * cursor comes back.
	 */
	@Override
	public void onClick(View v) {
		if(null == listener) return;
		if(this.m_btnClearAll == null) return;
		if(v.getId() == this.m_btnClearAll.getId() ) {
			//--------------------------
			// 모든 데이터 삭제
			//--------------------------	        	
			if(m_toast != null) {
				m_toast.cancel();
			}

			handler.removeCallbacks(threadTask);
			ClearAllData();
			resumeCursor();
			FetchComplete();

			if (listenerEx != null) listenerEx.input(2);
		}		
	}

	/**
	 * Handler() binds to the looper of the thread that constructs the dialog, and the masking task
	 * runs there.
	 */
	private Handler handler = new Handler();
	/**
	 * Posted 2000 ms after each character; every key, backspace, close, cancel and clear removes
	 * it first, so at most the latest one is pending.
	 */
	private Runnable threadTask = new Runnable() {

		@Override
		public void run() {
			ReplaceLastCharToAsterisk();
		}};

		/**
		 * Returns true without adding anything, which skips Dialog's default filling of the
		 * accessibility event.
		 */
		@Override
		public boolean dispatchPopulateAccessibilityEvent(
				AccessibilityEvent event) {
			return true;
		}

		/**
		 * On any keypad but type 4, the space key is made unclickable when exactly maxLength
		 * characters are entered; with maxLength 8 and 8 entered it is blocked, and a backspace to
		 * 7 unblocks it through FetchComplete.
		 */
		private void setSpaceKeyClickable()
		{
			if(m_curKeyPad == null || m_transKeyViewData == null) return;

			//숫자판을 제외한 데이터에 대해
			if (m_curKeyPad.keyPadType != 4 && m_transKeyViewData.maxLength == m_transKeyViewData.realDataLength){
				View v = m_curKeyPad.getSpaceKey();

				if(v != null) {
					v.setClickable(false);
				}
				return;
			}
			
			View v = m_curKeyPad.getSpaceKey();
			if(v != null) {
				v.setClickable(true);
			}
		}

		/**
		 * The default text includes minLength, and a non-empty strMinLengthMessage replaces it
		 * entirely.
		 */
		private void showMinMessageDialog() {
			String message = m_transKeyViewData.minLength + " 글자 이상 입력해 주세요.";
			if(m_transKeyViewData.strMinLengthMessage != null && m_transKeyViewData.strMinLengthMessage.length() > 0) {
				message = m_transKeyViewData.strMinLengthMessage;
			}		

			new AlertDialog.Builder(this.m_context)
			.setTitle(message)
			.setPositiveButton("확인", new Dialog.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();				
				}
			})
			.show();	
		}

		/**
		 * Releases any earlier pool first, because init and initSetEx can both call this; the pool
		 * allows 5 streams on STREAM_MUSIC.
		 */
		private void loadSound(Context context)
		{        
			if (sound_pool != null) sound_pool.release();
			sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); //SoundPool(int maxStreams, int streamType, int srcQuality)
			soundid = sound_pool.load(context, R.raw.transkey_tock, 1);
		}

		/**
		 * Used only for character keys, and only when resource sounds are off, so a key never
		 * plays both sounds.
		 */
		private void playBtnEffectOnlyInternalSound(Key key)
		{
			//--버튼사운드 효과--
			if( !m_transKeyViewData.bResBtnSound ) {
				key.playSoundEffect(0); //버튼 사운드 사용시에는 내부 사운드를 막는다.
			}
		}

		/**
		 * Plays the loaded click at full left and right volume, with no loop and at normal rate,
		 * and only when a sound id was stored.
		 */
		private void playBtnEffectOnlyResSound(Key key)
		{
			//--버튼사운드 효과--
			if( m_transKeyViewData.bResBtnSound ) {
				//내부리소스 사운드를 플레이 합니다.
				if(soundid != 0) sound_pool.play(soundid, 1, 1, 0, 0, 1);				
			} 
		}
}
