/*
 * Shows a full-screen, title-less dialog that hosts a secure keypad run by a TransKeyCtrl, and
 * hands the entered value to a TransKeyManager.ResultListener. onCreate inflates the layout and
 * calls initTransKeyCtrl, which builds an Intent of keypad options and binds the controller to the
 * layout's views. show() then opens the keypad of the chosen type. The done and cancel buttons ask
 * the controller to finish, and this dialog registers as the controller's TransKeyListener. Its
 * done() forwards the secure data plus an asterisk mask of the same length before dismissing,
 * while cancel() only dismisses.
 */
package com.quarira.transkey;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.transkey.TransKeyManager;

import keypad.TransKeyListener;

/**
 * 보안 키패드 다이얼로그
 */
public class GarteVikTransKeyDialog extends Dialog implements TransKeyListener {
    private Context context;
    private TransKeyManager.ResultListener transKeyCallback;

    private TransKeyCtrl transKeyCtrl;
    /**
     * Defaults to 100. Only the first constructor can replace it, and only with a positive value.
     */
    private int maxLength = 100;    // 최대 길이
    private int keyPadType;     // 보안 키패드 타입
    private String labelString;     // 라벨
    private String hintString;      // 힌트

    public GarteVikTransKeyDialog(@NonNull Context context, int keyPadType, @NonNull final String label, @NonNull final String hint, int maxLength, @NonNull TransKeyManager.ResultListener callback) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.keyPadType = keyPadType;
        this.labelString = label;
        this.hintString = hint;
        // A zero or negative maxLength keeps the default, so passing 0 still gives a limit of 100.
        if (maxLength > 0) {
            this.maxLength = maxLength;
        }
        this.transKeyCallback = callback;
    }

    /**
     * This variant takes no length, so the keypad limit stays at 100.
     */
    public GarteVikTransKeyDialog(@NonNull Context context, int keyPadType, @NonNull final String label, @NonNull final String hint, @NonNull TransKeyManager.ResultListener callback) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.keyPadType = keyPadType;
        this.labelString = label;
        this.hintString = hint;
        this.transKeyCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transkey_main_dialog);

        // This must follow setContentView, because initTransKeyCtrl looks up the keypad views by
        // id in this layout.
        initTransKeyCtrl();

        TextView tv = (TextView) findViewById(R.id.label);
        tv.setText(labelString);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is set before init runs, so it stays null only when the TransKeyCtrl
                // constructor threw. In that case the button just closes the dialog.
                if (transKeyCtrl != null) {
                    transKeyCtrl.finishTransKey(true);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (transKeyCtrl != null) {
                    transKeyCtrl.finishTransKey(false);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void initTransKeyCtrl() {
        try {
            transKeyCtrl = new TransKeyCtrl(context);
            // The caller's hint goes in as the keypad hint, with minimum length 0, margin 2 and
            // reduce rate 20. The length message embeds maxLength, so 8 gives "최대 8자까지만 입력
            // 가능합니다.".
            Intent intent = getIntentParams(keyPadType, labelString, hintString, 0, maxLength, String.format("최대 %d자까지만 입력 가능합니다.", maxLength), 2, 20);
            transKeyCtrl.init(intent,
                    (FrameLayout) findViewById(R.id.keypadContainer),
                    (EditText) findViewById(R.id.entry),
                    (HorizontalScrollView) findViewById(R.id.keyscroll),
                    (LinearLayout) findViewById(R.id.keylayout),
                    (ImageButton) findViewById(R.id.clearall),
                    (RelativeLayout) findViewById(R.id.editzoomlayoutC));
            transKeyCtrl.setTransKeyListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, which is where
        // transKeyCtrl is set up.
        super.show();
        if (transKeyCtrl != null) {
            transKeyCtrl.showKeypad(keyPadType);
        }
    }

    @Override
    public void done(Intent intent) {
        processResultData(intent);
        // The dialog is dismissed even when processResultData returned without calling the
        // listener.
        dismiss();
    }

    @Override
    public void cancel(Intent intent) {
        dismiss();
    }

    /**
     * The Intent names TransKeyActivity, but here it is only handed to TransKeyCtrl.init as a
     * carrier of keypad options. The hint text arrives as msg.
     */
    private Intent getIntentParams(int keypadType, String label, String msg, int minLength, int maxLength, String lengthErrMessage,
                                   int margin, int inputRate) {
        Intent intent = new Intent(context, TransKeyActivity.class);
        intent.putExtra("mTK_keypadType", keypadType);
        intent.putExtra("mTK_inputType", 2);
        intent.putExtra("mTK_label", label);
        intent.putExtra("mTK_disableSpace", false);
        intent.putExtra("mTK_minLength", minLength);
        intent.putExtra("mTK_maxLength", maxLength);
        intent.putExtra("mTK_maxLengthMessage", lengthErrMessage);
        intent.putExtra("mTK_cryptType", 0);
        intent.putExtra("mTK_setHint", msg);
        intent.putExtra("mTK_setHintTextSize", 0);
        intent.putExtra("mTK_showCursor", true);
        intent.putExtra("mTK_SetEditCharReduceRate", inputRate);
        intent.putExtra("mTK_disableSymbol", false);
        intent.putExtra("mTK_disableSymbolMessage", "심볼키는 사용할 수 없습니다.");
        intent.putExtra("mTK_SetKeypadMargin", margin);
        intent.putExtra("mTK_SetKeypadTopMargin", 2);
        intent.putExtra("mTK_UseTalkBack", false);
        intent.putExtra("mTK_SupportSpeakPassword", true);
        intent.putExtra("mTK_Use_Navibar", false);
        return intent;
    }

    /**
     * Returns without calling the listener when the intent is null or the reported length is 0, so
     * empty input never reaches the callback. A length of 4 yields onResult(secureData, "****").
     */
    public void processResultData(Intent intent) {
        if (intent == null) {
            return;
        }
        String mSecureData = intent.getStringExtra("mTK_secureData");
        int mDataLength = intent.getIntExtra("mTK_dataLength", 0);
        if (mDataLength == 0) {
            return;
        }

        if (transKeyCallback != null)
            transKeyCallback.onResult(mSecureData, getDummyData(mDataLength));
    }

    /**
     * Builds one asterisk per input character, for example 3 gives "***". Zero or a negative
     * length gives an empty string.
     */
    private String getDummyData(int inputLen) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < inputLen; i++) {
            s.append("*");
        }
        return s.toString();
    }
}
