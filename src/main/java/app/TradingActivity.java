/*
 * Trading screen that keeps the selected row id across recreation and reacts to packets from the
 * TCP dispatcher by their name. The id lives in a State holder: reload stores it and recreates the
 * activity, onSaveInstanceState writes it to the bundle, and the new instance's onCreate reads it
 * back. In onPacketReceived, one packet name broadcasts a text (a resource string, or the server's
 * text when present) and posts a dialog with it to the screen's handler. Another name hands the
 * packet's message object to showServerMessage, which posts a notification or shows a dialog
 * depending on its code; unless that returns true and alerts are enabled, the packet then goes to
 * every registered packet listener. Packet fields, the firm manager and the notification context
 * are all reached by reflection on classes that ClassResolver returns, and any throwable from
 * those calls leaves through rethrow without being wrapped.
 */
package app;

import o.MessageSender;

import o.TradeItem;
import common.HgStateMonitor;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.HashSet;
import java.util.Iterator;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

/**
 * The screen registers itself as the listener for its tabs, the state monitor, the firm manager,
 * the key manager, the packet dispatcher and its dialogs. Incoming packets are handled in
 * onPacketReceived, which decides by the packet name what to do.
 */
public class TradingActivity extends TradeActivity implements PagerSlidingTabStrip.OnTabClickListener,
        HgStateMonitor.Listener, SecurityFirmManager.Listener, View.OnClickListener, TransKeyManager.Listener,
        TCPPacketDispatcher.PacketListener, SelectionDialog.Listener,
        MessageSender.Callback, PagerSlidingTabStrip.OnTabSelectedListener, PagerSlidingTabStrip.OnTabReselectedListener,
        DialogHelper.Listener {
    public int currentMode;
    public int currentIndex;
    public SessionCallback sessionCallback;
    /**
     * Built in the constructor. Because this is a HashSet, adding the same listener twice keeps
     * one entry, and listeners are called in no fixed order.
     */
    public HashSet<AccountPacketListener> accountPacketListeners;
    /**
     * Iterated by handleResult and by onPacketReceived. A listener that adds or removes entries
     * while being called makes the HashSet iterator fail with ConcurrentModificationException.
     */
    public HashSet<TCPPacketDispatcher.PacketListener> packetListeners;
    /** The pages told when their tab is selected, and those that hear of the connection's notifications. */
    public final HashSet<TabListener> tabListeners = new HashSet<>();
    public final HashSet<TCPPacketDispatcher.Listener> dispatcherListeners = new HashSet<>();
    /** The screen's order price field (null: the screen has none). */
    public TextView priceInput;
    Runnable run;
    // Counters stepped through the control flow to pick between equivalent branches.
    static int flowState = 1;
    /**
     * Paired with flowState. Each step reads one counter, adds a constant and stores the sum
     * modulo 128 in the other, so both stay in 0..127 after the first step. For example, flowSeed
     * 0 plus 107 gives flowState 107, which is odd. Both counters are static and are shared by
     * every instance of the screen.
     */
    static int flowSeed;
    /** The row the screen shows; an error dialog reloads the screen with its id. */
    final State state = new State();

    /**
     * A mutable holder owned by one activity instance. A selectedId of null means no row.
     * Recreation builds a fresh State, so the id survives only through the saved bundle.
     */
    public static final class State {
        public Object selected;
        public Long selectedId;
    }

    /**
     * Returns the live holder rather than a copy, so a caller that writes selectedId through it
     * changes what onSaveInstanceState will save.
     */
    public static State stateOf(TradingActivity activity) {
        return activity.state;
    }

    /** Shows the screen again for the given row id (null for none). */
    public static void reload(TradingActivity activity, Long id) {
        // The id must be set before recreate. The old instance saves it in onSaveInstanceState,
        // and the new instance, whose State starts empty, restores it in onCreate. A null id is
        // not saved, so the new screen starts with none.
        activity.state.selectedId = id;
        activity.recreate();
    }

    private static final String STATE_SELECTED_ID = "selectedId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The containsKey test is needed because Bundle.getLong returns 0 for a missing key;
        // without it, "no row" would come back as row 0 instead of null. The id is restored before
        // super.onCreate runs, so anything reached from there already sees it.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SELECTED_ID)) {
            state.selectedId = savedInstanceState.getLong(STATE_SELECTED_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null id is left out of the bundle, so an absent key stands for null when onCreate
        // reads it back.
        if (state.selectedId != null) {
            outState.putLong(STATE_SELECTED_ID, state.selectedId);
        }
    }

    /** Hands a request's answer under its name to the packet listeners, as a received packet. */
    public static void handleResult(TradingActivity activity, String name, Object value) throws IllegalAccessException, NoSuchFieldException {
        // The name and value are passed through unchanged to each listener. The declared
        // reflective exceptions are those of onPacketReceived and come straight out of whichever
        // listener throws first; the remaining listeners are then skipped.
        for (TCPPacketDispatcher.PacketListener listener : activity.packetListeners) {
            listener.onPacketReceived(name, value);
        }
    }

    /** Sets the screen's worker thread; the maintenance check's observer clears it (null) once it has run. */
    public static void setPendingThread(TradingActivity activity, Thread thread) {
        activity.workerThread = thread;
    }

    /**
     * The step after a passed maintenance check: the app-update check, as TradeLinkActivity takes it
     * (startUpdateCheck). The checker's app type is a hidden string, so it stops there.
     */
    public static void proceed(TradingActivity activity) {
        new com.torlavia.trading.util.UpdateChecker(activity, null, hiddenAppType()).checkUpdate();
    }

    /** The step before the server-info retry (ServerInfoRetryListener): not in this tree. */
    public static void prepareRetry(TradingActivity activity) {
    }

    private static String hiddenAppType() {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    /**
     * Only the two non-final sets are built here; tabListeners and dispatcherListeners are created
     * at their declarations.
     */
    public TradingActivity() {
        this.accountPacketListeners = new HashSet<>();
        this.packetListeners = new HashSet<>();
    }

    // The key table of the hub's strings is not in this build.
    static String decodeString(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at each call site, so checked
        // exceptions pass out without being declared or wrapped. The method never returns; its
        // RuntimeException return type only lets callers write "throw rethrow(x)" so the compiler
        // sees that the path ends.
        throw (T) thrown;
    }

    // Shows the message carried by a packet: code 8001 as a notification, 8000 and 9999 as a dialog.
    // Returns true only for code 9999.
    private boolean showServerMessage(Object message) {
        try {
            // Every field and method lookup on the message goes through ClassResolver.resolve with
            // the same arguments, so the class is resolved anew on each access. The code read here
            // decides the path: 7000 returns false at once, 8001 posts a notification and returns
            // false, 8000 shows a dialog and returns false, and 9999 shows a dialog and returns
            // true.
            int code = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify")
                    .getInt(message);
            if (code != 8000) {
                if (code == 8001) {
                    // The text field must be non-null and non-empty. A null or empty text posts
                    // nothing, but an 8001 message still ends in the branch below. The comparison
                    // against 34 and 13 is only a null test.
                    if ((((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                            .getField("INotificationSideChannel").get(message) != null ? 34 : 13) != 13
                            && ((String) ((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                            .getField("INotificationSideChannel").get(message)).length() > 0) {
                        // The system service name is built by decodeString from resource and
                        // package values, and the result is cast to NotificationManager.
                        NotificationManager systemService = (NotificationManager) getSystemService(decodeString(getResources()
                                .getString(2131820602).substring(0, 14).codePointAt(5) - 51000, (char) (getResources()
                                .getString(2131820602).substring(0, 14).length() - 14), getPackageName().codePointAt(9) + 985).intern());
                        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, combined with
                        // FLAG_IMMUTABLE. The wrapped Intent is empty, so tapping the notification
                        // sends a broadcast with no action or extras.
                        PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        // From API 26 on, a notification needs a channel, so that path creates
                        // one. Older releases take the else path, where sound and vibration are
                        // set on the notification itself.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // A context is obtained by reading a static field of a resolved class
                            // and invoking a no-arg method on it. The same lookup runs four times,
                            // for the channel id, the description, the builder and the builder's
                            // channel id. Because both ids are that context's package name, the
                            // notification targets the channel created here.
                            Object idInstance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            Context idContext;
                            try {
                                idContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("INotificationSideChannel", null).invoke(idInstance, null);
                            } catch (Throwable e) {
                                // Method.invoke wraps whatever the called method throws, so the
                                // cause is rethrown to surface the original failure. An error
                                // raised by reflection itself has no cause and is rethrown as it
                                // is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String packageName = idContext.getPackageName();
                            String channelName = decodeString(getApplicationInfo().targetSdkVersion - 19,
                                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 43543),
                                    getApplicationInfo().targetSdkVersion + 1085).intern();
                            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. The
                            // channel's display name is built by decodeString.
                            NotificationChannel notificationChannel = new NotificationChannel(packageName, channelName, 3);
                            Object descriptionInstance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            Context descriptionContext;
                            try {
                                descriptionContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("INotificationSideChannel", null).invoke(descriptionInstance, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            notificationChannel.setDescription(descriptionContext.getString(com.torlavia.trading.R.string.stockplus_trade_app_name));
                            notificationChannel.enableLights(true);
                            notificationChannel.enableVibration(true);
                            // The pattern alternates wait and vibrate times in milliseconds: no
                            // delay, then 100 on, 200 off, 300 on and 400 off.
                            notificationChannel.setVibrationPattern(new long[]{0, 100, 200, 300, 400});
                            // This runs for every 8001 message. Creating a channel whose id
                            // already exists does not make a second channel; the system only
                            // updates the existing one's name and description.
                            systemService.createNotificationChannel(notificationChannel);
                            Object builderInstance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            Context builderContext;
                            try {
                                builderContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("INotificationSideChannel", null).invoke(builderInstance, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object channelInstance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            Context channelContext;
                            try {
                                channelContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("INotificationSideChannel", null).invoke(channelInstance, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String channelId = channelContext.getPackageName();
                            Notification notification = new Notification.Builder(builderContext, channelId).setContentTitle(decodeString(getResources().getString(2131820604).substring(0, 21).length() - 19, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 848), getResources().getString(2131820602).substring(0, 14).codePointAt(13) + 790).intern()).setContentText((CharSequence) ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("INotificationSideChannel").get(message)).setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti).setAutoCancel(true).setContentIntent(broadcast).build();
                            // The notification id is the code re-read from the message, which is
                            // 8001 on this path. Each new server notification therefore replaces
                            // the previous one instead of stacking.
                            systemService.notify(((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(message), notification);
                        } else {
                            // Type 2 for RingtoneManager.getDefaultUri is TYPE_NOTIFICATION, the
                            // default notification sound.
                            systemService.notify(((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(message), new NotificationCompat.Builder(this).setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti).setAutoCancel(true).setContentTitle(decodeString(getResources().getString(2131820609).substring(9, 10).length() + 1, (char) (getApplicationInfo().targetSdkVersion + 851), getPackageName().length() + 818).intern()).setContentText((CharSequence) ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("INotificationSideChannel").get(message)).setSound(RingtoneManager.getDefaultUri(2)).setVibrate(new long[]{0, 100, 200, 300, 400}).setContentIntent(broadcast).build());
                        }
                    }
                    // flowState is stepped from flowSeed, and an odd sum returns false here. For
                    // example, flowSeed 0 gives 107. The 8001 case never goes on to the dialog
                    // code below.
                    int next = flowSeed + 107;
                    flowState = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 0) {
                        return false;
                    }
                    try {
                        int trap = 33 / 0;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Codes other than 8000, 8001 and 9999 return false without showing anything.
                if (code != 9999) {
                    return false;
                }
            }
            // Both 8000 and 9999 reach this point. The dialog appears only when the text field is
            // non-null and non-empty, which is the same test the 8001 notification uses.
            if ((((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                    .getField("INotificationSideChannel").get(message) != null ? 1 : 0) == 1) {
                int next = flowState + 107;
                flowSeed = next % 128;
                int parity = next % 2;
                if (((String) ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("INotificationSideChannel").get(message)).length() > 0) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    StringBuilder sb = new StringBuilder();
                    // The title starts with a text built by decodeString, and the firm's name is
                    // appended to it below.
                    sb.append(decodeString(getApplicationInfo().targetSdkVersion - 25, (char) (getPackageName().codePointAt(17) - 103), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 1092).intern());
                    // The SecurityFirmManager is taken from a static field of a resolved class and
                    // a no-arg method on it, with the same cause unwrapping as the context
                    // lookups.
                    Object managerInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", null).invoke(managerInstance, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The dialog belongs to this activity. Its message is the packet text, read
                    // once more from the message.
                    builder.setTitle(sb.append(manager.firm.name).toString()).setMessage((CharSequence) ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("INotificationSideChannel").get(message)).show();
                }
            }
            // The code is read again here. 8000 returns false after its dialog, while 9999 falls
            // through and returns true.
            if ((((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(message) == 8000 ? 1 : 0) != 0) {
                int next = flowState + 23;
                flowSeed = next % 128;
                int parity = next % 2;
                return false;
            }
            int next = flowSeed + 7;
            flowState = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** A page of the screen's tabs, told when its tab is selected. */
    public interface TabListener {
        void onTabSelected();
    }

    /** Lays the screen out again once a page has changed which of its views show. */
    public void refreshLayout() {
        // requestLayout on the decor view schedules a new measure and layout pass for the whole
        // window, so views whose visibility changed are placed again.
        getWindow().getDecorView().requestLayout();
    }

    /**
     * A callback that receives the account a packet belongs to, together with the packet's name
     * and body. The accountPacketListeners set holds these.
     */
    public interface AccountPacketListener {
        void onAccountPacket(TradeItem account, String name, Object packet);
    }

    /**
     * A callback told whether an account operation succeeded, along with the account it concerns.
     */
    public interface AccountStateListener {
        void onAccountStateChanged(boolean success, TradeItem account);
    }

    @Override
    public void onPacketReceived(String name, Object packet) throws IllegalAccessException, NoSuchFieldException {
        try {
            // The name is compared with a text built by decodeString; the comparison against 28
            // and 17 is only an equality test. A match takes this path and returns without
            // reaching the second name check.
            if ((decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 24, (char) (getResources().getString(2131821070).substring(10, 11).length() - 1), getPackageName().length() + 1110).intern().equals(name) ? 28 : 17) != 17) {
                // This resource string is the default text. It is replaced below only when the
                // packet carries a non-empty text of its own.
                String string = getString(com.torlavia.trading.R.string.stockplus_trade_login_overlap);
                // If the server text is empty, "break lookup" keeps the default. If a reflective
                // read fails, "break attempt" also falls through to the broadcast with the
                // default. Only a successful second read replaces the string.
                lookup: {
                    attempt: {
                        Exception lookupError;
                        try {
                            // The path through the packet is the "cancel" field, then the
                            // "onProgressUpdate" field of that object, then the "cancelAll" text.
                            Object header = ((Class) ClassResolver.resolve(6, 2239, '\0'))
                                    .getField("cancel").get(packet);
                            Object body = ((Class) ClassResolver.resolve(19, 2174, '\0'))
                                    .getField("onProgressUpdate").get(header);
                            if ((!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(12, 2705, '\0'))
                                    .getField("cancelAll").get(body)) ? 1 : 0) != 1) {
                                break lookup;
                            }
                        } catch (Exception error) {
                            lookupError = error;
                            break attempt;
                        }
                        int next = flowSeed + 55;
                        flowState = next % 128;
                        int parity = next % 2;
                        try {
                            Object header = ((Class) ClassResolver.resolve(6, 2239, '\0'))
                                    .getField("cancel").get(packet);
                            Object body = ((Class) ClassResolver.resolve(19, 2174, '\0'))
                                    .getField("onProgressUpdate").get(header);
                            string = (String) ((Class) ClassResolver.resolve(12, 2705, '\0'))
                                    .getField("cancelAll").get(body);
                        } catch (Exception error) {
                            lookupError = error;
                        }
                    }
                }
                // The broadcast's action and extra key are both built by decodeString, and the
                // extra's value is the chosen text. Other components receive this text whether or
                // not the dialog is shown later.
                Intent intent = new Intent(decodeString(getApplicationInfo().targetSdkVersion - 3, (char) (getResources().getString(2131821070).substring(10, 11).length() - 1), getResources().getString(2131820604).substring(0, 21).length() + 1115).intern());
                intent.putExtra(decodeString(getPackageName().length() + 8, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 49876).intern(), string);
                sendBroadcast(intent);
                TradingActivity activity = this;
                final String message = string;
                // The dialog is posted to the screen's handler, so it runs later on that handler's
                // thread. The runnable captures the text and this activity.
                this.handler.post(new Runnable() {
                    private static int localSeed;
                    private static byte[] byteTable;
                    private static int indexKey = -1506024276;
                    private static int charKey = 743184584;
                    private static int lengthKey = 22445;
                    private static int localState = 1;
                    private static short[] shortTable = {3028, 3733, 0, 0};

                    @Override
                    public final void run() {
                        try {
                            int next = localState + 51;
                            localSeed = next % 128;
                            int parity = next % 2;
                            Exception failure;
                            showDialog: {
                                skip: {
                                    boolean finishing;
                                    try {
                                        // A finishing activity gets no dialog: "break skip" leads
                                        // to the return path below. An activity that is not
                                        // finishing jumps to the dialog code through "break
                                        // showDialog".
                                        if ((parity != 0 ? 0 : 1) != 0) {
                                            if (activity.isFinishing()) {
                                                break skip;
                                            }
                                            break showDialog;
                                        }
                                        finishing = activity.isFinishing();
                                    } catch (Exception error) {
                                        // An exception while checking isFinishing ends the
                                        // runnable quietly, without showing anything.
                                        failure = error;
                                        return;
                                    }
                                    try {
                                        try {
                                            int trap = 7 / 0;
                                        } catch (Exception error) {
                                            failure = error;
                                            return;
                                        }
                                    } catch (Throwable error) {
                                        throw error;
                                    }
                                    if (!finishing) {
                                        break showDialog;
                                    }
                                }
                                int step = localSeed + 7;
                                localState = step % 128;
                                if ((step % 2 == 0 ? 86 : 21) != 86) {
                                    return;
                                }
                                try {
                                    int length = ((Object[]) null).length;
                                    return;
                                } catch (Throwable error) {
                                    throw error;
                                }
                            }
                            try {
                                TradingActivity target = activity;
                                // A static method of a resolved class is called with this activity
                                // and its class name, and its Boolean result decides whether the
                                // dialog appears. The args array is filled in the order of the
                                // Context and String parameter types.
                                String className = activity.getClass().getName();
                                boolean shouldShow;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = className;
                                    args[0] = target;
                                    shouldShow = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                            .getMethod("cancelAll", Context.class, String.class).invoke(null, args);
                                } catch (Throwable error) {
                                    // Unwraps invoke's exception the same way as the other
                                    // reflective calls.
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                if (shouldShow) {
                                    // The title and button text come from decode. A positive
                                    // button with a null listener just dismisses the dialog.
                                    new android.app.AlertDialog.Builder(activity).setTitle(decode(-743134076, (short) -52, (byte) -48, -22443, 1506024276).intern()).setMessage(message).setPositiveButton(decode(-743129715, (short) 69, (byte) -7, -22443, 1506024277).intern(), null).show();
                                }
                                return;
                            } catch (Exception error) {
                                // An Exception raised while deciding or showing, including an
                                // unwrapped cause, is caught here and the runnable returns
                                // normally. Errors go on to the outer catch.
                                failure = error;
                            }
                        } catch (Throwable thrown) {
                            // Throwables that are not Exceptions, such as an Error rethrown as a
                            // cause, leave the runnable unchanged through the anonymous class's
                            // own rethrow.
                            throw rethrow(thrown);
                        }
                    }

                    // Decodes a string from the key tables.
                    private static String decode(int first, short offset, byte key, int lengthSeed, int position) {
                        StringBuilder sb = new StringBuilder();
                        // The string's length is lengthSeed plus lengthKey. A sum of -1 means the
                        // length is instead read from byteTable, or from shortTable when byteTable
                        // is null.
                        int length = lengthSeed + lengthKey;
                        int extra = 0;
                        int count = 1;
                        int fromTable;
                        if (length == -1) {
                            int next = localState + 11;
                            localSeed = next % 128;
                            if (next % 2 != 0) {}
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            if ((byteTable != null ? 1 : 0) != 0) {
                                int value;
                                pick: {
                                    shifted: {
                                        byte[] table;
                                        try {
                                            int next = localSeed + 19;
                                            localState = next % 128;
                                            if (next % 2 == 0) {
                                                break shifted;
                                            }
                                            table = byteTable;
                                        } catch (Exception error) {
                                            throw error;
                                        }
                                        int base;
                                        try {
                                            base = indexKey;
                                        } catch (Exception error) {
                                            throw error;
                                        }
                                        value = table[base + position] + lengthKey;
                                        break pick;
                                    }
                                    value = byteTable[indexKey + position] << lengthKey;
                                }
                                length = (byte) value;
                            } else {
                                length = (short) (shortTable[indexKey + position] + lengthKey);
                            }
                        }
                        // When the length is zero or negative, the loop is skipped and an empty
                        // string is returned.
                        if (length > 0) {
                            int next = localSeed + 69;
                            localState = next % 128;
                            int index;
                            if (next % 2 == 0) {
                                index = (position >>> length) + 4 >> indexKey;
                                if (fromTable != 0) {
                                    extra = 1;
                                }
                            } else {
                                int start = position + length - 2;
                                int base;
                                try {
                                    base = indexKey;
                                } catch (Exception error) {
                                    throw error;
                                }
                                index = start + base;
                                if (fromTable != 0) {
                                    extra = 1;
                                }
                            }
                            int current = index + extra;
                            // The first character is first plus charKey. Each later character adds
                            // the current table entry plus offset, XORed with key, to the previous
                            // one, and the index moves one entry backwards each time.
                            char c = (char) (first + charKey);
                            sb.append(c);
                            for (; count < length; count++) {
                                int step = localState + 85;
                                localSeed = step % 128;
                                int parity = step % 2;
                                int nextIndex;
                                short delta;
                                // byteTable takes precedence when it is set; otherwise the entries
                                // come from shortTable.
                                if ((byteTable != null ? 81 : 30) != 30) {
                                    byte[] table = byteTable;
                                    nextIndex = current - 1;
                                    delta = (byte) (table[current] + offset);
                                } else {
                                    short[] table = shortTable;
                                    nextIndex = current - 1;
                                    delta = (short) (table[current] + offset);
                                }
                                c += delta ^ key;
                                current = nextIndex;
                                sb.append(c);
                            }
                        }
                        return sb.toString();
                    }

                    // Same unchecked rethrow as the outer class, so run can pass checked
                    // throwables out.
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                // Returning here keeps a packet that matched the first name from also being tested
                // against the second.
                return;
            }
            // This is the second handled name, again built by decodeString and compared through a
            // character ternary that is only an equality test.
            if ((decodeString(getPackageName().codePointAt(3) - 38, (char) (getPackageName().length() - 18), getResources().getString(2131821070).substring(10, 11).length() + 1161).intern().equals(name) ? 'b' : 29) != 29) {
                // The packet's "INotificationSideChannel$Default" field is the message passed to
                // showServerMessage. A true result, which comes only with code 9999, ends the
                // handling without forwarding the packet.
                if (showServerMessage(((Class) ClassResolver.resolve(6, 2239, '\0')).getField("INotificationSideChannel$Default").get(packet))) {
                    int next = flowSeed + 73;
                    flowState = next % 128;
                    if ((next % 2 == 0 ? 'A' : '5') != '5') {
                        ((TradingActivity) null).superHashCode();
                        return;
                    }
                    return;
                }
                AlertSettingsHolder.Settings settings = AlertSettingsHolder.settings;
                // When alerts are disabled, the packet is not forwarded, even though any
                // notification or dialog has already been shown.
                if (!AlertSettingsHolder.Settings.isEnabled()) {
                    return;
                }
                Object header = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(packet);
                // A header whose "onConnectionSuspended" field is null is also not forwarded.
                if (((Class) ClassResolver.resolve(19, 2174, '\0')).getField("onConnectionSuspended").get(header) == null) {
                    return;
                }
                // Each packet listener receives the same name and the whole packet, not just the
                // message object. For example, an 8000 message shows its dialog and is then
                // forwarded here.
                Iterator<TCPPacketDispatcher.PacketListener> it = this.packetListeners.iterator();
                while ((it.hasNext() ? '.' : 'T') != 'T') {
                    it.next().onPacketReceived(name, packet);
                }
            }
            int next = flowSeed + 25;
            flowState = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Pages call this once the order kind (cash or credit) changed; the screen redraws its order info in code that is not in this tree. */
    public void refreshOrderInfo() {
    }

    // Whether orders may be placed now: the code that decides it is not in this tree.
    boolean isOrderEnabled() {
        return false;
    }
}
