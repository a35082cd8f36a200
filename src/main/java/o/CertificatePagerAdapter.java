/*
 * Supplies the delete screen's single page. getCount returns 1 because counter stays odd, and
 * getItem(0) builds a CertificateSelectFragment with a message argument, stores it in the activity
 * through CertificateDeleteActivity.setSelectFragment and binds the activity to it. The static
 * counter and guard fields keep each other's parity in the same way as the activity's fields and
 * so pick the branch that runs in each method.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlavia.trading.R;

final class CertificatePagerAdapter extends FragmentPagerAdapter {

    // Opaque-predicate state: counter stays odd and guard stays even, so the branches that throw on purpose are never taken.
    private static int counter = 1;
    private static int guard = 0;

    private static char[] KEY_CHARS = {};
    /**
     * Each char is XORed with index times this mask and with key, so every position gets a
     * different mask; only the low 16 bits survive the char cast.
     */
    private static long KEY_MASK = 446961132089804968L;

    // Decodes an obfuscated string from KEY_CHARS.
    private static String decrypt(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        // Reads length chars starting at offset in KEY_CHARS, so offset + length must not exceed
        // the array's size.
        while (index < length) {
            guard = (counter + 43) % 128;
            chars[index] = (char) (int) (KEY_CHARS[offset + index] ^ index * KEY_MASK ^ key);
            index++;
            guard = (counter + 99) % 128;
        }
        return new String(chars);
    }

    /**
     * Used for getString and for the activity's static select-fragment accessors.
     */
    private CertificateDeleteActivity activity;

    CertificatePagerAdapter(final CertificateDeleteActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        final Bundle args = new Bundle();
        // Uses the same key as the message below, so for position 0 the empty title from
        // getPageTitle is replaced by the message.
        args.putCharSequence(decrypt(5, (char) 62801, 0).intern(), getPageTitle(position));

        // With a count of one, the pager only asks for position 0, so the null return for other
        // positions is not reached in normal use.
        if (position != 0) {
            counter = (guard + 7) % 128;
            return null;
        }

        args.putCharSequence(decrypt(5, (char) 62801, 0).intern(), activity.getString(R.string.stockplus_trade_certification_select_cert_message));
        // Fragment.instantiate creates the fragment through its no-argument constructor and
        // attaches args; it is stored in the activity before bindActivity, so onNotification and
        // cancel can reach it.
        CertificateDeleteActivity.setSelectFragment(activity, (CertificateSelectFragment) Fragment.instantiate(activity, CertificateSelectFragment.class.getName(), args));
        CertificateDeleteActivity.getSelectFragment(activity).bindActivity(activity);
        Fragment fragment = CertificateDeleteActivity.getSelectFragment(activity);
        guard = (counter + 17) % 128;
        if ((counter + 17) % 2 != 0) {
            int zero = 68 / 0;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        guard = (counter + 119) % 128;
        // counter is odd, for example 1, and 1 + 119 = 120 is even, so c is 1.
        int c = (counter + 119) % 2 != 0 ? 0 : 1;
        guard = (counter + 3) % 128;
        return c;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        guard = (counter + 77) % 128;
        counter = (guard + 69) % 128;
        // guard is even, so guard + 69 is odd and the method returns the empty string without the
        // null array access.
        if ((guard + 69) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "";
    }
}
