/*
 * Runs a screen that logs a view event on creation, sets up the action bar and, if the
 * security-firm manager holds firm data, shows its title, listens for the call button and asks
 * ServerApi for fee and notice text. A click on that button logs two analytics events. It then
 * either shows an alert, when the firm has no server info, or starts an activity for a URI built
 * from a decoded prefix plus a firm value. Each use of the manager fetches it again by reflection
 * through ClassResolver. Most methods also advance the shared static counters branchState and
 * branchStateMirror modulo 128, and their parity picks between branches.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;
import core.EventTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class selectContentView extends BaseActivity implements View.OnClickListener
{
    /**
     * The four key chars passed to CharPairCipher.decrypt in decodeText, in the order A, C, B, D.
     * They are set once in the static block and never reassigned in this class.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * In each step one counter plus a constant is stored mod 128 into the other counter, so both
     * stay within 0..127. The parity of that step value then selects a branch.
     */
    private static int branchState;
    private static int branchStateMirror;
    
    @Override
    public void onCreate(final Bundle bundle) {
        // Reflection throws checked exceptions that onCreate cannot declare, so everything is
        // caught and rethrown unchanged through sneakyThrow.
        try {
            super.onCreate(bundle);
            this.setContentView(com.torlavia.trading.R.layout.stockplus_trade_activity_cs);
            final EventTracker tracker = EventTracker.getInstance();
            final Page page = Page.cancel;
            final Category category = Category.notify;
            final Event event = Event.MediaBrowserCompat;
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            // The event is a static constant. When it is present, its string form is sent to the
            // tracker, otherwise a null name is sent.
            if (event != null) {
                // Worked example: on the first onCreate, branchState is still 1, so step is 118
                // and the mirror becomes 118. That is even, so the plain tracking call in the else
                // branch runs.
                final int step = branchState + 117;
                branchStateMirror = step % 128;
                if (step % 2 != 0) {
                    tracker.trackEvent(page, category, event.toString(), null, properties);
                    // Deliberately throws a NullPointerException
                    final int length = ((Object[]) null).length;
                }
                else {
                    tracker.trackEvent(page, category, event.toString(), null, properties);
                }
            }
            else {
                tracker.trackEvent(page, category, null, null, properties);
                final int step = branchStateMirror + 65;
                branchState = step % 128;
                final int parity = step % 2;
            }
            final ActionBar supportActionBar = this.getSupportActionBar();
            supportActionBar.setTitle(decodeText(new char[] {}).intern());
            // Enabling home-as-up makes the up arrow arrive in onOptionsItemSelected as
            // android.R.id.home.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(false);
            // ClassResolver yields a Class whose static field cancelAll holds a provider. Invoking
            // setDefaultImpl on that provider with no arguments returns the SecurityFirmManager.
            final Object managerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager)((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerProvider, null);
            }
            catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Rethrowing the cause surfaces the real exception, and the wrapper itself is
                // rethrown when there is no cause.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The title, the click listener and the server request are set up only when the
            // manager's notify object exists. Otherwise those views keep what the layout gives
            // them.
            if (manager.notify != null) {
                final TextView textView = (TextView)this.findViewById(com.torlavia.trading.R.id.activity_cs_title);
                // The manager is looked up again through the same reflective path instead of
                // reusing the earlier result.
                final Object titleManagerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager titleManager;
                try {
                    titleManager = (SecurityFirmManager)((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(titleManagerProvider, null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                textView.setText(titleManager.notify.write);
                // Registering the activity itself as listener routes the button's clicks to
                // onClick below.
                this.findViewById(com.torlavia.trading.R.id.activity_cs_call_service_center).setOnClickListener(this);
                final Object requestManagerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager requestManager;
                try {
                    requestManager = (SecurityFirmManager)((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(requestManagerProvider, null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The request sends the firm's code and the app version code as a string. Its
                // observer fills in the fee and notice views from the result and only prints
                // errors.
                ServerApi.request(requestManager.notify.code, String.valueOf(this.getVersionCode()), new Observer<Object>() {
                    @Override
                    public final void onComplete() {
                    }
                    
                    @Override
                    public final void onError(final Throwable t) {
                        t.printStackTrace();
                    }
                    
                    @Override
                    public final void onNext(final Object o) {
                        try {
                            if (o != null) {
                                // The fee text is read by reflection from the field
                                // INotificationSideChannel of the result object. TextUtils.isEmpty
                                // is true for null or empty text, so the fee view changes only
                                // when there is real text.
                                final CharSequence charSequence = (CharSequence)((Class)ClassResolver.INotificationSideChannel$Default(29, 5613, '\0')).getField("INotificationSideChannel").get(o);
                                if (!TextUtils.isEmpty(charSequence)) {
                                    ((TextView)selectContentView.this.findViewById(com.torlavia.trading.R.id.activity_cs_fees)).setText(charSequence);
                                }
                                // The notice view is filled the same way from the field cancel.
                                final CharSequence charSequence2 = (CharSequence)((Class)ClassResolver.INotificationSideChannel$Default(29, 5613, '\0')).getField("cancel").get(o);
                                if (!TextUtils.isEmpty(charSequence2)) {
                                    ((TextView)selectContentView.this.findViewById(com.torlavia.trading.R.id.activity_cs_notice)).setText(charSequence2);
                                }
                            }
                        }
                        catch (Throwable t) {
                            // onNext declares no checked exceptions, so reflective failures leave
                            // it through sneakyThrow.
                            throw sneakyThrow(t);
                        }
                    }
                    
                    @Override
                    public final void onSubscribe(final Disposable disposable) {
                    }
                });
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public void onResume() {
        try {
            // Example: with branchState at 1 the mirror becomes 4. The parity is not used for a
            // branch here.
            final int step = branchState + 3;
            branchStateMirror = step % 128;
            final int parity = step % 2;
            super.onResume();
            // The manager returned here is not stored, so this lookup only runs setDefaultImpl.
            // Any exception it throws ends onResume.
            final Object managerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerProvider, null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final int nextStep = branchStateMirror + 57;
            branchState = nextStep % 128;
            if (nextStep % 2 == 0) {
                // Deliberately throws a NullPointerException
                final int length = ((Object[]) null).length;
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int step = branchState + 5;
        branchStateMirror = step % 128;
        final int parity = step % 2;
        // Pressing home finishes the activity, but the superclass still sees the item and its
        // result is what gets returned.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        final boolean handled = super.onOptionsItemSelected(menuItem);
        // Example: a mirror of 6 gives 67, which is odd, so the handled result returns at once.
        final int nextStep = branchStateMirror + 61;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            return handled;
        }
        // Deliberately throws an ArithmeticException
        final int quotient = 34 / 0;
        return handled;
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // The parity of mirror plus 91 picks between the two identical-looking id checks. For
            // instance, a mirror of 0 gives 91, which is odd and takes the first one.
            final int step = branchStateMirror + 91;
            branchState = step % 128;
            if (step % 2 != 0) {
                // A click on any view other than the call button only advances the counters and
                // returns.
                if (view.getId() != com.torlavia.trading.R.id.activity_cs_call_service_center) {
                    final int exitStep = branchState + 97;
                    branchStateMirror = exitStep % 128;
                    final int parity = exitStep % 2;
                    return;
                }
            }
            else {
                final int id = view.getId();
                final int callButtonId = com.torlavia.trading.R.id.activity_cs_call_service_center;
                // Deliberately throws a NullPointerException
                ((selectContentView) null).superHashCode();
                if (id != callButtonId) {
                    final int exitStep = branchState + 97;
                    branchStateMirror = exitStep % 128;
                    final int parity = exitStep % 2;
                    return;
                }
            }
            // The remaining steps run only for the call button. The click is logged first.
            final EventTracker tracker = EventTracker.getInstance();
            final Page page = Page.cancel;
            final Category onTransact = Category.onTransact;
            final Event event = Event.INotificationSideChannel$Stub;
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if (event != null) {
                final int logStep = branchState + 57;
                branchStateMirror = logStep % 128;
                if (logStep % 2 != 0) {
                    tracker.trackEvent(page, onTransact, event.toString(), null, properties);
                    // Deliberately throws an ArithmeticException
                    final int quotient = 81 / 0;
                }
                else {
                    tracker.trackEvent(page, onTransact, event.toString(), null, properties);
                }
            }
            else {
                tracker.trackEvent(page, onTransact, null, null, properties);
            }
            // A second ClassResolver key gives a class whose static field cancel holds a provider.
            // Its disconnect method returns the AnalyticsTracker that sends the connect event.
            final Object ustockTrackerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(10, 4304, '\udb3f')).getField("cancel").get(null);
            AnalyticsTracker ustockTracker;
            try {
                ustockTracker = (AnalyticsTracker)((Class)ClassResolver.INotificationSideChannel$Default(10, 4304, '\udb3f')).getMethod("disconnect", null).invoke(ustockTrackerProvider, null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ustockTracker.sendEvent(StockplusTradeUstockEvent.isConnected, null, null);
            final Object managerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager)((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerProvider, null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With no server info nothing is launched. An alert carrying the empty-server-info
            // string resource is shown instead, and the method ends.
            if (manager.notify.serverInfo == null) {
                new AlertDialog.Builder(this).setTitle(decodeText(new char[] {}).intern()).setPositiveButton(decodeText(new char[] {}).intern(), null).setMessage(this.getString(com.torlavia.trading.R.string.stockplus_trade_empty_server_info_try_again)).show();
                return;
            }
            try {
                // The intent action and the URI prefix both come from decodeText. The firm's
                // notify.disconnect value is appended after the prefix.
                final String action = decodeText(new char[] {}).intern();
                final StringBuilder sb = new StringBuilder();
                sb.append(decodeText(new char[] {}).intern());
                final Object uriManagerProvider = ((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager uriManager;
                try {
                    uriManager = (SecurityFirmManager)((Class)ClassResolver.INotificationSideChannel$Default(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(uriManagerProvider, null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                sb.append(uriManager.notify.disconnect);
                final Uri uri = Uri.parse(sb.toString());
                // startActivity throws ActivityNotFoundException when no app handles the intent.
                // The catch below turns that into a toast.
                this.startActivity(new Intent(action, uri));
                // Returning here skips the counter update at the end, which runs only after the
                // toast.
                return;
            }
            catch (Exception ex) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.getApplicationContext(), decodeText(new char[] {}).intern(), 0).show();
            }
            final int endStep = branchState + 97;
            branchStateMirror = endStep % 128;
            final int parity = endStep % 2;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Decrypts the array two chars at a time with CharPairCipher and the static keys. The first
     * decoded char is read as the length of the text that follows, and that text is returned as a
     * String.
     */
    private static String decodeText(final char[] encoded) {
        try {
            final int entryStep = branchStateMirror + 23;
            branchState = entryStep % 128;
            final int entryParity = entryStep % 2;
            final char[] decoded = new char[encoded.length];
            final char[] pair = new char[2];
            // The loop reads encoded[i + 1], so the input length must be even or the last pass
            // indexes past the end.
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                pair[1] = encoded[i + 1];
                // decrypt works on the two-char buffer in place, so its results are copied out
                // before the next pair overwrites it.
                CharPairCipher.decrypt(pair, selectContentView.keyA, selectContentView.keyC, selectContentView.keyB, selectContentView.keyD);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
                final int loopStep = branchStateMirror + 25;
                branchState = loopStep % 128;
                final int loopParity = loopStep % 2;
            }
            // The first decoded char holds the length of the text that follows
            final char length = decoded[0];
            // The length must fit in the rest of the array, or the String constructor throws
            // IndexOutOfBoundsException. Example: with 6 decoded chars and a first char of 3,
            // indices 1 to 3 form the text and indices 4 and 5 are ignored.
            final String text = new String(decoded, 1, length);
            final int exitStep = branchStateMirror + 125;
            branchState = exitStep % 128;
            if (exitStep % 2 == 0) {
                // Deliberately throws an ArithmeticException
                final int quotient = 4 / 0;
            }
            return text;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * The cast to the generic T erases to Throwable, so any checked exception can be thrown
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(t) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Returns the superclass hashCode. Its only caller in this class is onClick.
     */
    private int superHashCode() {
        return super.hashCode();
    }
    
    static {
        // The counters start at branchState 1 and branchStateMirror at the default 0, which sets
        // the parities the first calls see.
        branchState = 1;
        keyA = '\u765e';
        keyB = '\ucf34';
        keyC = '\uba38';
        keyD = '\ua965';
    }
}
