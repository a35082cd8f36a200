package app;

import o.BaseActivity;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import com.torlavia.trading.R;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.HashMap;
import java.util.HashSet;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.AlertController$RecycleListView;
import o.AlertDialog$Builder;
import o.AppCompatActivity;
import o.MediaSessionCompat$2;
import o.MediaSessionCompat$Callback;
import o.IndicatorListObserver;

/**
 * 메인 페이지 액티비티
 */
public class MainActivity extends BaseActivity implements
        PagerSlidingTabStrip.TabListener,
        ActionTextListener.Default,
        SecurityFirmManager.Listener,
        View.OnClickListener,
        TransKeyManager.KeyboardListener,
        TCPPacketDispatcher.PacketListener,
        AlertController$RecycleListView.INotificationSideChannel,
        MediaSessionCompat$2.cancelAll,
        PagerSlidingTabStrip.ScrollListener,
        PagerSlidingTabStrip.ActionListener,
        AlertDialog$Builder.cancel {

    // Counters that steer the opaque branches in the methods below.
    static int sequence = 1;
    /**
     * Both counters stay in 0..127 because each update is taken modulo 128; a sequence of 60 plus
     * 75 gives 135, leaving cursor at 7.
     */
    static int cursor;
    TradeItem tradeItem;
    private SearchPopupWindow searchPopup;
    private TextView textView;
    public MediaSessionCompat$Callback callback;
    PageController pageController;
    private CommonMenuPopup menuPopup;
    public HashSet<ItemListener> itemListeners;

    /**
     * Receives events for a trade item together with a strategy name and a command object.
     */
    public interface ItemListener {
        public void onEvent(TradeItem tradeItem, String strategy, Object cmd);
    }

    /**
     * Reports a change of item along with whether it is on the buy side.
     */
    public interface ItemCallback {
        public void onItemChanged(boolean isBuy, TradeItem codeInfo);
    }

    /**
     * 액션바 텍스트 업데이트
     */
    private void updateActionBar() {
        try {
            int next = sequence + 75;
            cursor = next % 128;
            // Both texts start empty, so a missing item, name or code clears the action bar views
            // instead of leaving earlier text.
            String title = "";
            String code = "";
            View view;
            boolean hasItem;
            if (next % 2 != 0) {
                view = getSupportActionBar().getCustomView();
                TradeItem item = tradeItem;
                int trap = 6 / 0;
                hasItem = item != null;
            } else {
                view = getSupportActionBar().getCustomView();
                hasItem = tradeItem != null;
            }

            if (hasItem) {
                if (tradeItem.name != null) {
                    next = sequence + 119;
                    cursor = next % 128;
                    title = tradeItem.name;
                }
                if (tradeItem.code != null) {
                    next = cursor + 31;
                    sequence = next % 128;
                    code = tradeItem.code;
                    if (next % 2 == 0) {
                        ((MainActivity) null).superHashCode();
                    }
                } else {
                    next = cursor + 25;
                    sequence = next % 128;
                }
            }

            TextView titleView = (TextView) view.findViewById(R.id.actionbar_title);
            // Either view may be absent from the custom action bar layout, so each is set only
            // when found.
            if (titleView != null) {
                titleView.setText(title);
            }

            TextView codeView = (TextView) view.findViewById(R.id.actionbar_code);
            if (codeView != null) {
                next = cursor + 23;
                sequence = next % 128;
                codeView.setText(code);
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so this method declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * 종목 검색
     *
     * @param code 검색어
     */
    public final void searchStock(String code) {
        int next = sequence + 13;
        cursor = next % 128;
        // A null or empty term ends the search without any lookup.
        if (TextUtils.isEmpty(code)) {
            next = cursor + 19;
            sequence = next % 128;
            if (next % 2 == 0) {
                int trap = 63 / 0;
            }
            return;
        }

        if (code.startsWith(decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 30,
                (char) (getApplicationInfo().targetSdkVersion - 29),
                getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 591).intern())) {
            // Terms with the decoded prefix go to the stock searcher; all others open the master
            // data search with the term as both arguments.
            StockSearcher.search(code, new IndicatorListObserver(this));
            return;
        }

        super.startSearchMasterDataActivity(code, code, this);
        next = sequence + 117;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
                return super.onKeyDown(keyCode, event);
            }
            if (Build.VERSION.SDK_INT != 10) {
                return super.onKeyDown(keyCode, event);
            }

            int next = cursor + 99;
            sequence = next % 128;
            boolean hasMainView;
            if (next % 2 == 0) {
                View mainView = findViewById(R.id.activity_main);
                int length = ((Object[]) null).length;
                hasMainView = mainView != null;
            } else {
                hasMainView = findViewById(R.id.activity_main) != null;
            }

            // Without the main layout there is no anchor for the popup, so the screen reports the
            // failure and closes, and the key counts as handled.
            if (!hasMainView) {
                next = sequence + 107;
                cursor = next % 128;
                showToastMessage(getString(R.string.stockplus_trade_get_fail_stock_info));
                finish();
                return true;
            }

            // The menu key toggles the popup: a missing or hidden popup is rebuilt and bound to
            // the current item, and a visible one is dismissed.
            if (menuPopup == null || !menuPopup.isShowing()) {
                menuPopup = new CommonMenuPopup(LayoutInflater.from(this).inflate(R.layout.stockplus_trade_popup_main_common, null), -2, -2);
                menuPopup.bind(this, tradeItem);
                Rect rect = new Rect();
                View window = getWindow().getDecorView();
                window.getWindowVisibleDisplayFrame(rect);

                // The popup's vertical offset is the visible frame's top plus the action bar
                // height, so it opens just under the action bar; a top of 48 and a bar of 112 give
                // a y of 160.
                int top = rect.top;

                menuPopup.showAtLocation((View) findViewById(R.id.activity_main),
                        Gravity.RIGHT | Gravity.TOP, 0, top + getSupportActionBar().getHeight());

                return true;
            }

            menuPopup.dismiss();

            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int next = sequence + 75;
        cursor = next % 128;
        if (next % 2 != 0) {
            // The menu is inflated before the superclass call so that the superclass sees the
            // added items.
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_main, menu);
            boolean r = super.onCreateOptionsMenu(menu);
            int trap = 63 / 0;
            return r;
        } else {
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_main, menu);
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (findViewById(R.id.activity_main) == null) {
                showToastMessage(getString(R.string.stockplus_trade_get_fail_stock_info));
                finish();
                return true;
            }

            if (item.getItemId() == R.id.menu_search) {
                AppCompatActivity tracker = AppCompatActivity.INotificationSideChannel();
                Page page = Page.MAIN;
                Category category = Category.MENU;
                Event trackEvent = Event.SEARCH;
                HashMap<String, Object> params = new HashMap<>();
                if (trackEvent != null) {
                    tracker.INotificationSideChannel(page, category, trackEvent.toString(), null, params);
                } else {
                    tracker.INotificationSideChannel(page, category, null, null, params);
                }

                Object instance = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(instance, null);
                } catch (Throwable e) {
                    // Reflective invocation wraps the target's exception, so its cause is thrown
                    // where present and the caller sees the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The master data screen is opened for the firm held by the manager fetched above.
                MasterDataLauncher.startMasterData(this, manager.firm);

            } else if (item.getItemId() == R.id.menu_overflow) {
                int next = cursor + 107;
                sequence = next % 128;
                // Choosing overflow while the popup is showing only dismisses it and consumes the
                // selection.
                if (menuPopup != null) {
                    next = sequence + 101;
                    cursor = next % 128;
                    if (menuPopup.isShowing()) {
                        menuPopup.dismiss();

                        return true;
                    }
                }

                String serviceName = decodeString(getPackageName().length() - 3,
                        (char) (getPackageName().length() + 56652),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 593).intern();
                View view = ((LayoutInflater) getSystemService(serviceName)).inflate(R.layout.stockplus_trade_popup_main_common, null);

                // A fresh popup is built on each opening, so it is always bound to the current
                // item.
                menuPopup = new CommonMenuPopup(view, -2, -2);
                menuPopup.bind(this, tradeItem);
                Rect rect = new Rect();
                View window = getWindow().getDecorView();

                window.getWindowVisibleDisplayFrame(rect);

                int top = rect.top;

                menuPopup.showAtLocation((View) findViewById(R.id.activity_main),
                        Gravity.RIGHT | Gravity.TOP, 0, top + getSupportActionBar().getHeight());
                next = sequence + 69;
                cursor = next % 128;
            }

            // Search and overflow selections that reach here still return the superclass result
            // rather than true.
            return super.onOptionsItemSelected(item);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the search popup first, then the menu popup, and only when neither is
            // showing does it reach the superclass; each dismissal consumes the press.
            if (searchPopup != null) {
                int next = cursor + 7;
                sequence = next % 128;
                boolean showing;
                if (next % 2 != 0) {
                    showing = searchPopup.isShowing();
                } else {
                    showing = searchPopup.isShowing();
                    int length = ((Object[]) null).length;
                }
                if (showing) {
                    searchPopup.dismiss();

                    return;
                }
            }

            if (menuPopup != null) {
                int next = sequence + 69;
                cursor = next % 128;
                if (next % 2 != 0) {
                    boolean showing = menuPopup.isShowing();
                    int length = ((Object[]) null).length;
                    if (showing) {
                        menuPopup.dismiss();
                        return;
                    }
                } else if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    return;
                }
            }

            super.onBackPressed();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** The clicks and messages this page listens to are handled in code that is not in this tree. */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onNotification(String name, Object data) {
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private static String decodeString(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded");
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
