package com.quarira.transkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.TransKeyResultListener;

/**
 * The keypad screen that the app starts for a result: it shows the keypad dialog with the mTK_
 * options of its intent (mTK_keypadType picks the keypad) and returns the dialog's result intent (RESULT_OK when done, RESULT_CANCELED
 * when cancelled).
 */
public class TransKeyActivity extends Activity implements TransKeyResultListener {
    private TransKeyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new TransKeyDialog(this);
        dialog.init(getIntent());
        dialog.setTransKeyListener(this);
        // The keypad type picks the layout and keys; the dialog clamps the width to the screen.
        dialog.showKeypad(getIntent().getIntExtra("mTK_keypadType", 5), 0);
    }

    @Override
    public void done(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void cancel(Intent data) {
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
