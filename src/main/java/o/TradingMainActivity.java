/*
 * Holds the main trading screen's state, plus static accessors that other classes in the package
 * use to read or replace single fields of an activity. The constructor fills the five tab titles
 * and creates the pager adapter, the handler, the listener sets and the Runnable tasks. Every
 * accessor first sets one of the shared static counters flowState and flowStateAlt from the other,
 * reduced modulo 128. Most accessors then test the parity of that sum, and in some branches they
 * raise an exception instead of returning, after any field write has already happened.
 */
package o;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentPagerAdapter;
import com.torlavia.android.stock.model.StockplusTradeTradeData;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.util.tooltip.TooltipPopupWindow;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.ArrayList;
import java.util.HashSet;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

public class TradingMainActivity extends BaseActivity implements PagerSlidingTabStrip.PageListener,
        ActionHost.DefaultCallback, SecurityFirmManager.Listener, View.OnClickListener, TransKeyManager.CancelListener,
        TCPPacketDispatcher.PacketListener, ListDialogController.ItemListener,
        LegacyBridge.CancelAllListener, PagerSlidingTabStrip.TabListener, PagerSlidingTabStrip.TabClickListener,
        DialogBuilder.CancelListener {

    /**
     * Callback told whether a cancel-all ended in cancellation and which account it concerned;
     * implementations are held in cancelListeners.
     */
    public interface CancelAllListener {
        void onCancelAll(boolean cancelled, UserAccount account);
    }

    /**
     * Callback that receives a keyed value for an account; implementations are held in
     * sideChannelListeners.
     */
    public interface SideChannelListener {
        void onSideChannelEvent(UserAccount account, String key, Object value);
    }
    private static char[] keyChars;
    private static long keySeed;
    // Counters that drive the opaque branch checks in the methods below.
    static int flowState = 1;
    private static Toast toast;
    /**
     * Static, so one dialog slot is shared by every instance; getSharedDialog and setSharedDialog
     * read and replace it, and the static initializer starts it as null.
     */
    static AlertDialog sharedDialog;
    /**
     * Partner of flowState: each accessor assigns one counter as (other counter + a fixed odd
     * step) % 128, so both stay within 0..127.
     */
    static int flowStateAlt;
    public TextView headerTitleText;
    private ActionBarHelper actionBarHelper;
    private ImageView backButton;
    private ImageView homeButton;
    private DisplayMode displayMode;
    UserAccount userAccount;
    TooltipPopupWindow tooltip;
    private ConnectionHelper connectionHelper;
    private ItemResultReceiver resultReceiver;
    View contentView;
    private ExtraTaskBuilder taskBuilder;
    private String currentTag;
    Thread workerThread;
    private long lastActionTime;
    private TextView statusLabel;
    public SessionCallback sessionCallback;
    private TextView connectText;
    private ImageView disconnectIcon;
    public int pageIndex;
    private PagerSlidingTabStrip tabStrip;
    RecyclerConfig recyclerConfig;
    String title;
    TextView rootView;
    private TextView serviceLabel;
    private ImageView sessionIcon;
    private Object pendingResult;
    private TextView connectedLabel;
    private NetworkCallback.Listener networkListener;
    boolean connectionSuspended;
    private StockplusTradeTradeData tradeData;
    private long loadedAt;
    private String progressText;
    private long receivedAt;
    String result;
    private ImageView searchButton;
    private TextView sendLabel;
    private CommonMenuPopup menuPopup;
    private ImageView subscribeButton;
    private TextView writeLabel;
    /**
     * Final and filled only in the constructor, in the order of the five TabTitleProvider calls.
     */
    final ArrayList<String> tabTitles;
    private ViewHolderRegistry viewRegistry;
    /**
     * Opaque gray with red, green and blue all 159, fixed once at construction.
     */
    private final int highlightColor;
    /**
     * -1 means no tab chosen yet; lastTab and settingTabIndex start at the same -1.
     */
    private int selectedTab;
    private int connectedFlag;
    Handler handler;
    private FragmentPagerAdapter pagerAdapter;
    boolean isReady;
    public int lastTab;
    /**
     * HashSet storage means registering the same listener twice keeps a single entry;
     * packetListeners and cancelListeners behave the same way.
     */
    public HashSet<SideChannelListener> sideChannelListeners;
    public HashSet<TCPPacketDispatcher.PacketListener> packetListeners;
    public HashSet<CancelAllListener> cancelListeners;
    private Runnable pendingTask;
    Runnable refreshTask;
    private Runnable idleTask;
    private Runnable hideIndicatorTask;
    public int bannerState;
    public long lastUpdateTime;
    public int settingTabIndex;
    private boolean contextMenuShown;

    static {
        // initStaticData runs before sharedDialog is set, and any exception from it is rethrown,
        // so class initialization fails and the class cannot be used.
        try {
            initStaticData();
            sharedDialog = null;
        } catch (Exception e) {
            throw e;
        }
        // If flowState is still 1 here, i is 48, flowStateAlt becomes 48, and the even sum selects
        // 69, which skips the null-array read; an odd sum would raise NullPointerException.
        int i = flowState + 47;
        flowStateAlt = i % 128;
        if ((i % 2 != 0 ? 19 : 69) != 69) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Index 0 of tabTitles is the first provider title and index 4 the fifth; the pager adapter is
     * built from this activity and its support fragment manager during construction.
     */
    public TradingMainActivity() {
        ArrayList<String> list = new ArrayList<>();
        try {
            tabTitles = list;
            tabTitles.add(TabTitleProvider.firstTabTitle());
            tabTitles.add(TabTitleProvider.secondTabTitle());
            tabTitles.add(TabTitleProvider.thirdTabTitle());
            tabTitles.add(TabTitleProvider.fourthTabTitle());
            tabTitles.add(TabTitleProvider.fifthTabTitle());
            viewRegistry = new ViewHolderRegistry();
            highlightColor = Color.argb(255, 159, 159, 159);
            selectedTab = -1;
            connectedFlag = 0;
            // The no-argument Handler binds to the Looper of the thread that constructs the
            // activity, so Runnables posted to it run on that thread.
            handler = new Handler();
            pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
            isReady = true;
            lastTab = -1;
            sideChannelListeners = new HashSet<>();
            packetListeners = new HashSet<>();
            cancelListeners = new HashSet<>();
            pendingTask = new PendingTask(this);
            refreshTask = new RefreshTask(this);
            idleTask = new IdleTask();
            TradingMainActivity activity = this;
            // Captures the activity in a local so the anonymous Runnable can pass it to the static
            // helpers; when an indicator image exists, it sets visibility 8 (View.GONE) and then
            // calls onIndicatorHidden, otherwise it does nothing.
            hideIndicatorTask = new Runnable() {
                @Override
                public final void run() {
                    if (TradingMainActivity.indicatorImageOf(activity) != null) {
                        TradingMainActivity.indicatorImageOf(activity).setVisibility(8);
                        TradingMainActivity.onIndicatorHidden(activity);
                    }
                }
            };
            bannerState = 0;
            lastUpdateTime = 0L;
            settingTabIndex = -1;
            contextMenuShown = false;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores title on the activity and returns the same string; any Throwable is handed to
     * sneakyThrow and rethrown.
     */
    static String storeTitle(TradingMainActivity activity, String title) {
        try {
            int i;
            Exception e;
            try {
                // With flowState 1, i1 is 120, which is even, so i becomes 82 and no exception
                // follows.
                int i1 = flowState + 119;
                flowStateAlt = i1 % 128;
                i = i1 % 2 != 0 ? 4 : 82;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            activity.title = title;
            // An odd sum picks 4, and the division by zero then raises ArithmeticException, even
            // though the title was already stored.
            if (i != 82) {
                try {
                    int i1 = 9 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i1;
            try {
                i1 = flowStateAlt;
            } catch (Exception e1) {
                throw e1;
            }
            // For example, flowStateAlt 120 plus 59 gives 179, so flowState becomes 51.
            int i2 = i1 + 59;
            int i3 = i2 % 128;
            try {
                flowState = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i2 % 2;
            return title;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns userAccount. The two sums use the same flowState and odd steps, so they share
     * parity.
     */
    static UserAccount userAccountOf(TradingMainActivity activity) {
        int i = flowState + 3;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        UserAccount account = activity.userAccount;
        int i2 = flowState + 67;
        flowStateAlt = i2 % 128;
        // An even sum returns the account; an odd one divides by zero and raises
        // ArithmeticException. With flowState 1, i2 is 68, so the method returns.
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return account;
        }
        try {
            int i3 = 22 / 0;
            return account;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always clears connectedFlag and returns 0; the parity test has an empty body, so only
     * flowState changes besides the field.
     */
    static int resetConnectedFlag(TradingMainActivity activity) {
        int i = flowStateAlt + 107;
        flowState = i % 128;
        if (i % 2 == 0) {}
        activity.connectedFlag = 0;
        return 0;
    }

    /**
     * Stores the worker thread and returns it, rethrowing any Throwable through sneakyThrow.
     */
    static Thread storeWorkerThread(TradingMainActivity activity, Thread thread) {
        try {
            int i = flowStateAlt + 5;
            flowState = i % 128;
            Exception e;
            // When flowStateAlt + 5 is even, the thread is stored and then the division by zero
            // raises ArithmeticException; when it is odd, the thread is only stored.
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    activity.workerThread = thread;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i1 = 74 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                activity.workerThread = thread;
            }
            int i1;
            try {
                i1 = flowStateAlt;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 29;
            int i3 = i2 % 128;
            try {
                flowState = i3;
            } catch (Exception e1) {
                throw e1;
            }
            // An odd flowStateAlt + 29 returns; an even one calls superHashCode on a null
            // receiver, which raises NullPointerException.
            if ((i2 % 2 == 0 ? 12 : 70) != 12) {
                return thread;
            }
            try {
                ((TradingMainActivity) null).superHashCode();
                return thread;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes checkUpdateDialog before any check, so the field holds the new dialog even when the
     * later branch throws; an odd flowState + 29 raises NullPointerException, and an even one
     * returns the dialog.
     */
    static UpdateDialog storeCheckUpdateDialog(TradingMainActivity activity,
            UpdateDialog checkUpdateDialog) {
        int i = flowState + 47;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        activity.checkUpdateDialog = checkUpdateDialog;
        int i2 = flowState + 29;
        flowStateAlt = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((TradingMainActivity) null).superHashCode();
                return checkUpdateDialog;
            } catch (Throwable e) {
                throw e;
            }
        }
        return checkUpdateDialog;
    }

    /**
     * An odd flowState + 31 raises NullPointerException from the null-array read; an even one
     * returns serviceLabel.
     */
    static TextView serviceLabelOf(TradingMainActivity activity) {
        int i = flowState + 31;
        flowStateAlt = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        TextView label = activity.serviceLabel;
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return label;
    }

    /**
     * Returns updateCancel when flowState + 9 is even; an odd sum selects 54 and raises
     * NullPointerException.
     */
    static UpdateDialog.CancelListener updateCancelOf(TradingMainActivity activity) {
        int i = flowState + 113;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        UpdateDialog.CancelListener updateCancel = activity.updateCancel;
        int i2 = flowState + 9;
        flowStateAlt = i2 % 128;
        if ((i2 % 2 != 0 ? 54 : 35) != 54) {
            return updateCancel;
        }
        try {
            int length = ((Object[]) null).length;
            return updateCancel;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the same updateCancel field as updateCancelOf, but steps from flowStateAlt; an even
     * flowStateAlt + 117 raises NullPointerException, and an odd one returns the listener.
     */
    static UpdateDialog.CancelListener updateCancelListenerOf(TradingMainActivity activity) {
        int i = flowStateAlt + 53;
        flowState = i % 128;
        int i1 = i % 2;
        UpdateDialog.CancelListener updateCancel = activity.updateCancel;
        int i2 = flowStateAlt + 117;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((TradingMainActivity) null).superHashCode();
                return updateCancel;
            } catch (Throwable e) {
                throw e;
            }
        }
        return updateCancel;
    }

    /**
     * Calls applyDefaults on the activity exactly once in either branch, so the defaults are
     * applied even when an exception follows.
     */
    static void applyDefaultsOf(TradingMainActivity activity) {
        try {
            int i = flowStateAlt + 105;
            flowState = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            Exception e;
            // An even flowStateAlt + 105 calls applyDefaults and then raises NullPointerException;
            // an odd one just calls it.
            if ((i1 == 0 ? 0 : 1) != 1) {
                activity.applyDefaults();
                try {
                    ((TradingMainActivity) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                try {
                    activity.applyDefaults();
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            int i3;
            try {
                i3 = flowStateAlt;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i3 + 85;
            int i5 = i4 % 128;
            try {
                flowState = i5;
            } catch (Exception e1) {
                throw e1;
            }
            // i2 is 0 here, so an odd flowStateAlt + 85 returns normally and an even one raises
            // NullPointerException.
            if ((i4 % 2 != 0 ? 1 : i2) != 0) {
                return;
            }
            try {
                ((TradingMainActivity) null).superHashCode();
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An even flowState + 117 returns sharedDialog, which may be null; an odd one reads it and
     * then raises NullPointerException.
     */
    static AlertDialog getSharedDialog() {
        int i = flowState + 117;
        flowStateAlt = i % 128;
        AlertDialog dialog;
        if ((i % 2 != 0 ? 96 : 42) != 42) {
            dialog = TradingMainActivity.sharedDialog;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                dialog = TradingMainActivity.sharedDialog;
            } catch (Exception e) {
                throw e;
            }
        }
        return dialog;
    }

    /**
     * Clears connectionSuspended in both branches and returns false; an even flowStateAlt + 79
     * then divides by zero and raises ArithmeticException.
     */
    static boolean clearConnectionSuspended(TradingMainActivity activity) {
        int i = flowState + 51;
        flowStateAlt = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            activity.connectionSuspended = false;
        } else {
            try {
                activity.connectionSuspended = false;
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = flowStateAlt + 79;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 85 : 93) != 85) {
            return false;
        }
        try {
            int i2 = 30 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns rootView when flowState + 69 is even; an odd sum raises NullPointerException.
     */
    static TextView rootViewOf(TradingMainActivity activity) {
        int i = flowState + 93;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        TextView view = activity.rootView;
        int i2 = flowState + 69;
        flowStateAlt = i2 % 128;
        if ((i2 % 2 != 0 ? 27 : 80) != 27) {
            return view;
        }
        try {
            ((TradingMainActivity) null).superHashCode();
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces the static sharedDialog for every instance before the check; an odd flowState + 65
     * then raises NullPointerException, and an even one returns the dialog.
     */
    static AlertDialog setSharedDialog(AlertDialog dialog) {
        int i = flowState + 45;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        TradingMainActivity.sharedDialog = dialog;
        int i2 = flowState + 65;
        flowStateAlt = i2 % 128;
        if ((i2 % 2 != 0 ? 12 : 58) != 58) {
            try {
                int length = ((Object[]) null).length;
                return dialog;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dialog;
    }

    /**
     * Has no throwing branch and always returns contentView. The second step reads the flowState
     * just written, so flowStateAlt 48 gives flowState 75 and then flowStateAlt 104.
     */
    static View contentViewOf(TradingMainActivity activity) {
        try {
            int i = flowStateAlt + 27;
            flowState = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        View view = activity.contentView;
        int i = flowState + 29;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        return view;
    }

    /**
     * Stores the tooltip in both paths and returns it.
     */
    static TooltipPopupWindow storeTooltip(TradingMainActivity activity, TooltipPopupWindow window) {
        int state;
        try {
            state = TradingMainActivity.flowState;
        } catch (Exception e) {
            throw e;
        }
        int i = state + 63;
        int i1 = i % 128;
        try {
            flowStateAlt = i1;
            // An even flowState + 63 returns directly; an odd one stores the window and then
            // raises NullPointerException.
            if ((i % 2 != 0 ? 15 : 66) == 66) {
                activity.tooltip = window;
                return window;
            }
        } catch (Exception e) {
            throw e;
        }
        activity.tooltip = window;
        try {
            int length = ((Object[]) null).length;
            return window;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns result when flowStateAlt + 25 is odd; an even sum divides by zero and raises
     * ArithmeticException.
     */
    static String resultOf(TradingMainActivity activity) {
        int i = flowStateAlt + 47;
        flowState = i % 128;
        int i1 = i % 2;
        String value = activity.result;
        int i2 = flowStateAlt + 25;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int i3 = 33 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    static UpdateDialog.CancelListener updateForceCancelOf(TradingMainActivity activity) {
        int i = flowState + 69;
        flowStateAlt = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        UpdateDialog.CancelListener updateForceCancel;
        // An odd flowState + 69 reads updateForceCancel and then raises NullPointerException; an
        // even one only reads it.
        if ((i1 != 0 ? 0 : 1) != 1) {
            updateForceCancel = activity.updateForceCancel;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                updateForceCancel = activity.updateForceCancel;
            } catch (Exception e) {
                throw e;
            }
        }
        int i3 = flowStateAlt + 101;
        flowState = i3 % 128;
        // i2 is 1, so an even flowStateAlt + 101 divides by zero and raises ArithmeticException,
        // while an odd one returns the listener.
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i4 = 11 / 0;
                return updateForceCancel;
            } catch (Throwable e) {
                throw e;
            }
        }
        return updateForceCancel;
    }

    /**
     * Returns handler when flowState + 67 is even; an odd sum reads it and then divides by zero,
     * raising ArithmeticException.
     */
    static Handler handlerOf(TradingMainActivity activity) {
        int i = flowState + 67;
        flowStateAlt = i % 128;
        Handler value;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                value = activity.handler;
            } catch (Exception e) {
                throw e;
            }
        } else {
            value = activity.handler;
            try {
                int i1 = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }
}
