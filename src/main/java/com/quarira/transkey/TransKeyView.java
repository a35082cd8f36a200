/*
 * A LinearLayout that hosts an on-screen keypad and keeps each typed character only as a 16-byte
 * block encrypted by TransKeyCipher, showing the user key images, a masked image or dots instead
 * of the plain text. Construction inflates a portrait or landscape layout, sets language-specific
 * done, cancel and title images, and creates a KeypadView that reports touches back through onKey
 * and onDrawPopup. onKey sends control codes to backspace, shift, done, cancel and keypad-switch
 * handling, and sends character keys to handleCharacter. handleCharacter appends an encrypted
 * block to cipherData, a random dummy character to dummyValues and a view to imageKeyContainer.
 * All input state lives in one shared TransKeyViewData, so copyFromData can rebuild a view from
 * it, and setIntentData packs the ciphertext, keyed digests and padding into the Intent given to
 * the TransKeyActionListener.
 */
package com.quarira.transkey;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import support.HexEncoder;
import support.KeyedDigest;
import support.KeypadActionListener;
import support.TransKeyActionListener;

/**
 * Serves as the click listener for the done, cancel and clear-all buttons and as the
 * KeypadActionListener of every KeypadView it creates, so all key and button events come back into
 * this class.
 */
@SuppressWarnings("deprecation")
public class TransKeyView extends LinearLayout implements View.OnClickListener,
                                                          KeypadActionListener
{
    /**
     * Drawable name prefixes that DisplayImage completes with a number. Entry 0 is used for
     * lowercase letters, 1 for uppercase, 2 for digits and key indices 10 to 20, and 3 for other
     * symbols. For example, entry 0 plus 2 gives "transkey_input_eng_2". The password name is the
     * masked image used in place of a real key image.
     */
    static String       KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password",
                     KEY_PRE_STRING_INPUT[] = { "transkey_input_eng_",
                                                "transkey_input_cap_",
                                                "transkey_input_key_",
                                                "transkey_input_sym_",
                                    			"transkey_input_key_",
                                            }
                     ;

    private static final String LOG_TAG = "TransKeyView";

    /**
     * Both are reloaded from the view in each init and used for every getIdentifier lookup by name
     * in the app's own package.
     */
    Context            context;
    Resources          resources;

    /**
     * The keypad now on screen. Its keyPadType drives shift, symbol switching and the image names,
     * and its getScaleRate() sizes the input images.
     */
    private KeypadView         curKeyPad;
    /**
     * Used only for the hint text and as the reference text size of the dot views in text mode.
     * The characters themselves never go into this EditText.
     */
    private EditText           editText;
    /**
     * Holds one child view per entered character. When showCursor is set, a cursor pair also sits
     * at the end. Backspace and masking act on the last child, so the cursor pair must be removed
     * first.
     */
    private LinearLayout       imageKeyContainer;

    private ImageButton        m_btnClearAll = null;
    ImageButton                m_buttonDone = null,
    					       m_buttonCancel = null;
    /**
     * Popup backgrounds loaded by getPopupRes. TouchZoomDown picks one by keypad type and key
     * column.
     */
    @SuppressWarnings("unused")
	private Drawable           m_dNumberPopup,
                               m_dLeftQuertyPopup,
                               m_dMidQuertyPopup,
                               m_dRightQuertyPopup;
    /**
     * Receives the done and cancel Intents. While it is null, button clicks and handleCancel do
     * nothing.
     */
    TransKeyActionListener     listener;

    /**
     * Encrypts each key block, decrypts blocks for redisplay in DisplayImage, and supplies the
     * secure key used for the keyed digests in setIntentData.
     */
    TransKeyCipher             transKeyCipher;

    /**
     * Holds scaledDensity. It converts the padding settings and the 3-unit right margin of dot
     * views into pixels.
     */
    private float              m_iScale;
    /**
     * Optional preview of the last typed key, looked up with the custom prefix. In text mode it
     * shows the password image instead. It is cleared on backspace, clear-all, done and cancel.
     */
    private ImageView          m_lastInputView;
    /**
     * RelativeLayout that holds the zoom popup. The child tagged 0 is the balloon background and
     * the child tagged 1 is the enlarged key image.
     */
    private RelativeLayout     m_containerZoom;

    /**
     * One slot per keypad type 5 to 9, indexed as keyPadType - 5 (type 5 is slot 0, type 9 is slot
     * 4). showKeypad replaces a slot with a new KeypadView on every call.
     */
    private KeypadView[]       normalKeypad;
    private FrameLayout        keypadContainer;

    /**
     * Set through setWindow. getStatusBarHeight reads its decor view on the first popup, so
     * setWindow has to come before any popup is drawn.
     */
    Window                     kWindow             = null;
    /**
     * Subtracted from popup y positions. m_isGetStatusBar limits the measurement to the first call
     * of getStatusBarHeight.
     */
    int                        m_iStatusBarHeight  = 0; // 상태바 높이
    boolean                    m_isGetStatusBar    = false;
    /**
     * Either empty or a caller prefix ending in "_", prepended to image names when the last-input
     * preview is looked up.
     */
    String                     m_CustomNaviLastInputImage_Prefix = "";
    @SuppressWarnings("unused")
	private SoundPool          sound_pool;
    private int                soundid;

    /**
     * Shift lock flag. handleShift keeps it equal to transKeyViewData.isUpperFixMode, and every
     * new KeypadView receives it.
     */
    public boolean             m_isUpperFixMode    = false;
    
    /**
     * Copied from transKeyViewData.useClearButton in init. When false, the clear-all button is
     * hidden and the scroll row gets side margins instead.
     */
    boolean                    m_useClearButton    = true;
    
    /**
     * Unprefixed drawable name of the last displayed key image, which reloadLastInput can reapply.
     */
    String m_lastImageStr = null;

    /**
     * Pixel versions of the TransKeyViewData padding values, multiplied by scaledDensity in init.
     * For example, a setting of 10 at scaledDensity 2.0 gives 20 px.
     */
    int m_line3Padding = 0;
    int m_topPadding   = 0;
    int m_highestTopPadding = 0;
    
    /**
     * One Toast reused for the max-length message, so repeated presses at the limit update the
     * text instead of stacking toasts. setIntentData and clear-all cancel it.
     */
    Toast m_toast = null;
    
	/**
	 * Short form that fills only the basic fields. Padding, cursor, size reduction, sound,
	 * language and clear-button settings keep whatever defaults TransKeyViewData has.
	 */
	public TransKeyView(final Context context, final TransKeyCipher cipher,
	                    final int ckKeyPad, final int inputType, final String label,
	                    final int maxLength, final int minLength, final int useUniqueId,
	                    final boolean bDisableSymbol, final boolean bDisableSpace,
	                    final boolean bSequential, String strHint, String strMaxLengthMessage,
	                    String strMinLengthMessage)throws Exception{
	    super(context);
	    // Field initializers have already run after super(context), so m_isUpperFixMode is still
	    // false when init copies it into the new data.
	    init(cipher, ckKeyPad, inputType, label, maxLength, minLength, useUniqueId, bDisableSymbol, bDisableSpace, bSequential,
	         strHint, strMaxLengthMessage, strMinLengthMessage);
	}
	
	/**
	 * Full form that takes every layout, accessibility, language and sound setting and hands them
	 * to init through a fresh TransKeyViewData.
	 */
	public TransKeyView(final Context context, final TransKeyCipher cipher,
				        final int ckKeyPad, final int inputType, final String label,
				        final int maxLength, final int minLength, final int useUniqueId,
				        final boolean bDisableSymbol, final boolean bDisableSpace,
				        final boolean bSequential, String strHint, String strMaxLengthMessage,
				        String strMinLengthMessage, int line3Padding, int topPadding, int highestTopPadding, int editCharReduceRate,
				        boolean showCursor, String bDisableSymbolMessage, int hintSize, boolean bResBtnSound, int listenerType,
				        int leftRightMargin, boolean useTalkBack, boolean supportAccessibilitySpeakPassword,
				        boolean useShiftOption, int language, boolean useClearButton) throws Exception
    {
        super(context);
        init(cipher, ckKeyPad, inputType, label, maxLength, minLength, useUniqueId, bDisableSymbol, bDisableSpace, bSequential,
             strHint, strMaxLengthMessage, strMinLengthMessage, line3Padding, topPadding, highestTopPadding, editCharReduceRate,
             showCursor, bDisableSymbolMessage, hintSize, bResBtnSound, listenerType, leftRightMargin, useTalkBack,
             supportAccessibilitySpeakPassword, useShiftOption, language, useClearButton);
    }
    
    /**
     * Restore path used by copyFromData. It always passes fresh=true, so a number keypad (type 4)
     * is rebuilt without the stored string table.
     */
    TransKeyView(final Context context, final TransKeyCipher cipher,
	             TransKeyViewData transKeyViewData) throws Exception
	{
	    super(context);
	    init(cipher, transKeyViewData, true);
	}

    /**
     * Casts the Serializable to TransKeyViewData, so any other type throws ClassCastException. The
     * new view uses the same data object, so typed characters, cipherData and the shift lock carry
     * over.
     */
    public static TransKeyView copyFromData(final Context context, final TransKeyCipher cipher,
	                                        final Serializable serialT3Data) throws Exception
	{
	    TransKeyViewData transKeyViewData = (TransKeyViewData)serialT3Data;
	    return new TransKeyView(context, cipher,  transKeyViewData);
	}
    
    /**
     * Wraps the short constructor's arguments into a new TransKeyViewData. curKeypadIndex starts
     * equal to ckKeypadType, so the first keypad shown is the one requested.
     */
    private void init(final TransKeyCipher cipher, final int ckKeypadType,
    		          final int inputType, final String label, final int maxLength,
    		          final int minLength, final int useUniqueId, final boolean bDisableSymbol,
    		          
    		          final boolean bDisableSpace, final boolean bSequential,
    		          String strHint, String strMaxLengthMessage, String strMinLengthMessage)throws Exception
	{
	    TransKeyViewData transKeyViewData = new TransKeyViewData();
	    transKeyViewData.ckKeypadType = ckKeypadType;
	    transKeyViewData.inputType = inputType;
	    transKeyViewData.label = label;
	    transKeyViewData.curKeypadIndex = ckKeypadType;
	    transKeyViewData.maxLength = maxLength;
	    transKeyViewData.minLength = minLength;
	    transKeyViewData.useUniqueId = useUniqueId;
	    transKeyViewData.bDisableSymbol = bDisableSymbol;
	    transKeyViewData.bDisableSpace = bDisableSpace;
	    transKeyViewData.bSequential = bSequential;
	    
	    transKeyViewData.strHint = strHint;
	    transKeyViewData.strMaxLengthMessage = strMaxLengthMessage;
	    transKeyViewData.strMinLengthMessage = strMinLengthMessage;
	    
	    // shift 입력 관련
	    transKeyViewData.isUpperFixMode = m_isUpperFixMode;
	    init(cipher, transKeyViewData);
	}
    
    /**
     * Same as the short init with every extra setting copied into the data object. The values are
     * stored unscaled, and the 2-argument init converts paddings to pixels.
     */
    @SuppressWarnings("unused")
	private void init(final TransKeyCipher cipher, final int ckKeypadType,
	                  final int inputType, final String label, final int maxLength,
	                  final int minLength, final int useUniqueId, final boolean bDisableSymbol,
	                  
	                  final boolean bDisableSpace, final boolean bSequential,
	                  String strHint, String strMaxLengthMessage, String strMinLengthMessage,
	                  int line3Padding, int topPadding, int highestTopPadding, int editCharReduceRate,
	                  boolean showCursor, String bDisableSymbolMessage, int hintSize, boolean bResBtnSound, int listenerType,
	                  
	                  int leftRightMargin, boolean useTalkBack, boolean supportAccessibilitySpeakPassword,
	                  boolean useShiftOption, int language, boolean useClearButton) throws Exception
	{
        TransKeyViewData transKeyViewData = new TransKeyViewData();
        transKeyViewData.ckKeypadType = ckKeypadType;
        transKeyViewData.inputType = inputType;
        transKeyViewData.label = label;
        transKeyViewData.curKeypadIndex = ckKeypadType;
        transKeyViewData.maxLength = maxLength;
        transKeyViewData.minLength = minLength;
        transKeyViewData.useUniqueId = useUniqueId;
        transKeyViewData.bDisableSymbol = bDisableSymbol;
        transKeyViewData.bDisableSpace = bDisableSpace;
        transKeyViewData.bSequential = bSequential;
        
        transKeyViewData.strHint = strHint;
        transKeyViewData.strMaxLengthMessage = strMaxLengthMessage;
        transKeyViewData.strMinLengthMessage = strMinLengthMessage;
        
        transKeyViewData.line3Padding = line3Padding;
        transKeyViewData.topPadding = topPadding;
        transKeyViewData.highestTopPadding = highestTopPadding;
        transKeyViewData.editCharReduceRate = editCharReduceRate;
        transKeyViewData.showCursor = showCursor;
        transKeyViewData.bDisableSymbolMessage = bDisableSymbolMessage;
        transKeyViewData.hintSize = hintSize;
        transKeyViewData.bResBtnSound = bResBtnSound;
        transKeyViewData.listenerType = listenerType;
        
        transKeyViewData.leftRightMargin = leftRightMargin;
        transKeyViewData.useTalkBack = useTalkBack;
        transKeyViewData.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
        transKeyViewData.useShiftOption = useShiftOption;
        transKeyViewData.language = language;
        
        transKeyViewData.useClearButton = useClearButton;
        
        // The field is still false at this point, so a newly constructed view always starts
        // without shift lock.
        transKeyViewData.isUpperFixMode = m_isUpperFixMode;
        
        init(cipher, transKeyViewData);
	}

	/**
	 * Main build sequence. It stores the data and cipher, inflates the layout, creates the first
	 * keypad, binds the buttons and preview views, redisplays any existing input, places the
	 * cursor, refreshes hint and space state, and loads the click sound. Most views are found by
	 * resource name, so the inflated layout has to define those ids.
	 */
	private void init(final TransKeyCipher cipher, TransKeyViewData transKeyViewData) throws Exception
	{
        this.transKeyViewData = transKeyViewData;
        this.transKeyCipher = cipher;
        
        this.context = getContext();
        this.resources = getResources();

        String pkgname = context.getPackageName();

        // The background is optional. getIdentifier returns 0 when no drawable has that name, and
        // then the background is left as it is.
        int bgid = resources.getIdentifier("transkey_bg", "drawable", pkgname);
        if (bgid > 0)
        {
            this.setBackgroundResource(bgid);
        }

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Picks the portrait or landscape layout from DeviceProperty's orientation check.
        DeviceProperty deviceProperty = new DeviceProperty();
        deviceProperty.DetectResolution( context);

        int main_id = 0;
        if( deviceProperty.IsPortrait())
        {
            // portrait
            main_id = resources.getIdentifier("transkey_main", "layout", pkgname);
        }
        else
        {
            // landscape
            main_id = resources.getIdentifier("transkey_main_landscape", "layout", pkgname);
        }

        // Inflated without a parent and then added, so the layout's root parameters are not
        // applied by the inflater.
        final View mainLayout = inflater.inflate( main_id, null);
        this.addView(mainLayout);

        m_useClearButton = transKeyViewData.useClearButton;
        
        // Example: line3Padding 10, topPadding 4 and highestTopPadding 6 at scaledDensity 2.0
        // become 20, 8 and 12 pixels.
        m_iScale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        m_line3Padding = (int) (transKeyViewData.line3Padding*m_iScale);
        m_topPadding = (int) (transKeyViewData.topPadding*m_iScale);
        m_highestTopPadding = (int) (transKeyViewData.highestTopPadding*m_iScale);

        keypadContainer = (FrameLayout) this.findViewById( this.resources.getIdentifier( "keypadContainer", "id", pkgname));
        // Sized 5 for keypad types 5 to 9.
        normalKeypad = new KeypadView[5];
        
        // The number keypad (type 4) is built here because showKeypad handles only types 5 to 9.
        // If transStringTable[0] already holds a table, it is passed in; otherwise a new
        // KeypadView is built without one.
        int index = transKeyViewData.ckKeypadType;
        if( index == 4)
        {
            getPopupRes();
            if( transKeyViewData.transStringTable[0] == null)
            {
                curKeyPad = new KeypadView( context, 4, 2,
                                            transKeyViewData.realDataLength,
                                            transKeyViewData.bSequential, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                                            transKeyViewData.topPadding, transKeyViewData.highestTopPadding, transKeyViewData.useTalkBack,
                                            transKeyViewData.supportAccessibilitySpeakPassword, transKeyViewData.language,
                                            m_isUpperFixMode);
            }
            else
            {
                curKeyPad = new KeypadView(  context, 4, 2,
                                             transKeyViewData.transStringTable[0], transKeyViewData.realDataLength, transKeyViewData.bSequential,
                                             transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                                             transKeyViewData.useTalkBack, transKeyViewData.supportAccessibilitySpeakPassword,
                                             transKeyViewData.language, m_isUpperFixMode);
            }

            curKeyPad.setKeypadActionListener(this);
            // Stores the keypad's table back into the data, so a view rebuilt from this data can
            // receive the same table.
            transKeyViewData.transStringTable[0] = curKeyPad.transStringTable;
            keypadContainer.addView(curKeyPad);
        }
        else
        {
            // Values other than 5 to 9 make showKeypad return early, leaving curKeyPad null.
            showKeypad(transKeyViewData.curKeypadIndex);
        }

        TextView tv_transkeyTitle = (TextView) findViewById(resources.getIdentifier("label", "id", pkgname));
        tv_transkeyTitle.setText( transKeyViewData.label);

        // The done button is optional in the layout. An id of 0 means it is not present.
        int doneid = resources.getIdentifier("done", "id", pkgname);
        if (doneid != 0)
        {
            m_buttonDone = (ImageButton) findViewById( doneid);
            
            int language_done_id = 0;
            String done_id = "transkey_btn_complete";
            // Adds a language suffix for values 1 to 7. Any other value keeps the base name. For
            // example, language 2 gives "transkey_btn_complete_chinese".
            switch( transKeyViewData.language)
            {
            case 1:
                done_id += "_english";
                break;
                
            case 2:
                done_id += "_chinese";
                break;
                
            case 3:
                done_id += "_japanese";
                break;

            case 4:
            	done_id += "_vetnamese";
            	break;
                
            case 5:
            	done_id += "_mongolian";
            	break;
            
            case 6:
            	done_id += "_thai";
            	break;
            	
            case 7:
            	done_id += "_indonesian";
            	break;
            	
            default:
            }
            
            language_done_id = resources.getIdentifier( done_id, "drawable", pkgname);
            
            m_buttonDone.setBackgroundResource( language_done_id);
            m_buttonDone.setOnClickListener(this);
        }

        // Same lookup as the done button, with the cancel image name as the base.
        int cancelid = resources.getIdentifier("cancel", "id", pkgname);
        if (cancelid != 0)
        {
            m_buttonCancel = (ImageButton) findViewById(cancelid);
            
            int language_cancel_id = 0;
            String cancel_id = "transkey_btn_cancel";
            switch( transKeyViewData.language)
            {
            case 1:
                cancel_id += "_english";
                break;
                
            case 2:
                cancel_id += "_chinese";
                break;
                
            case 3:
                cancel_id += "_japanese";
                break;
            case 4:
            	cancel_id += "_vetnamese";
            	break;
                
            case 5:
            	cancel_id += "_mongolian";
            	break;
            
            case 6:
            	cancel_id += "_thai";
            	break;
            	
            case 7:
            	cancel_id += "_indonesian";
            	break;
            	
            default:
            }
            
            language_cancel_id = resources.getIdentifier( cancel_id, "drawable", pkgname);
            
            m_buttonCancel.setBackgroundResource( language_cancel_id);
            m_buttonCancel.setOnClickListener( this);
        }
        
        // The title image is looked up without a zero check, so the layout is expected to have a
        // transkeyTitle view.
        final int titleid = resources.getIdentifier("transkeyTitle", "id", pkgname);
        int language_title_id = 0;
        String title_id = "transkey_title";
        switch( transKeyViewData.language)
        {
        case 1:
            title_id += "_english";
            break;
            
        case 2:
            title_id += "_chinese";
            break;
            
        case 3:
            title_id += "_japanese";
            break;
            
        case 4:
        	title_id += "_vetnamese";
        	break;
            
        case 5:
        	title_id += "_mongolian";
        	break;
        
        case 6:
        	title_id += "_thai";
        	break;
        	
        case 7:
        	title_id += "_indonesian";
        	break;
        	
        default:
        }
        language_title_id = resources.getIdentifier( title_id, "drawable", pkgname);
        
        ImageView imgTitle = (ImageView) findViewById(titleid);
        imgTitle.setBackgroundResource(language_title_id);

        // When clear is disabled, the button is hidden with GONE so it takes no space. Otherwise
        // FetchComplete toggles it between VISIBLE and INVISIBLE.
        int clearallid = resources.getIdentifier("clearall", "id", pkgname);
        m_btnClearAll = (ImageButton) findViewById(clearallid);
        if( clearallid != 0)
        {
            if( m_useClearButton)
            {
                m_btnClearAll.setOnClickListener(this);
            }
            else
            {
                m_btnClearAll.setVisibility(View.GONE);
            }
            
        }

        // hintSize is in sp. A value of 0 or less keeps the layout's text size, which displayText
        // and addText also use as the dot size.
        editText = (EditText) findViewById(resources.getIdentifier("entry", "id", pkgname));
        if( transKeyViewData.hintSize > 0 )
        	editText.setTextSize( TypedValue.COMPLEX_UNIT_SP, transKeyViewData.hintSize);

        m_lastInputView = (ImageView) findViewById(resources.getIdentifier("transkey_navi_last_input", "id", pkgname));

        imageKeyContainer = (LinearLayout) findViewById(resources.getIdentifier("keylayout", "id", pkgname));

        keyscrollView = (HorizontalScrollView) findViewById(resources.getIdentifier("keyscroll", "id", pkgname));
        
        // Without the clear button, the scroll row gets 8dp side margins. For example, at density
        // 2.0 that is 16 px on each side.
        if( !m_useClearButton)
        {
            MarginLayoutParams marginParam = (MarginLayoutParams) keyscrollView.getLayoutParams();
            
            int margin = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics());
            marginParam.setMargins(margin, 0, margin, 0);
        }

        // Existing input is redrawn. Input types 0, 2 and 3 go through DisplayImage, which
        // decrypts blocks; any other type gets one dot per dummy character.
        if( transKeyViewData.dummyValues.length() > 0)
        {
            if (transKeyViewData.inputType == 0 ||
                transKeyViewData.inputType == 2 ||
                transKeyViewData.inputType == 3)
            {
                DisplayImage();
            }
            else
            {
                displayText();
            }
        }
        
        // DisplayImage and displayText already add a cursor pair. Removing one pair before
        // resumeCursor leaves exactly one at the end of the row.
        removeCursorView(imageKeyContainer);
        resumeCursor();

        // Sets the hint, the clear-button visibility and the space key's clickability from the
        // current length.
        FetchComplete();
        
        if( transKeyViewData.bResBtnSound)
        {
            loadSound(context);
        }
    }
    
    /**
     * Restore variant. It also restores the shift lock from the data, always builds a new number
     * keypad when fresh is true, and clears the last-input preview at the end. Otherwise its steps
     * and order match the 2-argument init.
     */
    @SuppressWarnings("unused")
    private void init(final TransKeyCipher cipher, TransKeyViewData transKeyViewData, final boolean fresh) throws Exception
    {
        this.transKeyViewData = transKeyViewData;
        this.transKeyCipher = cipher;

        this.context = getContext();
        this.resources = getResources();
        
        String pkgname = context.getPackageName();

        
        int bgid = resources.getIdentifier("transkey_bg", "drawable", pkgname);
        if (bgid > 0)
        {
            this.setBackgroundResource(bgid);
        }

        final LayoutInflater inflater = (LayoutInflater) context
        		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DeviceProperty deviceProperty = new DeviceProperty();
        deviceProperty.DetectResolution( context);

        int main_id = 0;
        if( deviceProperty.IsPortrait())
        {
            // portrait
            main_id = resources.getIdentifier("transkey_main", "layout", pkgname);
        }
        else
        {
            // landscape
            main_id = resources.getIdentifier("transkey_main_landscape", "layout", pkgname);
        }

        final View mainLayout = inflater.inflate( main_id, null);
        this.addView(mainLayout);

        // Same pixel conversion as the main init. It must happen before showKeypad, which passes
        // the scaled paddings to KeypadView.
        m_iScale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        
        m_line3Padding = (int) (transKeyViewData.line3Padding*m_iScale);
        m_topPadding = (int) (transKeyViewData.topPadding*m_iScale);
        m_highestTopPadding = (int) (transKeyViewData.highestTopPadding*m_iScale);
        
        m_useClearButton = transKeyViewData.useClearButton;

        keypadContainer = (FrameLayout) this.findViewById( this.resources.getIdentifier( "keypadContainer", "id", pkgname));
        normalKeypad = new KeypadView[5];

        // shift 고정 상태 복원
        m_isUpperFixMode = transKeyViewData.isUpperFixMode;

        // The shift lock has already been taken from the data, so a restored letter keypad is
        // built in its locked or unlocked state.
        int index = transKeyViewData.ckKeypadType;
        if( index == 4)
        {
            getPopupRes();
            // With fresh=true the stored string table is not passed, and the new keypad's table
            // then overwrites transStringTable[0].
            if( fresh)
            {
            	curKeyPad = new KeypadView( context, 4, 2,
                				            transKeyViewData.realDataLength,
                						    transKeyViewData.bSequential, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                						    transKeyViewData.topPadding, transKeyViewData.highestTopPadding, transKeyViewData.useTalkBack,
                						    transKeyViewData.supportAccessibilitySpeakPassword, transKeyViewData.language,
                						    m_isUpperFixMode);
            }
            else
            {
                curKeyPad = new KeypadView(  context, 4, 2,
                							 transKeyViewData.transStringTable[0], transKeyViewData.realDataLength, transKeyViewData.bSequential,
                							 transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                							 transKeyViewData.useTalkBack, transKeyViewData.supportAccessibilitySpeakPassword,
                							 transKeyViewData.language, m_isUpperFixMode);
            }

            curKeyPad.setKeypadActionListener(this);
            transKeyViewData.transStringTable[0] = curKeyPad.transStringTable;
            keypadContainer.addView(curKeyPad);
        }
        else
        {
            showKeypad(transKeyViewData.curKeypadIndex);
        }

        TextView tv_transkeyTitle = (TextView) findViewById(resources.getIdentifier("label", "id", pkgname));
        tv_transkeyTitle.setText( transKeyViewData.label);

        // Same language-based image selection as the main init.
        int doneid = resources.getIdentifier("done", "id", pkgname);
        if (doneid != 0)
        {
            m_buttonDone = (ImageButton) findViewById( doneid);
            
            int language_done_id = 0;
            String done_id = "transkey_btn_complete";
            switch( transKeyViewData.language)
            {
            case 1:
                done_id += "_english";
                break;
                
            case 2:
                done_id += "_chinese";
                break;
                
            case 3:
                done_id += "_japanese";
                break;

            case 4:
            	done_id += "_vetnamese";
            	break;
                
            case 5:
            	done_id += "_mongolian";
            	break;
            
            case 6:
            	done_id += "_thai";
            	break;
            	
            case 7:
            	done_id += "_indonesian";
            	break;
            	
            default:
            }
            
            language_done_id = resources.getIdentifier( done_id, "drawable", pkgname);
            
            m_buttonDone.setBackgroundResource( language_done_id);
        }

        m_buttonDone.setOnClickListener(this);

        // Title image chosen by the same language suffix rules.
        final int titleid = resources.getIdentifier("transkeyTitle", "id", pkgname);
        
        int language_title_id = 0;
        String title_id = "transkey_title";
        switch( transKeyViewData.language)
        {
        case 1:
            title_id += "_english";
            break;
            
        case 2:
            title_id += "_chinese";
            break;
            
        case 3:
            title_id += "_japanese";
            break;
            
        case 4:
        	title_id += "_vetnamese";
        	break;
            
        case 5:
        	title_id += "_mongolian";
        	break;
        
        case 6:
        	title_id += "_thai";
        	break;
        	
        case 7:
        	title_id += "_indonesian";
        	break;
        	
        default:
        }
        language_title_id = resources.getIdentifier( title_id, "drawable", pkgname);
        
        ImageView imgTitle = (ImageView) findViewById(titleid);
        imgTitle.setBackgroundResource(language_title_id);

        // Cancel image and listener set the same way as in the main init.
        int cancelid = resources.getIdentifier("cancel", "id", pkgname);
        if (cancelid != 0)
        {
            m_buttonCancel = (ImageButton) findViewById(cancelid);
            
            int language_cancel_id = 0;
            String cancel_id = "transkey_btn_cancel";
            switch( transKeyViewData.language)
            {
            case 1:
                cancel_id += "_english";
                break;
                
            case 2:
                cancel_id += "_chinese";
                break;
                
            case 3:
                cancel_id += "_japanese";
                break;
            case 4:
            	cancel_id += "_vetnamese";
            	break;
                
            case 5:
            	cancel_id += "_mongolian";
            	break;
            
            case 6:
            	cancel_id += "_thai";
            	break;
            	
            case 7:
            	cancel_id += "_indonesian";
            	break;
            	
            default:
            }
            
            language_cancel_id = resources.getIdentifier( cancel_id, "drawable", pkgname);
            
            m_buttonCancel.setBackgroundResource( language_cancel_id);
            m_buttonCancel.setOnClickListener(this);
        }

        // Clear-all handling matches the main init.
        int clearallid = resources.getIdentifier("clearall", "id", pkgname);
        m_btnClearAll = (ImageButton) findViewById(clearallid);
        if( clearallid != 0)
        {
            if( m_useClearButton)
            {
                m_btnClearAll.setOnClickListener(this);
            }
            else
            {
                m_btnClearAll.setVisibility(View.GONE);
            }
            
        }

        editText = (EditText) findViewById(resources.getIdentifier("entry", "id", pkgname));
        if( transKeyViewData.hintSize > 0 )
        	editText.setTextSize( TypedValue.COMPLEX_UNIT_SP, transKeyViewData.hintSize);

        m_lastInputView = (ImageView) findViewById(resources.getIdentifier("transkey_navi_last_input", "id", pkgname));

        imageKeyContainer = (LinearLayout) findViewById(resources.getIdentifier("keylayout", "id", pkgname));

        keyscrollView = (HorizontalScrollView) findViewById(resources.getIdentifier("keyscroll", "id", pkgname));

        if( !m_useClearButton)
        {
            MarginLayoutParams marginParam = (MarginLayoutParams) keyscrollView.getLayoutParams();
            
            int margin = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics());
            marginParam.setMargins(margin, 0, margin, 0);
        }

        // Redisplay of restored input follows the same rule as the main init.
        if( transKeyViewData.dummyValues.length() > 0)
        {
            if (transKeyViewData.inputType == 0 ||
                transKeyViewData.inputType == 2 ||
                transKeyViewData.inputType == 3)
            {
                DisplayImage();
            }
            else
            {
                displayText();
            }
        }
        
        // Leaves exactly one cursor pair after the redisplay above.
        removeCursorView(imageKeyContainer);
        resumeCursor();

        FetchComplete();
        
        // Restored views load the click sound when resource sound is enabled.
        if( transKeyViewData.bResBtnSound)
        {
            loadSound(context);
        }
        
        // 마지막 입력 미리보기 초기화
        if( m_lastInputView != null )
            m_lastInputView.setImageDrawable( null);
    }

    /**
     * Creates a new KeypadView for types 5 to 9, stores it in slot type - 5, adds it to
     * keypadContainer, makes it current, hides the previous one and refreshes state. getPopupRes
     * runs first in every case. Any other index returns right after that, with no other change.
     */
    private void showKeypad(final int index)
    {
        getPopupRes();
        
        if( index == 5)
        {
            normalKeypad[index - 5] = new KeypadView( context, 5, 5,
            										  transKeyViewData.realDataLength,
            										  transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
            										  transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
							                          transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
							                          transKeyViewData.supportAccessibilitySpeakPassword,
							                          m_isUpperFixMode, transKeyViewData.language);
            normalKeypad[index - 5].setKeypadActionListener(this);
            // Only the type 5 keypad stores its string table back into the data.
            transKeyViewData.transStringTable[0] =
                    normalKeypad[index - 5].transStringTable;
            keypadContainer.addView(normalKeypad[index - 5]);
        }
        else if( index == 6)
        {
            normalKeypad[index - 5] = new KeypadView( context, 6, 5,
            										  transKeyViewData.realDataLength,
            										  transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
            										  transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
							                          transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
							                          transKeyViewData.supportAccessibilitySpeakPassword,
							                          m_isUpperFixMode, transKeyViewData.language);
            normalKeypad[index - 5].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[index - 5]);
        }
        else if( index == 7)
        {
            normalKeypad[index - 5] =
            new KeypadView( context, 7, 5,
            				transKeyViewData.realDataLength,
            				transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
            				transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
            				
            				transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
            				transKeyViewData.supportAccessibilitySpeakPassword,
            				m_isUpperFixMode, transKeyViewData.language);
            
            normalKeypad[index - 5].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[index - 5]);
        }
        else if( index == 8)
        {
            normalKeypad[index - 5] =
            new KeypadView( context, 8, 5,
            				transKeyViewData.realDataLength,
            				transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
            				transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
            				transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
            				transKeyViewData.supportAccessibilitySpeakPassword,
            				m_isUpperFixMode, transKeyViewData.language);
            normalKeypad[index - 5].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[index - 5]);
        }
        else if( index == 9)
        {
            normalKeypad[index - 5] =
            new KeypadView( context, 9, 5,
            				transKeyViewData.realDataLength, transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
            				transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
            				transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
            				transKeyViewData.supportAccessibilitySpeakPassword,
            				m_isUpperFixMode, transKeyViewData.language);
            normalKeypad[index - 5].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[index - 5]);
        }
        else
        {
            return;
        }

        // The previous keypad is only made INVISIBLE. It stays a child of keypadContainer beneath
        // the new one.
        if (this.curKeyPad != null)
        {
            this.curKeyPad.setVisibility(View.INVISIBLE);
        }
        curKeyPad = normalKeypad[index - 5];
        curKeyPad.setVisibility(View.VISIBLE);
        // Records the shown type so a view rebuilt from this data opens on the same keypad.
        transKeyViewData.curKeypadIndex = curKeyPad.keyPadType;
        FetchComplete();
    }

    TransKeyViewData transKeyViewData;
    private HorizontalScrollView keyscrollView;
    
    /**
     * Returns a random character from 33 to 125: nextInt(93) gives 0 to 92, and adding 33 gives 33
     * to 125. The key code does not affect the result. If SHA1PRNG is unavailable, the character 0
     * is returned.
     */
    private char createDummy(final int iKeyCode)
    {
        char cDummy = 0;
        try
        {
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            cDummy = (char) ( secureRandom.nextInt(93) + 33);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return cDummy;
    }
        
    /**
     * Must be set before done or cancel can report anything. Clicks are ignored while it is null.
     */
    public void setTransKeyListener(final TransKeyActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Called by the KeypadView for each press. It dispatches -9 (ignored), -8 backspace, -6 shift,
     * -5 done, -10 cancel, -1 keypad rebuild or switch, -2 symbols, and -3 return from symbols.
     * Everything else, including -4, goes to handleCharacter.
     */
    @Override
    public void onKey(Key key )
    {
        int keyCode = key.keyCode;
        // Returns before any sound or FetchComplete call, so this code has no visible effect.
        if( keyCode == -9)
        {
            // 무시
            return;
        }
        
        if( keyCode == -8)
        {
            handleBackspace();
        }
        else if (keyCode == -6)
        {
            handleShift();
        }
        else if (keyCode == -5)
        {
            // Done is refused while a positive minLength is not reached. For example, with
            // minLength 4 and 2 characters entered, the dialog is shown. A minLength of 0 disables
            // the check.
            if( transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength )
            {
                showMinMessageDialog();
            }
            else
            {
                handleClose(null);
            }
            
            // Plays the resource sound and returns, skipping FetchComplete because the input is
            // being handed off.
            playBtnEffectOnlyResSound( key );
            return;
        }
        else if( keyCode == -10)
        {
            // Cancel gives no click sound.
            handleCancel(null);
            return;
        }
        else if (keyCode == -1)
        {
            // When not sequential, a new keypad of the current type is built. When sequential,
            // types 5 and 6 go to 7, and types 7 and 8 go to 5. Type 9 is left unchanged.
            if (!transKeyViewData.bSequential)
            {
                showKeypad(curKeyPad.keyPadType);
            }
            else
            {
                if (curKeyPad.keyPadType == 5 ||
                    curKeyPad.keyPadType == 6)
                {
                    showKeypad(7);
                }
                else if (curKeyPad.keyPadType == 7 ||
                         curKeyPad.keyPadType == 8)
                {
                    showKeypad(5);
                }
            }
        }
        else if (keyCode == -2)
        {
            // 특수문자
            if (!transKeyViewData.bDisableSymbol)
            {
                // Saves the current type so -3 can come back to it. Pressing -2 while already on
                // type 9 does nothing.
                if( curKeyPad.keyPadType != 9)
                {
                    transKeyViewData.ckPrevKeypadType = curKeyPad.keyPadType;
                    showKeypad(9);
                }
            }
            else
            {
                // Default message, replaced by bDisableSymbolMessage when that is non-empty. The
                // dialog has a single button that only dismisses it.
                String strMsg = "이 화면에서는 사용할 수 없는 키입니다.";
                if( transKeyViewData.bDisableSymbolMessage != null &&
                    ( transKeyViewData.bDisableSymbolMessage.length() > 0 ))
                {
                    strMsg = transKeyViewData.bDisableSymbolMessage;
                }
                new AlertDialog.Builder( this.context)
                       .setTitle( strMsg)
                       .setPositiveButton( "확인", new DialogInterface.OnClickListener(){
                           @Override
                           public void onClick( DialogInterface dialog, int which)
                           {
                               dialog.dismiss();
                           }
                       }).show();
            }
        }
        else if (keyCode == -3)
        {
            if (!transKeyViewData.bDisableSymbol)
            {
                // A value of 0 means no previous keypad was recorded, so the return falls back to
                // type 5.
                if( transKeyViewData.ckPrevKeypadType == 0)
                    transKeyViewData.ckPrevKeypadType = 5;
                showKeypad(transKeyViewData.ckPrevKeypadType);
            }
        }
        else
        {
            // A space key with bDisableSpace set returns without a sound and without
            // FetchComplete.
            if( transKeyViewData.bDisableSpace &&
                keyCode == -4)
            {
                // 공백 입력 무시
                return;
            }
            handleCharacter(key);
        }

        // Common tail for branches that did not return: optional resource sound, then hint, clear
        // and space-key refresh.
        playBtnEffectOnlyResSound( key );
        FetchComplete();
    }

    /**
     * With useShiftOption, the letter keypads cycle 5 → 6 (one character in uppercase) → 6 locked
     * → 5, and likewise 7 → 8 → 8 locked → 7. Without the option, shift just toggles 5 and 6, or 7
     * and 8. Types 4 and 9 are left unchanged.
     */
    private void handleShift()
    {
        switch (curKeyPad.keyPadType)
        {
            case 5:
                showKeypad(6);
                break;

            case 6:
                if( transKeyViewData.useShiftOption )
                {
                    if( !m_isUpperFixMode )
                    {
                        transKeyViewData.isUpperFixMode = m_isUpperFixMode = true;
                        showKeypad(6);
                    }
                    else
                    {
                        transKeyViewData.isUpperFixMode = m_isUpperFixMode = false;
                        showKeypad(5);
                    }
                }
                else
                {
                    showKeypad(5);
                }
                break;

            case 7:
                showKeypad(8);
                break;
            case 8:
                if( transKeyViewData.useShiftOption )
                {
                    if( !m_isUpperFixMode )
                    {
                        transKeyViewData.isUpperFixMode = m_isUpperFixMode = true;
                        showKeypad(8);
                    }
                    else
                    {
                        transKeyViewData.isUpperFixMode = m_isUpperFixMode = false;
                        showKeypad(7);
                    }
                }
                else
                {
                    showKeypad(7);
                }
                break;
        }
    }

    /**
     * Scrolls to the right end so the newest character stays visible. Each new input view calls
     * this from onSizeChanged once it has been measured.
     */
    private void setScroll()
    {
        this.keyscrollView.fullScroll(View.FOCUS_RIGHT);
    }

	/**
	 * Removes the last character view and its 16-byte block. The cursor is handled separately:
	 * image modes restore it through resumeCursor, and text mode re-adds it directly.
	 */
	private void handleBackspace()
    {
        if (transKeyViewData.inputType == 0 ||
        	transKeyViewData.inputType == 2 ||
            transKeyViewData.inputType == 3)
        {
            // Cancels a pending mask first. Otherwise it would later remove and replace whatever
            // view is last once this character is gone.
            m_handle.removeCallbacks( threadTask );
            
            if( transKeyViewData.showCursor)
            	removeCursorView(imageKeyContainer);
            
            int count = imageKeyContainer.getChildCount();
            if (count > 0)
            {
                imageKeyContainer.removeViewAt(count - 1);
                resumeCursor();
                setScroll();
            }
            else if (count == 0)
            {
                resumeCursor();
            }
            
        }
        else
        {
            m_handle.removeCallbacks( threadTask );
            
            if( transKeyViewData.showCursor)
            	removeCursorView(imageKeyContainer);
            
            int count = imageKeyContainer.getChildCount();
            if (count > 0 )
            {
                imageKeyContainer.removeViewAt(count - 1);
                // The direct addCursorView here under the same showCursor test matches what
                // resumeCursor does.
                if( transKeyViewData.showCursor)
                	addCursorView(imageKeyContainer);
                setScroll();
            }
            else if( count == 0)
            {
                resumeCursor();
            }
        }

        // Drops the last encrypted block. For example, with realDataLength 3 the first 32 bytes
        // are kept and the length becomes 2. At length 1 the data becomes null and the length 0.
        // dummyValues is only non-empty when something was typed, which guards the empty case.
        if (transKeyViewData.dummyValues.length() > 0)
        {
            int newdataLength = 0;
            byte[] newcipherData = null;
            try
            {
                if (transKeyViewData.realDataLength > 1)
                {
                    newdataLength = transKeyViewData.realDataLength - 1;
                    newcipherData = new byte[newdataLength << 4];
                    System.arraycopy( transKeyViewData.cipherData, 0,
                                      newcipherData, 0, newdataLength << 4);
                    transKeyViewData.cipherData = newcipherData;
                    transKeyViewData.realDataLength = newdataLength;
                }
                else
                {
                    transKeyViewData.cipherData = null;
                    transKeyViewData.realDataLength = 0;
                }
            }
            catch (Exception e)
            {
                // A copy failure ends input through listener.done with the exception message as
                // the error.
                handleClose(e.getMessage());
                e.printStackTrace();
                return;
            }
            // Keeps dummyValues one character per stored block, in step with realDataLength.
            transKeyViewData.dummyValues = transKeyViewData.dummyValues.substring( 0, transKeyViewData.dummyValues.length() - 1);
        }
        
        if( m_lastInputView != null )
            m_lastInputView.setImageDrawable( null);
        
    }
    
    /**
     * Stores the prefix with a trailing "_". For example, "navi" makes the preview look up
     * "navi_transkey_input_eng_2". A null or empty value removes the prefix.
     */
    public void setCustumNaviImagePrefix( String prefixFullFileName )
    {
    	if( prefixFullFileName == null || prefixFullFileName.length() == 0 )
    		m_CustomNaviLastInputImage_Prefix = "";
    	else
    	{
    		m_CustomNaviLastInputImage_Prefix = prefixFullFileName + "_";
    	}
    }

    /**
     * Rebuilds one view per stored character from cipherData after a restore. Each 16-byte block
     * sits at offset i × 16.
     */
    private void DisplayImage() throws Exception
    {
        byte[] temp = new byte[16];
        byte[] returnValue = null;
        int keyPadType = 0;
        int keyindex = 0;
        String imgName = null;
        Drawable drawable;
        int    imgId = 0;
        
        if (transKeyViewData.realDataLength > 0)
        {
            for (int i = 0; i < transKeyViewData.realDataLength; i++)
            {
                // For inputType 0 each block is decrypted to rebuild its key image. For types 2
                // and 3 every character is drawn with the masked password image.
                if( (transKeyViewData.inputType != 2 &&
                     transKeyViewData.inputType != 3) ||
                    i == transKeyViewData.realDataLength)
                {
                    System.arraycopy( transKeyViewData.cipherData, i << 4,
                                      temp, 0, 16);
                    returnValue = transKeyCipher.decryptData( temp, 16);
                    
                    // The stored bytes are type + 1 and index + 1, so a block starting 6, 13
                    // decodes to keypad 5, index 12.
                    keyPadType = returnValue[0] - 1;
                    keyindex = returnValue[1] - 1;
                    
                    int rawKey = 0;
                    // Selects the keypad's string table by type. Types outside 4 to 9 leave rawKey
                    // at 0.
                    switch (keyPadType)
                    {
                        case 4:
                            rawKey = KeypadView.STRING_TABLE4[keyindex];
                            break;
                        case 5:
                            rawKey = KeypadView.STRING_TABLE5[keyindex];
                            break;
                        case 6:
                            rawKey = KeypadView.STRING_TABLE6[keyindex];
                            break;
                        case 7:
                            rawKey = KeypadView.STRING_TABLE7[keyindex];
                            break;
                        case 8:
                            rawKey = KeypadView.STRING_TABLE8[keyindex];
                            break;
                        case 9:
                            rawKey = KeypadView.STRING_TABLE9[keyindex];
                            break;
                    }
                    
                    // The table value goes through TransKeyCipher.DEC_WORD to give the key's
                    // character, which picks the image family. For example, 'c' gives eng_2, 'C'
                    // gives cap_2, and a digit uses its key index.
                    int decodeKey = (char) TransKeyCipher.DEC_WORD(rawKey);
                    if (Character.isLowerCase((char) decodeKey))
                    {
                        imgName = KEY_PRE_STRING_INPUT[0] + (decodeKey - 97);
                    }
                    else if (Character.isUpperCase((char) decodeKey))
                    {
                        imgName = KEY_PRE_STRING_INPUT[1] + (decodeKey - 65);
                    }
                    else if( Character.isDigit((char) decodeKey))
                    {
                        imgName = KEY_PRE_STRING_INPUT[2] +  (keyindex);
                    }
                    else if (Character.isWhitespace((char)decodeKey))
                    {
                        // 공백
                        imgName = "transkey_input_eng_26";
                    }
                    else if( keyindex >= 10 && keyindex < 21)
                    {
                        imgName = KEY_PRE_STRING_INPUT[2] +  (keyindex);
                    }
                    else
                    {
                        // 기타 특수문자 부분
                        if( keyindex >= 21) keyindex -= 11 ;
                        imgName = KEY_PRE_STRING_INPUT[3] + (keyindex);
                    }
                    
                    imgId = resources.getIdentifier( imgName, "drawable",
                                                     context.getPackageName());
                    
                    drawable = resources.getDrawable(imgId);
                }
                else
                {
                    imgId = resources.getIdentifier( KEY_PRE_STRING_INPUT_PASSWORD, "drawable", this.getContext().getPackageName());
                    drawable = resources.getDrawable( imgId);
                }
                // Stores the name of the last decoded key image, which stays null for the masked
                // types 2 and 3.
                m_lastImageStr = imgName;
                // Each input view scrolls the row when it first gets a size, so the row ends on
                // the newest character.
                ImageView iv = new ImageView(this.getContext())
                {
                    @Override
                    protected void onSizeChanged(int w, int h, int oldw, int oldh)
                    {
                        super.onSizeChanged(w, h, oldw, oldh);
                        setScroll();
                     }
                };

                // Platform level 3 or older gets a fixed 7 px top margin.
                if( Build.VERSION.SDK_INT <= 3)
                {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);

                    lp.topMargin = 7;
                    iv.setLayoutParams(lp);
                }
                // 글자 크기 조절
                if( transKeyViewData.editCharReduceRate > 0)
                {
                    // Shrinks the image by editCharReduceRate percent and then applies the keypad
                    // scale. For example, width 40, rate 25 and scale 1.5 give 40 × 75 / 100 × 1.5
                    // = 45 px.
                    int sizeX = (int)(drawable.getIntrinsicWidth()*(100-transKeyViewData.editCharReduceRate)/ 100.0f *curKeyPad.getScaleRate());
                    int sizeY = (int)(drawable.getIntrinsicHeight()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( sizeX, sizeY);
                    iv.setLayoutParams(lp);
                }
                iv.setImageDrawable( drawable);
                imageKeyContainer.addView(iv);
                
                // The preview shows the prefixed version of the decoded image name. It is skipped
                // while imgName is still null.
                if( m_lastInputView != null )
                {
                    int resId = resources.getIdentifier( m_CustomNaviLastInputImage_Prefix + imgName, "drawable", context.getPackageName());
                    if( imgName != null )
                    {
                    	drawable = resources.getDrawable(resId);
                    	m_lastInputView.setImageDrawable( drawable);
                    }
                }
            }
            // One cursor pair is added after all rebuilt characters.
            resumeCursor();
        }
    }
    
    /**
     * Text-mode redisplay: one black bullet TextView per dummy character, with the last-input
     * preview set to the password image.
     */
    private void displayText()
    {
        if( transKeyViewData.dummyValues.length() > 0)
        {
            for( int i = 0; i < transKeyViewData.dummyValues.length(); i++)
            {
                TextView tv = new TextView(this.getContext())
                {
                    @Override
                    protected void onSizeChanged( int w, int h, int oldw, int oldh)
                    {
                        super.onSizeChanged(w, h, oldw, oldh);
                        setScroll();
                    }
                };
                tv.setText("•");
                tv.setTextColor(Color.BLACK);
                // Sizes are in pixels. For example, 48 px with rate 25 and scale 1.0 gives 36 px.
                float textSize = editText.getTextSize();
                if( transKeyViewData.editCharReduceRate > 0)
                {
                    textSize = textSize * (100-transKeyViewData.editCharReduceRate) / 100.0f * curKeyPad.getScaleRate();
                }
                tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                // Gap between dots: 3 × scaledDensity, so 6 px at 2.0.
                lp.rightMargin = (int) (m_iScale * 3.0f);
                tv.setLayoutParams(lp);
                imageKeyContainer.addView(tv);
                
                int pwid = context.getResources().getIdentifier( "transkey_input_password", "drawable", context.getPackageName());
                Drawable drawable = context.getResources().getDrawable(pwid);
                if( m_lastInputView != null )
                    m_lastInputView.setImageDrawable( drawable);
            }
            resumeCursor();
        }
    }

    /**
     * Runs threadTask on the thread that created the view. addImage and addText post it 2000 ms
     * after a key. Backspace and clear-all remove pending runs.
     */
    private Handler m_handle = new Handler();

    private final String passwordChar = "\u2022";
    
    private Runnable threadTask = new Runnable()
    {
        @Override
        public void run()
        {
            ReplaceLastCharToAsterisk();
        }
    };
    
    /**
     * For input types 2 and 3, replaces the last character view with the masked password image.
     * For every type it also hides the zoom popup. addImage calls it first, so the previous
     * character is masked as soon as a new one is typed.
     */
    private void ReplaceLastCharToAsterisk()
    {
        if( transKeyViewData.inputType == 2 ||
        	transKeyViewData.inputType == 3)
        {
            if( transKeyViewData.showCursor)
            	removeCursorView( imageKeyContainer);
            
            // Works on the last child, which is a character view only because the cursor pair was
            // removed just above.
            int imgCount = imageKeyContainer.getChildCount();
            if( imgCount > 0)
            {
                imageKeyContainer.removeViewAt( imgCount - 1);
                int pwid = resources.getIdentifier( KEY_PRE_STRING_INPUT_PASSWORD, "drawable", getContext().getPackageName());
                Drawable drawable = resources.getDrawable(pwid);
                
                ImageView iv = new ImageView(this.getContext())
                {
                    @Override
                    protected void onSizeChanged( int w, int h, int oldw, int oldh)
                    {
                        super.onSizeChanged(w, h, oldw, oldh);
                        setScroll();
                    }
                };
                if( Build.VERSION.SDK_INT <= 3)
                {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.topMargin = 7;
                    iv.setLayoutParams(lp);
                }

                // 글자 크기 조절
                if( transKeyViewData.editCharReduceRate > 0)
                {
                    int sizeX = (int)( drawable.getIntrinsicWidth()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
                    int sizeY = (int)( drawable.getIntrinsicHeight()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( sizeX, sizeY);
                    iv.setLayoutParams(lp);
                }
                
                iv.setImageDrawable(drawable);
                imageKeyContainer.addView(iv);
                
                resumeCursor();
            }
        }
        
        // remove balloon popup
        TouchZoomUp();
    }

    /**
     * Adds the cursor pair at the end of the row when showCursor is set. Callers remove any
     * existing pair first so only one remains.
     */
    public void resumeCursor()
    {
    	if( transKeyViewData.showCursor)
    		addCursorView(imageKeyContainer);
    }
    
    /**
     * Adds a 2 px wide, full-height CursorView and then an invisible password image sized like a
     * masked character. removeCursorView takes both out together.
     */
    private void addCursorView(final LinearLayout layout)
    {
        View view = new CursorView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT));
        layout.addView(view);
        
        // 커서 추가 시 보이지 않는 이미지도 함께 추가
        int pwid = context.getResources().getIdentifier( KEY_PRE_STRING_INPUT_PASSWORD, "drawable", context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(pwid);
        
        ImageView iv = new ImageView( context);
        iv.setImageDrawable(drawable);
        
        // 글자 크기 조절
        if( transKeyViewData.editCharReduceRate > 0)
        {
            int sizeX = (int)( drawable.getIntrinsicWidth()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
            int sizeY = (int)( drawable.getIntrinsicHeight()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( sizeX, sizeY);
            iv.setLayoutParams(lp);
        }
        
        iv.setVisibility( View.INVISIBLE);
        layout.addView( iv);
    }
    
    /**
     * Removes the first CursorView and the child right after it (the invisible image), then
     * returns true. It returns false if no cursor is found. The loop stops at the first match, so
     * a second cursor pair would remain.
     */
    private boolean removeCursorView( LinearLayout layout)
    {
        int count = layout.getChildCount();
        for( int i = 0; i < count; i++ )
        {
            View view = layout.getChildAt(i);
            View childView = layout.getChildAt(i+1);
            if( view instanceof CursorView )
            {
                layout.removeView(view);
                // 커서 뒤의 이미지도 삭제
                if( childView != null )
                    layout.removeView( childView);
                return true;
            }
        }
        return false;
    }
    
    
    // 커서뷰가 존재 유무 확인.
    @SuppressWarnings("unused")
	private boolean existCursorView(final LinearLayout layout)
    {
        if( layout == null)
            return false;
        final int childCount = layout.getChildCount();
        boolean exist = false;
        for ( int i = 0; i < childCount; ++i)
        {
            View view = layout.getChildAt(i);
            if( view instanceof CursorView )
            {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Adds the image for a newly accepted key. The previous character is masked first, then the
     * current keypad's image for the key code is appended. The preview is updated, and the new
     * image is either masked at once or scheduled for masking after two seconds.
     */
    private void addImage( Key key)
    {
        ReplaceLastCharToAsterisk();
        
        int keyCode = key.keyCode;
        // The drawable name comes from ITranskeyCommon for the current keypad type and key code,
        // so it has to be read before any keypad switch.
        String imgName = ITranskeyCommon.getImageName( curKeyPad.keyPadType, keyCode);
        int imgId = resources.getIdentifier( imgName, "drawable", getContext().getPackageName());
        
        Drawable drawable = resources.getDrawable(imgId);
        // 비밀번호 입력 모드는 마스킹 이미지 사용
        if( transKeyViewData.inputType == 3)
        {
            imgId = resources.getIdentifier( KEY_PRE_STRING_INPUT_PASSWORD, "drawable", getContext().getPackageName());
            drawable = resources.getDrawable( imgId );
        }
        
        // Removes the cursor so the new image goes before it and stays the last real child.
        if( transKeyViewData.showCursor)
        	removeCursorView(imageKeyContainer);
        
        ImageView iv = new ImageView(this.getContext())
        {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh)
            {
                super.onSizeChanged(w, h, oldw, oldh);
                setScroll();
            }
        };
        if( Build.VERSION.SDK_INT <= 3)
        {
            LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = 7;
            iv.setLayoutParams(lp);
        }
        // 글자 크기 조절
        if( transKeyViewData.editCharReduceRate > 0)
        {
            // Same size reduction as in DisplayImage: intrinsic size × (100 − rate) / 100 × keypad
            // scale.
            int sizeX = (int)( drawable.getIntrinsicWidth()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
            int sizeY = (int)( drawable.getIntrinsicHeight()*(100-transKeyViewData.editCharReduceRate) / 100.0f *curKeyPad.getScaleRate());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( sizeX, sizeY);
            iv.setLayoutParams(lp);
        }
        iv.setImageDrawable(drawable);
        imageKeyContainer.addView(iv);
        
        m_lastImageStr = imgName;
        
        // The preview uses the prefixed name of the key's own image, looked up separately from the
        // drawable shown in the row.
        if( m_lastInputView != null )
        {
            imgId = resources.getIdentifier( m_CustomNaviLastInputImage_Prefix + imgName, "drawable", this.getContext().getPackageName());
        	
        	drawable = resources.getDrawable(imgId);
        	m_lastInputView.setImageDrawable( drawable);
        }
        
        // With bInputImageDefaultAsterisk the new image is masked at once. Otherwise any earlier
        // pending mask is cancelled and a new one runs after 2000 ms, so only the latest character
        // is masked on the timer.
        if( transKeyViewData.bInputImageDefaultAsterisk )
        {
            ReplaceLastCharToAsterisk();
        }
        else
        {
            m_handle.removeCallbacks( threadTask );
            m_handle.postDelayed( threadTask, 2000);
        }

        resumeCursor();
    }
    
    /**
     * Text-mode counterpart of addImage. It adds a bullet, shows the password image in the
     * preview, hides the popup, and schedules threadTask unless immediate masking is set. For
     * these input types threadTask only hides the popup.
     */
    private void addText( Key key)
    {
        if( transKeyViewData.showCursor)
        	removeCursorView(imageKeyContainer);
        
        TextView tv = new TextView( this.getContext())
        {
            @Override
            protected void onSizeChanged( int w, int h, int oldw, int oldh)
            {
                super.onSizeChanged(w, h, oldw, oldh);
                setScroll();
            }
        };
        tv.setText( "•");
        tv.setTextColor(Color.BLACK);
        float orgTextSize = editText.getTextSize();
        float textSize = orgTextSize;
        float scaleRate = 1.0f;
        if( transKeyViewData.editCharReduceRate > 0)
        {
            scaleRate = curKeyPad.getScaleRate();
            // Example: 40 px text, rate 50 and scale 1.2 give 40 × 50 / 100 × 1.2 = 24 px.
            textSize = orgTextSize * (float)(100-transKeyViewData.editCharReduceRate) / 100.0f * scaleRate;
        }
        
        tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        lp.rightMargin = (int) (m_iScale * 3.0f);
        tv.setLayoutParams(lp);

        imageKeyContainer.addView(tv);

        int pwid = context.getResources().getIdentifier( "transkey_input_password", "drawable", context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(pwid);
        
        if( m_lastInputView != null )
            m_lastInputView.setImageDrawable( drawable);
            
        resumeCursor();
        
        TouchZoomUp();
        if( !transKeyViewData.bInputImageDefaultAsterisk )
        {
            m_handle.removeCallbacks( threadTask );
            m_handle.postDelayed( threadTask, 2000);
        }
    }

    /**
     * Stores one key as an encrypted block and a dummy character and updates the row. It then
     * releases a one-shot shift. Only codes 0 and up and space (-4) are stored.
     */
    private void handleCharacter(final Key key)
    {
        int keyCode = key.keyCode;
        
        // Other negative codes skip storage but still reach the shift release below.
        if( keyCode >= 0 || 
            keyCode == -4)
        {
            // 최대 길이 이후 입력 무시
            if( transKeyViewData.maxLength <= transKeyViewData.realDataLength)
            {
                // At the limit, input is dropped silently when no message is set.
                if( transKeyViewData.strMaxLengthMessage == null)
                    return;
                if( transKeyViewData.strMaxLengthMessage.length() == 0)
                    return;
                
                if (m_toast != null)
                {
                    m_toast.setText(transKeyViewData.strMaxLengthMessage);
                } 
                else
                {
                    m_toast = Toast.makeText(context, transKeyViewData.strMaxLengthMessage, Toast.LENGTH_LONG);
                }
                // Lifts the toast above the keypad by a tenth of its height. For example, 600 px
                // gives y = -60.
                int y = - curKeyPad.m_kProp.m_height / 10;
                m_toast.setGravity( Gravity.CENTER_HORIZONTAL, 0, y);
                m_toast.show();
                TouchZoomUp();
                return;
            }

            // Block layout: byte 0 is keyPadType + 1, byte 1 is keyCode + 1, and bytes 2 to 15 are
            // random. For example, key 12 on keypad 5 starts 6, 13. The random bytes make equal
            // keys encrypt differently.
            byte[] value = new byte[16];
            value[0] = (byte) (curKeyPad.keyPadType + 1);
            value[1] = (byte) (keyCode + 1);
            try
            {
                SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
                byte[] tempRandoms = new byte[14];
                secureRandom.nextBytes(tempRandoms);
                System.arraycopy(tempRandoms, 0, value, 2, 14);
            }
            catch (NoSuchAlgorithmException e1)
            {
                // Falls back to the default SecureRandom when SHA1PRNG is unavailable, so the
                // block is still filled with random bytes.
                SecureRandom secureRandom = new SecureRandom();
                byte[] tempRandoms = new byte[14];
                secureRandom.nextBytes(tempRandoms);
                System.arraycopy(tempRandoms, 0, value, 2, 14);
                e1.printStackTrace();
            }
            
            // 스페이스인 경우 코드값 변경
            if( keyCode == -4 )
            {
                // Space is stored as 6, 37 on any keypad, which DisplayImage reads back as keypad
                // 5, index 36.
                value[0] = 6;
                value[1] = 37;
            }
            
            try
            {
                // Appends the new block. The code treats each encrypted block as 16 bytes, keeping
                // cipherData at realDataLength × 16 bytes. For example, a third key grows 32 bytes
                // to 48.
                byte[] temp = transKeyCipher.encryptData( value, 16);
                if( transKeyViewData.realDataLength > 0)
                {
                    byte[] temp2 = new byte[(transKeyViewData.realDataLength + 1) << 4];
                    System.arraycopy( transKeyViewData.cipherData, 0, temp2,
                                      0, transKeyViewData.cipherData.length);
                    System.arraycopy( temp, 0, temp2,
                                      transKeyViewData.cipherData.length,
                                      temp.length);
                    transKeyViewData.cipherData = temp2;
                }
                else
                {
                    transKeyViewData.cipherData = temp;
                }
                
                transKeyViewData.realDataLength++;
            }
            catch (Exception e)
            {
                // An encryption failure ends input through listener.done carrying the error
                // message. The count and row are not changed.
                handleClose(e.getMessage());
                e.printStackTrace();
                return;
            }

            if( keyCode != -4 )
            {
                // The key's platform click sound is played only when resource sound is off. Space
                // gets none here.
                playBtnEffectOnlyInternalSound( key );
            }
            
            
            // Adds one random printable character per stored block. Its length is what
            // setIntentData and the init paths test for non-empty input.
            char dummy = createDummy(keyCode);
            transKeyViewData.dummyValues = transKeyViewData.dummyValues + dummy;

            if (transKeyViewData.inputType == 0 ||
                transKeyViewData.inputType == 2 ||
                transKeyViewData.inputType == 3)
            {
                addImage( key);
            }
            else
            {
                addText( key);
            }
        }

        /*
         * Shift is released after one character unless shift lock is on
         */
        if( transKeyViewData.useShiftOption)
        {
            // Unless shift is locked, an uppercase keypad (6 or 8) returns to its lowercase pair
            // (5 or 7) after any key that reaches handleCharacter.
            if( !m_isUpperFixMode )
            {
                if (curKeyPad.keyPadType == 6)
                {
                    showKeypad(5);
                }
                else if (curKeyPad.keyPadType == 8)
                {
                    showKeypad(7);
                }
            }
        }
    }

    /**
     * Public way to finish. The minLength check applies to both outcomes, so cancel is blocked too
     * while too few characters are entered. FetchComplete runs in every case.
     */
    public void finishTransKey(boolean bDone)
    {
        if( bDone )
        {
            if( transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength )
            {
                showMinMessageDialog();
            }
            else
            {
                handleClose(null);
            }
        }
        else
        {
            if( transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength )
            {
                showMinMessageDialog();
            }
            else
            {
                handleCancel(null);
            }
        }
        FetchComplete();
    }
    
    /**
     * Finishes like the done button. It shows the minimum-length dialog and stops if too short;
     * otherwise it clears the preview and passes the filled Intent to listener.done.
     */
    public void completeTranskey()
    {
        // 최소 글자 수 확인
        if( transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength )
        {
            showMinMessageDialog();
            return;
        }
        
        if( m_lastInputView != null )
            m_lastInputView.setImageDrawable( null);
        
        Intent intent = new Intent();
        setIntentData(intent);
        listener.done(intent);
    }

    /**
     * Sends the current data to listener.cancel. A non-empty error message adds mTK_error = 0 and
     * mTK_errorMessage.
     */
    private void handleCancel(final String errorMessage)
    {
        if (listener == null)
            return;
        Intent intent = new Intent();
        if (errorMessage != null && errorMessage.length() > 0)
        {
            intent.putExtra("mTK_error", 0);
            intent.putExtra("mTK_errorMessage", errorMessage);
        }

        setIntentData(intent);
        listener.cancel(intent);
    }
    
    /**
     * Same as handleCancel but reports through listener.done. onKey and the error paths use it.
     */
    private void handleClose(final String errorMessage)
    {
        if (listener != null)
        {
            Intent intent = new Intent();
            if (errorMessage != null && errorMessage.length() > 0)
            {
                intent.putExtra("mTK_error", 0);
                intent.putExtra("mTK_errorMessage", errorMessage);
            }

            setIntentData(intent);
            listener.done(intent);
        }
    }

    /**
     * Handles the three buttons by view id. Clear-all is checked first and only when it exists.
     */
    @Override
    public void onClick(final View v)
    {
        if (listener == null)
            return;
        // Clear-all wipes the row, the cipher data, the length and the dummy characters. It
        // cancels the toast and any pending mask, puts the cursor back, and refreshes hint and
        // buttons. The listener is not called.
        if( m_btnClearAll != null && v.getId() == m_btnClearAll.getId())
        {
        	if( m_lastInputView != null )
        		m_lastInputView.setImageDrawable( null);
            imageKeyContainer.removeAllViews();
            transKeyViewData.cipherData = null;
            transKeyViewData.realDataLength = 0;
            transKeyViewData.dummyValues = "";
            
            // 토스트가 있으면 삭제.
            if( m_toast != null)
                m_toast.cancel();
            
            m_handle.removeCallbacks( threadTask );
            resumeCursor();
            FetchComplete();
        }
        else if( v.getId() == m_buttonDone.getId() )
        {
            // 최소 글자 수 확인
            if( transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength )
            {
                showMinMessageDialog();
                return;
            }
            
            if( m_lastInputView != null )
                m_lastInputView.setImageDrawable( null);
            Intent intent = new Intent();
            setIntentData(intent);
            listener.done(intent);
        }
        else if( v.getId() == m_buttonCancel.getId())
        {
            if( m_lastInputView != null )
                m_lastInputView.setImageDrawable( null);
            Intent intent = new Intent();
            setIntentData(intent);
            listener.cancel(intent);
        }
    }

    /**
     * Fills the Intent with the result. It includes hex cipher data, a keyed-digest-prefixed copy,
     * a copy padded to maxLength, the dummy string, the secure key, the length, and optionally the
     * unique id. Empty input gets empty strings and length 0.
     */
    public void setIntentData(final Intent intent)
    {
        // 토스트가 있으면 삭제.
        if( m_toast != null)
            m_toast.cancel();
        
        // A non-empty dummyValues means at least one key is stored, so cipherData is non-null
        // here.
        if (transKeyViewData.dummyValues.length() > 0 )
        {
            String cipherData = TransKeyCipher.asHexString(transKeyViewData.cipherData);
            intent.putExtra("mTK_cipherData", cipherData);
            
            byte[] secureKey = transKeyCipher.getSecureKey();
            // The digest is taken over the lowercase hex string with the secure key and
            // hex-encoded in front of it. mTK_cipherDataEx is that digest followed by the cipher
            // hex.
            String cipherExKey = TransKeyCipher.asHexString( KeyedDigest.digest( cipherData.toLowerCase(), secureKey));
            String cipherDataEx = cipherExKey + cipherData;
            intent.putExtra("mTK_cipherDataEx", cipherDataEx );
            
            // 최대 글자 수까지 더미 블록으로 채움
            if( transKeyViewData.realDataLength > 0 && transKeyViewData.realDataLength < transKeyViewData.maxLength )
            {
            	
            	// Pads up to maxLength with extra encrypted blocks. For example, maxLength 8 with
            	// 3 keys appends 5 blocks. No padding is added at the limit, so the padded extra
            	// then carries the same data as mTK_cipherDataEx.
            	int blankCount = transKeyViewData.maxLength - transKeyViewData.realDataLength;
                for( int i = 0; i < blankCount; ++i )
                {
                	byte[] temp = new byte[16];
                	// Zero type and code bytes set padding apart from real keys, whose first two
                	// bytes are the type + 1 and code + 1 written by handleCharacter.
                	temp[0] = 0x00;
                	temp[1] = 0x00;

                    try
                    {
                        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
                        byte[] tempRandoms = new byte[14];
                        secureRandom.nextBytes(tempRandoms);
                        System.arraycopy(tempRandoms, 0, temp, 2, 14);
                    }
                    catch (NoSuchAlgorithmException e)
                    {
                        SecureRandom secureRandom = new SecureRandom();
                        byte[] tempRandoms = new byte[14];
                        secureRandom.nextBytes(tempRandoms);
                        System.arraycopy(tempRandoms, 0, temp, 2, 14);
                        e.printStackTrace();
                    }

                    byte[] temp2 = transKeyCipher.encryptData(temp, 16);
                    String cipherCryptStr = HexEncoder.encode(temp2);
                    cipherData = cipherData + cipherCryptStr;
                }
            }
            // A new keyed digest over the padded hex, placed in front of it.
            String cipherData2 = TransKeyCipher.asHexString( KeyedDigest.digest( cipherData.toLowerCase(), secureKey ));
            cipherData2 += cipherData;
            intent.putExtra("mTK_cipherDataExPadding", cipherData2 );
            
            intent.putExtra("mTK_dummyData", transKeyViewData.dummyValues);
            intent.putExtra("mTK_secureKey", transKeyCipher.getSecureKey());
            intent.putExtra("mTK_dataLength", transKeyViewData.realDataLength);
            // A fixed hex marker followed by the hex secure key and the unpadded cipher hex.
            intent.putExtra("mTK_secureData", "4d544b31"
                    + TransKeyCipher.asHexString(transKeyCipher.getSecureKey())
                    + TransKeyCipher.asHexString(transKeyViewData.cipherData));
            
            // With useUniqueId 1, the device id from ITranskeyCommon is added both plain and with
            // a keyed digest prefix made the same way as the cipher digest.
            if( transKeyViewData.useUniqueId == 1)
            {
                String strUniqueId = this.GetUniqueID();
                String cipherUniqueId = TransKeyCipher.asHexString( KeyedDigest.digest( strUniqueId.toLowerCase(), secureKey ));
                
                cipherUniqueId = cipherUniqueId+strUniqueId;
                
                intent.putExtra("mTK_uniqueId", strUniqueId);
                intent.putExtra("mTK_uniqueIdEx", cipherUniqueId );
            }
        }
        else
        {
            // Empty input still provides the secure key and the unique id when requested, so
            // receivers find every key.
            intent.putExtra("mTK_cipherData", "");
            intent.putExtra("mTK_secureKey", transKeyCipher.getSecureKey());
            intent.putExtra("mTK_dummyData", "");
            intent.putExtra("mTK_dataLength", 0);
            intent.putExtra("mTK_secureData", "" );
            intent.putExtra("mTK_cipherDataEx", "" );

        	if( transKeyViewData.useUniqueId == 1)
        	{
        		byte[] secureKey = transKeyCipher.getSecureKey();
        		String strUniqueId = this.GetUniqueID();
        		String cipherUniqueId = TransKeyCipher.asHexString( KeyedDigest.digest( strUniqueId.toLowerCase(), secureKey ));

        		cipherUniqueId = cipherUniqueId+strUniqueId;

        		intent.putExtra("mTK_uniqueId", strUniqueId);
        		intent.putExtra("mTK_uniqueIdEx", cipherUniqueId );
        	}
        }
    }

    /**
     * Delegates to ITranskeyCommon with this view's context.
     */
    public String GetUniqueID()
    {
        return ITranskeyCommon.GetUniqueID( context);
    }
    

    /**
     * This updates the hint and the clear button from the count, then the space key, which is
     * unclickable at maxLength except on the number keypad.
     */
    public void FetchComplete()
    {
        // No characters: the hint is shown and the clear button is made INVISIBLE, so it keeps its
        // space. With input the hint is cleared and the button shown. The button is never touched
        // when disabled.
        if( transKeyViewData.realDataLength == 0 )
        {
            // 힌트 표시
            if( editText != null )
                editText.setHint( transKeyViewData.strHint);
            if( m_btnClearAll != null && m_useClearButton)
                m_btnClearAll.setVisibility( View.INVISIBLE);
        }
        else
        {
            if( editText != null )
                editText.setHint( "");
            if( m_btnClearAll != null && m_useClearButton)
                m_btnClearAll.setVisibility( View.VISIBLE);
        }
        
        // Past maxLength the space-key state is left as it is.
        if( transKeyViewData.maxLength < transKeyViewData.realDataLength )
        {
            return;
        }
        
        setSpaceKeyClickable();
    }


	/**
	 * Needed before the first popup, because getStatusBarHeight reads this window.
	 */
	public void setWindow(Window window)
	{
		kWindow = window;
	}


	/**
	 * Measures once from the visible display frame of the decor view. When the frame's left edge
	 * is not 0 and top is over 50, the height counts as 0. Otherwise top is used, for example 0 or
	 * 48.
	 */
	public void getStatusBarHeight()
	{
	    if( m_isGetStatusBar)
	        return;
	    
	    m_isGetStatusBar = true;
	    
	    Rect rect = new Rect();
        kWindow.getDecorView()
               .getWindowVisibleDisplayFrame( rect);
        int top = rect.top;
        if ( rect.left != 0) {
            if ( top > 50 )
                m_iStatusBarHeight = 0;
            else
                m_iStatusBarHeight = top;
        } else {
            m_iStatusBarHeight = top;
        }
	}

	
    /**
     * Finds the zoom container and loads the four popup backgrounds. showKeypad and the
     * number-keypad init path call it before any popup can be drawn.
     */
    private void getPopupRes()
    {
        String pkgName = context.getPackageName();
        m_containerZoom = (RelativeLayout) this.findViewById( resources.getIdentifier( "editzoomlayoutC", "id", pkgName));
        
        int img = resources.getIdentifier("transkey_number_key_downtrans", "drawable", pkgName);
        m_dNumberPopup = resources.getDrawable(img);
        img = resources.getIdentifier("transkey_popup_left", "drawable", pkgName);
        m_dLeftQuertyPopup =  resources.getDrawable(img);
        img = resources.getIdentifier("transkey_popup", "drawable", pkgName);
        m_dMidQuertyPopup =  resources.getDrawable(img);
        img = resources.getIdentifier("transkey_popup_right", "drawable", pkgName);
        m_dRightQuertyPopup =  resources.getDrawable(img);
    }

    /**
     * Shows the prefixed image for a given name in the last-input preview and stores the name. A
     * null name leaves everything unchanged.
     */
    public void reloadLastInput( String lastImageStr)
    {
        if( lastImageStr == null)
            return;
        
        m_lastImageStr = lastImageStr;
        
        int imgId = resources.getIdentifier( m_CustomNaviLastInputImage_Prefix + m_lastImageStr, "drawable", context.getPackageName());
        if( m_lastImageStr != null )
        {
            Drawable drawable = resources.getDrawable(imgId);
            m_lastInputView.setImageDrawable( drawable);
        }
    }
    
	/**
	 * Positions the balloon background (tag 0) and the enlarged key image (tag 1) over the pressed
	 * key. Existing tagged children are reused and made visible again. The number keypad gets only
	 * the background, placed at the key's left edge.
	 */
	public void TouchZoomDown( final int imageId, final Key key)
    {
        int iBallonX = key.iBallonX;
        int iBallonY = key.iBallonY;
        int iColIndex= key.iColumIndex;
        Drawable dResource =  null;
        // The balloon shape depends on position: number pad, leftmost column 0, rightmost column
        // 10, or a centered middle shape.
        if( curKeyPad.keyPadType == 4 )
        {
            dResource = m_dNumberPopup;
        }
        else if( iColIndex == 0)
        {
            dResource = m_dLeftQuertyPopup;
        }
        else if( iColIndex == 10)
        {
            dResource = m_dRightQuertyPopup;
        }
        else
        {
            dResource = m_dMidQuertyPopup;
        }
        // Returns without drawing when the layout has no zoom container.
        ViewGroup containerZoomPad = m_containerZoom;
        if( containerZoomPad == null )
        {
            return;
        }
        
        // 키 배경 팝업 (tag 0)
        int childCount = containerZoomPad.getChildCount();
        Button zoompad = null;
        if( childCount > 0 )
        {
            for( int i = 0; i < childCount; ++i )
            {
                View child = containerZoomPad.getChildAt(i);
                Object obj = child.getTag();
                if( obj != null && ((Integer)obj).intValue() == 0 )
                {
                    zoompad = (Button) child;
                    zoompad.setVisibility( View.VISIBLE);
                }
            }
        }
        
        if( zoompad == null )
        {
            zoompad = new Button( context);
            zoompad.setTag( Integer.valueOf(0));
        }
        // With no background drawable there is nothing to draw. A new Button created above is not
        // added in that case.
        if( dResource == null )
        {
        	return;
        }
        zoompad.setBackgroundDrawable( dResource);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int popupWidth = dResource.getIntrinsicWidth();
        int popupHeight = dResource.getIntrinsicHeight();
        int sizeX = (int)(popupWidth * curKeyPad.getScaleRate());
        int sizeY = (int)(popupHeight * curKeyPad.getScaleRate());
        
        // Example: balloon y 500, popup height 100 and status bar 50 give 500 − 80 − 50 = 370.
        int iMarginY = iBallonY - (int)(sizeY*0.8) - m_iStatusBarHeight;
        
        int iMarginX = 0;
        // A left balloon aligns with the key's left edge and a right balloon with its right edge.
        // A middle balloon is centered, for example ballonX 300 with width 120 gives 240.
        if( iColIndex == 0)
        {
            iMarginX = key.iLeft;
        }
        else if( iColIndex == 10)
        {
            iMarginX = key.iRight - sizeX;
        }
        else
        {
            iMarginX = iBallonX-(sizeX/2);
        }
        
        if(curKeyPad.keyPadType == 4 )
        {
            lp.width = sizeX;
            lp.height = sizeY;
            lp.setMargins(key.iLeft, iBallonY-m_iStatusBarHeight, 0, 0);
            // New views are added only while the container is empty. Otherwise the existing tagged
            // background is repositioned.
            if( childCount == 0)
                containerZoomPad.addView( zoompad, lp);
            else
                zoompad.setLayoutParams( lp);
            return;
        }

        lp.width = sizeX;
        lp.height = sizeY;
        lp.setMargins(iMarginX,iMarginY, 0, 0);
        
        // Adding only while the container is empty keeps the background as its first child and
        // prevents duplicates.
        if( childCount == 0)
            containerZoomPad.addView( zoompad, lp);
        else
            zoompad.setLayoutParams( lp);

        // 확대 글자 이미지 (tag 1)
        int zoomChildCount = containerZoomPad.getChildCount();
        Button zoomImage = null;
        if( zoomChildCount > 0 )
        {
            for( int i = 0; i < zoomChildCount; ++i )
            {
                View child = containerZoomPad.getChildAt(i);
                Object obj = child.getTag();
                
                if( obj != null && ((Integer)obj).intValue() == 1 )
                {
                    zoomImage = (Button) child;
                    zoomImage.setVisibility( View.VISIBLE);
                }
            }
        }
        
        if( zoomImage == null )
        {
            zoomImage = new Button( context);
            zoomImage.setTag( Integer.valueOf(1));
        }
        RelativeLayout.LayoutParams zoomlp = new RelativeLayout.LayoutParams(
                                                 LayoutParams.WRAP_CONTENT,
                                                 LayoutParams.WRAP_CONTENT);
        
        Drawable dImage = resources.getDrawable( imageId);
        zoomImage.setBackgroundDrawable( dImage);
        
        // The key image is enlarged to 1.5 times its intrinsic size and then scaled by the keypad.
        // For example, 40 × 1.5 × 1.0 = 60 px.
        int zoomWidth = (int)((int)(dImage.getIntrinsicWidth() * 1.5) * curKeyPad.getScaleRate());
        int zoomHeight = (int)((int)(dImage.getIntrinsicHeight() * 1.5) * curKeyPad.getScaleRate());
        zoomlp.width = zoomWidth;
        zoomlp.height = zoomHeight;
        
        // 화면 방향별 Zoom 위치 비례값
        double ratioX1;
        double ratioX2;
        double ratioY;
        // Landscape and portrait use different fractions to place the image within the balloon.
        if( context.getResources()
                   .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            ratioX1 = 0.7;
            ratioX2 = 0.3;
            ratioY = 1.1;
        }
        else
        {
            ratioX1 = 0.65;
            ratioX2 = 0.38;
            ratioY = 1.5;
        }
        
        int iOffset;
        // Middle balloons center the image horizontally. For example, width 120 with image 60
        // gives an offset of 30. Left and right balloons use a fraction of the balloon width.
        if( dResource != m_dLeftQuertyPopup && dResource != m_dRightQuertyPopup )
            iOffset = (sizeX - zoomWidth) / 2;
        else
            iOffset = (int)(sizeX * ratioX1 - zoomWidth) / 2;
        
        int iCenterOffset = (sizeX - zoomWidth) / 2;
        // For a right balloon the centering offset moves the base margin, and the offset becomes
        // ratioX2 × width, for example 0.38 × 120 = 45 in portrait.
        if( dResource == m_dRightQuertyPopup )
        {
            iMarginX += iOffset;
            iOffset = (int)(sizeX * ratioX2);
        }
        
        // The vertical offset scales the horizontal centering gap. For example, a gap of 30 with
        // ratio 1.5 in portrait moves the image 45 px down.
        zoomlp.setMargins(iMarginX + iOffset, iMarginY + (int)(iCenterOffset * ratioY), 0, 0);
        // A count of exactly 1 means only the background exists, so the image is added. Otherwise
        // the existing tag-1 view is moved.
        if( zoomChildCount == 1)
        {
            containerZoomPad.addView( zoomImage, zoomlp);
            return;
        }
        zoomImage.setLayoutParams( zoomlp);
    }
    
    /**
     * Hides every zoom child with INVISIBLE instead of removing it, so TouchZoomDown can reuse and
     * show it again.
     */
    public void TouchZoomUp()
    {
        ViewGroup containerZoomPad = m_containerZoom;
        
        if( containerZoomPad == null )
        {
            return;
        }
        int childCount = containerZoomPad.getChildCount();
        for( int i = 0; i < childCount; ++i )
        {
            View child = containerZoomPad.getChildAt(i);
            child.setVisibility( View.INVISIBLE);
        }
    }

    /**
     * Called by the keypad on touch. It measures the status bar once, hides the previous popup,
     * and draws a new one unless the key is null or the input is already at maxLength.
     */
    @Override
    public void onDrawPopup(final Key key)
    {
        getStatusBarHeight();

        TouchZoomUp();
        
        if( key == null )
            return;
        
        // do not drawing popup view if maxlength that.
        if( transKeyViewData.maxLength <= transKeyViewData.realDataLength)
            return;
        
        int keyCode = key.keyCode;
        String imgName = ITranskeyCommon.getImageName( curKeyPad.keyPadType, keyCode);
        TouchZoomDown( resources.getIdentifier( imgName, "drawable", this.getContext().getPackageName()), key);
    }
    
    /**
     * On every keypad except the number pad, space is made unclickable exactly at maxLength and
     * clickable otherwise. It does nothing before the keypad or data exist.
     */
    private void setSpaceKeyClickable()
    {
        if( curKeyPad == null || transKeyViewData == null)
            return;
        
        if( curKeyPad.keyPadType != 4 &&
            transKeyViewData.maxLength == transKeyViewData.realDataLength)
        {
            View spaceKeyView = curKeyPad.getSpaceKey();
            if( spaceKeyView != null)
                spaceKeyView.setClickable( false);
        }
        else
        {
            View spaceKeyView = curKeyPad.getSpaceKey();
            if( spaceKeyView != null)
                spaceKeyView.setClickable( true);
        }
        
    }
    
    /**
     * Shows a one-button dialog. The default text starts with minLength, for example "6" followed
     * by the built-in message. A non-empty strMinLengthMessage replaces it.
     */
    private void showMinMessageDialog()
    {
        String msg = transKeyViewData.minLength +" 글자 이상 입력해 주세요.";
        if( transKeyViewData.strMinLengthMessage != null &&
            transKeyViewData.strMinLengthMessage.length() > 0)
            msg = transKeyViewData.strMinLengthMessage;
        
        new AlertDialog.Builder( this.context)
               .setTitle( msg)
               .setPositiveButton( "확인", new DialogInterface.OnClickListener(){
                   @Override
                   public void onClick( DialogInterface dialog, int which)
                   {
                       dialog.dismiss();
                   }
               }).show();
    }
    
    /**
     * Sets up a pool of up to 5 streams on the music stream and loads the click sound. soundid
     * stays 0 until load returns an id.
     */
    private void loadSound( Context context)
    {
        sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
        soundid = sound_pool.load( context, R.raw.transkey_tock, 1);
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        // Recreates the pool after a detach released it, so resource sound works again when the
        // view returns to a window.
        super.onAttachedToWindow();
        if( transKeyViewData != null && transKeyViewData.bResBtnSound && sound_pool == null)
        {
            loadSound(context);
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Releases the pool and zeroes soundid, so playBtnEffectOnlyResSound skips playing until
        // the sound is loaded again.
        if( sound_pool != null)
        {
            sound_pool.release();
            sound_pool = null;
            soundid = 0;
        }
        super.onDetachedFromWindow();
    }
    
    /**
     * Uses the view's platform click sound only when resource sound is off, so a key never gets
     * both sounds.
     */
    private void playBtnEffectOnlyInternalSound( Key key)
    {
        if( !transKeyViewData.bResBtnSound )
        {
            key.playSoundEffect( 0);
        }
    }
    
    /**
     * Plays the loaded click at full volume on both channels, with no loop and normal rate. A
     * soundid of 0 means nothing is loaded, and then nothing plays.
     */
    private void playBtnEffectOnlyResSound( Key key)
    {
        if( transKeyViewData.bResBtnSound )
        {
            if( soundid != 0 )
                sound_pool.play( soundid, 1f, 1f, 0, 0, 1.0f);
        }
    }
}
