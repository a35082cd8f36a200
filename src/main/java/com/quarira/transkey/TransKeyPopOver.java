/*
 * Runs a secure on-screen keypad shown in a QuickAction popup. Each key press becomes its own
 * encrypted 16-byte block, appended to the shared cipher buffer in TransKeyViewData and echoed in
 * a LinearLayout as a key image or bullet that can be masked after a delay. Callers construct it
 * with an Activity, call init to bind the views and read options from an Intent, then call
 * showKeypad. Key presses arrive through onKey from the KeypadViewPopover and go to backspace,
 * shift, layout switching, done, cancel or character handling. Done and cancel end in handleClose
 * or handleCancel, which pack cipher data, keyed hashes, dummy string and secure key into an
 * Intent for the TransKeyResultListener.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import common.Converter;
import common.KeyedHash;
import common.KeypadEventListener;
import common.TransKeyResultListener;

public class TransKeyPopOver implements View.OnClickListener, KeypadEventListener {

  private static final String LOG_TAG = "TransKeyCtrl";
  /**
   * Built with no looper argument, so threadTask runs on the looper of the thread that created
   * this object; each path that edits, clears or ends the input removes pending posts first so a
   * stale mask cannot hit the wrong view.
   */
  private Handler handler = new Handler();

  // >>>> TransKey 입력데이타
  String        plainTextBuf, cipherTextBuf, dummyTextBuf;

  private int m_keyType;
  private int m_aniStyle;
  private Context m_context;
  private EditText m_imageeditText;
  private HorizontalScrollView m_keyscrollView;
  private LinearLayout m_imageKeyContainer;

  private SoundPool sound_pool;
  private int soundid=0;

  /**
   * One bullet TextView is added per character when inputType is 1, so the field never shows what
   * was typed.
   */
  private final String passwordChar = "\u2022";
  static String KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password";
  /**
   * Drawable name prefixes that displayImage picks by index: 0 for lowercase letters and space, 1
   * for uppercase letters, 2 for digits and key numbers 10 to 20, 3 for the remaining symbols.
   */
  static String[] KEY_PRE_STRING_INPUT = {
      "transkey_input_eng_",
      "transkey_input_cap_",
      "transkey_input_key_",
      "transkey_input_sym_",
      "transkey_input_key_"
    };
  /**
   * Replaced with a new instance on each showKeypadEx call; the old one is only hidden before the
   * new one is added to m_quickAction.
   */
  private KeypadViewPopover m_curKeyPad;

  /**
   * Posted with a 2000 ms delay after a character is shown, so the last real key image is swapped
   * for the password image; it only has an effect for inputType 2 or 3.
   */
  private Runnable threadTask = new Runnable() {
    @Override
	public void run() {
      ReplaceLastCharToAsterisk();
    }
  };
  /**
   * Holds the secure key. It encrypts every keystroke block, decrypts blocks again in
   * displayImage, and keys the hashes written by setIntentData.
   */
  private TransKeyCipher m_transkeyCipher;

  private TransKeyViewData m_transKeyViewData = null;

  //extern instance
  ITransKeyActionListenerEx listenerEx;
  TransKeyResultListener listener;

  Resources   m_resources;
  int   m_iStatusBarHeight = 0;
  int   m_line3Padding = 0;
  boolean     isUpperFixMode = false;
  Toast m_toast = null;

  ImageButton m_btnClearAll = null;
  boolean m_useClearButton = true;

  private QuickAction m_quickAction;
  /**
   * Set to true just before a dismissal this class starts itself, so the popup's dismiss listener
   * does not report a second cancel; reset to false each time the popup is shown.
   */
  private boolean m_callDismiss = false;

  /**
   * Popup width in pixels for the current keypad; 0 coming from the caller means it is computed
   * from the screen width in showKeypad or changeOrientation.
   */
  private int m_PopupWidth = 0;
  /**
   * Scaled density of the display, used to turn the Intent margins and the bullet spacing into
   * pixels.
   */
  private float m_iScale;

  /**
   * Maximum popup widths in dip when the caller passes 0: the qwerty width for key types 5 to 9,
   * the number width for type 4.
   */
  private final int DEFAULT_DIALOG_QWERTY_WIDTH = 750;    //qwerty 키패드 기본 해상도 가로 크기
  private final int DEFAULT_DIALOG_NUMBER_WIDTH = 300;    //number 키패드 기본 해상도 가로 크기


  /**
   * The context is cast to Activity here and in init, so it must be an Activity. The popup is
   * created once and reused for every showKeypad call.
   */
  public TransKeyPopOver(final Context context) throws Exception {
    m_context = context;
    m_resources = context.getResources();

    m_iScale = context.getResources().getDisplayMetrics().scaledDensity;

    m_quickAction = new QuickAction(context);
    // A dismissal not started by this class, for example one the popup handles itself, is reported
    // to the listener as a cancel. Because m_callDismiss is false then, handleCancel keeps the
    // typed data.
    m_quickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        if(m_callDismiss == false){
          handleCancel(null);
        }
      }
    });
    // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure displays
    // while the keypad is in use.
    if (android.os.Build.VERSION.SDK_INT > 13){
      ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

  }

  /**
   * Resolves the four views by id from the Activity's current layout and then applies the Intent
   * options. The ids must exist there, since initSet and ClearAllData use the container and scroll
   * view without null checks.
   */
  public void init(Intent intent, int m_imageeditTextId, int m_keyscrollViewId, int m_imageKeyContainerId, int m_btnClearAllId, int m_Keypad_MarginTOPId) {
    m_imageeditText = (EditText)((Activity)m_context).findViewById(m_imageeditTextId);
    m_imageKeyContainer = (LinearLayout)((Activity)m_context).findViewById(m_imageKeyContainerId);
    m_keyscrollView = (HorizontalScrollView)((Activity)m_context).findViewById(m_keyscrollViewId);
    m_btnClearAll = (ImageButton)((Activity)m_context).findViewById(m_btnClearAllId);

    initSet(intent);
  }

  /**
   * Same as the id-based init but takes the views directly; the container and scroll view must not
   * be null for the same reason.
   */
  public void init(Intent intent, EditText editText, HorizontalScrollView keyscrollView, LinearLayout imageKeyContainer, ImageButton btnClearAll) {
    m_imageeditText = editText;
    m_imageKeyContainer = imageKeyContainer;
    m_keyscrollView = keyscrollView;
    m_btnClearAll = btnClearAll;

    initSet(intent);
  }

  /**
   * Reads every option from the Intent extras, replaces out-of-range values with defaults, stores
   * them in a fresh TransKeyViewData, resets the input, and wires up the clear button and optional
   * sound.
   */
  private void initSet(Intent intent) {
    int cryptType;
    String cryptAlgorithm;
    int inputType;
    int maxLength;
    int minLength;
    int keypadType;
    boolean disableSymbol;
    String disableSymbolMessage;
    boolean disableSpace;
    boolean bSequential;
    byte[] secureKey;
    String label;
    int useUniqueId;
    String strHint;
    int hintSize;
    String strMaxLengthMessage;
    String strMinLengthMessage;
    int line1Padding;
    int topPadding;//keypad statusbar top padding...
    int highestTopPadding;
    int editCharReduceRate;
    boolean showCursor;
    boolean bPlayResButtonSound;
    int listenerType;
    boolean useTalkBack;
    boolean supportAccessibilitySpeakPassword;
    boolean useShiftOption;
    int language;
    boolean _useClearButton;

    m_transKeyViewData = new TransKeyViewData();

    cryptType = intent.getIntExtra("mTK_cryptType", 0);
    // Only 0 (generate a new key) and 1 (take the key from mTK_secureKey) are accepted; anything
    // else falls back to generating.
    if(cryptType != 0 && cryptType != 1)
    {
      cryptType = 0;
    }

    cryptAlgorithm = intent.getStringExtra("mTK_cryptAlgorithm");
    // With no algorithm extra, the default name is passed to TransKeyCipher.
    if(cryptAlgorithm == null) {
      cryptAlgorithm = "SEED";
    }

    m_transkeyCipher = new TransKeyCipher(cryptAlgorithm);

    // The key must exist before the first keystroke is encrypted; showKeypad also regenerates it
    // if it is still null or empty.
    if(cryptType == 0){
      //키발생
      m_transkeyCipher.generateSecureKey();
    }else{
      //키설정
      secureKey = intent.getByteArrayExtra("mTK_secureKey");
      m_transkeyCipher.setSecureKey(secureKey);
    }

    keypadType = intent.getIntExtra("mTK_keypadType", 5);
    inputType = intent.getIntExtra("mTK_inputType", 0);
    maxLength = intent.getIntExtra("mTK_maxLength", 16);
    minLength = intent.getIntExtra("mTK_minLength", 0);
    label = intent.getStringExtra("mTK_label");
    disableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);
    disableSymbolMessage = intent.getStringExtra("mTK_disableSymbolMessage");
    disableSpace = intent.getBooleanExtra("mTK_disableSpace", false);
    bSequential = intent.getBooleanExtra("mTK_sequencialkey", false);
    showCursor = intent.getBooleanExtra("mTK_showCursor", false);

    // A missing, zero or negative maxLength becomes 16; a negative minLength becomes 0, which
    // turns off the minimum check in onKey.
    if(maxLength <= 0) {
      maxLength = 16;
    }

    if (minLength < 0) {
      minLength = 0;
    }

    // inputType chooses the echo style: 0 shows key images, 2 shows the last key image and masks
    // it later, 3 shows only the password image, 1 shows bullet text. Any other value becomes 0.
    if(inputType != 0 &&
        inputType != 1 &&
        inputType != 2 &&
        inputType != 3)
    {
      inputType = 0;
    }

    if(label == null) {
      label = "보안입력";
    }

    useUniqueId = intent.getIntExtra("mTK_uniqueId", 0);
    // Only the value 1 turns on the device unique id in the result; every other value is stored as
    // 0.
    if(useUniqueId != 1) {
      useUniqueId = 0;
    }

    strHint = intent.getStringExtra("mTK_setHint");
    hintSize = intent.getIntExtra("mTK_setHintTextSize", 0);
    strMaxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
    strMinLengthMessage = intent.getStringExtra("mTK_minLengthMessage");
    if(strHint == null) {
      strHint = "보안입력필드입니다.";
    }

    line1Padding = intent.getIntExtra("mTK_SetKeypadMargin", 0);
    topPadding = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
    highestTopPadding = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);

    // Margins arrive in scaled units and are turned into pixels here, for example 10 at a
    // scaledDensity of 2.0 becomes 20 px.
    line1Padding = (int) (line1Padding * m_iScale);
    topPadding = (int) (topPadding * m_iScale);
    highestTopPadding = (int) (highestTopPadding * m_iScale);

    editCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 0);
    // Percentage by which echoed characters shrink; values below 0 or above 100 are ignored and
    // stored as 0, meaning no shrinking.
    if(editCharReduceRate < 0 || editCharReduceRate > 100)
    {
      editCharReduceRate = 0;
    }

    bPlayResButtonSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);
    listenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);
    useTalkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);
    supportAccessibilitySpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);

    useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);
    language = intent.getIntExtra("mTK_Language", 0);

    _useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);

    // val save.
    m_transKeyViewData.ckKeypadType = keypadType;
    m_transKeyViewData.inputType = inputType;
    m_transKeyViewData.label = label;
    m_transKeyViewData.curKeypadIndex = keypadType;
    m_transKeyViewData.maxLength = maxLength;
    m_transKeyViewData.minLength = minLength;
    m_transKeyViewData.useUniqueId = useUniqueId;
    m_transKeyViewData.bDisableSymbol = disableSymbol;
    m_transKeyViewData.bDisableSpace = disableSpace;
    m_transKeyViewData.bSequential = bSequential;
    m_transKeyViewData.strHint = strHint;
    m_transKeyViewData.hintSize = hintSize;
    m_transKeyViewData.strMaxLengthMessage = strMaxLengthMessage;
    m_transKeyViewData.strMinLengthMessage = strMinLengthMessage;
    // The side margin from mTK_SetKeypadMargin is kept as line3Padding and later passed only to
    // the qwerty keypads.
    m_transKeyViewData.line3Padding = line1Padding;
    m_transKeyViewData.topPadding = topPadding;
    m_transKeyViewData.highestTopPadding = highestTopPadding;
    m_transKeyViewData.editCharReduceRate = editCharReduceRate;
    m_transKeyViewData.showCursor = showCursor;
    m_transKeyViewData.bDisableSymbolMessage = disableSymbolMessage;
    m_transKeyViewData.bResBtnSound = bPlayResButtonSound;
    m_transKeyViewData.listenerType = listenerType;
    m_transKeyViewData.useTalkBack = useTalkBack;
    m_transKeyViewData.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
    m_transKeyViewData.useShiftOption = useShiftOption;
    m_transKeyViewData.language = language;
    m_transKeyViewData.useClearButton = _useClearButton;

    m_useClearButton = m_transKeyViewData.useClearButton;
    m_line3Padding = m_transKeyViewData.line3Padding;

    // Empties the container and the cipher buffers and sets the hint before any view work, so a
    // reused instance starts with no leftover input.
    ClearAllData();
    if(m_transKeyViewData.hintSize > 0) {
      m_imageeditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, m_transKeyViewData.hintSize);
    }

    if (m_transKeyViewData.dummyValues.length() > 0) {
      if( m_transKeyViewData.inputType == 0 ||
          m_transKeyViewData.inputType == 2 ||
          m_transKeyViewData.inputType == 3)
      {
        displayImage();
      }
      else {
        displayText();
      }
    }
    // The click listener is attached only when the button exists and the option is on; onClick
    // then checks the view id against this button.
    if (m_btnClearAll != null && m_useClearButton) {
      m_btnClearAll.setOnClickListener(this);
    }

    if(!_useClearButton) {
      if (m_btnClearAll != null) {
        m_btnClearAll.setVisibility(View.GONE);
      }

      // Without a clear button, the scroll view gets an 8 dip margin on both sides in place of the
      // space the button would use.
      ViewGroup.MarginLayoutParams scrollParam = (ViewGroup.MarginLayoutParams) m_keyscrollView.getLayoutParams();
      int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, m_context.getResources().getDisplayMetrics());
      scrollParam.setMargins(side, 0, side, 0);
    }

    // Any keypad left from an earlier session stays hidden until showKeypad makes it visible
    // again.
    if(m_curKeyPad!=null){
      m_curKeyPad.setVisibility(View.INVISIBLE);
    }

    // The resource click sound is loaded only when it is requested; otherwise keys use the system
    // click effect.
    if(m_transKeyViewData.bResBtnSound){
      loadSound(m_context);
    }
  }

  /**
   * Replaces the key used for later keystrokes; blocks already in cipherData were encrypted with
   * the previous key.
   */
  public void setSecureKey(byte[] secureKey){
    m_transkeyCipher.setSecureKey(secureKey);
  }

  public byte[] getSecureKey(){
    return m_transkeyCipher.getSecureKey();
  }

  public void setTransKeyListener(TransKeyResultListener l) {
    listener = l;
  }

  public void setTransKeyListenerEx(ITransKeyActionListenerEx l) {
    listenerEx = l;
  }

  /**
   * Builds the keypad for keyType, sizes the popup and shows it under m_Keypad_MarginTOP.
   * clearData false keeps earlier input, so the user can continue an entry.
   */
  public void showKeypad(int keyType, int keypadWidth, View m_Keypad_MarginTOP, int keypadMargin, int aniStyle, boolean clearData) {
    byte[] secureKey = m_transkeyCipher.getSecureKey();
    // A key can be missing if init received cryptType 1 without a key, so one is generated before
    // encryption can happen.
    if (secureKey == null || secureKey.length == 0) {
      m_transkeyCipher.generateSecureKey();
    }

    if (m_curKeyPad != null) {
      m_curKeyPad.setVisibility(View.VISIBLE);
    }

    if (clearData) ClearAllData();

    m_keyType = keyType;
    m_aniStyle = aniStyle;
    Display display = ((WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

    m_PopupWidth = keypadWidth;

    int iDefaultWidth=DEFAULT_DIALOG_QWERTY_WIDTH; //-qwerty 키패드 기본 해상도 가로 크기
    if(m_keyType==4)
    {
     iDefaultWidth=DEFAULT_DIALOG_NUMBER_WIDTH;
    }

    // Example: a screen 400 dip wide gives 360 dip, below the 750 dip qwerty cap, so 360 dip is
    // used; for the number pad the 300 dip cap wins. The result is then converted back to pixels.
    if (m_PopupWidth == 0) {
      //이경우 런타임에서 다이얼로그창(키패드창) 크기를 직접 계산 하도록 구현
      m_PopupWidth =  (int)(Converter.pxToDip(display.getWidth(), m_context)*0.9f); // 화면 가로크기로 변경, 비율_ratio 적용, 보다 큰 값일수 없음
      m_PopupWidth = (int) Converter.dipToPx((float) (m_PopupWidth < iDefaultWidth ? m_PopupWidth : iDefaultWidth), m_context);  //dip단위 적용

    }
    // showKeypadEx must run before resumeCursor and FetchComplete, because both read the new
    // m_curKeyPad for scale rates and the space key.
    showKeypadEx(m_keyType, m_PopupWidth);

    // 키패드 보이기
    resumeCursor();
    FetchComplete();

    //애니매이션 스타일 적용
    if(aniStyle>0 && aniStyle <=5){
      m_quickAction.setAnimStyle(aniStyle);
    }

    //키패드가 정상보여지지 않으면 무조건 삭제해야함...
    if (m_curKeyPad.isSupported() == false ) {
      ClearAllData();
      return;
    }

    // The title view is looked up by the resource name "label" in the app package, so the popup
    // layout must define a view with that id.
    int labelId = m_resources.getIdentifier("label", "id", m_context.getPackageName());
    ((TextView)(m_quickAction.getRootView()).findViewById(labelId)).setText(m_transKeyViewData.label);

    m_quickAction.show(m_Keypad_MarginTOP, keypadMargin, m_PopupWidth);
    // Reset after show so a later dismissal the popup handles itself is again reported as a
    // cancel.
    m_callDismiss = false;

  }
  public boolean isShowKeypad()
  {
    return m_quickAction.isShowing();
  }

  /**
   * Overload used on layout switches; it keeps the popup width chosen by the last showKeypad or
   * changeOrientation call.
   */
  private void showKeypadEx(int keyType) {
    showKeypadEx(keyType, m_PopupWidth);
  }

  /**
   * Hides the current keypad, builds a new KeypadViewPopover for keyType, registers this object
   * for its key events and puts it in the popup as the only action item.
   */
  private void showKeypadEx(int keyType, int keypadWidth) {

    if(m_curKeyPad!=null){
      m_curKeyPad.setVisibility(View.INVISIBLE);
    }
    // Type 4 is the number pad, which takes no side margin, symbol flag or upper-lock flag.
    if (keyType == 4) // 숫자패드
    {
      m_curKeyPad = new KeypadViewPopover(m_context, 4, 2, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, keypadWidth,
      m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, m_transKeyViewData.language);
      m_curKeyPad.setKeypadActionListener(this);
      // The string table is copied into the view data only for types 4 and 5.
      m_transKeyViewData.transStringTable[0] = m_curKeyPad.transStringTable;
    } else {
      // Types 5 to 9 are the qwerty layouts: lowercase, uppercase, the two alternate lowercase and
      // uppercase layouts used in sequential mode, and symbols. Each gets isUpperFixMode so it can
      // show the shift lock.
      if (keyType == 5) { // qwerty 소문자
        m_curKeyPad = new KeypadViewPopover(m_context, 5, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding,
        m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding , m_transKeyViewData.bDisableSymbol, keypadWidth,
        m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);
        m_curKeyPad.setKeypadActionListener(this);
        m_transKeyViewData.transStringTable[0] = m_curKeyPad.transStringTable;
      } else if (keyType == 6) { // qwerty 대문자
        m_curKeyPad = new KeypadViewPopover(m_context, 6, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding,
        m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.bDisableSymbol, keypadWidth,
        m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);
        m_curKeyPad.setKeypadActionListener(this);
      } else if (keyType == 7) { // qwerty % 소문자
        m_curKeyPad = new KeypadViewPopover(m_context, 7, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding,
        m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.bDisableSymbol, keypadWidth,
        m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);
        m_curKeyPad.setKeypadActionListener(this);
      } else if (keyType == 8) { // qwerty % 대문자
        m_curKeyPad = new KeypadViewPopover(m_context, 8, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding,
        m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.bDisableSymbol, keypadWidth,
        m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);
        m_curKeyPad.setKeypadActionListener(this);
      } else if (keyType == 9) { // 특수문자
        m_curKeyPad = new KeypadViewPopover(m_context, 9, 5, m_transKeyViewData.realDataLength, m_transKeyViewData.bSequential, m_line3Padding,
        m_transKeyViewData.topPadding, m_transKeyViewData.highestTopPadding, m_transKeyViewData.bDisableSymbol, keypadWidth,
        m_transKeyViewData.bResBtnSound, m_transKeyViewData.listenerType, m_transKeyViewData.useTalkBack, m_transKeyViewData.supportAccessibilitySpeakPassword, isUpperFixMode, m_transKeyViewData.language);
        m_curKeyPad.setKeypadActionListener(this);
      }
      // Any keyType outside 4 to 9 builds nothing, so the previous keypad is made visible again
      // and added back to the popup.
      m_curKeyPad.setVisibility(View.VISIBLE);

      // Only the qwerty branch updates curKeypadIndex; opening the number pad leaves the old
      // value.
      m_transKeyViewData.curKeypadIndex = m_curKeyPad.keyPadType;
    }
    m_quickAction.removeAllActionItem();
    m_quickAction.addActionItem(m_curKeyPad);
  }

  /**
   * Dismisses the popup from code and reports the current input through done when force is true or
   * through cancel when it is false. Only the cancel path clears the data afterwards, because
   * m_callDismiss is set first.
   */
  public void finishTransKey(boolean force) {

    FetchComplete();
    m_callDismiss = true;
    m_quickAction.dismiss();
    if(force){
      handleClose(null);
    }else{
      handleCancel(null);
    }
  }

  /**
   * Removes the blinking cursor and its spacer image, for example while the popup is hidden, so
   * the container holds only characters.
   */
  public void pauseCursor() {
    if(m_transKeyViewData.showCursor){
      removeCursorView(m_imageKeyContainer);
    }
  }

  public void resumeCursor() {
    if(m_transKeyViewData.showCursor){
      addCursorView(m_imageKeyContainer, m_context);
    }
  }

  @Override
  public void onKey(Key key) {
    if (key.keyCode == -8) {
      handleBackspace();

      if(listenerEx != null) {
        listenerEx.input(1);
      }
    } else if(key.keyCode == -6) {
      handleShift();
    } else if(key.keyCode == -5){

      // With a minimum set, done is refused while fewer characters exist, for example 3 typed with
      // minLength 4; the popup stays open and a dialog is shown.
      if (m_transKeyViewData.minLength>0 && m_transKeyViewData.realDataLength < m_transKeyViewData.minLength) {
        showMinMessageDialog();
        return;
      }
      if(m_transKeyViewData.showCursor){
        removeCursorView(m_imageKeyContainer);
      }

      // Set before dismiss so the dismiss listener does not also send a cancel after done.
      m_callDismiss = true;
      m_quickAction.dismiss();

      handleClose(null);
      playBtnEffectOnlyResSound(key);
      return;
    } else if(key.keyCode == -10){
      if(m_transKeyViewData.showCursor){
        removeCursorView(m_imageKeyContainer);
      }
      // Cancel from the keypad clears the typed data inside handleCancel, because m_callDismiss is
      // already true.
      m_callDismiss = true;
      m_quickAction.dismiss();
      handleCancel(null);
      return;
    } else if(key.keyCode == -1){
      // Without sequential mode the current layout is rebuilt as the same type. In sequential mode
      // the key alternates between the 5/6 and 7/8 layout pairs, always landing on the lowercase
      // one.
      if(m_transKeyViewData.bSequential == false){
        showKeypadEx(m_curKeyPad.keyPadType);
      }else{
        if(m_curKeyPad.keyPadType == 5 || m_curKeyPad.keyPadType == 6 ){
          showKeypadEx(7);
        }else if(m_curKeyPad.keyPadType == 7 || m_curKeyPad.keyPadType == 8){
          showKeypadEx(5);
        }
      }
    } else if(key.keyCode == -2){
      // When symbols are disabled, the key only shows the caller's message or a built-in one.
      // Otherwise the current layout is saved so the -3 key can return to it.
      if(m_transKeyViewData.bDisableSymbol == true){
        String message = m_transKeyViewData.bDisableSymbolMessage != null && m_transKeyViewData.bDisableSymbolMessage.length() > 0 ? m_transKeyViewData.bDisableSymbolMessage : "이 화면에서는 사용할 수 없는 키입니다.";
        new AlertDialog.Builder(m_context)
            .setTitle(message)
            .setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                  }
                })
            .show();
      }else{
        if(m_curKeyPad.keyPadType != 9){
          m_transKeyViewData.ckPrevKeypadType = m_curKeyPad.keyPadType;
          showKeypadEx(9);
        }
      }
    } else if(key.keyCode == -3){
      // If no layout was saved yet, the value 0 is replaced by 5, the lowercase qwerty layout.
      if(m_transKeyViewData.ckPrevKeypadType==0){
        m_transKeyViewData.ckPrevKeypadType = 5;
      }
      showKeypadEx(m_transKeyViewData.ckPrevKeypadType);
    } else if(m_transKeyViewData.bDisableSpace == true && key.keyCode == -4){
      return;
    } else {
      // listenerEx hears 0 only when handleCharacter reports success; a press refused at maxLength
      // is not reported.
      if (handleCharacter(key)) {
        if(listenerEx != null) {
          listenerEx.input(0);
        }
      }
    }
    playBtnEffectOnlyResSound(key);
    FetchComplete();
  }

  /**
   * Shows the hint and hides the clear button while nothing is typed, and does the reverse
   * otherwise. It then updates whether the space key can still be pressed.
   */
  public void FetchComplete()
  {
    if (m_transKeyViewData.realDataLength == 0) {
      if(m_imageeditText!=null){
        m_imageeditText.setHint(m_transKeyViewData.strHint);
      }
      if(m_btnClearAll!=null && m_useClearButton){
        m_btnClearAll.setVisibility(View.INVISIBLE);
      }
    }
    else {
      if(m_imageeditText!=null){
        m_imageeditText.setHint("");
      }
      if(m_btnClearAll!=null && m_useClearButton){
        m_btnClearAll.setVisibility(View.VISIBLE);
      }
    }
    // The space key's clickability is only refreshed while at or below maxLength.
    if( m_transKeyViewData.maxLength < m_transKeyViewData.realDataLength) {
      return;
    }
    setSpaceKeyClickable();
  }

  /**
   * Reports the current input to listener.cancel with the same extras as done, plus an error code
   * and message when message is not empty. The buffers are wiped only when the dismissal came from
   * this class.
   */
  private void handleCancel(String message) {
    if(m_transKeyViewData.showCursor){
      removeCursorView(m_imageKeyContainer);
    }
    handler.removeCallbacks(threadTask);
    if(listener!=null){
      Intent resultIntent = new Intent();
      //에러코드 및 에러메세지 설정
      if(message!=null && message.length()>0){
        resultIntent.putExtra("mTK_error", 0);
        resultIntent.putExtra("mTK_errorMessage", message);
      }
      setIntentData(resultIntent);
      listener.cancel(resultIntent);
    }
    if(m_callDismiss==true){
      ClearAllData();
    }
  }

  /**
   * Masks the last visible key image first, so nothing readable stays on screen after done. It
   * then stops any pending mask and reports the input through listener.done. The data is kept, so
   * a later showKeypad with clearData false can continue it.
   */
  private void handleClose(String message) {
    if(m_transKeyViewData.showCursor) {
      removeCursorView(m_imageKeyContainer);
    }
    ReplaceLastCharToAsterisk();
    handler.removeCallbacks(threadTask);
    if(listener!=null){
      Intent resultIntent = new Intent();
      //에러코드 및 에러메세지 설정
      if(message!=null && message.length()>0){
        resultIntent.putExtra("mTK_error", 0);
        resultIntent.putExtra("mTK_errorMessage", message);
      }
      setIntentData(resultIntent);
      listener.done(resultIntent);
    }
  }

  /**
   * Scrolls the echo row to its right end, so the newest character stays visible; the echo views
   * call it whenever their size changes.
   */
  private void setScroll() {
    m_keyscrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
  }

  /**
   * Removes the last echoed view and the last 16-byte block of cipher data. Both echo branches do
   * the same view work, because the cursor pair is taken out first and the last child is therefore
   * always a character.
   */
  private void handleBackspace() {
    if (m_transKeyViewData.inputType == 0 ||
        m_transKeyViewData.inputType == 2 ||
        m_transKeyViewData.inputType == 3)
    {
      handler.removeCallbacks(threadTask);
      if(m_transKeyViewData.showCursor){
        removeCursorView(m_imageKeyContainer);
      }
      int imageCnt = m_imageKeyContainer.getChildCount();
      if (imageCnt > 0){
        m_imageKeyContainer.removeViewAt(imageCnt - 1);
        if(m_transKeyViewData.showCursor){
          addCursorView(m_imageKeyContainer, m_context);
        }
        setScroll();
      } else if (imageCnt == 0) {
        if(m_transKeyViewData.showCursor){
          addCursorView(m_imageKeyContainer, m_context);
        }
      }
    }
    else {
      handler.removeCallbacks(threadTask);
      if(m_transKeyViewData.showCursor){
        removeCursorView(m_imageKeyContainer);
      }
      int childCnt = m_imageKeyContainer.getChildCount();
      if (childCnt > 0){
        m_imageKeyContainer.removeViewAt(childCnt - 1);
        if(m_transKeyViewData.showCursor){
          addCursorView(m_imageKeyContainer, m_context);
        }
        setScroll();
      } else if (childCnt == 0) {
        if(m_transKeyViewData.showCursor){
          addCursorView(m_imageKeyContainer, m_context);
        }
      }
    }

    // The data is trimmed only while dummyValues is non-empty; on an empty field backspace changes
    // nothing but the cursor.
    if (m_transKeyViewData.dummyValues.length() > 0) {
      try {
        if (m_transKeyViewData.realDataLength > 1) {
          // Each character is one 16-byte block, so the new length is (count - 1) << 4; for
          // example 3 characters hold 48 bytes and the first 32 are kept.
          byte[] cipherValue = new byte[(m_transKeyViewData.realDataLength - 1) << 4];
          System.arraycopy(m_transKeyViewData.cipherData, 0, cipherValue, 0, (m_transKeyViewData.realDataLength - 1) << 4);

          m_transKeyViewData.cipherData = cipherValue;
          m_transKeyViewData.realDataLength--;
        }
        else {
          m_transKeyViewData.cipherData = null;
          m_transKeyViewData.realDataLength = 0;
        }
      } catch (Exception e) {
        handleClose(e.getMessage());
        e.printStackTrace();
        return;
      }
      // dummyValues keeps one random character per typed key, so it is shortened in step with the
      // cipher data.
      m_transKeyViewData.dummyValues = m_transKeyViewData.dummyValues.substring(0, m_transKeyViewData.dummyValues.length() - 1);
    }
  }

  /**
   * Encrypts a character or space key press and appends it to the buffers, then echoes it. It
   * returns false when the field is full or encryption fails. Other negative codes skip encryption
   * but still run the shift check and return true.
   */
  private boolean handleCharacter(Key key) {
    //백스페이스, space 외에 일반적인 문자열일때만
    if(key.keyCode >= 0 || key.keyCode == -4)
    {
      // At maxLength the key is refused. A toast appears only when the caller gave a non-empty
      // message, reusing one Toast instance so repeated presses do not stack.
      if (m_transKeyViewData.maxLength <= m_transKeyViewData.realDataLength){
        if(m_transKeyViewData.strMaxLengthMessage == null) { return false; }
        if(m_transKeyViewData.strMaxLengthMessage.length() == 0) { return false; }
        if(m_toast != null) {
          m_toast.setText(m_transKeyViewData.strMaxLengthMessage);
        } else {
          m_toast = Toast.makeText(m_context, m_transKeyViewData.strMaxLengthMessage, Toast.LENGTH_LONG);
        }

        // The toast is moved up by a tenth of the keypad height from its horizontal-center
        // position.
        int mTempMargin = 0- (m_curKeyPad.m_kProp.m_height / 10);
        m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, mTempMargin);

        m_toast.show();
        return false;
      }
      // Block layout: byte 0 is keypad type + 1, byte 1 is key code + 1, and bytes 2 to 15 are
      // random, so equal keys give different cipher blocks. The +1 keeps real blocks apart from
      // the zero-filled padding blocks in setIntentData.
      byte[] plainValue = new byte[16];
      plainValue[0] = (byte) (m_curKeyPad.keyPadType + 1);
      plainValue[1] = (byte) (key.keyCode + 1);

      Random random;
      try {
        // When the SHA1PRNG provider is missing, the default SecureRandom fills the same 14 bytes
        // instead.
        random = SecureRandom.getInstance("SHA1PRNG");
        byte[] rnd = new byte[14];
        random.nextBytes(rnd);
        System.arraycopy(rnd, 0, plainValue, 2, 14);
      } catch (NoSuchAlgorithmException e1) {
        random = new SecureRandom();
        byte[] rnd = new byte[14];
        random.nextBytes(rnd);
        System.arraycopy(rnd, 0, plainValue, 2, 14);
        e1.printStackTrace();
      }

      // Space is always stored as group 6 (type 5 + 1) and key 37, whatever layout it was typed
      // on.
      if (key.keyCode == -4) {
        plainValue[0] = 5 + 1;
        plainValue[1] = 36 + 1;
      }

      try {
        byte[] cipherValue = m_transkeyCipher.encryptData(plainValue, 16);
        if (m_transKeyViewData.realDataLength > 0) {
          // The buffer grows by one block per key: with 2 stored characters the new array has (2 +
          // 1) << 4 = 48 bytes, and the new block goes at offset 32.
          byte[] tempCipherData = new byte[(m_transKeyViewData.realDataLength+1) << 4];
          System.arraycopy(m_transKeyViewData.cipherData, 0, tempCipherData, 0, m_transKeyViewData.cipherData.length);
          System.arraycopy(cipherValue, 0, tempCipherData, m_transKeyViewData.cipherData.length, cipherValue.length);

          m_transKeyViewData.cipherData = tempCipherData;
        }
        else {
          m_transKeyViewData.cipherData = cipherValue;
        }
        // The count is raised only after encryption succeeded; a failure ends the session through
        // handleClose with the exception message.
        m_transKeyViewData.realDataLength++;
      } catch (Exception e) {
        handleClose(e.getMessage());
        e.printStackTrace();
        return false;
      }

      // The system click plays only when the resource sound is off; onKey plays the resource sound
      // later.
      playBtnEffectOnlyInternalSound(key);

      // The random dummy character is added to dummyValues only. Its length also serves as the
      // flag for whether any input exists.
      char dummy = createDummy(key.keyCode);
      m_transKeyViewData.dummyValues = m_transKeyViewData.dummyValues+ dummy;

      if (m_transKeyViewData.inputType == 0 ||
          m_transKeyViewData.inputType == 2 ||
          m_transKeyViewData.inputType == 3)
      {
        addImage(key);
      }
      else {
        addText(key);
      }
    }
    // With the shift option and no lock, uppercase layouts 6 and 8 act as one-shot shift and
    // return to 5 or 7 after one character.
    if(m_transKeyViewData.useShiftOption && isUpperFixMode==false){
      if(m_curKeyPad.keyPadType==6){
        showKeypadEx(5);
      }else if(m_curKeyPad.keyPadType==8){
        showKeypadEx(7);
      }
    }
    return true;
  }

  /**
   * Returns one random printable ASCII character from 33 to 125, built from nextInt(93) + 33; the
   * argument does not affect the result. If SHA1PRNG is unavailable the character stays 0.
   */
  private char createDummy(int keyType) {

    int unicodeValue;
    char aChar = 0;
    try {
      unicodeValue = SecureRandom.getInstance("SHA1PRNG").nextInt(93)+33;
      aChar = (char)unicodeValue;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return aChar;
  }

  /**
   * Adds one bullet TextView for a typed character, keeping the cursor after it. The echo size
   * follows the edit text, optionally shrunk by editCharReduceRate.
   */
  private void addText(Key key) {
    if(m_transKeyViewData.showCursor){
      removeCursorView(m_imageKeyContainer);
    }
    TextView textView = new TextView(m_context){

      @Override
      protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScroll();
      }

    };
    textView.setText(passwordChar);
    textView.setTextColor((Color.BLACK));
    float textSize = m_imageeditText.getTextSize();
    if (m_transKeyViewData.editCharReduceRate > 0) {
      // Example: a 40 px edit text with a rate of 25 gives 30 px, which is then multiplied by the
      // keypad's scale rate.
      textSize = (textSize * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getScaleRate();
    }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.rightMargin = (int) (3 * m_iScale);
    textView.setLayoutParams(lp);
    m_imageKeyContainer.addView(textView);

    if(m_transKeyViewData.showCursor){
      addCursorView(m_imageKeyContainer, m_context);
    }

    // For text input the posted task finds nothing to do, since ReplaceLastCharToAsterisk only
    // acts on inputType 2 and 3.
    if(m_transKeyViewData.bInputImageDefaultAsterisk==false){
      this.handler.removeCallbacks(threadTask);
      this.handler.postDelayed(threadTask, 2000L);
    }
  }

  /**
   * Rebuilds the image echo from the stored cipher blocks by decrypting each one to find its key
   * and image. For inputType 2 and 3 only the last block is decrypted; earlier characters get the
   * password image.
   */
  private void displayImage() {
    byte[] plainValue = null;
    int imageId = 0;
    byte[] cipherData2 = new byte[16];
    if (m_transKeyViewData.realDataLength > 0) {
      for (int i = 0; i < m_transKeyViewData.realDataLength; i++) {
        Drawable image = null;
        // 이미지 입력 방식에서는 마지막 글자만 실제 이미지로 표시
        if((m_transKeyViewData.inputType != 2 && m_transKeyViewData.inputType != 3) ||
            i == (m_transKeyViewData.realDataLength-1))
        {
          // Block i starts at byte i << 4, for example byte 32 for the third character.
          System.arraycopy(m_transKeyViewData.cipherData, (i<<4), cipherData2, 0, 16);
          plainValue = m_transkeyCipher.decryptData(cipherData2, 16);
          // The +1 offsets added in handleCharacter are removed to get the keypad type and the key
          // index within that keypad's table.
          int groupNo = plainValue[0] - 1;
          int keyNo = plainValue[1] - 1;
          String imageName = "";
          int iValue = 0;
          switch (groupNo) {
          case 4:
            iValue = KeypadViewPopover.STRING_TABLE4[keyNo];
            break;
          case 5:
            iValue = KeypadViewPopover.STRING_TABLE5[keyNo];
            break;
          case 6:
            iValue = KeypadViewPopover.STRING_TABLE6[keyNo];
            break;
          case 7:
            iValue = KeypadViewPopover.STRING_TABLE7[keyNo];
            break;
          case 8:
            iValue = KeypadViewPopover.STRING_TABLE8[keyNo];
            break;
          case 9:
            iValue = KeypadViewPopover.STRING_TABLE9[keyNo];
            break;
          }
          // The table entry is decoded by TransKeyCipher into the character whose class chooses
          // the image set below.
          iValue = (char) TransKeyCipher.DEC_WORD(iValue);
          char iValueChar = (char) iValue;

          if(Character.isLowerCase(iValueChar)) {
            // Letters are numbered from zero by their offset from 'a' or 'A', for example 'c'
            // gives transkey_input_eng_2.
            int nValue = iValue - 97; //a
            imageName =KEY_PRE_STRING_INPUT[0] + nValue;
          }
          else if(Character.isUpperCase(iValueChar)) {
            int nValue = iValue - 65; //A
            imageName =KEY_PRE_STRING_INPUT[1] + nValue;
          }
          else if(Character.isDigit(iValueChar)) {
            int nValue = keyNo;
            imageName =KEY_PRE_STRING_INPUT[2] + nValue;
          }
          else if(Character.isSpace(iValueChar)) {
            //space key
            imageName =KEY_PRE_STRING_INPUT[0] + 26;
          }
          else if(keyNo>=10 && keyNo<21) {
            int nValue = keyNo;
            imageName =KEY_PRE_STRING_INPUT[2] + nValue;
          }
          else{
            // Other symbols use the sym_ set, with key numbers from 21 up moved down by 11; for
            // example key 25 becomes transkey_input_sym_14.
            if (keyNo >=21) {
              keyNo -= 11;
            }
            int nValue = keyNo;
            imageName =KEY_PRE_STRING_INPUT[3] + nValue;
          }
          // The image is looked up by name in the app's drawables, so every generated name must
          // have a matching resource.
          imageId = m_context.getResources().getIdentifier(imageName, "drawable", m_context.getPackageName());
          image = m_context.getResources().getDrawable(imageId);
        }
        else {
          imageId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
          image = m_context.getResources().getDrawable(imageId);
        }
        ImageView imageView = new ImageView(m_context) {
          @Override
          protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            setScroll();
          }

        };
        // On SDK 3 and lower each image gets a 7 px top margin; on newer versions the row keeps
        // its default layout.
        if(android.os.Build.VERSION.SDK_INT<=3){
          final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          lp.topMargin = 7;
          imageView.setLayoutParams(lp);
        }
        // When shrinking, the drawable's own size is scaled, for example 60 px at a rate of 50 and
        // a scale of 1.0 gives 30 px.
        if(m_transKeyViewData.editCharReduceRate > 0) {
          int width = (int) ((image.getIntrinsicWidth() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
          int height = (int) ((image.getIntrinsicHeight() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
          imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageDrawable(image);
        m_imageKeyContainer.addView(imageView);
      }
    }
  }

  /**
   * Rebuilds the bullet echo with one TextView per dummy character, then puts the cursor after the
   * last one.
   */
  private void displayText() {
    if (m_transKeyViewData.dummyValues.length() > 0) {
      for (int i = 0; i < m_transKeyViewData.dummyValues.length(); i++) {
        TextView textView = new TextView(m_context) {
          @Override
          protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            setScroll();
          }
        };
        textView.setText(passwordChar);
        textView.setTextColor((Color.BLACK));
        float textSize = m_imageeditText.getTextSize();
        if(m_transKeyViewData.editCharReduceRate > 0) {
          textSize = (textSize * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getScaleRate();
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.rightMargin = (int) (3 * m_iScale);
        textView.setLayoutParams(lp);
        m_imageKeyContainer.addView(textView);
      }

      if(m_transKeyViewData.showCursor){
        addCursorView(m_imageKeyContainer, m_context);
      }
    }
  }

  /**
   * Swaps the last echoed view for the password image when inputType is 2 or 3. The cursor pair is
   * taken out first so the last child is the character, and it is put back only if it was there
   * before.
   */
  private void ReplaceLastCharToAsterisk() {

    if(m_transKeyViewData.inputType == 2 ||
       m_transKeyViewData.inputType == 3)
    {
      boolean isCursorRemoved = false;
      if (m_transKeyViewData.showCursor) {
        isCursorRemoved = removeCursorView(m_imageKeyContainer);
      }

      int position = m_imageKeyContainer.getChildCount();
      // With an empty row there is nothing to mask, and the cursor is not restored.
      if (position > 0) {
        m_imageKeyContainer.removeViewAt(position - 1);

        int imageId = this.m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", this.m_context.getPackageName());
        Drawable image = this.m_context.getResources().getDrawable(imageId);
        ImageView imageView = new ImageView(m_context) {
          @Override
          protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            setScroll();
          }
        };
        if(m_transKeyViewData.editCharReduceRate > 0) {
          int width = (int) ((image.getIntrinsicWidth() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
          int height = (int) ((image.getIntrinsicHeight() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
          imageView.setLayoutParams(layoutParams);
        }
        if(android.os.Build.VERSION.SDK_INT<=3){
          final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          lp.topMargin = 7;
          imageView.setLayoutParams(lp);
        }
        imageView.setImageDrawable(image);
        m_imageKeyContainer.addView(imageView);

        if(m_transKeyViewData.showCursor && isCursorRemoved){
          addCursorView(m_imageKeyContainer, m_context);
        }
      }
    }
  }
  /**
   * Adds the cursor as a 2 px wide CursorView followed by an invisible password image. The
   * invisible image gives the row the height of a character while the field is empty.
   */
  private void addCursorView(LinearLayout layout, Context context) {
    View v1 = new CursorView(context);
    v1.setLayoutParams(new LinearLayout.LayoutParams((int)(2), ViewGroup.LayoutParams.MATCH_PARENT));
    layout.addView(v1);

    int imageId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
    Drawable image = m_context.getResources().getDrawable(imageId);

    ImageView v2 = new ImageView(context);
    v2.setImageDrawable(image);
    if(m_transKeyViewData.editCharReduceRate > 0) {
      int width = (int) ((image.getIntrinsicWidth() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
      int height = (int) ((image.getIntrinsicHeight() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
      v2.setLayoutParams(layoutParams);
    }
    // INVISIBLE rather than GONE, so the image still takes up space in the layout.
    v2.setVisibility(View.INVISIBLE);

    layout.addView(v2);
  }
  /**
   * Removes the first CursorView and the view right after it, which is the spacer added with it,
   * and reports whether a cursor was found. The loop stops after the first match.
   */
  private boolean removeCursorView(LinearLayout layout) {
    int childCount = layout.getChildCount();
    boolean result = false;
    for (int i = 0; i < childCount; i++) {
      View child_1 = layout.getChildAt(i);
      View child_2 = layout.getChildAt(i+1);
      if (child_1 instanceof CursorView) {
        layout.removeView(child_1);
        if(child_2!=null){
          layout.removeView(child_2);
        }
        result = true;
        break;
      }
    }

    return result;
  }
  /**
   * Echoes a typed key as an image. The previous character is masked first, so for inputType 2 at
   * most one real key image is readable at a time.
   */
  private void addImage(Key key) {


    // This call also removes and restores the cursor, so the cursor must be removed again below
    // before the new image is added.
    ReplaceLastCharToAsterisk();


    int keyCode = key.keyCode;
    String imageName = ITranskeyCommon.getImageName(m_curKeyPad.keyPadType, keyCode);
    int imageId = m_context.getResources().getIdentifier(imageName, "drawable", m_context.getPackageName());
    Drawable image = m_context.getResources().getDrawable(imageId);

    // With inputType 3 the key image is replaced by the password image at once, so no typed key is
    // ever shown.
    if (m_transKeyViewData.inputType == 3) {
      imageId = m_context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, "drawable", m_context.getPackageName());
      image = m_context.getResources().getDrawable(imageId);
    }


    if (m_transKeyViewData.showCursor) {
      removeCursorView(m_imageKeyContainer);
    }

    ImageView imageView = new ImageView(m_context) {
      @Override
      protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScroll();
      }
    };
    if(android.os.Build.VERSION.SDK_INT<=3){
      final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.topMargin = 7;
      imageView.setLayoutParams(lp);
    }
    if(m_transKeyViewData.editCharReduceRate > 0) {
      int width = (int) ((image.getIntrinsicWidth() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
      int height = (int) ((image.getIntrinsicHeight() * (100 - m_transKeyViewData.editCharReduceRate) / 100f) * m_curKeyPad.getEditCharScaleRate());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
      imageView.setLayoutParams(layoutParams);
    }
    imageView.setImageDrawable(image);
    m_imageKeyContainer.addView(imageView);

    // With the default-asterisk option the new image is masked at once; otherwise the mask is
    // pushed back to 2000 ms after this latest key.
    if (m_transKeyViewData.bInputImageDefaultAsterisk) {
      ReplaceLastCharToAsterisk();
    }
    else {
      this.handler.removeCallbacks(threadTask);
      this.handler.postDelayed(threadTask, 2000L);
    }

    // The cursor is added last, so it follows the newest character.
    if (m_transKeyViewData.showCursor) {
      addCursorView(m_imageKeyContainer, m_context);
    }
  }

  /**
   * Moves between lowercase and uppercase layouts. With the shift option, pressing shift on an
   * uppercase layout first locks it and a second press unlocks it and returns to lowercase. For
   * example 5, then 6 for one key, then 6 locked, then 5.
   */
  private void handleShift() {
    switch(m_curKeyPad.keyPadType){
    case 5:
      showKeypadEx(6);
      break;
    case 6:
      if(m_transKeyViewData.useShiftOption == true){
        if(isUpperFixMode==false){
          isUpperFixMode = true;
          showKeypadEx(6);
          return;
        }else{
          isUpperFixMode=false;
          showKeypadEx(5);
          return;
        }
      }
      showKeypadEx(5);
      break;
    case 7:
      showKeypadEx(8);
      break;
    case 8:
      if(m_transKeyViewData.useShiftOption == true){
        if(isUpperFixMode==false){
          isUpperFixMode = true;
          showKeypadEx(8);
          return;
        }else{
          isUpperFixMode=false;
        }
      }
      showKeypadEx(7);
      break;
    }
  }

  /**
   * Writes the result extras into the Intent. With input, these are the cipher hex, the same hex
   * with a keyed hash in front, a version padded to maxLength and hashed again, the dummy string,
   * the key, the length and optionally the unique id.
   */
  public void setIntentData(Intent intent) {
    if (m_transKeyViewData.dummyValues.length() > 0) {
      String hex = TransKeyCipher.asHexString(m_transKeyViewData.cipherData);
      intent.putExtra("mTK_cipherData", hex);

      //보완사항 적용
      byte[] pScureKey = m_transkeyCipher.getSecureKey();
      // The hex is lowercased before hashing, so the hash does not depend on the letter case of
      // the hex string.
      String lowerData = hex.toLowerCase();
      String shaValue = TransKeyCipher.asHexString(KeyedHash.digest(lowerData, pScureKey));
      String cipherDataEx = shaValue+hex;

      intent.putExtra("mTK_cipherDataEx", cipherDataEx);

      // Padding is added only for 1 to maxLength - 1 characters; for example 5 of 16 adds 11
      // blocks, so the padded hex always holds 16 blocks.
      if (m_transKeyViewData.realDataLength > 0 && m_transKeyViewData.realDataLength < m_transKeyViewData.maxLength) {

        int addBlankCount = m_transKeyViewData.maxLength - m_transKeyViewData.realDataLength;

        for(int d=0;d<addBlankCount;d++){
          byte[] plainValue = new byte[16];

          // Padding blocks have zero type and key bytes, which real blocks never have because of
          // their +1 offsets. The 14 remaining bytes are random like real blocks.
          plainValue[0] = (byte)(0);
          plainValue[1] = (byte)(0);

          Random random;
          try {
            random = SecureRandom.getInstance("SHA1PRNG");
            byte[] rnd = new byte[14];
            random.nextBytes(rnd);
            System.arraycopy(rnd, 0, plainValue, 2, 14);
          } catch (NoSuchAlgorithmException e1) {
            random = new SecureRandom();
            byte[] rnd = new byte[14];
            random.nextBytes(rnd);
            System.arraycopy(rnd, 0, plainValue, 2, 14);
            e1.printStackTrace();
          }

          String s = Converter.toHexString(m_transkeyCipher.encryptData(plainValue, 16));
          hex = hex + s;
        }
      }
      // At maxLength no padding is added, so this hash covers the same hex as cipherDataEx.
      String shaValueWithDummy = TransKeyCipher.asHexString(KeyedHash.digest(hex.toLowerCase(), pScureKey));
      cipherDataEx = shaValueWithDummy + hex;

      intent.putExtra("mTK_cipherDataExPadding", cipherDataEx);

      intent.putExtra("mTK_dummyData", m_transKeyViewData.dummyValues);

      intent.putExtra("mTK_secureKey", m_transkeyCipher.getSecureKey());
      // The length is the real character count, not the padded one. The secureData extra that
      // follows joins a fixed hex prefix, the key hex and the unpadded cipher hex.
      intent.putExtra("mTK_dataLength", m_transKeyViewData.realDataLength);


      //추가된 데이터

      intent.putExtra("mTK_secureData",
          "4d544b31"+
              TransKeyCipher.asHexString(m_transkeyCipher.getSecureKey()) +
              TransKeyCipher.asHexString(m_transKeyViewData.cipherData));

      // The unique id is sent both plain and with a keyed hash in front, made the same way as
      // cipherDataEx.
      if (m_transKeyViewData.useUniqueId == 1) {
        String uniqueID = GetUniqueID();

        lowerData = uniqueID.toLowerCase();
        shaValue = TransKeyCipher.asHexString(KeyedHash.digest(lowerData, pScureKey));
        String uniqueIDEx = shaValue+uniqueID;

        intent.putExtra("mTK_uniqueId", uniqueID);
        intent.putExtra("mTK_uniqueIdEx", uniqueIDEx);
      }
    }
    else
    {
      // With no input, the data extras are empty strings and the length is 0; the padded extra is
      // not written in this case.
      intent.putExtra("mTK_cipherData", "");
      intent.putExtra("mTK_secureKey", m_transkeyCipher.getSecureKey());
      intent.putExtra("mTK_dummyData", "");
      intent.putExtra("mTK_dataLength", 0);
      intent.putExtra("mTK_secureData", "");
      intent.putExtra("mTK_cipherDataEx", "");

      if (m_transKeyViewData.useUniqueId == 1) {
        byte[] key = m_transkeyCipher.getSecureKey();
        String uniqueID = GetUniqueID();

        String lowerData = uniqueID.toLowerCase();
        String shaValue = TransKeyCipher.asHexString(KeyedHash.digest(lowerData, key));
        String uniqueIDEx = shaValue+uniqueID;

        intent.putExtra("mTK_uniqueId", uniqueID);
        intent.putExtra("mTK_uniqueIdEx", uniqueIDEx);
      }
    }
  }

  /**
   * Delegates to ITranskeyCommon with this object's context.
   */
  public String GetUniqueID() {
    return ITranskeyCommon.GetUniqueID(m_context);
  }

  @Override
  public void onDrawPopup(Key key) {
    boolean debug = Global.debug;
  }

  /**
   * Removes every echo view, including any cursor, and resets the cipher data, count and dummy
   * string together. The hint and buttons are then refreshed, but the cursor is not re-added here.
   */
  public void ClearAllData() {
    if (m_imageKeyContainer.getChildCount() > 0) {
      m_imageKeyContainer.removeAllViews();
    }

    m_transKeyViewData.cipherData = null;
    m_transKeyViewData.realDataLength = 0;
    m_transKeyViewData.dummyValues = "";

    FetchComplete();
  }

  /**
   * Handles the clear button only while a result listener is set. It cancels the max-length toast
   * and the pending mask, wipes the input, restores the cursor and reports code 2 to listenerEx.
   */
  @Override
  public void onClick(View v) {
    if(listener!=null && m_btnClearAll!=null && v.getId() == m_btnClearAll.getId()){
      if(m_toast != null) {
        m_toast.cancel();
      }
      this.handler.removeCallbacks(threadTask);
      ClearAllData();
      resumeCursor();
      FetchComplete();
      if(listenerEx != null) {
        listenerEx.input(2);
      }
    }
  }

  /**
   * Rebuilds and reshows the popup after the screen size changes. It reuses the key type and
   * animation style saved by showKeypad, and does not clear the typed data.
   */
  public void changeOrientation(View m_Keypad_MarginTOP, int keypadMargin, int keypadWidth) {

    WindowManager windowManger = (WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE);

    int mW, mH;
    mW = windowManger.getDefaultDisplay().getWidth();
    mH = windowManger.getDefaultDisplay().getHeight();

    byte[] secureKey = m_transkeyCipher.getSecureKey();
    if (secureKey == null || secureKey.length == 0) {
      m_transkeyCipher.generateSecureKey();
    }
    if (m_curKeyPad != null) {
      m_curKeyPad.setVisibility(View.VISIBLE);
    }
    Display display = ((WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    // The width is worked out as in showKeypad: 0 means 90% of the screen width in dip, capped by
    // the default for the saved key type.
    m_PopupWidth = keypadWidth;

    int iDefaultWidth = DEFAULT_DIALOG_QWERTY_WIDTH; //-qwerty 키패드 기본 해상도 가로 크기
    if (m_keyType == 4) {
      iDefaultWidth = DEFAULT_DIALOG_NUMBER_WIDTH;
    }
    if (m_PopupWidth == 0) {

      //이경우 런타임에서 다이얼로그창(키패드창) 크기를 직접 계산 하도록 구현
      m_PopupWidth = (int) (Converter.pxToDip(display.getWidth(), m_context) * 0.9f); // 화면 가로크기로 변경, 비율_ratio 적용, 보다 큰 값일수 없음
      m_PopupWidth = (int) Converter.dipToPx((float) (m_PopupWidth < iDefaultWidth ? m_PopupWidth : iDefaultWidth), m_context);  //dip단위 적용

    }

    showKeypadEx(m_keyType, m_PopupWidth);

    // 키패드 보이기
    resumeCursor();
    FetchComplete();

    //애니매이션 스타일 적용
    if (this.m_aniStyle > 0 && this.m_aniStyle <= 5) {
      m_quickAction.setAnimStyle(this.m_aniStyle);
    }

    //키패드가 정상보여지지 않으면 무조건 삭제해야함...
    if (m_curKeyPad.isSupported() == false) {
      ClearAllData();
      return;
    }

    int labelId = m_resources.getIdentifier("label", "id", m_context.getPackageName());
    ((TextView) (m_quickAction.getRootView()).findViewById(labelId)).setText(m_transKeyViewData.label);

    m_quickAction.show(m_Keypad_MarginTOP, keypadMargin, m_PopupWidth);
    m_callDismiss = false;

  }

  /**
   * The number pad's space key always stays clickable. On qwerty layouts space is disabled exactly
   * when the count equals maxLength, for example 16 of 16.
   */
  private void setSpaceKeyClickable() {
    if ((this.m_curKeyPad != null) && (m_transKeyViewData != null)) {
      if ((this.m_curKeyPad.keyPadType == 4) ||
          (m_transKeyViewData.maxLength != m_transKeyViewData.realDataLength)) {
        View space = this.m_curKeyPad.getSpaceKey();
        if (space != null) {
          space.setClickable(true);
        }
      } else {
        View space = this.m_curKeyPad.getSpaceKey();
        if (space != null) {
          space.setClickable(false);
        }
      }
    }
  }

  /**
   * Uses the caller's minimum-length message when it is not empty; otherwise the text is built
   * from minLength.
   */
  private void showMinMessageDialog() {
    String detail = m_transKeyViewData.minLength + " 글자 이상 입력해 주세요.";
    String message = ((m_transKeyViewData.strMinLengthMessage == null) || (m_transKeyViewData.strMinLengthMessage.length() <= 0)) ? detail : m_transKeyViewData.strMinLengthMessage;

    new AlertDialog.Builder(m_context)
    .setTitle(message)
          .setPositiveButton("확인",
              new DialogInterface.OnClickListener() {
                @Override
		public void onClick(DialogInterface dialog, int whichButton) {
                  dialog.dismiss();
                }
              })
    .show();
  }

  /**
   * Releases any earlier pool before making a new one, so repeated init calls do not keep several
   * pools. soundid stays 0 until the load returns an id.
   */
  private void loadSound(Context context)  {
    if (sound_pool != null) {
      sound_pool.release();
    }
    sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    soundid = sound_pool.load(context, R.raw.transkey_tock, 1);
  }
  /**
   * Plays the platform key click only when the resource sound is off, so one press never gets two
   * sounds.
   */
  private void playBtnEffectOnlyInternalSound(Key key){
    if(m_transKeyViewData.bResBtnSound!=true){
      key.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
  }
  /**
   * Plays the loaded resource sound at full volume in both channels, only when the option is on
   * and a sound id was returned.
   */
  private void playBtnEffectOnlyResSound(Key key){
    if(m_transKeyViewData.bResBtnSound==true && soundid!=0){
      sound_pool.play(soundid, 1, 1, 0, 0, 1f);
    }
  }
}
