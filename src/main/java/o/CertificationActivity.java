/*
 * Runs a thirteen-page certificate registration wizard. A pager holds one fragment per step, and
 * each fragment reports back through onStepCompleted or the BaseFragment.Listener callbacks; these
 * pick the next page, set the title and step radio button, and pass data such as the selected
 * certificate to later pages. The activity's page fields are filled only by the static accessors
 * that CertificationPagerAdapter calls when it creates each page, which lets onStepCompleted tell
 * steps apart by identity. Middle steps end in a lookup request, and the action string in its
 * response is fed back into onStepCompleted to pick among pages 7 to 12; the second certificate
 * password page ends in a registration request that closes the activity on success. A
 * MessageSender observer registered in onCreate moves the shared login manager to a disconnected
 * or suspended state when notified, and every method shares the static itemIndex and actionIndex
 * counters.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentPagerAdapter;

import app.SecretCardFragment;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

/**
 * Implements StepListener for the pager fragments and BaseFragment.Listener; onCancel forwards to
 * onStepDone and onFinish forwards to onStepCompleted.
 */
public class CertificationActivity extends SecureActivity implements StepListener, BaseFragment.Listener {
    /**
     * Source table and 64-bit multiplier read by decodeString; every title, key and action text
     * decoded there depends on both, so changing either changes every string compared against
     * result or response.
     */
    private static char[] keyChars = {};
    private static long keySeed = -1358079837259919515L;
    // Flow counters; their parity picks between equivalent branches.
    static int itemIndex = 0;
    /**
     * Starts at 1 with itemIndex at 0; every later assignment to either counter is a small
     * positive sum taken mod 128, so both always stay in 0..127.
     */
    static int actionIndex = 1;
    /**
     * Shows progress: onStepCompleted checks step2 after the first password, step3 for the
     * identity, OTP, manage, QnA and auth pages, and step4 for the second password page.
     */
    private RadioGroup stepGroup;
    /**
     * One field per pager page, set by the static setters below when
     * CertificationPagerAdapter.getItem creates that page: select 0, input 1, password 2, user
     * info 3, login 4, add 5, step 6, register 7, other 8, manage 9, finish 10, auth 11, second
     * input 12. A field stays null until its page has been created.
     */
    CertificationSelectFragment selectFragment;
    CertificationFragment inputFragment;
    CertificationPasswordFragment passwordFragment;
    CertificationLoginFragment loginFragment;
    CertificationUserInfoFragment userInfoFragment;
    private CertificationAddFragment addFragment;
    CertificationStepFragment stepFragment;
    CertificationIdentityFragment registerFragment;
    CertificationOtpFragment otherFragment;
    SecretCardFragment manageFragment;
    private CertificationQnaFragment finishFragment;
    CertificationAuthFragment authFragment;
    CertificationFragment secondInputFragment;
    /**
     * Certificate picked on page 0; it is handed to both password pages and supplies the serial
     * number and subject DN in the registration request.
     */
    private CertificateInfo selectedCert;
    /**
     * Holds the certPassword of whichever password page finished last; the second page's value is
     * passed to RegisterResponseHandler as input data.
     */
    private Object serviceComponent;
    private TextView titleView;
    /**
     * Observer built in the constructor and passed to MessageSender.addObserver in onCreate.
     */
    private MessageSender.Observer sessionToken;
    /**
     * The page index is the wizard step. onStepCompleted, onBackPressed and onPause read or move
     * it by number, so these numbers must match the positions in
     * CertificationPagerAdapter.getItem.
     */
    private NonSwipeViewPager pager;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Builds the session observer in the constructor so that it already exists when onCreate
     * registers it.
     */
    public CertificationActivity() {
        final CertificationActivity activity = this;
        this.sessionToken = new MessageSender.Observer() {
            @Override
            public final void onNotification(String key, Object data) {
                try {
                    CertificationActivity instance = activity;
                    // The observer passes the activity and its fully qualified class name to a
                    // static cancelAll(Context, String) method, which it calls by reflection on a
                    // class obtained from HiddenClasses.load.
                    String name = instance.getClass().getName();
                    boolean shouldDisconnect;
                    try {
                        shouldDisconnect = (Boolean) ((Class) HiddenClasses.load(19, 7371, '\0'))
                                .getMethod("cancelAll", Context.class, String.class).invoke(null, instance, name);
                    } catch (Throwable e) {
                        // Reflection wraps a failure of the target in InvocationTargetException.
                        // The catch rethrows the underlying cause when there is one, otherwise the
                        // reflection error itself; the same unwrapping recurs at every reflective
                        // call below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A true result disconnects the login manager completely; otherwise only a
                    // CONNECTED manager is moved to SUSPENDED, and any other status is left as it
                    // is.
                    if (shouldDisconnect) {
                        activity.loginManager.disconnect();
                        return;
                    }
                    CertificationLoginManager manager = activity.loginManager;
                    if (manager.status == CertificationLoginManager.Status.CONNECTED) {
                        manager.setStatus(CertificationLoginManager.Status.SUSPENDED);
                    }
                } catch (Throwable e) {
                    // sneakyThrow lets checked exceptions leave onNotification even though it
                    // declares none.
                    throw sneakyThrow(e);
                }
            }
        };
    }

    /**
     * Static accessors let CertificationPagerAdapter read and write the page fields, and each one
     * also advances the shared counters. For example, with actionIndex at 1 this sets itemIndex to
     * (1 + 117) % 128 = 118 and then actionIndex to (118 + 105) % 128 = 95.
     */
    static CertificationLoginFragment getLoginFragment(CertificationActivity activity) {
        itemIndex = (actionIndex + 117) % 128;
        CertificationLoginFragment certificationLoginFragment = activity.loginFragment;
        actionIndex = (itemIndex + 105) % 128;
        return certificationLoginFragment;
    }

    /**
     * Stores position 4; onStepCompleted compares the reporting step with this fragment before
     * sending the lookup request.
     */
    static CertificationLoginFragment setLoginFragment(CertificationActivity activity, CertificationLoginFragment loginFragment2) {
        actionIndex = (itemIndex + 53) % 128;
        activity.loginFragment = loginFragment2;
        int i2 = actionIndex + 13;
        itemIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return loginFragment2;
        }
        int i = 44 / 0;
        return loginFragment2;
    }

    /**
     * Stores position 9; onStepCompleted calls refresh on it whenever the response action selects
     * page 9.
     */
    static SecretCardFragment setManageFragment(CertificationActivity activity, SecretCardFragment manageFragment2) {
        itemIndex = (actionIndex + 33) % 128;
        activity.manageFragment = manageFragment2;
        int i2 = actionIndex + 41;
        itemIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return manageFragment2;
        }
        int i = 27 / 0;
        return manageFragment2;
    }

    /**
     * Stores position 10; its loadQna runs each time the action selects page 10.
     */
    static CertificationQnaFragment setFinishFragment(CertificationActivity activity, CertificationQnaFragment finishFragment2) {
        itemIndex = (actionIndex + 87) % 128;
        activity.finishFragment = finishFragment2;
        actionIndex = (itemIndex + 103) % 128;
        return finishFragment2;
    }

    /**
     * Stores position 5; a step reported by this fragment also leads to the lookup request.
     */
    static CertificationAddFragment setAddFragment(CertificationActivity activity, CertificationAddFragment addFragment2) {
        actionIndex = (itemIndex + 109) % 128;
        activity.addFragment = addFragment2;
        int i2 = itemIndex + 11;
        actionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return addFragment2;
        }
        return addFragment2;
    }

    /**
     * Stores position 3, the user info page; a step reported by it goes straight to the lookup
     * request.
     */
    static CertificationUserInfoFragment setUserInfoFragment(CertificationActivity activity, CertificationUserInfoFragment userInfoFragment2) {
        int i = itemIndex + 65;
        actionIndex = i % 128;
        if (i % 2 == 0) {
            activity.userInfoFragment = userInfoFragment2;
            ((CertificationActivity) null).superHashCode();
        } else {
            activity.userInfoFragment = userInfoFragment2;
        }
        actionIndex = (itemIndex + 121) % 128;
        return userInfoFragment2;
    }

    /**
     * Stores position 1, the first certificate password page, which receives selectedCert after
     * page 0 completes.
     */
    static CertificationFragment setInputFragment(CertificationActivity activity, CertificationFragment inputFragment2) {
        int i = itemIndex + 63;
        actionIndex = i % 128;
        int i3 = i % 2 == 0 ? 0 : 1;
        activity.inputFragment = inputFragment2;
        if (i3 != 1) {
            int length = ((Object[]) null).length;
        }
        return inputFragment2;
    }

    static CertificationPasswordFragment getPasswordFragment(CertificationActivity activity) {
        actionIndex = (itemIndex + 85) % 128;
        CertificationPasswordFragment certificationPasswordFragment = activity.passwordFragment;
        itemIndex = (actionIndex + 69) % 128;
        return certificationPasswordFragment;
    }

    static CertificationAddFragment getAddFragment(CertificationActivity activity) {
        itemIndex = (actionIndex + 53) % 128;
        CertificationAddFragment certificationAddFragment = activity.addFragment;
        int i2 = itemIndex + 79;
        actionIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return certificationAddFragment;
        }
        int i = 51 / 0;
        return certificationAddFragment;
    }

    static CertificationQnaFragment getFinishFragment(CertificationActivity activity) {
        itemIndex = (actionIndex + 125) % 128;
        CertificationQnaFragment certificationFinishFragment = activity.finishFragment;
        int i2 = actionIndex + 107;
        itemIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return certificationFinishFragment;
        }
        return certificationFinishFragment;
    }

    static CertificationAuthFragment getAuthFragment(CertificationActivity activity) {
        actionIndex = (itemIndex + 65) % 128;
        CertificationAuthFragment certificationAuthFragment = activity.authFragment;
        itemIndex = (actionIndex + 103) % 128;
        return certificationAuthFragment;
    }

    /**
     * Read back by the adapter right after setRegisterFragment, so the listener it attaches goes
     * to the same instance.
     */
    static CertificationIdentityFragment getRegisterFragment(CertificationActivity activity) {
        int i = actionIndex + 23;
        itemIndex = i % 128;
        if (i % 2 == 0) {
            return activity.registerFragment;
        }
        CertificationIdentityFragment certificationRegisterFragment = activity.registerFragment;
        ((CertificationActivity) null).superHashCode();
        return certificationRegisterFragment;
    }

    static CertificationOtpFragment getOtherFragment(CertificationActivity activity) {
        itemIndex = (actionIndex + 27) % 128;
        CertificationOtpFragment certificationOtherFragment = activity.otherFragment;
        int i2 = itemIndex + 121;
        actionIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return certificationOtherFragment;
        }
        int length = ((Object[]) null).length;
        return certificationOtherFragment;
    }

    /**
     * Stores position 7; onStepCompleted clears its contact number and birthday inputs every time
     * the action selects this page.
     */
    static CertificationIdentityFragment setRegisterFragment(CertificationActivity activity, CertificationIdentityFragment registerFragment2) {
        actionIndex = (itemIndex + 67) % 128;
        activity.registerFragment = registerFragment2;
        int i3 = actionIndex + 9;
        itemIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return registerFragment2;
        }
        ((CertificationActivity) null).superHashCode();
        return registerFragment2;
    }

    /**
     * Stores position 6; its mode is set to 1 when the firm identifier matches the first compared
     * value.
     */
    static CertificationStepFragment setStepFragment(CertificationActivity activity, CertificationStepFragment stepFragment2) {
        actionIndex = (itemIndex + 3) % 128;
        activity.stepFragment = stepFragment2;
        int i2 = itemIndex + 19;
        actionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i = 67 / 0;
            return stepFragment2;
        }
        return stepFragment2;
    }

    /**
     * Stores position 8; its OTP input and secureResult are cleared whenever page 8 is shown.
     */
    static CertificationOtpFragment setOtherFragment(CertificationActivity activity, CertificationOtpFragment otherFragment2) {
        int i = actionIndex + 77;
        itemIndex = i % 128;
        if (i % 2 != 0) {
            activity.otherFragment = otherFragment2;
            int i1 = 90 / 0;
        } else {
            activity.otherFragment = otherFragment2;
        }
        actionIndex = (itemIndex + 121) % 128;
        return otherFragment2;
    }

    /**
     * Stores position 0, the certificate list; onBackPressed calls reset on it when returning to
     * page 0.
     */
    static CertificationSelectFragment setSelectFragment(CertificationActivity activity, CertificationSelectFragment selectFragment2) {
        actionIndex = (itemIndex + 41) % 128;
        activity.selectFragment = selectFragment2;
        actionIndex = (itemIndex + 67) % 128;
        return selectFragment2;
    }

    static CertificationFragment getInputFragment(CertificationActivity activity) {
        itemIndex = (actionIndex + 59) % 128;
        CertificationFragment certificationInputFragment = activity.inputFragment;
        int i2 = itemIndex + 101;
        actionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((CertificationActivity) null).superHashCode();
            return certificationInputFragment;
        }
        return certificationInputFragment;
    }

    /**
     * Stores position 11; onStepCompleted sets its authMode to 5 and calls startAuth on it.
     */
    static CertificationAuthFragment setAuthFragment(CertificationActivity activity, CertificationAuthFragment authFragment2) {
        itemIndex = (actionIndex + 61) % 128;
        activity.authFragment = authFragment2;
        int i3 = actionIndex + 85;
        itemIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return authFragment2;
        }
        ((CertificationActivity) null).superHashCode();
        return authFragment2;
    }

    static CertificationUserInfoFragment getUserInfoFragment(CertificationActivity activity) {
        CertificationUserInfoFragment certificationUserInfoFragment;
        int i = actionIndex + 51;
        itemIndex = i % 128;
        if (i % 2 == 0) {
            certificationUserInfoFragment = activity.userInfoFragment;
        } else {
            certificationUserInfoFragment = activity.userInfoFragment;
            int i2 = 33 / 0;
        }
        itemIndex = (actionIndex + 35) % 128;
        return certificationUserInfoFragment;
    }

    /**
     * Stores position 12, a second CertificationFragment instance separate from inputFragment;
     * onStepCompleted tells the two apart only by identity.
     */
    static CertificationFragment setSecondInputFragment(CertificationActivity activity, CertificationFragment secondInputFragment2) {
        int i = actionIndex + 61;
        itemIndex = i % 128;
        if (i % 2 != 0) {
            activity.secondInputFragment = secondInputFragment2;
            ((CertificationActivity) null).superHashCode();
        } else {
            activity.secondInputFragment = secondInputFragment2;
        }
        int i1 = actionIndex + 43;
        itemIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((CertificationActivity) null).superHashCode();
            return secondInputFragment2;
        }
        return secondInputFragment2;
    }

    /**
     * Stores position 2, the page used after the first password when none of the firm values
     * match.
     */
    static CertificationPasswordFragment setPasswordFragment(CertificationActivity activity, CertificationPasswordFragment passwordFragment2) {
        int i = actionIndex + 71;
        itemIndex = i % 128;
        if (i % 2 == 0) {
            activity.passwordFragment = passwordFragment2;
            return passwordFragment2;
        }
        activity.passwordFragment = passwordFragment2;
        ((CertificationActivity) null).superHashCode();
        return passwordFragment2;
    }

    static CertificationSelectFragment getSelectFragment(CertificationActivity activity) {
        actionIndex = (itemIndex + 77) % 128;
        CertificationSelectFragment certificationSelectFragment = activity.selectFragment;
        itemIndex = (actionIndex + 71) % 128;
        return certificationSelectFragment;
    }

    /**
     * Returned to the adapter so that setStepListener and the returned page are the instance just
     * stored.
     */
    static CertificationStepFragment getStepFragment(CertificationActivity activity) {
        actionIndex = (itemIndex + 5) % 128;
        CertificationStepFragment certificationStepFragment = activity.stepFragment;
        int i3 = actionIndex + 113;
        itemIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return certificationStepFragment;
        }
        int length = ((Object[]) null).length;
        return certificationStepFragment;
    }

    static CertificationFragment getSecondInputFragment(CertificationActivity activity) {
        int i = itemIndex + 71;
        actionIndex = i % 128;
        int i1 = i % 2 == 0 ? 71 : 24;
        CertificationFragment certificationInputFragment = activity.secondInputFragment;
        if (i1 == 71) {
            int i2 = 85 / 0;
        }
        itemIndex = (actionIndex + 43) % 128;
        return certificationInputFragment;
    }

    static SecretCardFragment getManageFragment(CertificationActivity activity) {
        SecretCardFragment certificationManageFragment;
        int i = itemIndex + 27;
        actionIndex = i % 128;
        if (i % 2 != 0) {
            certificationManageFragment = activity.manageFragment;
        } else {
            certificationManageFragment = activity.manageFragment;
            int length = ((Object[]) null).length;
        }
        actionIndex = (itemIndex + 9) % 128;
        return certificationManageFragment;
    }

    /**
     * Sets up the action bar with an up arrow, then builds the pager only when the inherited
     * result is non-null; otherwise the activity finishes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        actionIndex = (itemIndex + 7) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_certification_other);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.stockplus_trade_certification_title_regidit));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        if (result != null) {
            this.titleView = (TextView) findViewById(R.id.activity_certification_other_title);
            this.stepGroup = (RadioGroup) findViewById(R.id.activity_certification_other_stepgroup);
            this.pager = (NonSwipeViewPager) findViewById(R.id.activity_certification_manage_container);
            // A limit of 13 matches the adapter's 13 pages, so ViewPager keeps every created page
            // attached instead of destroying those far from the current one.
            this.pager.setOffscreenPageLimit(13);
            this.pager.setPagingDisabled();
            this.pagerAdapter = new CertificationPagerAdapter(this, getSupportFragmentManager());
            this.pager.setAdapter(this.pagerAdapter);
            // Registers sessionToken under a key decoded from values taken from the package name,
            // the target SDK and a string resource.
            MessageSender.addObserver(decodeString(getPackageName().length() + 28,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32).intern(),
                    this.sessionToken);
            return;
        }
        finish();
        int i3 = actionIndex + 37;
        itemIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((CertificationActivity) null).superHashCode();
        }
    }

    @Override
    public void onPause() {
        boolean keep = false;
        // The inherited skipLogin is set to true only when the pause happens on the auth page 11;
        // on any other page it keeps its previous value.
        if (this.pager.getCurrentItem() == 11) {
            actionIndex = (itemIndex + 5) % 128;
            if (this.pager.getCurrentItem() == 11) {
                actionIndex = (itemIndex + 17) % 128;
                itemIndex = (actionIndex + 81) % 128;
                keep = true;
            }
            skipLogin = keep;
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        itemIndex = (actionIndex + 119) % 128;
        // The up arrow finishes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            actionIndex = (itemIndex + 19) % 128;
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        itemIndex = (actionIndex + 85) % 128;
        // Moves back one page. From page 1 the previous index is 0, so the select page is reset
        // and its title restored without leaving. From any other page, including page 0 where the
        // index becomes -1 and ViewPager clamps it to 0, a BACK event is tracked and the
        // superclass back handling runs.
        int previousItem = this.pager.getCurrentItem() - 1;
        this.pager.setCurrentItem(previousItem);
        if (previousItem != 0) {
            EventTracker tracker = EventTracker.getInstance();
            Page page = Page.CERTIFICATION;
            Category category = Category.OTHER_CERT;
            Event event = Event.BACK;
            // The parameter map is empty, so the event carries only page, category and event name.
            HashMap<String, Object> params = new HashMap<>();
            if (event == null) {
                tracker.track(page, category, null, null, params);
            } else {
                int i3 = itemIndex + 123;
                actionIndex = i3 % 128;
                String eventName = event.toString();
                if (i3 % 2 == 0) {
                    tracker.track(page, category, eventName, null, params);
                    int i = 62 / 0;
                } else {
                    tracker.track(page, category, eventName, null, params);
                }
                actionIndex = (itemIndex + 3) % 128;
            }
            super.onBackPressed();
            actionIndex = (itemIndex + 25) % 128;
            return;
        }
        this.selectFragment.reset();
        this.titleView.setText(getString(R.string.stockplus_trade_certification_select_cert));
    }

    @Override
    public void onDestroy() {
        itemIndex = (actionIndex + 39) % 128;
        super.onDestroy();
        // Calls MessageSender.removeObserver with a null observer and a key decoded from resource
        // and target SDK values, after super.onDestroy has run.
        MessageSender.removeObserver((MessageSender.Observer) null,
                decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(9) - 51427,
                (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion - 29)
                .intern());
        int i2 = itemIndex + 15;
        actionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStepCompleted(Object stepObj, String action) {
        try {
            if (stepObj == this.selectFragment) {
                this.selectedCert = this.selectFragment.selectedCert;
                // A certificate without an issuer DN cannot continue: a dialog reports the bad
                // file and the pager stays on page 0.
                if (this.selectedCert.cert.getIssuerDn() == null) {
                    new AlertDialog.Builder(this)
                            .setTitle(decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(5)
                            - 51009, (char) (getPackageName().length() + 44188),
                            getResources().getString(2131820604).substring(0, 21).length() + 25).intern())
                            .setMessage(getString(R.string.stockplus_trade_certification_wrong_cert_file))
                            .setPositiveButton(decodeString(getResources().getString(2131820604).substring(0, 21)
                            .codePointAt(17) - 103, (char) (getApplicationInfo().targetSdkVersion - 29),
                            getApplicationInfo().targetSdkVersion + 20).intern(), null).show();
                    return;
                }
                // Page 1 receives the certificate before updateViews, so its views reflect the
                // selected certificate.
                this.pager.setCurrentItem(1);
                this.inputFragment.certificationInfo = this.selectedCert;
                this.inputFragment.updateViews();
                this.titleView.setText(getString(R.string.stockplus_trade_certification_input_cert_password));
                return;
            }
            if (stepObj == this.inputFragment) {
                // The first password is kept, and the firm value read from result then decides
                // which page comes next and with which mode.
                this.serviceComponent = this.inputFragment.certPassword;
                // The firm identifier is read reflectively from result.
                if (decodeString(getApplicationInfo().targetSdkVersion - 28,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() + 39832),
                        getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 45745).intern()
                        .equals(((Class) HiddenClasses.load(10, 4537, '\ucba6'))
                        .getField("INotificationSideChannel").get(result))) {
                    int i = actionIndex + 81;
                    itemIndex = i % 128;
                    if (i % 2 != 0) {
                        this.pager.setCurrentItem(34, true);
                    } else {
                        this.pager.setCurrentItem(6, false);
                    }
                    this.stepFragment.mode = 1;
                } else if (decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 45795,
                        (char) (getPackageName().codePointAt(14) + 62100),
                        getApplicationInfo().targetSdkVersion + 23).intern()
                        .equals(((Class) HiddenClasses.load(10, 4537, '\ucba6'))
                        .getField("INotificationSideChannel").get(result))) {
                    int i = itemIndex + 81;
                    actionIndex = i % 128;
                    if (i % 2 == 0) {
                        this.pager.setCurrentItem(4);
                        this.addFragment.mode = 0;
                    } else {
                        this.pager.setCurrentItem(5);
                        this.addFragment.mode = 1;
                    }
                } else if (decodeString(getPackageName().codePointAt(8) - 108,
                        (char) (getPackageName().length() + 19985),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 21).intern()
                        .equals(((Class) HiddenClasses.load(10, 4537, '\ucba6'))
                        .getField("INotificationSideChannel").get(result))) {
                    this.pager.setCurrentItem(4);
                    this.loginFragment.mode = 1;
                    itemIndex = (actionIndex + 65) % 128;
                } else if (decodeString(getPackageName().codePointAt(5) - 116,
                        (char) (getApplicationInfo().targetSdkVersion + 58012),
                        getApplicationInfo().targetSdkVersion + 25).intern()
                        .equals(((Class) HiddenClasses.load(10, 4537, '\ucba6'))
                        .getField("INotificationSideChannel").get(result))) {
                    this.pager.setCurrentItem(3);
                    this.userInfoFragment.mode = 1;
                } else {
                    // None of the decoded firm values matched, so the flow falls back to the
                    // password page 2 with mode 1.
                    this.pager.setCurrentItem(2);
                    this.passwordFragment.mode = 1;
                }
                // Every branch of the first-password step ends with the same title and with step2
                // checked.
                this.titleView.setText(getString(R.string.stockplus_trade_certification_input_user_info));
                this.stepGroup.check(R.id.step2);
                return;
            }
            // Default account value for both requests; it is replaced only when login.account is
            // non-null.
            Object accountValue = "";
            // Leaving this block sends the user info lookup request below.
            lookup:
            {
                // Password and user info steps leave the block at once. Login, add and step pages
                // do the same through the checks below, so only other steps or a null stepObj
                // reach the action comparisons.
                if (stepObj != this.passwordFragment && stepObj != this.userInfoFragment) {
                    int i1 = itemIndex + 41;
                    actionIndex = i1 % 128;
                    if (i1 % 2 == 0) {
                        CertificationLoginFragment certificationLoginFragment = this.loginFragment;
                        int length = ((Object[]) null).length;
                        if (stepObj == certificationLoginFragment) {
                            break lookup;
                        }
                    } else if (stepObj == this.loginFragment) {
                        break lookup;
                    }
                    // An add step skips this whole branch and also leaves the block, which sends
                    // the lookup request.
                    if (stepObj != this.addFragment) {
                        int i2 = actionIndex + 95;
                        itemIndex = i2 % 128;
                        if (i2 % 2 != 0) {
                            CertificationStepFragment certificationStepFragment = this.stepFragment;
                            int i = 70 / 0;
                            if (stepObj == certificationStepFragment) {
                                break lookup;
                            }
                        } else if (stepObj == this.stepFragment) {
                            break lookup;
                        }
                        // The action selects page 7; its identity inputs are cleared so that
                        // values from an earlier attempt are not carried over.
                        if (decodeString(getApplicationInfo().targetSdkVersion - 21,
                                (char) (getApplicationInfo().targetSdkVersion + 49092),
                                getPackageName().codePointAt(13) - 42).intern().equals(action)) {
                            actionIndex = (itemIndex + 97) % 128;
                            this.pager.setCurrentItem(7);
                            CertificationIdentityFragment certificationRegisterFragment = this.registerFragment;
                            certificationRegisterFragment.contactNumberInput.setText("");
                            certificationRegisterFragment.birthdayInput.setText("");
                            this.titleView.setText(getString(R.string.stockplus_trade_certification_auth_user_info));
                            this.stepGroup.check(R.id.step3);
                            return;
                        }
                        // The action selects page 8; the OTP text and secureResult are cleared
                        // before it is shown.
                        if (decodeString(getPackageName().codePointAt(8) - 106,
                                (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 41690),
                                getApplicationInfo().targetSdkVersion + 34).intern().equals(action)) {
                            this.pager.setCurrentItem(8);
                            CertificationOtpFragment certificationOtherFragment = this.otherFragment;
                            certificationOtherFragment.otpEdit.setText("");
                            certificationOtherFragment.secureResult = null;
                            this.titleView.setText(getString(R.string.stockplus_trade_certification_auth_user_info));
                            this.stepGroup.check(R.id.step3);
                            return;
                        }
                        // The action selects page 9, which reloads through refresh every time it
                        // is chosen.
                        if (decodeString(getApplicationInfo().targetSdkVersion - 22,
                                (char) (getResources().getString(2131821070).substring(10, 11).length() - 1),
                                getResources().getString(2131820603).substring(4, 5).length() + 65).intern().equals(action)) {
                            this.pager.setCurrentItem(9);
                            this.manageFragment.refresh();
                            this.titleView.setText(getString(R.string.stockplus_trade_certification_auth_user_info));
                            this.stepGroup.check(R.id.step3);
                            return;
                        }
                        // The action selects page 10, which loads its questions on arrival.
                        if (decodeString(getPackageName().length() - 15,
                                (char) (getApplicationInfo().targetSdkVersion + 35709),
                                getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 41).intern()
                                .equals(action)) {
                            itemIndex = (actionIndex + 107) % 128;
                            this.pager.setCurrentItem(10);
                            this.finishFragment.loadQna();
                            this.titleView.setText(getString(R.string.stockplus_trade_certification_auth_user_info));
                            this.stepGroup.check(R.id.step3);
                            return;
                        }
                        // This test is negated: an action equal to this value skips the whole
                        // block and reaches the auth page 11 code that follows it.
                        if (!decodeString(getResources().getString(2131820602).substring(0, 14).length() - 6,
                                (char) (getPackageName().codePointAt(14) - 100),
                                getApplicationInfo().targetSdkVersion + 47).intern().equals(action)) {
                            // The action selects page 12. The second password page receives the
                            // selected certificate, and needsTradePassword is set when the current
                            // firm requires a second password; nothing here sets it back to false.
                            if (decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 26,
                                    (char) (getResources().getString(2131820604).substring(0, 21).length() + 11640),
                                    getApplicationInfo().targetSdkVersion + 55).intern().equals(action)) {
                                itemIndex = (actionIndex + 69) % 128;
                                this.pager.setCurrentItem(12);
                                this.secondInputFragment.certificationInfo = this.selectedCert;
                                // The SecurityFirmManager is obtained by reading a static holder
                                // field on a class from HiddenClasses.load and invoking an
                                // instance method on that holder; the registration branch repeats
                                // the same lookup.
                                Object managerHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                            .getMethod("setDefaultImpl", (Class[]) null).invoke(managerHolder, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (manager.currentFirm.secondPasswordRequired) {
                                    this.secondInputFragment.needsTradePassword = true;
                                }
                                this.secondInputFragment.updateViews();
                                this.titleView.setText(getString(R.string.stockplus_trade_certification_input_cert_password));
                                this.stepGroup.check(R.id.step4);
                                return;
                            }
                            // The second password page has finished, so the registration request
                            // is built and sent.
                            if (stepObj == this.secondInputFragment) {
                                itemIndex = (actionIndex + 101) % 128;
                                this.serviceComponent = this.secondInputFragment.certPassword;
                                CertificationLoginManager login = this.loginManager;
                                CertificateInfo certInfo = this.selectedCert;
                                Object inputData = this.serviceComponent;
                                Object managerHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                            .getMethod("setDefaultImpl", (Class[]) null).invoke(managerHolder, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                AccountKeyStore accountKeyStore;
                                // Only TRADE_PASSWORD firms send extra custom data; every other
                                // firm type sends a null key store.
                                switch (manager.currentFirm.type) {
                                    case TRADE_PASSWORD: {
                                        accountKeyStore = new AccountKeyStore();
                                        Object tradePassword = this.secondInputFragment.tradePassword;
                                        if (tradePassword != null) {
                                            String string = getString(R.string.stockplus_trade_customdata_key_trade_password);
                                            String str;
                                            try {
                                                str = (String) ((Class) HiddenClasses.load(23, 7338, '\ue2ef'))
                                                        .getMethod("INotificationSideChannel$Default", (Class[]) null)
                                                        .invoke(tradePassword, (Object[]) null);
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            DataValue value;
                                            // A null string is stored as NullElement.INSTANCE, so
                                            // the map never holds a Java null under these keys.
                                            if (str == null) {
                                                value = NullElement.INSTANCE;
                                            } else {
                                                value = new ValueHolder(str);
                                            }
                                            accountKeyStore.values.put(string, value == null ? NullElement.INSTANCE : value);
                                        }
                                        // The certificate serial number is added for this firm
                                        // type even when no trade password was entered.
                                        String string2 = getString(R.string.stockplus_trade_cert_serial_number);
                                        String str2 = this.selectedCert.serialNumber;
                                        DataValue value2;
                                        if (str2 == null) {
                                            value2 = NullElement.INSTANCE;
                                        } else {
                                            value2 = new ValueHolder(str2);
                                        }
                                        accountKeyStore.values.put(string2, value2 == null ? NullElement.INSTANCE : value2);
                                        break;
                                    }
                                    default:
                                        accountKeyStore = null;
                                        break;
                                }
                                final CertificationActivity certificationActivity = this;
                                // Handles the registration result. A REGISTER event is tracked
                                // first; a status field equal to 1 then shows the success toast
                                // and finishes the activity, while any other status shows the
                                // failure toast and tracks REGISTER_FAIL.
                                ResultCallback callback = new ResultCallback() {
                                    @Override
                                    public final void onResult(Object response) {
                                        try {
                                            EventTracker tracker = EventTracker.getInstance();
                                            Page page = Page.CERTIFICATION;
                                            Category category = Category.OTHER_CERT;
                                            Event event = Event.REGISTER;
                                            HashMap<String, Object> params = new HashMap<>();
                                            if (event != null) {
                                                tracker.track(page, category, event.toString(), null, params);
                                            } else {
                                                tracker.track(page, category, null, null, params);
                                            }
                                            if (((Class) HiddenClasses.load(14, 365, '\ud20a'))
                                                    .getField("cancel").getInt(response) == 1) {
                                                Context context = certificationActivity;
                                                // Duration 1 is Toast.LENGTH_LONG.
                                                Toast.makeText(context,
                                                        context.getString(R.string.stockplus_trade_certification_regidit_success_other_cert),
                                                        1).show();
                                                certificationActivity.finish();
                                                return;
                                            }
                                            Context context = certificationActivity;
                                            Toast.makeText(context,
                                                    context.getString(R.string.stockplus_trade_certification_regidit_fail_other_cert),
                                                    1).show();
                                            EventTracker failTracker = EventTracker.getInstance();
                                            Page failPage = Page.CERTIFICATION;
                                            Category failCategory = Category.OTHER_CERT;
                                            Event failEvent = Event.REGISTER_FAIL;
                                            HashMap<String, Object> failParams = new HashMap<>();
                                            if (failEvent != null) {
                                                failTracker.track(failPage, failCategory, failEvent.toString(), null, failParams);
                                                return;
                                            }
                                            failTracker.track(failPage, failCategory, null, null, failParams);
                                        } catch (Throwable e) {
                                            throw sneakyThrow(e);
                                        }
                                    }
                                };
                                // Request inputs come from the shared login manager, and
                                // accountValue keeps its empty default when no account is set.
                                String firmCode = login.firmCode;
                                String loginId = login.getLoginId();
                                String deviceId = login.deviceId;
                                if (login.account != null) {
                                    Object account = login.account;
                                    try {
                                        accountValue = ((Class) HiddenClasses.load(23, 7338, '\ue2ef'))
                                                .getMethod("asBinder", (Class[]) null).invoke(account, (Object[]) null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                String appVersion = login.appVersion;
                                Activity ownerActivity = login.activity;
                                // The session object supplies the two values set on the request
                                // further down, through methods on a class from
                                // HiddenClasses.load.
                                Object sessionHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object session;
                                try {
                                    session = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(sessionHolder, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The request comes from a static factory and its fields are
                                // filled by reflection: firm code, login id, device id, account
                                // value, subject DN, app version, the integer 2 (the lookup
                                // request uses 1) and the key store.
                                CertificationRequest request;
                                try {
                                    request = (CertificationRequest) ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                            .getMethod("cancelAll", (Class[]) null).invoke(null, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("notify").set(request, firmCode);
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("INotificationSideChannel$Default").set(request, loginId);
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("cancelAll").set(request, deviceId);
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("INotificationSideChannel").set(request, accountValue);
                                // The subject DN is set only when a certificate is selected;
                                // otherwise that field keeps whatever the factory gave it.
                                if (certInfo != null) {
                                    itemIndex = (actionIndex + 1) % 128;
                                    String subjectDn = certInfo.cert.getSubjectDn();
                                    ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                            .getField("asInterface").set(request, subjectDn);
                                }
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("INotificationSideChannel$Stub").set(request, appVersion);
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("asBinder").setInt(request, 2);
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("onTransact").set(request, accountKeyStore);
                                Object keyAgreement;
                                try {
                                    keyAgreement = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                            .getMethod("getDefaultImpl", (Class[]) null).invoke(session, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((Class) HiddenRequestClasses.load('\0', 194, 17))
                                        .getField("getInterfaceDescriptor").set(request, keyAgreement);
                                Object stream;
                                try {
                                    stream = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                            .getMethod("MediaBrowserCompat", (Class[]) null).invoke(session, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("read")
                                        .set(request, stream);
                                // RegisterResponseHandler receives the certificate and the second
                                // password together with the callback, whereas the lookup request
                                // passes nulls for both.
                                RequestExecutor.execute(request,
                                        new RegisterResponseHandler(ownerActivity, callback, certInfo, inputData));
                                return;
                            }
                            // No action matched and the step was not the second password page, so
                            // the user is asked to retry and the page does not change.
                            Toast.makeText(this,
                                    getString(R.string.stockplus_trade_certification_wrong_connect_retry),
                                    1).show();
                            return;
                        }
                        // The action matched the negated test above, so the auth page opens with
                        // authMode 5 and authentication starts at once.
                        this.pager.setCurrentItem(11);
                        this.authFragment.authMode = 5;
                        this.authFragment.startAuth();
                        this.titleView.setText(getString(R.string.stockplus_trade_certification_add_auth));
                        this.stepGroup.check(R.id.step3);
                        return;
                    }
                }
            }
            // Lookup request shared by pages 2 to 6; unlike registration it adds user name and
            // user key, uses the integer 1 and sends no key store.
            CertificationLoginManager login = this.loginManager;
            final CertificationActivity certificationActivity = this;
            // On status 1, the response's action string is passed back into onStepCompleted with a
            // null stepObj, so the reply decides among pages 7 to 12. Any other status shows a
            // failure dialog and leaves the page unchanged.
            ResultCallback callback = new ResultCallback() {
                // Four key chars that decodeText passes to PairCipher.decode for every pair.
                private static char keyThird = '\ub542';
                private static char keyFirst = '\u3f19';
                private static int innerItemIndex;
                private static char keySecond = '\u9616';
                private static char keyFourth = '\ua9f5';
                private static int innerActionIndex = 1;

                @Override
                public final void onResult(Object response) {
                    try {
                        innerItemIndex = (innerActionIndex + 57) % 128;
                        int status = ((Class) HiddenClasses.load(14, 365, '\ud20a'))
                                .getField("cancel").getInt(response);
                        if (status == 1) {
                            int i11 = innerActionIndex + 103;
                            innerItemIndex = i11 % 128;
                            if (i11 % 2 != 0) {
                                certificationActivity.onStepCompleted(null,
                                        (String) ((Class) HiddenClasses.load(14, 365, '\ud20a'))
                                        .getField("INotificationSideChannel").get(response));
                                int length = ((Object[]) null).length;
                            } else {
                                certificationActivity.onStepCompleted(null,
                                        (String) ((Class) HiddenClasses.load(14, 365, '\ud20a'))
                                        .getField("INotificationSideChannel").get(response));
                            }
                            return;
                        }
                        new AlertDialog.Builder(certificationActivity)
                                .setTitle(decodeText(new char[]{}).intern())
                                .setMessage(certificationActivity.getString(R.string.stockplus_trade_certification_get_fail_cert_info))
                                .setPositiveButton(decodeText(new char[]{}).intern(), null).show();
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                // Decodes the text two characters at a time; the first decoded char is the length.
                private static String decodeText(char[] cArr) {
                    innerActionIndex = (innerItemIndex + 25) % 128;
                    char[] decoded = new char[cArr.length];
                    char[] pair = new char[2];
                    // Reads cArr[i + 1] for every even i, so the input must have an even length.
                    for (int i = 0; i < cArr.length; i += 2) {
                        innerItemIndex = (innerActionIndex + 119) % 128;
                        pair[0] = cArr[i];
                        int next = i + 1;
                        pair[1] = cArr[next];
                        PairCipher.decode(pair, keyFirst, keySecond, keyThird, keyFourth);
                        decoded[i] = pair[0];
                        decoded[next] = pair[1];
                    }
                    // The first decoded char gives the string length, so it must be at most
                    // cArr.length - 1; the text starts at index 1.
                    char length = decoded[0];
                    String str = new String(decoded, 1, length);
                    innerActionIndex = (innerItemIndex + 51) % 128;
                    return str;
                }
            };
            String firmCode = login.firmCode;
            String loginId = login.getLoginId();
            String deviceId = login.deviceId;
            if (login.account != null) {
                Object account = login.account;
                try {
                    accountValue = ((Class) HiddenClasses.load(23, 7338, '\ue2ef'))
                            .getMethod("asBinder", (Class[]) null).invoke(account, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // User name and user key are sent only in this lookup request, not in the registration
            // request.
            String userName = login.userName;
            String userKey = login.getUserKey();
            String appVersion = login.appVersion;
            Activity ownerActivity = login.activity;
            Object sessionHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", (Class[]) null).invoke(sessionHolder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CertificationRequest request;
            try {
                request = (CertificationRequest) ((Class) HiddenRequestClasses.load('\0', 194, 17))
                        .getMethod("cancelAll", (Class[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("notify").set(request, firmCode);
            ((Class) HiddenRequestClasses.load('\0', 194, 17))
                    .getField("INotificationSideChannel$Default").set(request, loginId);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("cancelAll")
                    .set(request, deviceId);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("INotificationSideChannel")
                    .set(request, accountValue);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("cancel")
                    .set(request, userName);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("setDefaultImpl")
                    .set(request, userKey);
            ((Class) HiddenRequestClasses.load('\0', 194, 17))
                    .getField("INotificationSideChannel$Stub").set(request, appVersion);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("asBinder").setInt(request, 1);
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("onTransact")
                    .set(request, null);
            Object keyAgreement;
            try {
                keyAgreement = ((Class) HiddenClasses.load(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", (Class[]) null).invoke(session, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("getInterfaceDescriptor")
                    .set(request, keyAgreement);
            Object stream;
            try {
                stream = ((Class) HiddenClasses.load(16, 7446, '\0'))
                        .getMethod("MediaBrowserCompat", (Class[]) null).invoke(session, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) HiddenRequestClasses.load('\0', 194, 17)).getField("read").set(request, stream);
            // Certificate and input data are null here; only the callback acts on the lookup
            // result.
            RequestExecutor.execute(request,
                    new RegisterResponseHandler(ownerActivity, callback, null, null));
        } catch (Throwable e) {
            // Any failure, including causes unwrapped from reflection, is rethrown unchecked, so
            // onStepCompleted needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    public final void onStepDone() {
        int i = actionIndex + 9;
        itemIndex = i % 128;
        int i1 = i % 2 != 0 ? 31 : 41;
        // Moves back one page by reusing onBackPressed, so a finished or cancelled step gets the
        // same page-0 reset or BACK tracking.
        onBackPressed();
        if (i1 == 31) {
            ((CertificationActivity) null).superHashCode();
        }
        int i2 = itemIndex + 123;
        actionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /** The certificate password page (CertificationFragment) reports through its host as a BaseFragment.Listener. */
    @Override
    public void onCancel() {
        onStepDone();
    }

    @Override
    public void onFinish(BaseFragment fragment, String result) {
        // Results from BaseFragment pages enter the same router as StepListener steps, with the
        // fragment as stepObj.
        onStepCompleted(fragment, result);
    }

    // Decodes an obfuscated string from keyChars.
    private static String decodeString(int p0, char p1, int p2) {
        // Callers pass an output length p0, a mixing char p1 and a start offset p2. When the
        // counter sum is even, char i is keyChars[p2 + i] XOR i * keySeed XOR p1 truncated to 16
        // bits, so p2 + p0 must stay within keyChars.
        char[] charKeyChars = new char[p0];
        int i = 0;
        while (i < p0) {
            int i3 = actionIndex + 109;
            itemIndex = i3 % 128;
            if (i3 % 2 != 0) {
                charKeyChars[i] = (char) (int) (keyChars[p2 << i] ^ i + keySeed | p1);
                i += 17;
                continue;
            }
            charKeyChars[i] = (char) (int) (keyChars[p2 + i] ^ i * keySeed ^ p1);
            i++;
        }
        String s = new String(charKeyChars);
        int i4 = itemIndex + 75;
        actionIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
            return s;
        }
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the superclass hashCode directly.
        return super.hashCode();
    }
}
