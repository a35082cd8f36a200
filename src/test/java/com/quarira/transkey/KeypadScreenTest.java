package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.torlavia.trading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeypadScreenTest {
    @Test
    public void screenOpensTheKeypadThroughShowTransKeyAndItShowsTheNumberKeypad() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        o.BaseFragment fragment = new o.BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        fragment.showTransKey(com.torlavia.trading.manager.transkey.TransKeyManager.TransKeyOption.NUMBER,
                new com.torlavia.trading.manager.transkey.TransKeyManager.ResultListener() { }, "PIN", "digits", 6, "");
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(TransKeyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(KeypadView.mTK_TYPE_KEYPAD_NUMBER, intent.getIntExtra("mTK_keypadType", -1));
        Robolectric.buildActivity(TransKeyActivity.class, intent).setup();
        TransKeyDialog dialog = (TransKeyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Three rows of four: ten number keys and two blank keys at random places; delete and enter below.
        int keys = 0;
        for (int row : new int[]{R.id.transKeypad_row1, R.id.transKeypad_row2, R.id.transKeypad_row3}) {
            keys += ((ViewGroup) dialog.findViewById(row)).getChildCount();
        }
        assertEquals(12, keys);
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.transKeypad_row5)).getChildCount());
        assertEquals("PIN", ((android.widget.TextView) dialog.findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void keypadWithoutTheClearButtonOpensWithTheButtonHidden() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransKeyActivity.class)
                .putExtra("mTK_keypadType", KeypadView.mTK_TYPE_KEYPAD_NUMBER).putExtra("mTK_Use_ClearButton", false);
        Robolectric.buildActivity(TransKeyActivity.class, intent).setup();
        TransKeyDialog dialog = (TransKeyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.clearall).getVisibility());
    }

    @Test
    public void cursorBlinksAgainWhenTheKeypadsWindowIsAttachedAgain() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransKeyActivity.class)
                .putExtra("mTK_keypadType", KeypadView.mTK_TYPE_KEYPAD_NUMBER).putExtra("mTK_showCursor", true);
        Robolectric.buildActivity(TransKeyActivity.class, intent).setup();
        TransKeyDialog dialog = (TransKeyDialog) ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.keylayout)).getChildAt(0) instanceof CursorView);
        android.view.View decor = dialog.getWindow().getDecorView();
        android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) decor.getLayoutParams();
        dialog.getWindow().getWindowManager().removeViewImmediate(decor);
        dialog.getWindow().getWindowManager().addView(decor, params);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(decor.isAttachedToWindow());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void typedTextCharacterHasTheEntrysPixelSize() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransKeyActivity.class)
                .putExtra("mTK_keypadType", KeypadView.mTK_TYPE_KEYPAD_NUMBER).putExtra("mTK_inputType", 1)
                .putExtra("mTK_ButtonEventListenerType", 1);
        Robolectric.buildActivity(TransKeyActivity.class, intent).setup();
        TransKeyDialog dialog = (TransKeyDialog) ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) dialog.findViewById(R.id.transKeypad_row1);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof Key && ((Key) row.getChildAt(i)).keyCode >= 0) {
                row.getChildAt(i).performClick();
                break;
            }
        }
        ViewGroup typed = (ViewGroup) dialog.findViewById(R.id.keylayout);
        assertEquals(1, typed.getChildCount());
        float entrySize = ((android.widget.TextView) dialog.findViewById(R.id.entry)).getTextSize();
        assertEquals(entrySize, ((android.widget.TextView) typed.getChildAt(0)).getTextSize(), 0.01f);
    }

    @Test
    public void dialogKeypadStopsAtTheHiddenStringOfItsResolutionCheck() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GarteVikTransKeyDialog dialog = new GarteVikTransKeyDialog(activity, 5, "", "PIN",
                new com.torlavia.trading.manager.transkey.TransKeyManager.ResultListener() { });
        try {
            dialog.show();
            org.junit.Assert.fail("the keypad's hidden string was decoded");
        } catch (IllegalStateException e) {
            assertEquals("common.StringDecoder", e.getStackTrace()[0].getClassName());
            assertEquals(KeypadView.class.getName() + ".decodeString", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            assertEquals("DetectResolution", e.getStackTrace()[2].getMethodName());
        }
    }
}
