package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * The trade-notification screen: a subscribe page and an unsubscribe page under tabs. It first
 * asks the firm's server for its info; a failed request or connection shows a dialog that lets
 * the user try again or leave.
 */
public class SignNotificationActivity extends BaseActivity implements SecurityFirmManager.Listener,
        ServiceConnectionCallback {
    /** Shared by the pages for their messages. */
    public Toast toast;
    private AlertDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;
    private SignSubscribeFragment firstPage;
    private SignUnsubscribedFragment secondPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_sign_notification);
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.stockplus_trade_sign_notification_subscribe));
        titles.add(getString(R.string.stockplus_trade_sign_notification_unsubscribe));
        pager = findViewById(R.id.sign_notification_pager);
        pager.setAdapter(new SignNotificationPagerAdapter(this, getSupportFragmentManager(), titles));
        ((PagerSlidingTabStrip) findViewById(R.id.sign_notification_tabs)).setViewPager(pager);
        requestServerInfo(this);
    }

    private static void requestServerInfo(SignNotificationActivity activity) {
        getManager(activity).requestServerInfo(activity, getRequest(activity), 10, activity);
    }

    @Override
    public void onServerInfoResult(boolean success) {
        if (!success) {
            handler.post(new ServerInfoDialogRunnable(this));
        }
    }

    @Override
    public void onConnectionResult(boolean success) {
        if (!success) {
            handler.post(new ConnectionErrorDialogRunnable(this));
        }
    }

    /** Shows the given page: 0 subscribe, 1 unsubscribe. */
    public void scrollTo(int page) {
        pager.setCurrentItem(page);
    }

    @Override
    public void moveToStep(int step) {
        scrollTo(step);
    }

    /** Shows the progress bar while a page's request runs. */
    @Override
    public void setLoading(boolean loading) {
        findViewById(R.id.sign_notification_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The securities-firm manager, kept by the hidden session holder. */
    static SecurityFirmManager getManager(SignNotificationActivity activity) {
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            return (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getMethod("setDefaultImpl").invoke(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The firm whose server info the screen asks for. */
    static String getRequest(SignNotificationActivity activity) {
        return getManager(activity).firm.id;
    }

    static AlertDialog getDialog(SignNotificationActivity activity) {
        return activity.dialog;
    }

    static AlertDialog setDialog(SignNotificationActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /** After the connection-error dialog's retry: drops the dialog and asks for the server info again. */
    static void handleError(Activity activity, Object cause) {
        SignNotificationActivity screen = (SignNotificationActivity) activity;
        setDialog(screen, null);
        requestServerInfo(screen);
    }

    void setFirstPage(SignSubscribeFragment page) {
        firstPage = page;
    }

    SignSubscribeFragment getFirstPage() {
        return firstPage;
    }

    void setSecondPage(SignUnsubscribedFragment page) {
        secondPage = page;
    }

    SignUnsubscribedFragment getSecondPage() {
        return secondPage;
    }
}
