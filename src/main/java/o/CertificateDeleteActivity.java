/*
 * Runs a one-page screen for deleting a stored certificate. onCreate sets up the action bar and a
 * ViewPager whose adapter builds the selection fragment and stores it in selectFragment through
 * the static accessors, then subscribes this activity to a MessageSender topic. When the fragment
 * comes back through cancel(DialogAction, String), the chosen certificate is kept and a
 * CertificationDeleteDialog is shown with this activity as its listener. A click on the view with
 * id popup_btn_confirm then deletes the certificate file and reports the outcome to EventTracker
 * and CertificationManager. The static counter and flag fields are rewritten in almost every
 * method and steer their parity checks.
 */
package o;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.selvetra.ks.KSCertificateManager;

import java.util.HashMap;

public class CertificateDeleteActivity extends BaseActivity implements DialogAction.Listener, View.OnClickListener, MessageSender.Receiver {
    private NonSwipeViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Null until the adapter's getItem(0) has run, so onNotification and cancel(DialogAction,
     * String) depend on the pager having built its page first.
     */
    CertificateSelectFragment selectFragment;
    /**
     * Set in cancel(DialogAction, String) before the delete dialog appears and read in onClick,
     * which needs it to be non-null.
     */
    private CertificateInfo certificate;

    /**
     * Read accessor for CertificatePagerAdapter; with counter odd, for example 1, flag becomes (1
     * + 101) % 128 = 102, which keeps it even.
     */
    static CertificateSelectFragment getSelectFragment(CertificateDeleteActivity activity) {
        flag = (counter + 101) % 128;
        CertificateSelectFragment fragment = activity.selectFragment;
        counter = (flag + 45) % 128;
        return fragment;
    }

    /**
     * Stores and returns the fragment; flag is even, so flag + 61 is odd and the null-receiver
     * call is skipped.
     */
    static CertificateSelectFragment setSelectFragment(CertificateDeleteActivity activity, CertificateSelectFragment fragment) {
        counter = (flag + 61) % 128;
        activity.selectFragment = fragment;
        if ((flag + 61) % 2 == 0) {
            ((CertificateDeleteActivity) null).superHashCode();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_certification_delete);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.stockplus_trade_certification_title_delete));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        viewPager = findViewById(R.id.activity_certification_manage_container);
        // Paging is turned off, so the user cannot swipe away from the single selection page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPagingDisabled();

        pagerAdapter = new CertificatePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The topic comes from decrypt, and onNotification decodes it again with the same
        // arguments on its taken branch, so only messages on this topic reach the fragment.
        MessageSender.subscribe(decrypt(false, 32, 21, 88, new char[]{}).intern(), this);
        counter = (flag + 67) % 128;
    }

    // Opaque-predicate state: counter stays odd and flag stays even, so the branches that throw on purpose are never taken.
    static int counter = 1;
    /**
     * Both fields are static, so every instance and thread shares them; each write to one is the
     * other plus an odd constant, which keeps the parities whatever the order of calls.
     */
    static int flag = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        counter = (flag + 111) % 128;
        // With flag even, for example 0, counter becomes 111, and 0 + 111 is odd, so this branch
        // runs and any item other than home goes to the superclass.
        if ((flag + 111) % 2 != 0) {
            if (item.getItemId() != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
        } else {
            int itemId = item.getItemId();
            ((CertificateDeleteActivity) null).superHashCode();
            if (itemId != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
        }
        flag = (counter + 61) % 128;
        boolean trap = (counter + 61) % 2 != 0;
        // The home (up) button behaves like back, which also logs the back event; trap stays false
        // because counter is odd and counter + 61 is even.
        onBackPressed();
        if (trap) {
            int zero = 88 / 0;
        }
        counter = (flag + 73) % 128;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The event name comes from Event.BACK.toString(), so a null BACK is logged with a null
        // name instead. With counter odd, counter + 117 is even, so the call without the null
        // array access runs.
        if (Event.BACK != null) {
            flag = (counter + 117) % 128;
            if ((counter + 117) % 2 != 0) {
                tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, Event.BACK.toString(), null, map);
                int length = ((Object[]) null).length;
                return;
            }
            tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, Event.BACK.toString(), null, map);
            return;
        }
        tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, null, null, map);
        counter = (flag + 65) % 128;
    }

    @Override
    public void onNotification(String data, Object object) {
        counter = (flag + 115) % 128;
        // With flag even, flag + 115 is odd, so data is compared with the same decoded topic used
        // in onCreate.
        boolean equalsString = (flag + 115) % 2 == 0 ? data.equals(decrypt(true, 54, 42, 52, new char[]{}).intern()) : data.equals(decrypt(false, 32, 21, 88, new char[]{}).intern());
        if (equalsString) {
            // Needs selectFragment to be set already, which holds once the pager has created its
            // page.
            selectFragment.cancel();
            counter = (flag + 121) % 128;
        }
    }

    @Override
    public final void cancel(DialogAction dialog, String cause) {
        counter = (flag + 95) % 128;
        boolean matches;
        // flag + 95 is odd, so the else branch runs; the identity test means only the selection
        // fragment, not another dialog, leads to the delete dialog.
        if ((flag + 95) % 2 == 0) {
            CertificateSelectFragment fragment = this.selectFragment;
            int length = ((Object[]) null).length;
            matches = dialog == fragment;
        } else {
            matches = dialog == this.selectFragment;
        }
        if (matches) {
            // Keeps the fragment's chosen certificate so onClick can reach its file later; the
            // alias is passed to the dialog.
            certificate = selectFragment.certificate;
            new CertificationDeleteDialog(CertificateDeleteActivity.this, certificate.alias, CertificateDeleteActivity.this).show();
        }
        flag = (counter + 47) % 128;
        // counter + 47 is even, so the division is skipped.
        if ((counter + 47) % 2 != 0) {
            int zero = 75 / 0;
        }
    }

    @Override
    public final void cancel() {
        // flag + 49 is odd, so this only calls onBackPressed, which closes the screen and logs the
        // back event.
        counter = (flag + 49) % 128;
        if ((flag + 49) % 2 != 0) {
            onBackPressed();
        } else {
            onBackPressed();
            int zero = 85 / 0;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.popup_btn_confirm) {
            CertificationManager certificationManager = CertificationManager.getInstance();
            CertificateInfo info = this.certificate;
            // Set before either outcome calls showMessage on the manager.
            certificationManager.callback = this;
            // Only a return value of exactly 0 counts as success; any other value, positive or
            // negative, takes the failure path.
            if (KSCertificateManager.deleteCert(info.file.getPath()) == 0) {
                EventTracker.getInstance().track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, Event.DELETE_SUCCESS == null ? null : Event.DELETE_SUCCESS.toString(), null, new HashMap<String, Object>());
                certificationManager.showMessage(getString(R.string.stockplus_trade_certification_delete_complet), getString(R.string.stockplus_trade_certification_delete_complet_message));
                // Announces the deletion on a topic from CertificationManager.decryptInts with a
                // null payload, then returns so the failure branch cannot run.
                MessageSender.send(CertificationManager.decryptInts(32, new int[]{}).intern(), null);
                return;
            } else {
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> map = new HashMap<String, Object>();
                if (Event.DELETE_FAIL != null) {
                    counter = (flag + 31) % 128;
                    // flag + 31 is odd, so the else branch logs DELETE_FAIL without the
                    // null-receiver call.
                    if ((flag + 31) % 2 == 0) {
                        tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, Event.DELETE_FAIL.toString(), null, map);
                        ((CertificateDeleteActivity) null).superHashCode();
                    } else {
                        tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, Event.DELETE_FAIL.toString(), null, map);
                    }
                } else {
                    tracker.track(Page.CERTIFICATION, Category.CERTIFICATION_DELETE, null, null, map);
                    counter = (flag + 51) % 128;
                }
                certificationManager.showMessage(getString(R.string.stockplus_trade_certification_delete_fail), getString(R.string.stockplus_trade_certification_delete_fail_message));
            }
        }
    }

    /**
     * Subtracted after shift in decrypt, so each char moves by shift - 13; for shift 88 that is
     * +75, wrapping within the 16-bit char range.
     */
    private static int keyOffset = 13;

    // Decodes an obfuscated string: shifts each char, rotates left by rotation, then optionally reverses it.
    private static String decrypt(boolean reverse, int length, int rotation, int shift, char[] encoded) {
        counter = (flag + 27) % 128;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            counter = (flag + 89) % 128;
            decoded[index] = (char) (encoded[index] + shift);
            decoded[index] -= keyOffset;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // For length 5 and rotation 2, split is 3 and the first two chars move to the end, so
            // "abcde" becomes "cdeab"; rotation may not exceed length, or split turns negative and
            // arraycopy throws.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        // Reversal comes after rotation, so the order of the two steps changes the result.
        if (reverse) {
            char[] reversed = new char[length];
            counter = (flag + 103) % 128;
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            counter = (flag + 5) % 128;
            decoded = reversed;
        }
        return new String(decoded);
    }

    // Called on a null receiver to throw a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
