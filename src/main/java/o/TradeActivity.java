/*
 * Base activity for the trading screens. It applies the app theme, runs SafetyChecker at startup,
 * keeps one reusable Toast, tracks whether it is in the foreground between onResume and onPause,
 * and counts live instances through ActivityCounter from onCreate to onDestroy. Several public
 * methods get their values by finding a helper class through ClassLookup, invoking one of its
 * methods by reflection and rethrowing whatever that call threw as unchecked. It also owns the two
 * update-dialog listeners, the tooltip state and the static front-dialog slot, which are exposed
 * through the access$ methods.
 */
package o;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torlavia.trading.R;

import common.UpdateDialog;

import java.util.ArrayList;

public class TradeActivity extends AppCompatActivity {

    /**
     * Set true in onResume and false in onPause, so it reports whether the screen is in front.
     */
    private boolean isViewVisible = false;
    public boolean isViewVisible() {
        return isViewVisible;
    }

    /**
     * Both update listeners set this to null when the user answers the dialog.
     */
    public UpdateDialog checkUpdateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that views are inflated with it.
        setTheme(R.style.Theme_TradeForKakao);
        super.onCreate(savedInstanceState);
        SafetyChecker.check();
        // One Toast is created here and reused by showToastMessage, so a new message replaces the
        // current text instead of stacking another toast.
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        // Incremented here and decremented in onDestroy, so the count holds the instances that
        // have been created but not yet destroyed.
        ActivityCounter.getInstance().activityCount++;
    }

    private Toast toast;

    @Override
    public void onResume() {
        super.onResume();
        isViewVisible = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        isViewVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ActivityCounter.getInstance().activityCount--;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 82 is KeyEvent.KEYCODE_MENU. Returning true consumes the press, so the hardware
        // menu key opens no options menu.
        if (event.getKeyCode() == 82) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button in the toolbar closes this screen, but the call still falls through to
        // super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A static field of the class returned by ClassLookup gives an object, and that class's
     * no-argument cancelAll invoked on it returns a DelayedFlag. After updating the flag, this
     * opens a search for the single keyword text within range through AlertDialogBuilder, passing
     * callback on for the result.
     */
    public void startSearchMasterDataActivity(String text, String range, AlertDialogBuilder.SearchCallback callback) {
        try {
            Object holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            DelayedFlag delayedFlag;
            try {
                delayedFlag = (DelayedFlag) ((Class) ClassLookup.find(9, 4295,
                        '\u7e7a')).getMethod("cancelAll", null).invoke(holder, null);
            } catch (Throwable e) {
                // Reflection wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to let callers see the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // sets the flag and re-posts its runnable three seconds later
            delayedFlag.flag = true;
            // Removing the runnable first means repeated calls push the delay back instead of
            // queuing several runnables.
            delayedFlag.handler.removeCallbacks(delayedFlag.runnable);
            delayedFlag.handler.postDelayed(delayedFlag.runnable, 3000L);
            ArrayList<String> keywords = new ArrayList<>();
            keywords.add(text);
            AlertDialogBuilder.startSearch(this, keywords, range, callback);
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable escape from a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // the helper class is resolved at runtime and its static methods are called reflectively
    public boolean isCheckDetector() {
        // Passes this activity as the Context argument and unboxes the Boolean result; a null
        // result throws NullPointerException when it is unboxed.
        try {
            try {
                Object[] args = {this};
                return (Boolean) ((Class) ClassLookup.find(19, 7371, '\0'))
                        .getMethod("cancelAll", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective pattern as isCheckDetector but with a different static method; the Integer
     * result is unboxed.
     */
    public int getVersionCode() {
        try {
            try {
                Object[] args = {this};
                return (Integer) ((Class) ClassLookup.find(19, 7371, '\0'))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getVersionCodeString() {
        try {
            try {
                Object[] args = {this};
                return (String) ((Class) ClassLookup.find(19, 7371, '\0'))
                        .getMethod("setDefaultImpl", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The method is looked up as (Context, String). The array slots are filled in reverse, but
     * they end up in that order: this first, then desc.
     */
    public int getVersionCode(String desc) {
        try {
            try {
                Object[] args = new Object[2];
                args[1] = desc;
                args[0] = this;
                return (Integer) ((Class) ClassLookup.find(19, 7371, '\0'))
                        .getMethod("notify", Context.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getVersionName() {
        try {
            try {
                Object[] args = {this};
                return (String) ((Class) ClassLookup.find(19, 7371, '\0'))
                        .getMethod("INotificationSideChannel$Stub", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void showToastMessage(@Nullable String message) {
        // Nothing is shown while the activity is finishing or when the text is null or empty. An
        // Exception thrown by the Toast is printed and swallowed, so it does not reach the caller.
        if (!isFinishing() && !TextUtils.isEmpty(message)) {
            try {
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void viewClickable(View view) {
        if (null != view) {
            // Disabling the view for 500 ms blocks repeated taps until ViewEnableRunnable
            // re-enables it; a null view is ignored.
            view.setEnabled(false);
            view.postDelayed(new ViewEnableRunnable(view), 500);
        }
    }

    /**
     * Listener for an optional update. Confirming opens the store page with the market URI, falls
     * back to the web URI, and then finishes the activity; cancelling clears checkUpdateDialog.
     */
    public UpdateDialog.Listener updateCancel = new UpdateDialog.Listener() {
        private static int secondaryCounter;
        private static int primaryCounter = 1;
        private static char[] encodedChars = {};
        private static long decodeKey = 2096389670527950604L;

        @Override public final void onConfirm() {
            checkUpdateDialog = null;
            String packageName = getPackageName();
            try {
                // The decoded intent action and the formatted market URI follow the same path as
                // MarketRedirectCallback.onConfirm.
                Intent intent = new Intent(decode(26,
                    (char) 0, 0).intern(), Uri.parse(String.format(getString(R.string.stockplus_trade_move_to_google_market_scheme), packageName)));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(decode(26,
                    (char) 0, 0).intern(), Uri.parse(String.format(getString(R.string.stockplus_trade_move_to_google_play_web_scheme), packageName)));
                startActivity(intent);
            }
            finish();
            int i = primaryCounter + 23;
            secondaryCounter = i % 128;
            int parity = i % 2;
        }

        @Override public final void onCancel() {
            int i = primaryCounter + 1;
            secondaryCounter = i % 128;
            if (i % 2 != 0) {
                checkUpdateDialog = null;
                int trap = 48 / 0;
            } else {
                checkUpdateDialog = null;
            }
        }

        private static String decode(int length, char key, int offset) {
            char[] result = new char[length];
            int index = 0;
            int i = primaryCounter + 111;
            secondaryCounter = i % 128;
            int parity = i % 2;
            while (index < length) {
                int step = secondaryCounter + 87;
                primaryCounter = step % 128;
                if (step % 2 != 0) {
                    result[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey
                            ^ key);
                    index++;
                    continue;
                }
                result[index] = (char) (int) ((encodedChars[offset + index]
                        - (index & decodeKey)) % key);
                index += 19;
            }
            return new String(result);
        }
    };
    /**
     * Listener for a forced update: MarketRedirectCallback finishes the activity on both confirm
     * and cancel.
     */
    public UpdateDialog.Listener updateForceCancel = new MarketRedirectCallback(this);

    /** The view the firm tooltip points at; null on screens that show none. */
    public View tooltipAnchor;
    /** The firm tooltip while it is up. */
    com.torlavia.trading.util.tooltip.TooltipPopupWindow firmTooltip;
    /** The alert in front; FocusMessageTask shows its message only while none is up. */
    public static android.app.Dialog frontDialog;

    /**
     * These static accessors read or write the tooltip and front-dialog fields and add no logic of
     * their own.
     */
    static View access$3900(TradeActivity activity) {
        return activity.tooltipAnchor;
    }

    static com.torlavia.trading.util.tooltip.TooltipPopupWindow access$5400(TradeActivity activity) {
        return activity.firmTooltip;
    }

    static void access$4000(TradeActivity activity, com.torlavia.trading.util.tooltip.TooltipPopupWindow tooltip) {
        activity.firmTooltip = tooltip;
    }

    static android.app.Dialog access$3500() {
        return frontDialog;
    }

    static void access$3800(android.app.Dialog dialog) {
        frontDialog = dialog;
    }

    /**
     * Forwards to onStockSearchResult, so a subclass that overrides it receives the list.
     */
    static void access$5300(TradeActivity activity, java.util.List results) {
        activity.onStockSearchResult(results);
    }

    /** Receives a stock search's results (IndicatorListObserver); the screen that searches shows them. */
    protected void onStockSearchResult(java.util.List results) {
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
