/*
 * Supplies the rows of the user-ID list for UserIdSelectActivity. Row count, items and views all
 * read the activity's ID array through its static getUserIds accessor, so the adapter keeps no
 * data of its own and shows whatever array the activity holds when the list asks. getView marks
 * the row whose position equals the activity's selected index with bold text and a selected check
 * image. Two static counters are advanced on most calls, and their parity picks between branches.
 */
package o;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavia.trading.R;

final class UserIdAdapter extends BaseAdapter {
    /**
     * Paired with stateCount: each update adds a constant to one counter and stores the sum modulo
     * 128 in the other, so both stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int stateCount;
    /**
     * Key handed to CharCipher.apply and mixed into each decoded character in decrypt.
     */
    private static long xorKey = -8451599960246262815L;
    private UserIdSelectActivity activity;

    UserIdAdapter(UserIdSelectActivity userIdSelectActivity) {
        this.activity = userIdSelectActivity;
    }

    @Override
    public final int getCount() {
        int n = stateCount + 113;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            String[] stringArray = UserIdSelectActivity.getUserIds(this.activity);
            ((UserIdAdapter) null).superHashCode();
            // A null ID array counts as zero rows, so the list is simply empty.
            if (stringArray == null) return 0;
        } else if (UserIdSelectActivity.getUserIds(this.activity) == null) {
            return 0;
        }
        // The count is the array length, e.g. three IDs give three rows.
        int n3 = UserIdSelectActivity.getUserIds(this.activity).length;
        int n4 = stateCount + 41;
        stateIndex = n4 % 128;
        int n5 = n4 % 2;
        return n3;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the ID at position, or the empty string when there is no array; position is not
        // range-checked here, so callers must keep it below getCount().
        try {
            int n2 = stateIndex + 29;
            stateCount = n2 % 128;
            if (n2 % 2 == 0) {
                String[] stringArray = UserIdSelectActivity.getUserIds(this.activity);
                if (stringArray != null) return UserIdSelectActivity.getUserIds(this.activity)[position];
            } else {
                String[] stringArray = UserIdSelectActivity.getUserIds(this.activity);
                int n7 = 71 / 0;
                int n3 = stringArray == null ? 1 : 0;
                if (n3 != 1) return UserIdSelectActivity.getUserIds(this.activity)[position];
            }
            int n4 = stateIndex + 57;
            stateCount = n4 % 128;
            int n5 = n4 % 2 != 0 ? 67 : 26;
            if (n5 != 67) return "";
            int n6 = ((Object[])null).length;
            return "";
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public final long getItemId(int position) {
        // The ID comes from the counter's parity, 1 when even and 0 when odd, not from position or
        // the item.
        int n2 = stateCount + 5;
        stateIndex = n2 % 128;
        return n2 % 2 == 0 ? 1L : 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a row only when no recycled view is given; text, typeface and check state are
        // all set below, so a reused view carries nothing over from its old row.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.activity.getSystemService(UserIdAdapter.decrypt(new char[0]).intern());
            // attachToRoot is false because the list, not the inflater, adds the row to its
            // parent.
            view = layoutInflater.inflate(R.layout.stockplus_trade_list_userid, viewGroup, false);
        }
        TextView textView = (TextView)view.findViewById(R.id.list_userid_textview);
        String string;
        // Without an array the label is left empty.
        if (UserIdSelectActivity.getUserIds(this.activity) != null) {
            string = UserIdSelectActivity.getUserIds(this.activity)[position];
        } else {
            int n7 = stateCount + 39;
            stateIndex = n7 % 128;
            int n8 = n7 % 2;
            string = "";
        }
        textView.setText(string);
        int n2 = UserIdSelectActivity.getSelectedIndex(this.activity);
        char c = '\t';
        // Only the selected row is bold; with selectedIndex at -1 no row matches.
        if (n2 == position) {
            int n3 = stateIndex + 9;
            stateCount = n3 % 128;
            int n4 = n3 % 2;
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            int n5 = stateCount + 73;
            stateIndex = n5 % 128;
            int n6 = n5 % 2;
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        ImageView imageView = (ImageView)view.findViewById(R.id.list_userid_check);
        UserIdSelectActivity userIdSelectActivity = this.activity;
        // c becomes 93 for a row that is not selected and keeps '\t' for the selected one; only a
        // value other than 93 marks the check image, e.g. position 2 with selectedIndex 2 keeps
        // '\t' and is marked.
        c = UserIdSelectActivity.getSelectedIndex(userIdSelectActivity) != position ? 93 : (char)c;
        boolean bl = false;
        if (c != '\u005d') {
            int n7 = stateIndex + 87;
            stateCount = n7 % 128;
            bl = true;
        }
        imageView.setSelected(bl);
        return view;
    }

    // Decodes a string packed behind a four-character header.
    private static String decrypt(char[] chars) {
        // After CharCipher.apply, each character from index 4 on is XORed with one of the first
        // four (index modulo 4) and with the key times its distance from index 4; the result
        // leaves those four out.
        int n;
        int n2 = stateCount + 93;
        stateIndex = n2 % 128;
        int n3 = n2 % 2;
        chars = CharCipher.apply(xorKey, chars);
        int n4 = 4;
        while (true) {
            n = chars.length;
            int n5 = n4 < n ? 41 : 53;
            if (n5 == 53) break;
            int n6 = stateIndex + 57;
            stateCount = n6 % 128;
            int n7 = n6 % 2 != 0 ? 1 : 0;
            char[] target;
            if (n7 != 1) {
                target = chars;
                int n8 = chars[n4];
                target[n4] = (char)(n8 ^ chars[n4 % 4] ^ (long)((n4 - 4) * xorKey));
                ++n4;
                continue;
            }
            target = chars;
            long l = chars[n4] | chars[n4 << 2];
            long l2 = n4 >>> 3;
            long l3 = xorKey;
            target[n4] = (char)(l * (l2 % l3));
            n4 += 10;
        }
        return new String(chars, 4, chars.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
