/*
 * Supplies the three fragments and page titles for the balance pager. getItem creates the stock,
 * deposit and conclusion fragments once each and caches them in the activity's tabFragments array,
 * which the activity reads back when refreshing the visible page. Titles come from a private
 * decode routine that starts from one character and adds running differences read backward from a
 * table.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class BalancePagerAdapter extends FragmentPagerAdapter {
    /**
     * Preferred table for decode when non-null; otherwise encodedShorts is read.
     */
    private static byte[] encodedBytes;
    // Counters that drive the opaque branch conditions.
    private static int stateA;
    private static int stateB = 1;
    private static short[] encodedShorts = {};
    /**
     * lengthOffset, indexOffset and charOffset are added to decode's arguments; for the first
     * title, -12196 + 12200 gives 4 characters and -1414310626 + 1414310626 gives table base 0.
     */
    private static int lengthOffset = 12200;
    private static int indexOffset = 1414310626;
    private static int charOffset = 22356957;
    private BalanceActivity activity;
    private String[] titles;

    BalancePagerAdapter(BalanceActivity balanceActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        // Titles are decoded once, at construction; their count of 3 fixes getCount, which the
        // activity also uses as the pager's offscreen limit.
        this.titles = new String[]{decode(-22308585, (short) 119, (byte) 0, -12196, -1414310626).intern(),
                decode(-22306261, (short) 17, (byte) 0, -12197, -1414310623).intern(),
                decode(-22312813, (short) -122, (byte) 0, -12196, -1414310621).intern()};
        this.activity = balanceActivity;
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions 0, 1 and 2 create BalanceStockFragment, UStockDepositoryFragment and
        // UStockConclusionFragment on first request and return the cached instance afterwards; any
        // other position gets a new, uncached BalanceTabFragment, so the three-slot array is never
        // indexed out of range.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return Fragment.instantiate(this.activity, BalanceTabFragment.class.getName());
                }
                if (BalanceActivity.getTabFragments(this.activity)[position] == null) {
                    int i2 = stateB + 33;
                    stateA = i2 % 128;
                    if (i2 % 2 != 0) {
                        BalanceActivity.getTabFragments(this.activity)[position] = (app.UStockConclusionFragment) Fragment.instantiate(this.activity,
                                app.UStockConclusionFragment.class.getName());
                        int i3 = 53 / 0;
                    } else {
                        BalanceActivity.getTabFragments(this.activity)[position] = (app.UStockConclusionFragment) Fragment.instantiate(this.activity,
                                app.UStockConclusionFragment.class.getName());
                    }
                }
            } else {
                BalanceTabFragment[] fragments = BalanceActivity.getTabFragments(this.activity);
                if (fragments[position] == null) {
                    BalanceActivity.getTabFragments(this.activity)[position] = (UStockDepositoryFragment) Fragment.instantiate(this.activity,
                            UStockDepositoryFragment.class.getName());
                    int i2 = stateB + 83;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        } else if (BalanceActivity.getTabFragments(this.activity)[position] == null) {
            BalanceActivity.getTabFragments(this.activity)[position] = (BalanceStockFragment) Fragment.instantiate(this.activity,
                    BalanceStockFragment.class.getName());
        }
        return BalanceActivity.getTabFragments(this.activity)[position];
    }

    @Override
    public final int getCount() {
        // Returns titles.length, which is 3.
        int i = stateA + 119;
        stateB = i % 128;
        int length;
        if (i % 2 == 0) {
            length = this.titles.length;
            ((BalancePagerAdapter) null).superHashCode();
        } else {
            length = this.titles.length;
        }
        return length;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Indexes titles directly, so positions outside 0 to 2 throw
        // ArrayIndexOutOfBoundsException.
        int i1 = stateA + 61;
        stateB = i1 % 128;
        String title;
        if (i1 % 2 == 0) {
            title = this.titles[i];
            int length = ((Object[]) null).length;
        } else {
            title = this.titles[i];
        }
        return title;
    }

    // Decodes a string from the encoded byte or short table.
    private static String decode(int first, short shift, byte mask, int lengthKey, int indexKey) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 means the real length is stored in the table at indexOffset +
        // indexKey; fromTable then moves the read start up by one, so that length entry itself is
        // skipped.
        int length = lengthKey + lengthOffset;
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable != 0) {
            int i5 = stateB + 5;
            stateA = i5 % 128;
            int i6 = i5 % 2;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                length = (byte) (bytes[indexOffset + indexKey] + lengthOffset);
                int i9 = stateA + 3;
                stateB = i9 % 128;
                int i10 = i9 % 2;
            } else {
                length = (short) (encodedShorts[indexOffset + indexKey] + lengthOffset);
                int i7 = stateA + 13;
                stateB = i7 % 128;
                int i8 = i7 % 2;
            }
        }
        // The first char is first + charOffset; each further char adds (table value + shift) ^
        // mask to the previous one while the index walks backward. For the first title, index = 0
        // + 4 - 2 + 0 + 0 = 2, so entries 2, 1 and 0 supply the three remaining characters.
        if (length > 0) {
            int index = indexKey + length - 2 + indexOffset + fromTable;
            char c = (char) (first + charOffset);
            builder.append(c);
            for (int j = 1; j < length; j++) {
                int i7 = stateB + 17;
                stateA = i7 % 128;
                int next;
                short value;
                read: {
                    if (i7 % 2 != 0) {
                        byte[] bytes = encodedBytes;
                        int trap = ((Object[]) null).length;
                        if (bytes != null) {
                            next = index - 1;
                            value = (byte) (bytes[index] + shift);
                            break read;
                        }
                    } else if (encodedBytes != null) {
                        byte[] bytes = encodedBytes;
                        next = index - 1;
                        value = (byte) (bytes[index] + shift);
                        break read;
                    }
                    short[] shorts = encodedShorts;
                    next = index - 1;
                    value = (short) (shorts[index] + shift);
                }
                // value is narrowed to byte or short before the XOR, and the sum wraps to 16 bits
                // because c is a char.
                c += value ^ mask;
                index = next;
                builder.append(c);
            }
        }
        String result = builder.toString();
        int i5 = stateA + 91;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
