/*
 * Maps data-binding layouts and binding-variable ids for the app module, but it holds no layouts
 * of its own. Both tag tables are empty, so the getDataBinder overloads return null and
 * getLayoutId returns 0. Real bindings are left to the three mappers returned by
 * collectDependencies. convertBrIdToString reads its names from BrIds, a table filled once in a
 * static initializer, where two entries are produced by onEvent from key. initKey must run before
 * those calls, since onEvent reads key, and onEvent updates the stateA and stateB counters that
 * the initializer then tests.
 */
package o;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Tag-to-layout-id table used by getLayoutId; it is created empty with capacity 0 and nothing
     * here fills it, so every lookup misses.
     */
    final static class LayoutIds {
        static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
    }

    /**
     * Layout ids whose root view needs a tag; it is empty, so get returns the default 0 for every
     * id and the tag checks below never fire.
     */
    private static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequired.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returning null signals that this mapper has no binding for the layout, so the
        // data-binding runtime moves on to other mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array has no root view to check, so it returns null before view[0] is
        // indexed.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequired.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag cannot be a key, so it maps straight to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layouts.get(tag);
        // Unboxes the stored id; a miss gives 0, which is the result for any tag while layouts is
        // empty.
        return tmpVal == null ? 0 : tmpVal;
    }


    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id with no entry, such as 53 or -1, so callers must
        // handle null.
        return BrIds.brIdNames.get(localId);
    }

    final static class BrIds {
        /**
         * Used by onEvent both to decode and to build the per-character mask; initKey sets it.
         */
        private static long key;
        /**
         * Counters that onEvent rewrites on each call and that the static initializer tests at its
         * end; they start at 1 and 0.
         */
        private static int stateA = 1 , stateB = 0 ;
        static final SparseArray<String> brIdNames;

        static {
            // Must come first, because the onEvent calls for ids 30 and 40 read key, which is
            // unset until initKey runs.
            initKey();
            // Capacity 53 matches the ids 0 through 52 put below.
            brIdNames = new SparseArray<>(53);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "account");
            brIdNames.put(2, "accountAdapter");
            brIdNames.put(3, "adapter");
            brIdNames.put(4, "begin_date");
            brIdNames.put(5, "checkagreement");
            brIdNames.put(6, "checknotice");
            brIdNames.put(7, "conclusion_adapter");
            brIdNames.put(8, "deposit_adapter");
            brIdNames.put(9, "depository_adapter");
            brIdNames.put(10, "desc");
            brIdNames.put(11, "desc_message");
            brIdNames.put(12, "desc_message2");
            brIdNames.put(13, "desc_message3");
            brIdNames.put(14, "disable_account_password");
            brIdNames.put(15, "enableForeignStock");
            brIdNames.put(16, "end_date");
            brIdNames.put(17, "handler");
            brIdNames.put(18, "holdstock_adapter");
            brIdNames.put(19, "inputs");
            brIdNames.put(20, "isBuy");
            brIdNames.put(21, "isBuyOrder");
            brIdNames.put(22, "isDisabled");
            brIdNames.put(23, "isReservation");
            brIdNames.put(24, "isSimple");
            brIdNames.put(25, "isWithoutPrice");
            brIdNames.put(26, "is_login");
            brIdNames.put(27, "item");
            brIdNames.put(28, "login_text");
            brIdNames.put(29, "logo_image");
            brIdNames.put(30, onEvent(new char[]{}).intern());
            brIdNames.put(31, "order");
            brIdNames.put(32, "pair_data");
            brIdNames.put(33, "price_string");
            brIdNames.put(34, "quantity");
            brIdNames.put(35, "quantity_string");
            brIdNames.put(36, "selected");
            brIdNames.put(37, "stock_code");
            brIdNames.put(38, "stock_name");
            brIdNames.put(39, "sync_adapter");
            brIdNames.put(40, onEvent(new char[]{}).intern());
            brIdNames.put(41, "title_image");
            brIdNames.put(42, "total_price");
            brIdNames.put(43, "unlistStockAllowd");
            brIdNames.put(44, "use_account");
            brIdNames.put(45, "use_desc");
            brIdNames.put(46, "use_desc2");
            brIdNames.put(47, "use_desc3");
            brIdNames.put(48, "use_total");
            brIdNames.put(49, "versionName");
            brIdNames.put(50, "viewState");
            brIdNames.put(51, "viewstate");
            brIdNames.put(52, "visiable");
            // If both onEvent calls return, they leave stateA at 87 and then 55, and stateB at 96
            // and then 64. So check is 55 + 33 = 88, which is even, the block below is skipped,
            // and stateB becomes 88.
            int check = stateA + 33;
            stateB = check % 128;
            // deliberately fails with a NullPointerException when the counter is odd
            if (check % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        // Decodes a name: the first four chars of the expanded array form the XOR mask for the rest.
        private static String onEvent(char[] encoded) {
                // Each call advances stateA from stateB, then stateB from the new stateA, and %
                // 128 keeps both in 0..127.
                int counter = stateB + 87;
                stateA = counter % 128; int parity = counter % 2;
                char[] chars = CharDecoder.decode(key, encoded);
                for (int index = 4; index < chars.length; index++) {
                        // Each char from index 4 onward is XORed with mask char index % 4 and with
                        // (index - 4) * key; the cast back to char keeps only the low 16 bits of
                        // that long.
                        chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * key);
                }
                // Skips the four mask chars; an array shorter than four would give a negative
                // length and throw.
                String str = new String(chars, 4, chars.length - 4);
                counter = stateA + 9;
                stateB = counter % 128; parity = counter % 2;
                return str;
        }

        static void initKey() { key = -462366454899408797L; }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds fresh mapper instances on each call; the layouts this class returns null for are
        // resolved by these mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new StockplusTradeDataBinderMapper());
        result.add(new LayoutlessDataBinderMapper());
        return result;
    }
}
