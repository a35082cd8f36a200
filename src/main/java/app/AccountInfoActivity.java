/*
 * Handles the account info screen's interaction: tab-strip scroll direction toggles the left and
 * right arrow images, and clicks on the action bar title, the search button and the account
 * password field open a popup, a search screen or a secure keypad. Manager objects are reached by
 * reflection, by reading the static field "cancelAll" of a class from ClassResolver and invoking
 * named methods on it. The keypad opened from the password field reports back through
 * onTransKeyResult, which reloads the account info. Each handler also advances the static
 * stateSeed/stateCounter pair, so instances share them.
 */
package app;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import o.AlertDialogBuilder;
import core.EventTracker;
import o.MessageSender;
import o.MediaSessionCompat$Callback;

/**
 * 계좌정보 화면에 대한 액티비티
 */
public class AccountInfoActivity extends BaseActivity
        implements PagerSlidingTabStrip.OnTabClickListener, MenuHandler.Callback, SecurityFirmManager.Callback, View.OnClickListener, TransKeyManager.ResultListener, TCPPacketDispatcher.PacketListener,
        AlertController$RecycleListView.INotificationSideChannel, MessageSender.Listener, PagerSlidingTabStrip.OnScrollDirectionListener, PagerSlidingTabStrip.OnTabReselectedListener, AlertDialogBuilder.SearchCallback {
    /**
     * Callback receiving whether authentication ended in error and which AuthType it concerned.
     */
    public interface AuthResultListener {
        void onAuthResult(boolean boolError, AuthType authType);
    }

    /**
     * Callback receiving an AuthType, an error code string and an extra object describing a
     * failure.
     */
    public interface ErrorListener {
        void onError(AuthType type, String errorCode, Object etc);
    }

    public int currentIndex;
    /**
     * When true, a password-field click whose lock check returns true does nothing at all.
     */
    boolean accountLocked;
    public MediaSessionCompat$Callback callback;

    /**
     * Created on the first title click and reused by later clicks, so its action bar height is
     * captured only once.
     */
    private TitlePopup tooltip;
    /**
     * Arrow indicators whose selected state mirrors the scroll direction reported by the tab
     * strip.
     */
    private ImageView leftTab;
    private ImageView rightTab;
    public HashSet<ErrorListener> listeners;

    private String pendingEvent;

    /**
     * Anchor the title popup is shown against.
     */
    View anchorView;

    /**
     * Maps the reported direction onto the arrows: RIGHT selects only the right arrow, LEFT
     * selects only the left, BOTH falls out of the switch and selects both, and any other value
     * returns without change.
     */
    @Override
    public final void onScrollDirectionChanged(PagerSlidingTabStrip.DIRECTION direction) {
        // With stateCounter 0, next is 45 and stateSeed becomes 45; 45 is odd, so the switch on
        // the enum constant runs.
        int next = stateCounter + 45;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            switch (direction) {
                case RIGHT:
                    leftTab.setSelected(false);
                    rightTab.setSelected(true);
                    return;
                case LEFT:
                    leftTab.setSelected(true);
                    rightTab.setSelected(false);
                    return;
                case BOTH:
                    break;
                default:
                    return;
            }
        } else {
            int ordinal = direction.ordinal();
            ((AccountInfoActivity) null).superHashCode();
            switch (ordinal) {
                case 0:
                    leftTab.setSelected(false);
                    rightTab.setSelected(true);
                    return;
                case 1:
                    leftTab.setSelected(true);
                    rightTab.setSelected(false);
                    return;
                case 2:
                    break;
                default:
                    return;
            }
        }
        // Reached only for BOTH, which scrolls either way, so both arrows are shown selected.
        leftTab.setSelected(true);
        rightTab.setSelected(true);
        // With stateSeed 45, after is 140 and stateCounter becomes 12; only this BOTH path updates
        // it on the way out.
        int after = stateSeed + 95;
        stateCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * 액션바 제목, 검색 버튼, 계좌 비밀번호 입력 영역의 클릭을 처리한다.
     *
     * @param view Event 가 발생한 View 객체
     */
    @Override
    public void onClick(View view) {
        // Any Throwable, including the checked exceptions of reflective lookup and invoke, is
        // caught below and rethrown through rethrow so onClick can keep its undeclared signature.
        try {
            if (view.getId() == com.torlavia.trading.R.id.actionbar_layout_title) {
                // Built with the current action bar height, a StringCallback for this activity and
                // the ACCOUNT_INFO page.
                if (tooltip == null)
                    tooltip = TitlePopup.create(this, getSupportActionBar().getHeight(), new StringCallback(this), Page.ACCOUNT_INFO);

                tooltip.show(this, anchorView);
            } else if (view.getId() == com.torlavia.trading.R.id.actionbar_search) {
                // With stateCounter 12, next is 27 and stateSeed becomes 27.
                int next = stateCounter + 15;
                stateSeed = next % 128;
                int parity = next % 2;
                // 리플렉션으로 보안사 관리자를 가져온다.
                Object app = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager firmManager;
                try {
                    // The "setDefaultImpl" method on the static app object yields the
                    // SecurityFirmManager whose current firm drives the search.
                    firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(app);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown inside the target in
                    // InvocationTargetException, so its cause is rethrown to surface the original
                    // error; when there is no cause, the failure came from the reflective call
                    // itself and is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Opens the search screen for the firm currently selected in the manager.
                SearchLauncher.start(this, firmManager.currentFirm);
            } else if (view.getId() == com.torlavia.trading.R.id.view_main_account_info_security_company_imageview) {
                // 보안사 이미지 클릭은 처리하지 않는다.
            } else {
                // Password field clicks branch on the boolean returned by "search" on the object
                // obtained through "cancel".
                if (view.getId() == com.torlavia.trading.R.id.view_main_account_info_account_pw_textview) {
                    Object app = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object accountManager;
                    try {
                        accountManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(app);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isLocked;
                    try {
                        isLocked = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("search").invoke(accountManager);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A false result records ACCOUNT_STATUS_CHECK and then calls "cancelAll" with
                    // this activity as the Context.
                    if (!isLocked) {
                        EventTracker tracker = EventTracker.getInstance();
                        Event event = Event.ACCOUNT_STATUS_CHECK;
                        HashMap<String, Object> properties = new HashMap<>();
                        // The event name goes to the tracker as a string, with an empty property
                        // map and no label.
                        if (event != null) {
                            tracker.trackEvent(Page.ACCOUNT_INFO, Category.ACCOUNT, event.toString(), null, properties);
                        } else {
                            tracker.trackEvent(Page.ACCOUNT_INFO, Category.ACCOUNT, null, null, properties);
                        }
                        // The manager is looked up again through the same static field and
                        // "cancel" before "cancelAll" is invoked on it.
                        Object appInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object manager;
                        try {
                            manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(appInstance);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(manager, this);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else if (!this.accountLocked) {
                        EventTracker tracker = EventTracker.getInstance();
                        Event event = Event.PASSWORD_INPUT;
                        HashMap<String, Object> properties = new HashMap<>();
                        if (event != null) {
                            tracker.trackEvent(Page.ACCOUNT_INFO, Category.ACCOUNT, event.toString(), null, properties);
                        } else {
                            tracker.trackEvent(Page.ACCOUNT_INFO, Category.ACCOUNT, null, null, properties);
                        }

                        Object appInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager firmManager;
                        try {
                            firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(appInstance);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // The firm's password type only picks the labels: ACCOUNT_PASSWORD uses
                        // the account password title and hint, any other type uses the trade
                        // password ones. Both cases open the same PASSWORD keypad.
                        if (firmManager.currentFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT_PASSWORD) {
                            Object keyOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            TransKeyManager transKeyManager;
                            try {
                                transKeyManager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact").invoke(keyOwner);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String title = getString(com.torlavia.trading.R.string.stockplus_trade_account_password);
                            String hint = getString(com.torlavia.trading.R.string.stockplus_trade_input_account_password);
                            getString(com.torlavia.trading.R.string.stockplus_trade_input_max_length_account_password);
                            // Passing this as listener sends the keypad outcome to
                            // onTransKeyResult.
                            transKeyManager.showKeypad(TransKeyManager.TransKeyOption.PASSWORD, this, title, hint, this);
                        } else {
                            Object keyOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            TransKeyManager transKeyManager;
                            try {
                                transKeyManager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact").invoke(keyOwner);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String title = getString(com.torlavia.trading.R.string.stockplus_trade_trade_password);
                            String hint = getString(com.torlavia.trading.R.string.stockplus_trade_input_trade_password);
                            getString(com.torlavia.trading.R.string.stockplus_trade_input_max_length_account_password);
                            transKeyManager.showKeypad(TransKeyManager.TransKeyOption.PASSWORD, this, title, hint, this);
                            // With stateSeed 27, next is 110 and stateCounter becomes 110; only
                            // the trade-password path does this.
                            int next = stateSeed + 83;
                            stateCounter = next % 128;
                            int parity = next % 2;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs after the secure keypad closes. A failed entry (boolSuccess false) changes nothing on
     * screen. A success always reloads the account info, and a nonzero errorCode additionally
     * sends a message through MessageSender.
     */
    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption option, boolean boolSuccess, int errorCode) {
        // With stateCounter 110, next is 183 and stateSeed becomes 55.
        int next = stateCounter + 73;
        stateSeed = next % 128;
        int parity = next % 2;
        if (boolSuccess) {
            if (errorCode == 0) {
                // Error code 0 is the plain success case: the account info is reloaded and nothing
                // else happens.
                loadAccountInfo();
            } else {
                loadAccountInfo();
                // The message text comes from decode, fed with characters cut from two string
                // resources and a number derived from the target SDK version. intern() is applied
                // to the result before it is sent with a null second argument.
                String resString = getResources().getString(2131820609).substring(9, 10);
                MessageSender.send(decode(resString.codePointAt(0) - 2, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 984).intern(), null);
                // With stateSeed 55, after is 98 and stateCounter becomes 98.
                int after = stateSeed + 43;
                stateCounter = after % 128;
                if (after % 2 != 0) {
                    int result = 93 / 0;
                }
            }
        }
    }
    /**
     * Static counters start at 1 and 0 and are shared by every instance. Each update adds a
     * positive constant to the other counter and takes the remainder by 128, so both stay within 0
     * to 127.
     */
    static int stateSeed = 1;
    static int stateCounter;
}
