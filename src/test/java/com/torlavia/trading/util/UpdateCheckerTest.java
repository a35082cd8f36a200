package com.torlavia.trading.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import common.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check: its prompt, the store redirect, and where the check stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckerTest {

    private static AlertDialog prompt(Activity activity, UpdateDialog.Listener listener) {
        new UpdateDialog(activity, "Update", "A new version is available", "", "", false, listener).show();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void confirmingThePromptOpensTheStorePageAndClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker checker = new UpdateChecker(activity, "app", "KakaoTradeApp");
        AlertDialog dialog = prompt(activity, checker.marketListener);
        assertEquals("A new version is available", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingClosesTheScreenOnlyForAForcedUpdate() {
        Activity optional = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker checker = new UpdateChecker(optional, "app", "KakaoTradeApp");
        prompt(optional, checker.marketListener).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(optional.isFinishing());
        assertNull(checker.dialog);

        Activity forced = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker forcedChecker = new UpdateChecker(forced, "app", "KakaoTradeApp");
        prompt(forced, UpdateChecker.getFinishListener(forcedChecker)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forced.isFinishing());
        assertNull(shadowOf(forced).getNextStartedActivity());
    }

    @Test
    public void checkSkipsAClosingScreenAndOtherwiseStopsAtTheHiddenLastCheckTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker checker = new UpdateChecker(activity, "app", "KakaoTradeApp");
        activity.finish();
        checker.checkUpdate();
        assertNull(checker.thread);

        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            new UpdateChecker(open, "app", "KakaoTradeApp").checkUpdate();
            fail("the last check time was read");
        } catch (IllegalStateException e) {
            assertEquals("common.ClassLookup", e.getStackTrace()[0].getClassName());
            assertEquals("com.torlavia.trading.util.UpdateChecker.getLastCheckTime", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
