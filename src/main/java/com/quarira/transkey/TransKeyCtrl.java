/*
 * Collects keystrokes from an on-screen keypad without keeping the typed characters in plain form.
 * Each key press becomes a 16-byte block holding the pad type, the key code and random filler. The
 * block is encrypted with TransKeyCipher and appended to cipherData in TransKeyViewData, and a
 * random dummy character is appended to dummyValues. The input strip shows either bullet text or
 * per-key images that are later replaced by a masked image. On OK or cancel the collected blocks,
 * the key, HMAC tags and padding are packed into an Intent for the TransKeyListener. The init
 * overloads must run before showKeypad, because every other method reads the views and the view
 * data they set up.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import shared.ByteEncoder;
import shared.Hmac;
import shared.KeypadListener;
import shared.TransKeyListener;
import o.TypeCaster;

/**
 * Listens to the keypad's key and popup events and to clicks on the clear-all button. Every input
 * path must keep three values in step: realDataLength, cipherData (16 bytes per stored key) and
 * dummyValues (one character per stored key).
 */
public class TransKeyCtrl implements View.OnClickListener, KeypadListener{
	
	/**
	 * Drawable name of the masked-character image; it is resolved by name with getIdentifier, so a
	 * drawable with this name must exist in the app package or getDrawable throws
	 * Resources.NotFoundException.
	 */
	static String KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password";
	/**
	 * DisplayImage joins one of these prefixes with an index to form a drawable name: slot 0 for
	 * lowercase letters, slot 1 for uppercase, slot 2 for digits and some other keys, slot 3 for
	 * symbols.
	 */
	static String[] KEY_PRE_STRING_INPUT = {"transkey_input_eng_","transkey_input_cap_","transkey_input_key_","transkey_input_sym_","transkey_input_key_"};

	
	
	String plainTextBuf;
	String cipherTextBuf;
	String dummyTextBuf;
	
	private FrameLayout m_keypadContainer;
	private LinearLayout m_imageKeyContainer;
	private EditText m_imageeditText;
	private HorizontalScrollView m_keyscrollView;
	private ImageView m_lastInputView;
	
	/**
	 * Always the pad currently attached to m_keypadContainer; showKeypadEx replaces it with a new
	 * KeypadView on every layout change instead of changing it in place.
	 */
	private KeypadView m_curKeyPad; 		

	private static final String LOG_TAG = "TransKeyCtrl";
	
	/**
	 * Receives done or cancel with the result Intent built by setIntentData.
	 */
	TransKeyListener listener;
	/**
	 * Receives input(0) after an accepted character, input(1) after backspace and input(2) after
	 * clear-all.
	 */
	ITransKeyActionListenerEx listenerEx;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so
	 * threadTask runs on that thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Posted 2000 ms after a character is added to mask the newest character. Before each new post
	 * the pending one is removed, so only the latest input is masked on the timer.
	 */
	private Runnable threadTask  = new Runnable(){
		@Override
		public void run() {
			ReplaceLastCharToAsterisk();
		}
	};
	
	private Context m_context;
	/**
	 * Holds the whole session state (limits, flags, cipher blocks, dummy string); initSet creates
	 * a new instance on each init.
	 */
	private TransKeyViewData m_transKeyViewData = null;
	private TransKeyCipher m_transkeyCipher;
	
	/**
	 * Computed once by getStatusBarHeight and subtracted from popup positions.
	 */
	int m_iStatusBarHeight = 0;
	boolean m_isGetStatusBar = false;
	
	/**
	 * Either empty or a caller prefix ending in "_". It is prepended to drawable names for the
	 * large last-input preview image.
	 */
	String m_CustomNaviLastInputImage_Prefix = "";
	
	/**
	 * Drawable name of the most recently shown key, reused by DisplayImage for the last-input
	 * preview.
	 */
	String m_lastKeyName ="";
	private SoundPool sound_pool;
	private int soundid;
	
	/**
	 * These copies of TransKeyViewData values are set in initSet and passed to each new
	 * KeypadView.
	 */
	int m_line3Padding = 0;
	int m_topPadding = 0;
	int m_highestTopPadding = 0;
	int m_leftRightMargin = 0;
	boolean m_useTalkBack = false;
	boolean m_supportAccessibilitySpeakPassword = false;
	boolean m_useClearButton = true;
	
	Resources m_resources;
	Window m_kWindow = null;
	
	/**
	 * One Toast is reused for the max-length message so that repeated presses update a single
	 * toast.
	 */
	Toast m_toast = null;
	/**
	 * Holds up to two popup Buttons, told apart by tag 0 (balloon background) and tag 1 (enlarged
	 * key image).
	 */
	RelativeLayout m_containerZoom =null;
	ImageButton m_btnClearAll = null;
	
	/**
	 * Caps-lock state for the shift option. It is passed to every new KeypadView and checked after
	 * each character to decide whether shift falls back.
	 */
	boolean isUpperFixMode = false;
	/**
	 * Scale factor reported by the current KeypadView; it multiplies popup and input-image sizes.
	 */
	float m_keypad_scaleRate = 0.0f;
	/**
	 * Display scaledDensity, used to turn margin extras and spacing into pixels.
	 */
	private float m_iScale;
	
	/**
	 * Popup backgrounds, reloaded by getPopupRes each time showKeypadEx builds a pad.
	 */
	private Drawable m_dNumberPopup;
	private Drawable m_dLeftQuertyPopup;
	private Drawable m_dRightQuertyPopup;
	private Drawable m_dMidQuertyPopup;
	
	/**
	 * Unicode bullet used as the visible character in the text display mode.
	 */
	private final String passwordChar ="\u2022";
	
	/**
	 * Last requested pad type, so that an orientation change can rebuild the same pad.
	 */
	int m_KeyType;
	

	/**
	 * The context is cast to Activity here and in the id-based init overloads, so passing any
	 * other Context throws ClassCastException.
	 */
	public TransKeyCtrl(Context context) throws Exception {
		this.m_context = context;
		m_resources = m_context.getResources();
		m_kWindow = ((Activity) m_context).getWindow();
		m_iScale = context.getResources().getDisplayMetrics().scaledDensity;
		// FLAG_SECURE makes the system treat the window content as secure, keeping it out of
		// screenshots and non-secure displays.
		if(Build.VERSION.SDK_INT >= 14) {
			((Activity) m_context).getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		}
		
	}
	
	
	/** 가상키패드 초기화
	 *   @param Intent i : 가상키패드에서 넘겨받은 상태값
	 *   @param int key_container : 가상키패드 
	 *   @param int editText : 입력한 데이터 저장 
	 *   @param int keyscrollView : 가상키패드 상태바 
	 *   @param int imageKeyContainer : 가상키패드 상태이미지 저장 
	 *   @param int btn_ClearAll : 데이터 저장 초가화 버튼 
	 *   @return void
	 *   */
	public void init(Intent i , final int key_container, final int editText, final int keyscrollView, final int imageKeyContainer, final int btn_ClearAll,final int containerZoom) {
   		// Looks up every view by id in the hosting Activity and then applies the Intent settings.
   		// A missing id yields null, and later calls such as ClearAllData dereference
   		// m_imageKeyContainer.
   		this.m_keypadContainer   = (FrameLayout)       ((Activity) m_context).findViewById(key_container);
   		this.m_imageeditText     = (EditText)          ((Activity) m_context).findViewById(editText);
   		this.m_imageKeyContainer = (LinearLayout)      ((Activity) m_context).findViewById(imageKeyContainer);
   		this.m_keyscrollView     = (HorizontalScrollView)  ((Activity) m_context).findViewById(keyscrollView);
   		this.m_containerZoom     = (RelativeLayout)    ((Activity) m_context).findViewById(containerZoom);
   		this.m_btnClearAll       = (ImageButton)       ((Activity) m_context).findViewById(btn_ClearAll);
   		
   		initSet(i) ;		
	}
	
	/**
	 * Same as the id-based overload, but the caller passes the view instances directly.
	 */
	public void init(Intent i , final FrameLayout key_container, final EditText editText, final HorizontalScrollView keyscrollView, final LinearLayout imageKeyContainer, final ImageButton btn_ClearAll,final RelativeLayout containerZoom) {
   		this.m_keypadContainer   = key_container;
   		this.m_imageeditText     = editText;
   		this.m_imageKeyContainer = imageKeyContainer;
   		this.m_keyscrollView     = keyscrollView;
   		this.m_containerZoom 	 = containerZoom;
   		this.m_btnClearAll       = btn_ClearAll;
		
   		initSet(i) ;
	}
	
	/**
	 * Id-based overload that also wires the ImageView that shows a large preview of the last key
	 * pressed.
	 */
	public void init(Intent i , final int key_container, final int editText, final int keyscrollView, final int imageKeyContainer, final int btn_ClearAll,final int containerZoom,final int lastInputImage) {
   		this.m_keypadContainer   = (FrameLayout)       ((Activity) m_context).findViewById(key_container);
   		this.m_imageeditText     = (EditText)          ((Activity) m_context).findViewById(editText);
   		this.m_imageKeyContainer = (LinearLayout)      ((Activity) m_context).findViewById(imageKeyContainer);
   		this.m_keyscrollView     = (HorizontalScrollView)  ((Activity) m_context).findViewById(keyscrollView);
   		this.m_containerZoom     = (RelativeLayout)    ((Activity) m_context).findViewById(containerZoom);
   		this.m_btnClearAll       = (ImageButton)       ((Activity) m_context).findViewById(btn_ClearAll);
   		this.m_lastInputView	 = (ImageView)			((Activity) m_context).findViewById(lastInputImage);
   		   	
   		initSet(i) ;		
	}
	
	/**
	 * View-based overload that also wires the last-input preview ImageView.
	 */
	public void init(Intent i , final FrameLayout key_container, final EditText editText, final HorizontalScrollView keyscrollView, final LinearLayout imageKeyContainer, final ImageButton btn_ClearAll,final RelativeLayout containerZoom,final ImageView lastInputImage) {
   		this.m_keypadContainer   = key_container;
   		this.m_imageeditText     = editText;
   		this.m_imageKeyContainer = imageKeyContainer;
   		this.m_keyscrollView     = keyscrollView;
   		this.m_containerZoom 	 = containerZoom;
   		this.m_btnClearAll       = btn_ClearAll;
   		this.m_lastInputView 	 = lastInputImage;
		
   		initSet(i) ;
	}
	

	/** 가상키패드 초기화
	 *   @param Intent i : 가상키패드에서 넘겨받은 상태값
	 *   @return void
	 *   */
	private void initSet(Intent i){
		
		// A new view-data object per init discards any earlier input, limits and flags.
		m_transKeyViewData = new TransKeyViewData();	        
	    // Only crypt types 0 and 1 are kept; any other value is treated as 0, which generates a
	    // fresh key below.
	    int mCryptType = i.getIntExtra    ("mTK_cryptType" , 0);
	    
	    if(mCryptType != 0 
	    	&& mCryptType != 1)
	    	mCryptType = 0;
	    
	    // With no algorithm extra, the cipher is built for "SEED".
	    String cryptAlgo  = i.getStringExtra ("mTK_cryptAlgorithm");
	    if(cryptAlgo == null){
	    	cryptAlgo = "SEED";
	    }
	    m_transkeyCipher = new TransKeyCipher(cryptAlgo);
	    
	    // crypt type 0 generates its own key, any other type takes the key handed over in the intent
	    if(mCryptType == 0){
	    	m_transkeyCipher.generateSecureKey();
	    }else{
	    	// The key array from the Intent is handed over as given, including null when the extra
	    	// is absent.
	    	byte[] mSecureKey = i.getByteArrayExtra("mTK_secureKey");
	    	m_transkeyCipher.setSecureKey(mSecureKey);
	    }
	    
	    // Without extras the session uses keypad type 5, input type 0 and a maximum of 16
	    // characters.
	    int mKeyIndex         = i.getIntExtra    ("mTK_keypadType"   , 5);
	    int mInputType        = i.getIntExtra    ("mTK_inputType"    , 0);
	    int mMaxLength        = i.getIntExtra    ("mTK_maxLength"    , 16);
	    int mMinLength        = i.getIntExtra    ("mTK_minLength"    , 0);
	    String mLabel         = i.getStringExtra ("mTK_label"        );
	    boolean mDisableSymbol= i.getBooleanExtra("mTK_disableSymbol", false);
	    String bDisableSymbolMessage= i.getStringExtra("mTK_disableSymbolMessage");
	    boolean mDisableSpace = i.getBooleanExtra("mTK_disableSpace", false);
	    boolean mSequential   = i.getBooleanExtra("mTK_sequencialkey", false);
	    boolean mShowCursor	  = i.getBooleanExtra("mTK_showCursor",false);
	    
	    // Clamps the limits: a maxLength of 0 or -3 becomes 16, and a minLength of -1 becomes 0.
	    // Input types outside 0..3 fall back to 0.
	    if(mMaxLength <= 0   ) mMaxLength = 16;
	    if(mMinLength <  0   ) mMinLength = 0;
	    if(!(mInputType == 0
	    		|| mInputType == 1
	    		|| mInputType == 2
	    		|| mInputType == 3)) mInputType      = 0;
	    if(mLabel    == null ) mLabel         = "보안입력";
	    int mUseUniqueId	  = i.getIntExtra("mTK_uniqueId", 0);
	    // The unique-id option is a strict flag: only 1 enables it and every other value becomes
	    // 0.
	    if(!(mUseUniqueId ==  1)) mUseUniqueId = 0;
	    	    
	    String mSetHint = i.getStringExtra ("mTK_setHint");
	    int mSetHintTextSize = i.getIntExtra("mTK_setHintTextSize", 0  );
	    String mMaxLengthMessage = i.getStringExtra("mTK_maxLengthMessage");
	    String mMinLengthMessage = i.getStringExtra("mTK_minLengthMessage");
	    if(mSetHint == null )  mSetHint = "보안입력필드입니다."; 
	    
	    int mSetKeypadMargin    = i.getIntExtra("mTK_SetKeypadMargin",     0);
	    int mSetKeypadTopMargin = i.getIntExtra("mTK_SetKeypadTopMargin",  0);
	    int mSetKeypadHighestTopMargin = i.getIntExtra("mTK_SetKeypadHighestTopMargin",  0);
	    
		// Margin extras are given in scaled units and converted here, for example 10 with
		// scaledDensity 2.0 gives 20 px.
		mSetKeypadMargin = (int)(m_iScale * mSetKeypadMargin);
	    mSetKeypadTopMargin = (int)(m_iScale * mSetKeypadTopMargin);
	    mSetKeypadHighestTopMargin = (int)(m_iScale * mSetKeypadHighestTopMargin);
	    
	    int mSetEditCharReduceRate = i.getIntExtra("mTK_SetEditCharReduceRate",  0);
	    // The reduce rate is a percentage, and a value outside 0..100 disables it. For example, 20
	    // later shrinks input characters to 80% of the field font size times the pad scale.
	    if(mSetEditCharReduceRate < 0 || mSetEditCharReduceRate > 100) mSetEditCharReduceRate = 0;
	    
	    boolean mPlayResButtonSound = i.getBooleanExtra("mTK_PlayResButtonSound", false);
	    
	    int listenerType = i.getIntExtra("mTK_ButtonEventListenerType",0);
	    
	    // A default of -1 is stored unchanged and passed to KeypadView as leftRightMargin.
	    int mLeftRightMargin = i.getIntExtra("mTK_LeftRightMargin", -1);
	    
	    boolean useTalkBack = i.getBooleanExtra("mTK_UseTalkBack", false);
	    boolean bSupportAccessibilitySpeakPassword = i.getBooleanExtra("mTK_SupportSpeakPassword", false);
	    boolean bUseShiftOption = i.getBooleanExtra("mTK_UseShiftOption", false);
	    int language = i.getIntExtra("mTK_Language", 0);
	    boolean useClearButton = i.getBooleanExtra("mTK_Use_ClearButton", true);
	    
	    
	    m_transKeyViewData.ckKeypadType   = mKeyIndex;

	    m_transKeyViewData.inputType          = mInputType;
	    m_transKeyViewData.label              = mLabel;
	    m_transKeyViewData.curKeypadIndex     = mKeyIndex;
	    m_transKeyViewData.maxLength          = mMaxLength;
	    m_transKeyViewData.minLength          = mMinLength;
	    m_transKeyViewData.useUniqueId        = mUseUniqueId;
	    m_transKeyViewData.bDisableSymbol	  = mDisableSymbol;
	    m_transKeyViewData.bDisableSpace	  = mDisableSpace;
	    m_transKeyViewData.bSequential	  = mSequential;
	    
	    m_transKeyViewData.strHint = mSetHint;
	    m_transKeyViewData.hintSize = mSetHintTextSize;
	    m_transKeyViewData.strMaxLengthMessage = mMaxLengthMessage;
	    m_transKeyViewData.strMinLengthMessage = mMinLengthMessage;
	    
	    m_transKeyViewData.line3Padding = mSetKeypadMargin;
	    m_transKeyViewData.topPadding = mSetKeypadTopMargin;
	    m_transKeyViewData.highestTopPadding = mSetKeypadHighestTopMargin;
	    
	    m_transKeyViewData.editCharReduceRate = mSetEditCharReduceRate;
	    m_transKeyViewData.showCursor = mShowCursor;
	    m_transKeyViewData.bDisableSymbolMessage = bDisableSymbolMessage;
	    m_transKeyViewData.bResBtnSound = mPlayResButtonSound;
        m_transKeyViewData.listenerType = listenerType;
        m_transKeyViewData.leftRightMargin = mLeftRightMargin;
        m_transKeyViewData.useTalkBack = useTalkBack;
        m_transKeyViewData.supportAccessibilitySpeakPassword = bSupportAccessibilitySpeakPassword;
        m_transKeyViewData.useShiftOption = bUseShiftOption;
        m_transKeyViewData.language = language;
        m_transKeyViewData.useClearButton = useClearButton;
	    
	
	    // Caches the padding and accessibility values that showKeypadEx passes to every KeypadView
	    // constructor.
	    m_line3Padding = m_transKeyViewData.line3Padding;
	    m_topPadding = m_transKeyViewData.topPadding;
	    m_highestTopPadding = m_transKeyViewData.highestTopPadding;
	    m_useTalkBack = m_transKeyViewData.useTalkBack;
	    m_useClearButton = m_transKeyViewData.useClearButton;
	    m_supportAccessibilitySpeakPassword = m_transKeyViewData.supportAccessibilitySpeakPassword;
	        
	    // The clear button routes its clicks to onClick, which acts only when a TransKeyListener
	    // is set.
	    if(m_btnClearAll!=null)
	    	m_btnClearAll.setOnClickListener(this);
	    
	    // Without the clear button, the scroll strip gets symmetric 8 dp side margins in place of
	    // the space the button took. This path requires m_keyscrollView to be non-null.
	    if(m_useClearButton == false) {
	    	if(m_btnClearAll!=null) {
	    		m_btnClearAll.setVisibility(View.GONE);
	    	}
	    	ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) m_keyscrollView.getLayoutParams();
	    	int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, m_context.getResources().getDisplayMetrics());
	    	mlp.setMargins(margin, 0, margin, 0);
	    }
	    
	    // Empties any views and cipher state left in the input strip and refreshes the hint.
	    ClearAllData();
	    // The hint text size extra is applied in sp, and only when it is positive.
	    if(m_transKeyViewData.hintSize > 0){
	    	m_imageeditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, m_transKeyViewData.hintSize);
	    }
		
	    // Removes any text typed into the EditText so that only the hint is visible.
	    Editable _text = m_imageeditText.getText();
	    int _len = _text.length();
		if (_len > 0) {
			_text.delete(0, _len);
		}
		
		if(m_transKeyViewData.dummyValues.length() > 0 ){
			if(m_transKeyViewData.inputType != 0 && 
					m_transKeyViewData.inputType != 2 && 
					m_transKeyViewData.inputType != 3)
				displayText();
			else
				DisplayImage();
		}
		
		// The keypad stays hidden until showKeypad is called.
		if(m_curKeyPad!=null)
			m_curKeyPad.setVisibility(View.INVISIBLE);	
		
		if(m_keypadContainer != null)
			m_keypadContainer.setVisibility(View.INVISIBLE);
		
		// A custom click sound is loaded only when the resource-sound option is on; otherwise keys
		// use the system click.
		if(m_transKeyViewData.bResBtnSound)
			loadSound(m_context);
	    
	    
	}
	
	/**
	 * Replaces the cipher key used for later blocks. Blocks already stored stay encrypted under
	 * the previous key.
	 */
	public void setSecureKey(byte[] keys) {

		this.m_transkeyCipher.setSecureKey(keys);
	}
	
	public byte[] getSecureKey() {
		
		return this.m_transkeyCipher.getSecureKey();
	}
	
	/**
	 *   @param String hintValue : 입력 필드에 들어갈 텍스트 입력
	 *   @param String maxLengthMessage : 필드 길이 초과 시 보여질 메세지 
	 *   @return void
	 * */
	public void setOption (String hintValue, String maxLengthMessage){
		// Calls FetchComplete so that the new hint is shown at once when the field is empty.
		m_transKeyViewData.strHint = hintValue;
		m_transKeyViewData.strMaxLengthMessage = maxLengthMessage;
		FetchComplete();
	}	
	
	public void setTransKeyListener(TransKeyListener listener) {
		
		this.listener = listener;
	}
	
	public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
		this.listenerEx = listener;
	}
		
	
	/** 키패드 보여주기
	 *   @param int key : 보여질 키패드의 타입 
	 *   @return void
	 **/
	public void showKeypad(int key) {	
		// Stored so that showKeypad_changeOrientation can rebuild the same pad type.
		m_KeyType = key;
		// Makes sure a key exists before any block is encrypted, for example when crypt type 1
		// supplied no key.
		byte[] skey = this.m_transkeyCipher.getSecureKey();
        if ( (skey == null) || (skey.length == 0) ) {      	
            this.m_transkeyCipher.generateSecureKey();
        }
		if (m_keypadContainer != null) {
			m_keypadContainer.setVisibility(View.VISIBLE);
		}
		
		if(m_curKeyPad!=null)
			m_curKeyPad.setVisibility(View.VISIBLE);

		// Each call to showKeypad starts from empty input; use showKeypad_changeOrientation to
		// keep what was typed.
		ClearAllData();
		showKeypadEx(key);	
		// The cursor is added after clearing, because ClearAllData removed every child of the
		// input strip.
		resumeCursor();

		FetchComplete();
	}
	
	public void showKeypad_changeOrientation() {	
		
		// Does nothing unless the current pad is on screen. Unlike showKeypad, it keeps the typed
		// data and rebuilds the pad stored in m_KeyType.
		if(isShown()==false)
			return;
		
		byte[] skey = this.m_transkeyCipher.getSecureKey();
        if ( (skey == null) || (skey.length == 0) ) {      	
            this.m_transkeyCipher.generateSecureKey();
        }
        if (m_keypadContainer != null) {
    		m_keypadContainer.setVisibility(View.VISIBLE);
    	}
        
        showKeypadEx(m_KeyType);	

		FetchComplete();
	}
	
	private void showKeypadEx(int key){
		
		m_KeyType = key;
		
		// Popup drawables are reloaded for each new pad, so resource changes such as orientation
		// are picked up.
		getPopupRes();

		if(m_curKeyPad!=null)
			m_curKeyPad.setVisibility(View.INVISIBLE);	
		
		
		// Each recognised type builds a new KeypadView, copies its scale rate, registers this
		// object as its listener and swaps it into the container. The previous pad is then passed
		// to memoryGC.
		if (key == 5) {
			
			// The old pad is kept so it can be released only after the new one is attached.
			KeypadView tempPad = m_curKeyPad;

			m_curKeyPad = new KeypadView(m_context, 5,
						5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential,
						m_line3Padding, m_topPadding,  m_highestTopPadding, 
						m_transKeyViewData.bDisableSymbol,m_transKeyViewData.bResBtnSound,m_transKeyViewData.listenerType,
						m_transKeyViewData.leftRightMargin, m_transKeyViewData.useTalkBack,
						m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);


			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			// Only the type-5 pad publishes its string table, stored in slot 0 of the view data.
			m_transKeyViewData.transStringTable[0] = m_curKeyPad.transStringTable;
	    	
			m_keypadContainer.removeAllViews();			
			m_keypadContainer.addView(m_curKeyPad);	
	   
	        memoryGC(tempPad);
	 			
		}		
		else if (key == 6) {
			
			KeypadView tempPad = m_curKeyPad;

			m_curKeyPad = new KeypadView(m_context, 6,
						5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, 
						m_line3Padding, m_topPadding,  m_highestTopPadding, 
							m_transKeyViewData.bDisableSymbol,m_transKeyViewData.bResBtnSound,m_transKeyViewData.listenerType,
							m_transKeyViewData.leftRightMargin, m_transKeyViewData.useTalkBack,
							m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);

			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			m_keypadContainer.removeAllViews();			
			m_keypadContainer.addView(m_curKeyPad);
			
			memoryGC(tempPad);
			
			
		}
		else if(key==7){
			
			KeypadView tempPad = m_curKeyPad;

			m_curKeyPad = new KeypadView(m_context, 7,
					5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, 
					m_line3Padding, m_topPadding,  m_highestTopPadding, 
							m_transKeyViewData.bDisableSymbol,m_transKeyViewData.bResBtnSound,m_transKeyViewData.listenerType,
							m_transKeyViewData.leftRightMargin, m_transKeyViewData.useTalkBack,
							m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);

			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			m_keypadContainer.removeAllViews();	
			m_keypadContainer.addView(m_curKeyPad);
		
			
			memoryGC(tempPad);
		}
		else if(key==8){
			
			KeypadView tempPad = m_curKeyPad;

			
			m_curKeyPad = new KeypadView(m_context, 8,
					5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, 
					m_line3Padding, m_topPadding,  m_highestTopPadding, 
							m_transKeyViewData.bDisableSymbol,m_transKeyViewData.bResBtnSound,m_transKeyViewData.listenerType,
							m_transKeyViewData.leftRightMargin, m_transKeyViewData.useTalkBack,
							m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);

			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			m_keypadContainer.removeAllViews();	
			m_keypadContainer.addView(m_curKeyPad);
			
			
			memoryGC(tempPad);
			
			
		}
		else if(key==9){
			
			KeypadView tempPad = m_curKeyPad;

			m_curKeyPad = new KeypadView(m_context, 9,
					5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, 
					m_line3Padding, m_topPadding,  m_highestTopPadding, 
							m_transKeyViewData.bDisableSymbol,m_transKeyViewData.bResBtnSound,m_transKeyViewData.listenerType,
							m_transKeyViewData.leftRightMargin, m_transKeyViewData.useTalkBack,
							m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);

			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			m_keypadContainer.removeAllViews();	
			m_keypadContainer.addView(m_curKeyPad);
			
			
			memoryGC(tempPad);
		}
		else if(key==4){

			KeypadView tempPad = m_curKeyPad;

			// The number pad uses a different constructor whose argument order differs (sound and
			// listener come before the paddings) and which takes no side margins or symbol flag.
			m_curKeyPad = new KeypadView(m_context, 
					4,
					2,
					m_transKeyViewData.realDataLength,
					m_transKeyViewData.bSequential,
					m_transKeyViewData.bResBtnSound,
					m_transKeyViewData.listenerType,
					m_topPadding,
					m_highestTopPadding,
					m_transKeyViewData.useTalkBack,
	    			m_transKeyViewData.supportAccessibilitySpeakPassword,
	    			m_transKeyViewData.language,
	    			isUpperFixMode);

			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_keypad_scaleRate = m_curKeyPad.getScaleRate();
			m_curKeyPad.setKeypadActionListener(this);
			m_keypadContainer.removeAllViews();	
			m_keypadContainer.addView(m_curKeyPad);

			
			memoryGC(tempPad);
			// the number pad leaves the visibility and curKeypadIndex untouched
			return;
		}
		
		// Only the QWERTY and symbol branches reach here; the new pad is made visible and its type
		// recorded as the current index.
		m_curKeyPad.setVisibility(View.VISIBLE);
		m_transKeyViewData.curKeypadIndex = m_curKeyPad.keyPadType;
		
	}
	
	public void finishTransKey(boolean result) {
		
		// The cursor is removed before the result is built, so the cursor views are not left in
		// the strip.
		if(m_transKeyViewData.showCursor) {
			removeCursorView(this.m_imageKeyContainer);
		}
		FetchComplete();
		
		// true reports the input through listener.done; false reports it through listener.cancel.
		// Both paths attach the same result extras.
		if(result) {
			handleClose(null);
		}
		else {
			handleCancel(null);
		}
	}
	
	/**
	 * Removes the cursor pair from the strip; resumeCursor adds it back. Both do nothing when the
	 * cursor option is off.
	 */
	public void pauseCursor() {
		if(m_transKeyViewData.showCursor) {
			removeCursorView(this.m_imageKeyContainer);
		}
	}
	
	public void resumeCursor() {
		if(m_transKeyViewData.showCursor) {
			addCursorView(this.m_imageKeyContainer, m_context);
		}
	}

	@Override
	public void onKey(Key mKey) {
		// backspace
		if (mKey.keyCode == -8) {
			handleBackspace();
			
			if (this.listenerEx != null)
				this.listenerEx.input(1);
			
		}
		else if(mKey.keyCode == -6){
			
			handleShift();
			
		}
		// ok
		else if (mKey.keyCode == -5) {
			
			// For example, with minLength 6 and 4 keys typed, the dialog is shown and the keypad
			// stays open. A minLength of 0 skips the check.
			if(m_transKeyViewData.minLength >0 && m_transKeyViewData.realDataLength < m_transKeyViewData.minLength){
				showMinMessageDialog();
			}else{
				if(m_transKeyViewData.showCursor) {
					removeCursorView(this.m_imageKeyContainer);
				}
				handleClose(null);
			}
			// The OK path plays the resource sound and returns, so FetchComplete does not run
			// after the keypad has closed.
			playBtnEffectOnlyResSound(mKey);
			return;
		}
		// cancel
		else if (mKey.keyCode == -10) {
			
			if(m_transKeyViewData.showCursor) {
				removeCursorView(this.m_imageKeyContainer);
			}
			// Cancel returns without playing any sound and without FetchComplete.
			handleCancel(null);
			return;
		}
		else if(mKey.keyCode == -1){
			
			
			//////////////////////////////////////////////
			// 순차 로직
			//////////////////////////////////////////////
			
			// 먼저 순차이동의 여부를 판단한다.
			
			boolean bSequential = m_transKeyViewData.bSequential;
			
			
			// When the pad is not in sequential mode, a new pad of the same type is built in place
			// of the current one.
			if ( bSequential == false ) {
				
				
				showKeypadEx(m_curKeyPad.keyPadType);
				
			}
			else {
				
				// In sequential mode the key switches between the two QWERTY families: 5 or 6 goes
				// to 7, and 7 or 8 goes to 5. Any other type is left as it is.
				int NowType = m_curKeyPad.keyPadType;
				
				if ( NowType == 5 || NowType == 6 ) {
					showKeypadEx(7);
				}
				else if ( NowType == 7 || NowType == 8 ) {
					showKeypadEx(5);
				}
				
			}
			
			
			
		}
		else if (mKey.keyCode == -2) {
			
			if(m_transKeyViewData.bDisableSymbol==false){
				
				// The type shown before the symbol pad is remembered so that key -3 can return to
				// it. Pressing the key while already on pad 9 does nothing.
				if (m_curKeyPad.keyPadType != 9) {

					m_transKeyViewData.ckPrevKeypadType = m_curKeyPad.keyPadType;

					
					showKeypadEx(9);
					
					
				}
				
			}else{
				// Uses the caller's message when it is non-empty and otherwise a built-in text.
				String strMessage = 
						m_transKeyViewData.bDisableSymbolMessage !=null && m_transKeyViewData.bDisableSymbolMessage.length() > 0 ?
						m_transKeyViewData.bDisableSymbolMessage : "이 화면에서는 사용할 수 없는 키입니다.";
				
				new AlertDialog.Builder(m_context)
				.setTitle(strMessage)
				.setPositiveButton("확인",
						new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}
			
			
		}
		else if (mKey.keyCode == -3) {
			
			// If no previous type was recorded (0), key -3 returns to pad 5.
			if (m_transKeyViewData.ckPrevKeypadType == 0) {
				m_transKeyViewData.ckPrevKeypadType = 5;
			}
			
			
			showKeypadEx(m_transKeyViewData.ckPrevKeypadType);
			
			
			
		}
		
		
		
		else {
			// A disabled space key (code -4) returns early, with no sound and no FetchComplete.
			if (m_transKeyViewData.bDisableSpace == true
					&& mKey.keyCode == -4) {
				return;
			}
			// handleCharacter returns false when the field is full or encryption failed, so
			// listenerEx is told only about accepted input.
			if(handleCharacter(mKey)){
				if (this.listenerEx != null)
					this.listenerEx.input(0);
			}
		}
		
		// Plays the resource sound for every key that reaches this point, including shift, pad
		// switches and backspace.
		playBtnEffectOnlyResSound(mKey);

		// Refreshes the hint, the clear button and the space-key state after the key has been
		// handled.
		FetchComplete();
		
		
	}
	
	public void FetchComplete() {
		
		
		// An empty field shows the hint and hides the clear button. Any stored key clears the hint
		// and shows the button, when the button is enabled.
		if (m_transKeyViewData.realDataLength == 0) {
			if(m_imageeditText != null){
				m_imageeditText.setHint(m_transKeyViewData.strHint);
			}
			if(m_btnClearAll!=null && m_useClearButton)
				m_btnClearAll.setVisibility(View.INVISIBLE);
		} else {
			if(m_imageeditText != null){
				m_imageeditText.setHint("");
			}
			if(m_btnClearAll!=null && m_useClearButton)
				m_btnClearAll.setVisibility(View.VISIBLE);
		}
		
		// Above maxLength the space key's clickable state is left as it was.
		if(m_transKeyViewData.maxLength < m_transKeyViewData.realDataLength){
			return;
		}
		
		// Applies the rule that the space key is disabled exactly when a QWERTY or symbol pad is
		// full.
		setSpaceKeyClickable();
	}
	
	private void handleCancel(String errMsg) {
		
		// The container becomes GONE rather than INVISIBLE, so it no longer takes layout space
		// until showKeypad makes it visible.
		m_keypadContainer.setVisibility(View.GONE);
		
		if(m_lastInputView!=null)
			m_lastInputView.setImageDrawable(null);
		if(m_btnClearAll!=null) {
			
		
		if(m_useClearButton)
			m_btnClearAll.setVisibility(View.INVISIBLE);
		}
		
		// The result Intent is built only when a listener is set; without one, the cancel has no
		// outside effect.
		if (listener != null) {
			Intent intent = new Intent();
			
			// An error message, such as one passed by handleClose after an encryption failure, is
			// attached as mTK_error 0 plus the text.
			if(errMsg != null && errMsg.length()>0){
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errMsg);
			}
		
			this.setIntentData(intent);
			
			listener.cancel(intent);
		}
	}
  
	/**
	 * Closes like handleCancel but reports through listener.done. It is reached from OK, from
	 * finishTransKey(true) and from an encryption or decryption failure with the exception
	 * message.
	 */
	private void handleClose(String errMsg) {
		
		m_keypadContainer.setVisibility(View.GONE);
		
		if(m_lastInputView!=null)
			m_lastInputView.setImageDrawable(null);
		if(m_btnClearAll!=null) {
			if(m_useClearButton)
				m_btnClearAll.setVisibility(View.INVISIBLE);
		}
		if (listener != null) {
			Intent intent = new Intent();
			
			if(errMsg != null && errMsg.length()>0){
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errMsg);
			}
			
			this.setIntentData(intent);
			listener.done(intent);
		}
	}
	
	private void setScroll(){	
		
		// Scrolls the input strip to its right end so that the newest character stays visible. It
		// is called from onSizeChanged of each added view, once the view has been measured.
		m_keyscrollView.fullScroll(View.FOCUS_RIGHT);
	}
	
	private void handleBackspace() {

		// Both branches remove the last visible child in the same way. The text-or-image choice
		// follows the same inputType split used when adding characters.
		if(m_transKeyViewData.inputType != 0 && m_transKeyViewData.inputType != 2 && 
				m_transKeyViewData.inputType != 3)
		{
			// A pending mask task is cancelled so that it cannot replace a child of the strip
			// after the strip has shrunk.
			handler.removeCallbacks(threadTask);
			
			// The cursor takes the last two children of the strip, so it must be removed before
			// the last character view can be found at len-1.
			if(m_transKeyViewData.showCursor) {
				removeCursorView(this.m_imageKeyContainer);
			}
			
			int len = m_imageKeyContainer.getChildCount();
			if (len > 0) {
	
				m_imageKeyContainer.removeViewAt(len-1);

				if(m_transKeyViewData.showCursor) {
					addCursorView(this.m_imageKeyContainer, m_context);
				}
				setScroll();
			}
			else if(len==0) {
				if(m_transKeyViewData.showCursor) {
					addCursorView(this.m_imageKeyContainer, m_context);
				}
			}
		}
		else
		{
			handler.removeCallbacks(threadTask);
			
			if(m_transKeyViewData.showCursor) {
				removeCursorView(this.m_imageKeyContainer);
			}
			
			int len = m_imageKeyContainer.getChildCount();
			if (len > 0) {
				
				m_imageKeyContainer.removeViewAt(len-1);
				
				if(m_transKeyViewData.showCursor) {
					addCursorView(this.m_imageKeyContainer, m_context);
				}
				setScroll();
			}
			
			else if(len==0) {
				if(m_transKeyViewData.showCursor) {
					addCursorView(this.m_imageKeyContainer, m_context);
				}
			}
		}
		
		
		// The stored data shrinks only when dummyValues is non-empty, so backspace on an empty
		// field leaves cipherData and the length alone.
		if (m_transKeyViewData.dummyValues.length() > 0) {

			try {
				// Keeps all but the last 16-byte block. For example, with 3 keys the first 32 of
				// 48 bytes are copied and the length becomes 2. With one key the data is reset to
				// null and 0.
				if(m_transKeyViewData.realDataLength > 1){
					byte[] tmp = new byte[(m_transKeyViewData.realDataLength-1)<<4];
					System.arraycopy(m_transKeyViewData.cipherData, 0, tmp, 0, (m_transKeyViewData.realDataLength-1)<<4);
					m_transKeyViewData.cipherData = tmp;
					m_transKeyViewData.realDataLength--;
				}else{
					m_transKeyViewData.cipherData = null;
					m_transKeyViewData.realDataLength = 0;
				}
				
			} catch (Exception e) {
				
				handleClose(e.getMessage());
				e.printStackTrace();
				return;
			} 
			// Removes the dummy character that pairs with the removed block.
			m_transKeyViewData.dummyValues = m_transKeyViewData.dummyValues.substring(0,
					m_transKeyViewData.dummyValues.length() - 1);	
		}
		if(m_lastInputView != null) {
			m_lastInputView.setImageDrawable(null);
		}
	}
	
	/**
	 * Returns true for any key code that is not a character as well, so callers treat those as
	 * accepted without anything being stored.
	 */
	private boolean handleCharacter(Key keyVal) throws NullPointerException 
	{
		String messageLength;
		// Only non-negative key codes and the space key (-4) are stored; other negative codes skip
		// the whole block.
		if(!(keyVal.keyCode < 0 && keyVal.keyCode != -4))
		{
				// When the field is full the key is rejected. A toast appears only if a non-empty
				// max-length message was configured.
				if(m_transKeyViewData.maxLength <= m_transKeyViewData.realDataLength)
				{
			
					 
					if(m_transKeyViewData.strMaxLengthMessage==null)
					{
						return false;
					}
					if( m_transKeyViewData.strMaxLengthMessage.length()==0)
					{
						return false;
					}
					messageLength = m_transKeyViewData.strMaxLengthMessage;
					if(m_toast!=null)
						m_toast.setText(messageLength);
					else
						m_toast = Toast.makeText(m_context, messageLength,Toast.LENGTH_LONG);
				
					// The toast is raised by a tenth of the pad height, for example by 60 px for a
					// 600 px pad.
					int fifthKeyPad_height = m_curKeyPad.m_kProp.m_height;
					
					int fifth_padding_vertical = 0 - (fifthKeyPad_height / 10);
					
					m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, fifth_padding_vertical);
					m_toast.show();
					
					// Hides any key popup still shown for the rejected key.
					TouchZoomUp();
					return false;
				}
			
			
			// Block layout: byte 0 holds the pad type plus 1, byte 1 holds the key code plus 1,
			// and bytes 2 to 15 are random. For example, key code 3 on pad 5 is stored as 6 and 4.
			byte[] b1 = new byte[16];
			b1[0] = (byte) (m_curKeyPad.keyPadType + 1);
			b1[1] = (byte)  ( keyVal.keyCode + 1);

			try {
				// Fourteen random bytes fill the block, so pressing the same key twice gives
				// different plaintext and ciphertext.
				SecureRandom mSecureRandom = SecureRandom.getInstance("SHA1PRNG");
				byte mRandom[] = new byte[14];
				mSecureRandom.nextBytes(mRandom);

				System.arraycopy(mRandom,0,b1,2,14);

			} catch (NoSuchAlgorithmException e) {

				// If the SHA1PRNG provider is missing, the default SecureRandom fills the same 14
				// bytes.
				Random rand = new SecureRandom();

				byte mRandom[] = new byte[14];

				rand.nextBytes(mRandom);
				System.arraycopy(mRandom,0,b1,2,14);
				e.printStackTrace();
			}
			
			
			// The space key always stores these two fixed bytes in place of the pad-type and
			// key-code bytes.
			if(keyVal.keyCode == -4){
				b1[0] = 0x06;
				b1[1] = 0x25;
			}
			

			byte[] tmpBytes = null;
			
			
			try {
				// Each block is encrypted on its own with the current cipher key before being
				// appended.
				tmpBytes = this.m_transkeyCipher.encryptData(b1,16);
				
				// Appends the new block after the existing ones. For example, with 2 stored keys a
				// 48-byte array receives the old 32 bytes followed by the new 16.
				if (m_transKeyViewData.realDataLength > 0) {
					byte[] tmp = new byte[(m_transKeyViewData.realDataLength+1)<<4];
					System.arraycopy(m_transKeyViewData.cipherData, 0, tmp, 0,
							m_transKeyViewData.cipherData.length);
					System.arraycopy(tmpBytes, 0, tmp,
							m_transKeyViewData.cipherData.length, tmpBytes.length);
					m_transKeyViewData.cipherData = tmp;
				}
				else {
					m_transKeyViewData.cipherData = tmpBytes;
				}
				
				// The length is incremented only after the block has been stored successfully; the
				// catch path leaves both unchanged.
				m_transKeyViewData.realDataLength++;
			} catch (Exception e) {
				handleClose(e.getMessage());
				e.printStackTrace();
				return false;
			}
			
			// The system click plays only when the resource sound is off; onKey plays the resource
			// sound otherwise.
			playBtnEffectOnlyInternalSound(keyVal);
			
			// One dummy character per stored key keeps dummyValues the same length as
			// realDataLength.
			char dummyChar = createDummy(keyVal.keyCode);
			
			m_transKeyViewData.dummyValues = m_transKeyViewData.dummyValues
					+ dummyChar;
			
			
			// Input type 1 shows bullet text. Types 0, 2 and 3 show key images, masked according
			// to the type.
			if ( (m_transKeyViewData.inputType != 0) && (m_transKeyViewData.inputType != 2) && (m_transKeyViewData.inputType != 3)) {
				
				addText(keyVal);
			} else {
			
				addImage(keyVal);
				
			}
			
			// shift option
			if (m_transKeyViewData.useShiftOption && isUpperFixMode == false) {
				if (m_curKeyPad.keyPadType == 6) {
					showKeypadEx(5);
				} else if (m_curKeyPad.keyPadType == 8) {
					showKeypadEx(7);
				}
			}
		}
		return true;
		
	}
	
	/**
	 * Returns a random printable ASCII character in the range 33 to 125 (nextInt(93) yields 0 to
	 * 92). If SHA1PRNG is unavailable, it returns char 0. The key code argument does not affect
	 * the result.
	 */
	private char createDummy(int data) {
		char dummy = 0;
		try {
			SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
			dummy = (char)(secureRandom.nextInt(93)+33);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return dummy;
	}
	
	
    private void addText(Key keyVal) {
    	

		// The cursor pair is removed so that the new character goes before it, and it is added
		// back afterwards.
		if(m_transKeyViewData.showCursor) {
			removeCursorView(this.m_imageKeyContainer);
		}
		
		// Each view scrolls the strip once its size is known, so the strip follows the newest
		// character.
		TextView txtInput = new TextView(m_context){
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				setScroll();
			}
			
		};
		txtInput.setText(passwordChar);
		txtInput.setTextColor(Color.BLACK);
		float fontSize = m_imageeditText.getTextSize();
		
		float editCharSize = 0;
		
		// For example, a 40 px field font with reduce rate 20 and pad scale 1.5 gives 40 * 80 /
		// 100 * 1.5 = 48 px. Without a reduce rate the field font size is used as is.
		if(m_transKeyViewData.editCharReduceRate>0){
			editCharSize = ((fontSize*(100-m_transKeyViewData.editCharReduceRate))/100)* m_keypad_scaleRate;
		}else{
			editCharSize = fontSize ;
		}
		
		txtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, editCharSize);
		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Three units of scaled density separate the bullets, for example 6 px at density 2.0.
		lineParams.rightMargin = (int)(3*m_iScale);
		
		
		txtInput.setLayoutParams(lineParams);
		
		m_imageKeyContainer.addView(txtInput);
		
		// In text mode the last-input preview always shows the masked image, never the key itself.
		int passwodImageIndex = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
    	Drawable d = m_context.getResources().getDrawable(passwodImageIndex); 

		if(m_lastInputView!=null)
			m_lastInputView.setImageDrawable(d);
			
		if(m_transKeyViewData.showCursor) {
			addCursorView(this.m_imageKeyContainer, m_context);
		}
		
    	TouchZoomUp();
		
		// The timer is armed unless input images default to the asterisk. In text mode the task
		// finds no image type to mask and only hides the popups.
		if(m_transKeyViewData.bInputImageDefaultAsterisk==false) {
			handler.removeCallbacks(threadTask);
			handler.postDelayed(threadTask, 2000);  
		}
	}
	
    /**
     * For example, "big" becomes "big_" and turns the drawable name "transkey_input_eng_2" into
     * "big_transkey_input_eng_2". A null or empty prefix removes the prefix.
     */
    public void setCustumNaviImagePrefix(String image_Prefix ){
        if(image_Prefix == null || image_Prefix.length() == 0){
        	m_CustomNaviLastInputImage_Prefix = "";
        }else{
        	m_CustomNaviLastInputImage_Prefix = image_Prefix + "_";
        }
	}
    
     	/**
     	 * Rebuilds the image strip from the stored cipher blocks, decrypting only the blocks that
     	 * must be shown in clear form.
     	 */
     	private void DisplayImage() {  	
	    	byte[] b1;
	    	byte[] b2 = new byte[16];
	    	
	    	if (m_transKeyViewData.realDataLength > 0) {
	    		
	    		for(int i=0; i < m_transKeyViewData.realDataLength; i++){	
	    			Drawable d = null;
	    			int resID;
	    			// masked input types only show the last character in clear form
	    			if( (m_transKeyViewData.inputType != 2 &&  
	    					m_transKeyViewData.inputType != 3) || i == m_transKeyViewData.realDataLength-1){
	    				// Block i starts at byte i << 4, for example at byte 32 for the third key.
	    				System.arraycopy(m_transKeyViewData.cipherData, i << 4, b2, 0, 16);
	    				b1 = m_transkeyCipher.decryptData(b2,16);
	    				
	    				// Reverses the plus-one encoding: stored bytes 6 and 4 give pad 5 and key
	    				// index 3.
	    				int keypadType = b1[0] - 1;
	    				int keyIndex = b1[1] - 1;
	    				
	    				int index=0;
	    				
	    				// Each pad type has its own key table in KeypadView. Any other pad type
	    				// uses entry 0.
	    				switch (keypadType) {
	    				
						case 4:
							index = KeypadView.STRING_TABLE4[keyIndex];
							break;
	    				case 5:
							index = KeypadView.STRING_TABLE5[keyIndex];
							break;
						case 6:
							index = KeypadView.STRING_TABLE6[keyIndex];
							break;
						case 7:
							index = KeypadView.STRING_TABLE7[keyIndex];
							break;
						case 8:
							index = KeypadView.STRING_TABLE8[keyIndex];
							break;
						case 9:
							index = KeypadView.STRING_TABLE9[keyIndex];
							break;	
						default:
							index = 0;
							break;
	    				}
	    				
	    				// The table entry is turned into a character by TransKeyCipher.DEC_WORD,
	    				// and the character class then selects the drawable name.
	    				char str = (char) TransKeyCipher.DEC_WORD(index);
	    				String szLabel =null;
	    				
	    				// For example, 'c' gives 99 - 97 = 2 and the name "transkey_input_eng_2".
	    				// 'C' gives "transkey_input_cap_2" in the same way.
	    				if (Character.isLowerCase(str)) {								
	    					szLabel = KEY_PRE_STRING_INPUT[0] + (str - 97);
						} else if (Character.isUpperCase(str)) {								
	    					szLabel = KEY_PRE_STRING_INPUT[1] + (str - 65);
						} 
						else if (Character.isDigit(str)) {								
							szLabel = KEY_PRE_STRING_INPUT[2] + keyIndex;
						} 
						else if (Character.isWhitespace(str)) {								
							szLabel = "transkey_input_eng_26";
						} 
						else {
							// Other characters at key index 21 or above move down by 11, so index
							// 23 becomes "transkey_input_sym_12". Indexes below 10 use the symbol
							// prefix unchanged, and indexes 10 to 20 use the key prefix.
							if (keyIndex < 10 || keyIndex >= 21) {
								if (keyIndex >= 21) {	
									keyIndex -= 11;
								}
								szLabel = KEY_PRE_STRING_INPUT[3] + keyIndex;
							} else {
								 szLabel = KEY_PRE_STRING_INPUT[2] + keyIndex;
							}							
						}
	    				
	    				// Remembered so that the last-input preview can use the same name with the
	    				// custom prefix.
	    				m_lastKeyName = szLabel;
	    				resID = m_context.getResources().getIdentifier(szLabel, "drawable", m_context.getPackageName());
			    		d = m_context.getResources().getDrawable(resID);
	    			}
	    			else
	    			{
	    				resID = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
	    				d = m_context.getResources().getDrawable(resID);
	    			}
			   			
		    		ImageView iv = new ImageView(m_context){
		    			@Override
		    			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
							super.onSizeChanged(w, h, oldw, oldh);
							setScroll();
						}};		    		
		    			    		
		    		// Only on API level 3 or lower does the image get wrap-content layout with a 7
		    		// px top margin.
		    		if (android.os.Build.VERSION.SDK_INT <= 3){					
						LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						iParams.topMargin = 7;
						iv.setLayoutParams(iParams);					
					}
					
					// Shrinks the image by the reduce rate and the pad scale. For example, a 40x50
					// image at rate 20 and scale 1.0 becomes 32x40.
					if(m_transKeyViewData.editCharReduceRate>0){
						int ivWidth = d.getIntrinsicWidth();
						int ivHeight = d.getIntrinsicHeight();
						
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(ivWidth* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate), (int)(ivHeight* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate));
						iv.setLayoutParams(lp);
					}
					
					iv.setImageDrawable(d);	
						
					m_imageKeyContainer.addView(iv);
					// The preview shows m_lastKeyName with the prefix, which after the loop refers
					// to the last clear character rebuilt.
					if(m_lastInputView != null) {
						int imageIndex = m_context.getResources().getIdentifier(m_CustomNaviLastInputImage_Prefix+m_lastKeyName,
											"drawable", m_context.getPackageName());
					
						Drawable resId = m_context.getResources().getDrawable(imageIndex);
					
						m_lastInputView.setImageDrawable(resId);
				    }
				}	
			}
	}
	
    /**
     * Rebuilds one bullet per dummy character, then appends the cursor once at the end.
     */
    private void displayText() {  	
    	Drawable d;
    	if (m_transKeyViewData.dummyValues.length() > 0) {
    		
    		for(int i=0; i < m_transKeyViewData.dummyValues.length(); i++){	

	    		TextView txtInput = new TextView(m_context){
	    			@Override
					protected void onSizeChanged(int w, int h, int oldw, int oldh) {
						super.onSizeChanged(w, h, oldw, oldh);
						setScroll();
	    			}
	    			
	    		};
	    		txtInput.setText(passwordChar);
				txtInput.setTextColor(Color.BLACK);
				float fontSize = m_imageeditText.getTextSize();
				
				if(m_transKeyViewData.editCharReduceRate > 0){
					fontSize = ((fontSize*(100-m_transKeyViewData.editCharReduceRate))/100)* m_keypad_scaleRate;
				}
				// The one-argument setTextSize takes its value as sp, while addText passes pixels.
				txtInput.setTextSize(fontSize);
				
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lineParams.rightMargin = (int)(3*m_iScale);
				txtInput.setLayoutParams(lineParams);
				
				m_imageKeyContainer.addView(txtInput);
				
				
				int passwodImageIndex = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
		    	d = m_context.getResources().getDrawable(passwodImageIndex); 
		    	
		    	if(m_lastInputView!=null)
		    	{
		    		m_lastInputView.setImageDrawable(d);
		    	}
	    		
    		}
    		
    		if(m_transKeyViewData.showCursor) {
    			addCursorView(this.m_imageKeyContainer, m_context);
    		}
    	}
	}
	
    private void ReplaceLastCharToAsterisk() {

    	// Only input types 2 and 3 mask the newest image; the other types only hide popups below.
    	if ( (m_transKeyViewData.inputType == 2) || (m_transKeyViewData.inputType == 3) ) {
	    	
    		boolean bCursor = false;
    		
			if(m_transKeyViewData.showCursor) {
				// Records whether a cursor was present so that it is re-added only in that case.
				bCursor = removeCursorView(this.m_imageKeyContainer);
			}
    		
    		int len = m_imageKeyContainer.getChildCount();	    		
			if (len > 0) {
		
				// The last child, which is the newest character once the cursor is gone, is
				// replaced by the masked image at the same position.
				m_imageKeyContainer.removeViewAt(len-1);
				int passwodImageIndex = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
		    	Drawable d = m_context.getResources().getDrawable(passwodImageIndex); 
		    	
				ImageView iv = new ImageView(m_context){
					@Override
	    			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
						super.onSizeChanged(w, h, oldw, oldh);
						setScroll();
					}};
						
				if(m_transKeyViewData.editCharReduceRate>0){
					int ivWidth = d.getIntrinsicWidth();
					int ivHeight = d.getIntrinsicHeight();
					
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(ivWidth* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate), (int)(ivHeight* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate));
					iv.setLayoutParams(lp);
				}
				
				if (android.os.Build.VERSION.SDK_INT <= 3  ){					
					LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					iParams.topMargin = 7;
					iv.setLayoutParams(iParams);
				}
				iv.setImageDrawable(d);
				m_imageKeyContainer.addView(iv);
				
			}
			
			if(m_transKeyViewData.showCursor && bCursor) {
				addCursorView(this.m_imageKeyContainer, m_context);
			}
		}
    	
    	// Runs for every input type, so the delayed task also hides any key popup.
    	TouchZoomUp();
	}
	
	/**
	 * The cursor is a pair of views: a 2 px wide CursorView and, after it, an invisible masked
	 * image that keeps the cursor at character height. removeCursorView relies on this order.
	 */
	private void addCursorView(LinearLayout imageKeyContainer, Context mContext) {
		
		CursorView txtInput = new CursorView(mContext);
		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				2,
				LinearLayout.LayoutParams.FILL_PARENT);
		
		txtInput.setLayoutParams(lineParams);
		
		imageKeyContainer.addView(txtInput);
		
		
		int passwodImageIndex = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
    	Drawable d = m_context.getResources().getDrawable(passwodImageIndex); 
    	
		ImageView iv = new ImageView(mContext);
		
		iv.setImageDrawable(d);
		
		if(m_transKeyViewData.editCharReduceRate>0){
			int ivWidth = d.getIntrinsicWidth();
			int ivHeight = d.getIntrinsicHeight();
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(ivWidth* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate), (int)(ivHeight* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate));
			iv.setLayoutParams(lp);
		}
		
		// INVISIBLE keeps the placeholder's layout space while hiding it.
		iv.setVisibility(View.INVISIBLE);
		
		imageKeyContainer.addView(iv);
		
	}
	
	/**
	 * Removes the first CursorView and the view right after it, the placeholder added by
	 * addCursorView. It returns whether a cursor was found.
	 */
	private boolean removeCursorView(LinearLayout imageKeyContainer) {
		
		boolean bCursor = false;
		
		int childCount = imageKeyContainer.getChildCount();
		
		for(int i=0; i<childCount; i++) {
			View child = imageKeyContainer.getChildAt(i);
			View child2 = imageKeyContainer.getChildAt(i+1);
			if(child instanceof CursorView) {
				imageKeyContainer.removeView(child);
				if(child2 != null) {
					imageKeyContainer.removeView(child2);
				}
				bCursor = true;
				break;
			}
		}
		return bCursor;
	}
	
	/**
	 * Reports whether any CursorView is in the container, without changing it.
	 */
	private boolean existCursorView(LinearLayout imageKeyContainer) {
		
		boolean bCursor = false;
		
		int childCount = imageKeyContainer.getChildCount();
		
		for(int i=0; i<childCount; i++) {
			View child = imageKeyContainer.getChildAt(i);
			if(child instanceof CursorView) {
				bCursor = true;
				break;
			}
		}
		return bCursor;
	}
	
	private void addImage(Key keyVal) {
		int imageIndex;
		Drawable d = null;
		
		String szLabel = null;
		
		// Masks the previous character before the new one is appended, so in types 2 and 3 at most
		// one character is unmasked at a time.
		ReplaceLastCharToAsterisk();
		
		int keypadType = -1, keyIndex = -1;
		
		
		keypadType =m_curKeyPad.keyPadType;
		keyIndex = keyVal.keyCode;
		
		// Drawable names come from ITranskeyCommon.getImageName, using the pad type and key code.
		szLabel = ITranskeyCommon.getImageName(keypadType, keyIndex);
		m_lastKeyName = szLabel;
		
		imageIndex = m_context.getResources().getIdentifier(szLabel, "drawable",m_context.getPackageName());
		d = m_context.getResources().getDrawable(imageIndex);
		
		
		// Input type 3 shows the masked image in the strip from the start, while the preview below
		// still uses the key image name.
		if (m_transKeyViewData.inputType == 3 ) {
			imageIndex = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable",
					m_context.getPackageName());
			
			d = m_context.getResources().getDrawable(imageIndex);
		}
		
		// The cursor is removed before the new view is added and added back at the end, so it
		// stays after the last character.
		if(m_transKeyViewData.showCursor) {
			removeCursorView(this.m_imageKeyContainer);
		}
		
		ImageView iv = new ImageView(m_context){
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				setScroll();
			}};
			
		if (android.os.Build.VERSION.SDK_INT <= 3){			
			LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iParams.topMargin = 7;
			iv.setLayoutParams(iParams);
		}		
		
		if(m_transKeyViewData.editCharReduceRate>0){
			int ivWidth = d.getIntrinsicWidth();
			int ivHeight = d.getIntrinsicHeight();
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(ivWidth* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate), (int)(ivHeight* (100-m_transKeyViewData.editCharReduceRate) / 100.0f * m_keypad_scaleRate));
			iv.setLayoutParams(lp);
		}
		
		iv.setImageDrawable(d);
		
		

		m_imageKeyContainer.addView(iv);
		
		// The preview drawable is the key image name with the custom prefix, so that drawable must
		// exist as well.
		if(m_lastInputView != null) {
			int lastInputImageIndex = m_context.getResources().getIdentifier(m_CustomNaviLastInputImage_Prefix+szLabel,
					"drawable", m_context.getPackageName());

			Drawable resId = m_context.getResources().getDrawable(lastInputImageIndex);

			m_lastInputView.setImageDrawable(resId);
		}
		
		// With the asterisk default, the new image is masked at once; otherwise it is masked after
		// 2000 ms.
		if(m_transKeyViewData.bInputImageDefaultAsterisk) {
			ReplaceLastCharToAsterisk();
		}
		else {
			handler.removeCallbacks(threadTask);
			handler.postDelayed(threadTask, 2000);  
		}
		
		if(m_transKeyViewData.showCursor) {
			addCursorView(this.m_imageKeyContainer, m_context);
		}
		
	}
	
	/**
	 * Shift switches between lower and upper pads: 5 and 6, 7 and 8. With the shift option, a
	 * press on an upper pad first turns on caps lock and redraws it, and the next press clears
	 * caps lock and returns to the lower pad.
	 */
	private void handleShift(){
		int keyIndex = m_curKeyPad.keyPadType;
		
		switch (keyIndex) {
		
		case 5:
			showKeypadEx(6);
			break;
		case 6:
			if (m_transKeyViewData.useShiftOption) {
				if(isUpperFixMode == false) {
					isUpperFixMode = true;	
					showKeypadEx(6);
				}
				else {
					isUpperFixMode = false;
					showKeypadEx(5);
				}
			} else {
				showKeypadEx(5);
			}
			
			break;
		case 7:
			showKeypadEx(8);
			break;
		case 8:
			if (m_transKeyViewData.useShiftOption) {
				if (isUpperFixMode == false) {
					isUpperFixMode = true;
					showKeypadEx(8);
					break;
				}
				isUpperFixMode = false;
			}
			showKeypadEx(7);
			
			break;
		}

	}
	
	
	/**
	 * Fills the result Intent. The branch depends on dummyValues, which is non-empty exactly when
	 * keys are stored.
	 */
	public void setIntentData(Intent i) {

		
		
		if (m_transKeyViewData.dummyValues.length() > 0) {
			
			
			// The cipher data is sent as hex, and the Ex value is the hex HMAC under the secure
			// key, computed over the lowercased hex, followed by the hex itself.
			String cipherData = TransKeyCipher.asHexString(m_transKeyViewData.cipherData);
			i.putExtra("mTK_cipherData", cipherData);
			
			byte[] mkey = this.m_transkeyCipher.getSecureKey();
			byte[] encData = Hmac.compute(cipherData.toLowerCase(),mkey);
			String cipherDataEx = TransKeyCipher.asHexString(encData) + cipherData;
			i.putExtra("mTK_cipherDataEx", cipherDataEx);
			
			// The padded variant adds random blocks up to maxLength, so the sent length does not
			// depend on how many keys were typed.
			if ((m_transKeyViewData.realDataLength > 0)
					&& (m_transKeyViewData.realDataLength < m_transKeyViewData.maxLength)) {
				
				// For example, maxLength 16 with 5 keys appends 11 encrypted blocks before the
				// HMAC is computed over the whole hex string.
				int emptyCount = m_transKeyViewData.maxLength - m_transKeyViewData.realDataLength;
				
				String tmpHex = cipherData;
				
				// pad the cipher data up to maxLength with encrypted random blocks
				for(int j=0;j<emptyCount;j++){
					
					// Padding blocks keep bytes 0 and 1 at zero, unlike key blocks, which store
					// values of 1 or more there.
					byte[] b1 = new byte[16];
					b1[0] = 0;
					b1[1] = 0;
					
					try {
						SecureRandom mSecureRandom = SecureRandom.getInstance("SHA1PRNG");
						byte mRandom[] = new byte[14];
						mSecureRandom.nextBytes(mRandom);
						System.arraycopy(mRandom,0,b1,2,14);

					} catch (NoSuchAlgorithmException e) {

						Random rand = new SecureRandom();

						byte mRandom[] = new byte[14];
						rand.nextBytes(mRandom);
						System.arraycopy(mRandom,0,b1,2,14);
						e.printStackTrace();
					}
					
					byte[] tmpBytes = this.m_transkeyCipher.encryptData(b1,16);
					tmpHex += ByteEncoder.encode(tmpBytes);
				}
				
				encData = Hmac.compute(tmpHex.toLowerCase(),mkey);
				cipherDataEx = TransKeyCipher.asHexString(encData) + tmpHex;
				i.putExtra("mTK_cipherDataExPadding", cipherDataEx);
			}
			else {
				encData = Hmac.compute(cipherData.toLowerCase(),mkey);
				cipherDataEx = TransKeyCipher.asHexString(encData) + cipherData;
				i.putExtra("mTK_cipherDataExPadding", cipherDataEx);
			}
			
			
			// The dummy string, the raw key and the block count are sent as well.
			i.putExtra("mTK_dummyData",  m_transKeyViewData.dummyValues);
			i.putExtra("mTK_secureKey",  this.m_transkeyCipher.getSecureKey());
			
			
			i.putExtra("mTK_dataLength", m_transKeyViewData.realDataLength);
			
			// mTK_secureData is a fixed hex prefix followed by the hex key and the hex cipher
			// blocks.
			String mLabel_secureData = "4d544b31" +
					TransKeyCipher.asHexString(this.m_transkeyCipher.getSecureKey()) +
					TransKeyCipher.asHexString(m_transKeyViewData.cipherData);
			
			i.putExtra("mTK_secureData",  mLabel_secureData);

			// With the unique-id option, the id is sent along with its HMAC under the same key.
			if(m_transKeyViewData.useUniqueId  == 1){
				
				String mUniqueId = GetUniqueID();
				byte[] tmpEnc     = Hmac.compute(mUniqueId.toLowerCase(),mkey);
				String mUniqueIdEx = TransKeyCipher.asHexString(tmpEnc) + mUniqueId;
				i.putExtra("mTK_uniqueId",  mUniqueId);
			    i.putExtra("mTK_uniqueIdEx",  mUniqueIdEx);
			}
		} 
		else {
			
			// With no input, the string extras are empty and the length is 0, but the key is still
			// sent. mTK_cipherDataExPadding is not set in this branch.
			i.putExtra("mTK_cipherData",  "");
			i.putExtra("mTK_secureKey",  this.m_transkeyCipher.getSecureKey());
			i.putExtra("mTK_dummyData",  "");
			i.putExtra("mTK_dataLength", 0	);
			i.putExtra("mTK_secureData",  "");
			i.putExtra("mTK_cipherDataEx", "");

			if(m_transKeyViewData.useUniqueId  == 1){
				byte[] mkey = this.m_transkeyCipher.getSecureKey();
				String mUniqueId = GetUniqueID();
				byte[] tmpEnc     = Hmac.compute(mUniqueId.toLowerCase(),mkey);
				String mUniqueIdEx = TransKeyCipher.asHexString(tmpEnc) + mUniqueId;
				i.putExtra("mTK_uniqueId",  mUniqueId);
			    i.putExtra("mTK_uniqueIdEx", mUniqueIdEx );
			}
		}
	}
	public String GetUniqueID() {
		
		return ITranskeyCommon.GetUniqueID(m_context);
	}

	
	@Override
	public void onDrawPopup(Key key) {
		
		getStatusBarHeight();
		TouchZoomUp();

		if(key == null)
			return;
		
		// No preview is shown when the field is full, matching handleCharacter's rejection.
		if(m_transKeyViewData.maxLength <= m_transKeyViewData.realDataLength)
			return;

		String imageKey = "";
		
		int keyPadType = m_curKeyPad.keyPadType;
		int keyIndex = key.keyCode;
		
		imageKey = ITranskeyCommon.getImageName(keyPadType, keyIndex);
		m_lastKeyName = imageKey;
		int resId = m_resources.getIdentifier(imageKey, "drawable",
				m_context.getPackageName());
		
		TouchZoomDown(resId, key);
	    
	}
	
	/**
	 * Runs its measurement once, on the first call. The top of the visible window frame is used as
	 * the status-bar height.
	 */
	public void getStatusBarHeight()
	{
		if(m_isGetStatusBar)
			return;

		m_isGetStatusBar = true;

		Rect rect = new Rect();
		m_kWindow.getDecorView().getWindowVisibleDisplayFrame(rect);  
		
		int left = rect.left;
		int top = rect.top;
		
		// If the frame is shifted left and its top is over 50 px, the offset is taken as 0;
		// otherwise it is the top. For example, left 0 and top 72 give 72.
		if(left != 0)
		{
			if(top > 50)
				m_iStatusBarHeight = 0;
			else
				m_iStatusBarHeight = top;
		}
		else
		{
			m_iStatusBarHeight = top;
		}
	}
	
	/**
	 * Resolves the number-pad balloon and the left, middle and right QWERTY balloons by name; each
	 * must exist as a drawable.
	 */
	private void getPopupRes() {
		m_dNumberPopup = m_resources.getDrawable(m_resources.getIdentifier("transkey_number_key_downtrans","drawable", m_context.getPackageName()));
		m_dLeftQuertyPopup = m_resources.getDrawable(m_resources.getIdentifier("transkey_popup_left", "drawable", m_context.getPackageName()));
		m_dMidQuertyPopup = m_resources.getDrawable(m_resources.getIdentifier("transkey_popup", "drawable", m_context.getPackageName()));
		m_dRightQuertyPopup = m_resources.getDrawable(m_resources.getIdentifier("transkey_popup_right", "drawable", m_context.getPackageName()));
		
	}
	
	/**
	 * Places a balloon Button (tag 0) above the pressed key. On non-number pads it also places a
	 * second Button (tag 1) showing the key image at 1.5 times its size inside the balloon.
	 */
	public void TouchZoomDown(int resId, Key key) {
		int nX = key.iBallonX;
		int nY = key.iBallonY;
		int type = key.iColumIndex;
		
		Drawable popupDrawable = null;
		
		// The number pad always uses its own balloon. QWERTY column 0 uses the left-edge balloon,
		// column 10 the right-edge one, and every other column the middle one.
		if(m_curKeyPad.keyPadType == 4) {
			popupDrawable = m_dNumberPopup;
		}
		else {
			if(type == 0) {
				popupDrawable = m_dLeftQuertyPopup;
			}
			else if(type == 10) {
				popupDrawable = m_dRightQuertyPopup;
			}
			else {
				popupDrawable = m_dMidQuertyPopup;
			}
		}

		// Looks for an existing tag-0 Button to reuse, so that buttons are not added again on each
		// press.
		int nC = m_containerZoom.getChildCount();
		Button bt = null;
		
		if (nC > 0) {
			for (int i = 0; i < nC; i++) {
				
				View view = m_containerZoom.getChildAt(i);
				Object obj = view.getTag();
				
				if(obj!=null)
				{
					if(((Integer)obj).intValue()==0)
					{
						bt = (Button)view;
						bt.setVisibility(View.VISIBLE);
					}
				}
			}
		} 
		
		if(bt==null)
		{
			bt = new Button(m_context);
			bt.setTag(0);
		}		
		
		// Without a balloon drawable nothing is placed.
		if (popupDrawable == null) { 
			return;
		}
		
		bt.setBackgroundDrawable(popupDrawable);
		
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		// For example, a 100x120 balloon at scale 1.0 with key Y 500 and a 50 px status bar has
		// its top at 500 - 96 - 50 = 354.
		int newWidth = (int) (popupDrawable.getIntrinsicWidth() * m_keypad_scaleRate);
		int newHeight = (int) (popupDrawable.getIntrinsicHeight() * m_keypad_scaleRate);
		int nMargineY = nY - (int)(newHeight*0.8) - m_iStatusBarHeight;
		
		int nLeftX = 0;

		// The left balloon aligns with the key's left edge, the right balloon ends at the key's
		// right edge, and the middle balloon is centred on the key's X.
		if (type == 0) { 
			nLeftX = key.iLeft;
		} else if (type == 10) { 
			nLeftX = key.iRight - newWidth;
		} else {
			nLeftX = nX - newWidth / 2;
		}
		
		// On the number pad, the balloon sits at the key's top-left corner with no upward shift,
		// and no enlarged image is added.
		if (m_curKeyPad.keyPadType == 4) { 
			
			nLeftX = key.iLeft;
			nMargineY = nY - m_iStatusBarHeight;
			lp2.width = newWidth;
			lp2.height = newHeight;
			lp2.setMargins(nLeftX, nMargineY, 0, 0); 

			// The balloon is added only when the container is empty; otherwise the reused button
			// gets the new layout.
			if (nC == 0) {
				m_containerZoom.addView(bt, lp2);  
			} else {
				bt.setLayoutParams(lp2);
			}
			
		} else { 
			lp2.width = newWidth;
			lp2.height = newHeight;
			
			lp2.setMargins(nLeftX , nMargineY , 0, 0);
			
			if (nC == 0) {
				
				m_containerZoom.addView(bt, lp2);

			} else {
				bt.setLayoutParams(lp2);
			}
			
			// The child count is read again after the balloon has been added, so that the tag-1
			// button can be found or added as the second child.
			nC = m_containerZoom.getChildCount();
			Button btnBigOne = null;
			
			if (nC > 0) {
				for (int i = 0; i < nC; i++) {
					View view = m_containerZoom.getChildAt(i);
					Object obj = view.getTag();
					
					if(obj!=null)
					{
						if(((Integer)obj).intValue()==1)
						{
							btnBigOne = (Button)view;
							btnBigOne.setVisibility(View.VISIBLE);
						}
					}
				}
			} 
			
			if(btnBigOne==null)
			{
				btnBigOne = new Button(m_context);
				btnBigOne.setTag(1);
			}
			
			
			RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			Drawable d = m_resources.getDrawable(resId);

			btnBigOne.setBackgroundDrawable(d);
			
			// The enlarged image is 1.5 times the drawable's intrinsic size, rounded, and then
			// scaled by the pad rate.
			int ww = (int) ((int) (d.getIntrinsicWidth() * 1.5) * m_keypad_scaleRate);
			int hh = (int) ((int) (d.getIntrinsicHeight() * 1.5) * m_keypad_scaleRate);
			
			lp3.width = ww;
			lp3.height = hh;
			
			
			int offest= 0;
			int offY = 0;
			double sideRate;
			double rightRate;
			double offYRate;
			
			// Landscape and portrait use different rates for the side offset, the right-edge
			// offset and the vertical offset.
			if (m_context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				sideRate = 0.7;
				rightRate = 0.3;
				offYRate = 1.1;
			}else {
				sideRate = 0.65;
				rightRate = 0.38;
				offYRate = 1.5;
			}
			
			// For a 100 px balloon and a 60 px image, the middle offset is (100 - 60) / 2 = 20.
			// The side offset in portrait is (int)(65 - 60) / 2 = 2.
			if (popupDrawable == m_dLeftQuertyPopup || popupDrawable == m_dRightQuertyPopup){
				offest = (int)((double)newWidth * sideRate - ww)/2;
			} else {
				offest = (newWidth - ww)/2;
			}
			
			// For that example in portrait, the vertical offset is 20 * 1.5 = 30 px below the
			// balloon top.
			offY = (int)((double)((newWidth - ww)/2) * offYRate);
			
			// For the right balloon both offsets are added: the side offset and then 38% of the
			// balloon width in portrait.
			if (popupDrawable == m_dRightQuertyPopup){
				nLeftX += offest;
				offest = (int)((double)newWidth * rightRate);
			}
			nLeftX += offest;

			lp3.setMargins(nLeftX , nMargineY + offY, 0, 0);

			// The enlarged button is added only when the balloon is the sole child; otherwise the
			// reused button is moved.
			if (nC == 1) {
				m_containerZoom.addView(btnBigOne, lp3);  
			} else {
				btnBigOne.setLayoutParams(lp3);
			}
		}

	}
	
	/**
	 * Hides both popup buttons without removing them, so TouchZoomDown can reuse them.
	 */
	public void TouchZoomUp() {
		int nC = m_containerZoom.getChildCount();
		
		for(int i = 0 ; i<nC ; i++){
			m_containerZoom.getChildAt(i).setVisibility(View.INVISIBLE);
			
		}
		
	}
	
	/**
	 * Also removes the cursor views, so callers that want a cursor call resumeCursor afterwards.
	 */
	public void ClearAllData() {         
        
		if (m_imageKeyContainer.getChildCount() > 0)
			m_imageKeyContainer.removeAllViews();
		
		
		
		m_transKeyViewData.cipherData = null;
		m_transKeyViewData.realDataLength = 0;
		m_transKeyViewData.dummyValues = "";

		FetchComplete();
		
		
	}
	/**
	 * Acts only on the clear button, and only when a TransKeyListener is set.
	 */
	@Override
	public void onClick(View v) {
		
		if (listener != null && m_btnClearAll != null						
				&& v.getId() == m_btnClearAll.getId()) {
			
			if(m_lastInputView != null) {
				m_lastInputView.setImageDrawable(null);
			}
			
			if(m_toast!=null)
				m_toast.cancel();

			
			// A pending mask task is cancelled before the strip is emptied.
			handler.removeCallbacks(threadTask); 
			ClearAllData();
			resumeCursor(); 
			FetchComplete();
			
			if (this.listenerEx != null)
				this.listenerEx.input(2);
		} 
		
	}
	
	/**
	 * Disables the space key when a QWERTY or symbol pad is exactly full, and enables it in every
	 * other case. The number pad always keeps it enabled.
	 */
	private void setSpaceKeyClickable(){
		if(m_curKeyPad != null && m_transKeyViewData != null ){
			 if(m_curKeyPad.keyPadType != 4 				
					   && m_transKeyViewData.maxLength == m_transKeyViewData.realDataLength){
					
				View spaceKey = m_curKeyPad.getSpaceKey();
				if(spaceKey != null)
					spaceKey.setClickable(false);		   
			    
			 }else{
				 View spaceKey = m_curKeyPad.getSpaceKey();
				 if(spaceKey != null)
					spaceKey.setClickable(true);
			 }
		 }
	}
	
	/**
	 * Uses the caller's minimum-length message when it is non-empty; otherwise a built-in text
	 * containing minLength.
	 */
	private void showMinMessageDialog(){
		String strMessage ="";
		strMessage = m_transKeyViewData.minLength +" 글자 이상 입력해 주세요.";
	
		if(m_transKeyViewData.strMinLengthMessage !=null && m_transKeyViewData.strMinLengthMessage.length() > 0){
			strMessage = m_transKeyViewData.strMinLengthMessage;
		}
		
		new AlertDialog.Builder(m_context)
		.setTitle(strMessage)
		.setPositiveButton("확인", new android.content.DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
			
		}).show();
		
		
	}
	
	/**
	 * Any earlier pool is released before a new one is made, so that repeated init calls keep a
	 * single pool.
	 */
	private void loadSound(Context context){
		
		
		if(sound_pool != null)
			sound_pool.release();
		// The pool allows up to 5 streams on the music stream.
		sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
		soundid = sound_pool.load(context,R.raw.transkey_tock, 1);
			
       
	}
	
	/**
	 * Plays the view's standard click, but only when the custom resource sound is off.
	 */
	private void playBtnEffectOnlyInternalSound(Key key){
		if(m_transKeyViewData.bResBtnSound == false){
			key.playSoundEffect(SoundEffectConstants.CLICK);
		}
		
	}
	
	/**
	 * Plays the loaded click at full volume, only with the resource-sound option on and a non-zero
	 * sound id.
	 */
	private void playBtnEffectOnlyResSound(Key key){
		if(m_transKeyViewData.bResBtnSound){
			if(soundid !=0)
				sound_pool.play(soundid, (float) 1.0, (float) 1.0,
						0, 0, (float) 1.0);
		}
		
	}
	
	/**
	 * Delegates to View.isShown of the current pad, which requires the pad and all its ancestors
	 * to be visible. It is false before any pad has been built.
	 */
	public boolean isShown(){

		if(m_curKeyPad != null){
			return m_curKeyPad.isShown();
		}
		return false;
	}


	/**
	 * Passes the released pad to TypeCaster.clearViews and then requests a collection with
	 * System.gc.
	 */
	private void memoryGC(View tempPad) {
		TypeCaster.clearViews(tempPad);
		System.gc();
		
	}
	
	
	/**
	 * Releases the current pad through memoryGC but leaves the reference set, so showKeypad must
	 * build a new pad before input resumes.
	 */
	public void clearKeypad() {
		memoryGC(m_curKeyPad);
	}
	
}
