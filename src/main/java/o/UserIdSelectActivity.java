/*
 * Shows the user IDs handed over in the launching Intent and reports the one the user taps.
 * onCreate reads the ID array and a multi-select flag from Intent extras, passes the current
 * firm's code to a store object, and sets selectedIndex to the position of the ID equal to the
 * returned value before attaching UserIdAdapter, which reads userIds and selectedIndex back
 * through the static accessors. A tap finishes the activity and passes the chosen ID and the flag
 * to a service object reached by reflection; going back calls that service's onResult instead.
 * Failures from reflective calls are unwrapped to their cause and leave unchecked through
 * sneakyThrow.
 */
package o;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

public class UserIdSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    static int stateIndex;
    static int stateSeed = 1;
    /**
     * Table that decrypt reads at offset plus position.
     */
    private static char[] encryptedChars = {};
    private static long xorKey = 4235678814443040235L;
    /**
     * Position of the ID equal to the stored value; -1 means no row is marked, since no list
     * position equals it.
     */
    int selectedIndex = -1;
    private BaseAdapter adapter;
    /**
     * Filled from the Intent in onCreate; when the extra is absent it stays null and no adapter is
     * attached.
     */
    private String[] userIds;
    /**
     * Read with false as default and passed along with the tapped ID.
     */
    private boolean multiSelect;

    /**
     * Lets the adapter read userIds; it returns the field's own array reference, so later changes
     * to that array show in the list.
     */
    static String[] getUserIds(UserIdSelectActivity userIdSelectActivity) {
        int n = stateIndex + 123;
        stateSeed = n % 128;
        int n2 = n % 2;
        String[] stringArray = userIdSelectActivity.userIds;
        try {
            int n3 = stateSeed;
            int n4 = n3 + 9;
            int n5 = n4 % 128;
            stateIndex = n5;
            int n6 = n4 % 2;
            return stringArray;
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Lets the adapter's getView decide which row gets bold text and the check mark.
     */
    static int getSelectedIndex(UserIdSelectActivity userIdSelectActivity) {
        int n = stateIndex + 55;
        stateSeed = n % 128;
        int n2 = n % 2 == 0 ? 0 : 1;
        int index = userIdSelectActivity.selectedIndex;
        if (n2 != 1) {
            int n3 = 96 / 0;
        }
        return index;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int n = stateSeed + 5;
            stateIndex = n % 128;
            int n2 = n % 2;
            super.onCreate(bundle);
            // super.onCreate runs first and the layout is set before any findViewById below.
            this.setContentView(R.layout.stockplus_trade_activity_userid_select);
            // Gets the service object by reflection: the static cancelAll field of a resolved
            // class is read, its cancel method is called on that value, and the result is then
            // called with cancel(true).
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object service;
            try {
                service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(instance, null);
            } catch (Throwable throwable) {
                // A failure inside a reflectively called method arrives wrapped with the real
                // error as its cause; rethrowing the cause keeps the original exception type.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            try {
                Object[] args = new Object[] { true };
                ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("cancel", Boolean.TYPE).invoke((Object)service, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // The title is decoded by decrypt from values taken out of resource strings; the up
            // arrow enabled next reports its taps to onOptionsItemSelected.
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setTitle(decrypt(getResources().getString(2131820609).substring(9, 10).length() + 6,
                    (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 40564),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32).intern());
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            // Extra keys are decoded at run time; intern returns the canonical instance of each
            // key.
            this.userIds = this.getIntent().getStringArrayExtra(decrypt(getPackageName().codePointAt(5) - 107,
                    (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(11) + 60550),
                    getResources().getString(2131820603).substring(4, 5).length() + 6).intern());
            // A missing flag reads as false.
            this.multiSelect = this.getIntent().getBooleanExtra(decrypt(getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 45790,
                    (char) (getApplicationInfo().targetSdkVersion + 51239),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(6) - 71).intern(), false);
            // Without an ID array the list is left with no adapter or click listener, so no row
            // can be tapped.
            int n3 = this.userIds != null ? 55 : 21;
            if (n3 == 55) {
                int n4 = stateSeed + 5;
                stateIndex = n4 % 128;
                int n5 = n4 % 2;
                Object firstInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object store;
                try {
                    store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(firstInstance, null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // A second reflective chain yields the SecurityFirmManager whose firm code is used
                // below.
                Object secondInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager)((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(secondInstance, null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                String firmCode = manager.firm.code;
                Object savedUserId;
                try {
                    Object[] args = new Object[] { firmCode };
                    // The firm code goes to write on the store object, and its return value is
                    // compared with each ID below.
                    savedUserId = ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("write", String.class).invoke(store, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // The loop does not stop at a match, so with duplicate IDs the last one wins, e.g.
                // IDs {A, B, A} with saved value A give selectedIndex 2; a null saved value
                // matches nothing and leaves -1.
                for (int i = 0; i < this.userIds.length; ++i) {
                    if (!this.userIds[i].equals(savedUserId)) continue;
                    this.selectedIndex = i;
                }
                ListView listView = (ListView)this.findViewById(R.id.activity_userid_select_list);
                // The adapter is created after selectedIndex is set, so the first draw already
                // shows the mark.
                UserIdAdapter userIdAdapter = new UserIdAdapter(this);
                this.adapter = userIdAdapter;
                listView.setAdapter(this.adapter);
                listView.setOnItemClickListener(this);
                // The footer takes the position after the last ID, e.g. position 3 with three IDs,
                // which is why onItemClick ignores positions at or past getCount().
                listView.addFooterView(this.getLayoutInflater().inflate(R.layout.stockplus_trade_view_userid_select_desc_layout, null, false));
            }
            int n6 = stateIndex + 19;
            stateSeed = n6 % 128;
            {
                if (n6 % 2 == 0) {
                    int n7 = ((Object[]) null).length;
                    return;
                }
                return;
            }
        } catch (Throwable throwable) {
            // Checked exceptions from reflection leave onCreate through sneakyThrow without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            int n = stateSeed + 25;
            stateIndex = n % 128;
            int n2 = n % 2;
            // After the default back handling, the service is fetched again and its onResult
            // called, LegacyBridge.send gets a decoded name with null as its second argument, and
            // PendingTasks.cancel runs.
            super.onBackPressed();
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object service;
            try {
                service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(instance, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("onResult", null).invoke(service, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            LegacyBridge.send(decrypt(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 13,
                    (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32),
                    getPackageName().length() + 5).intern(), null);
            PendingTasks.cancel();
            int n3 = stateIndex + 17;
            stateSeed = n3 % 128;
            int n4 = n3 % 2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int n = stateSeed + 109;
        stateIndex = n % 128;
        int n2 = n % 2;
        // Only this item ID is handled, by the same path as the back key; the super call still
        // runs for every item and gives the return value.
        if (menuItem.getItemId() == 16908332) {
            int n3;
            try {
                int n4 = stateIndex + 101;
                stateSeed = n4 % 128;
                n3 = n4 % 2 == 0 ? 0 : 1;
            } catch (Exception exception) {
                throw exception;
            }
            if (n3 != 0) {
                this.onBackPressed();
            } else {
                this.onBackPressed();
                ((UserIdSelectActivity) null).superHashCode();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            int n2;
            try {
                int n3 = stateSeed + 97;
                int n4 = n3 % 128;
                stateIndex = n4;
                int n5 = n3 % 2;
                // Positions at or past the adapter count, such as the footer, are ignored.
                n2 = position >= this.adapter.getCount() ? 1 : 0;
            } catch (Exception exception) {
                throw exception;
            }
            if (n2 != 1) {
                int n6 = stateSeed + 47;
                int n7 = n6 % 128;
                stateIndex = n7;
                int n8 = n6 % 2 != 0 ? 1 : 0;
                if (n8 == 1) {
                    // finish only schedules closing, so the rest of this branch still runs.
                    this.finish();
                    Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object service;
                    try {
                        service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(instance, null);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    // getItem is safe here because position was checked against getCount() above.
                    String userId = (String)this.adapter.getItem(position);
                    boolean isMulti = this.multiSelect;
                    try {
                        // The ID and the boxed multi-select flag go to the service's method taking
                        // (String, boolean).
                        Object[] args = new Object[]{userId, isMulti};
                        ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("INotificationSideChannel$Default", String.class, Boolean.TYPE).invoke(service, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    ((UserIdSelectActivity) null).superHashCode();
                } else {
                    this.finish();
                    Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object service;
                    try {
                        service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(instance, null);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    String userId = (String)this.adapter.getItem(position);
                    boolean isMulti = this.multiSelect;
                    try {
                        Object[] args = new Object[]{userId, isMulti};
                        ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("INotificationSideChannel$Default", String.class, Boolean.TYPE).invoke(service, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes a string from the packed character table.
    private static String decrypt(int length, char key, int offset) {
        // Output character i is table entry offset + i XORed with i times xorKey and with key, cut
        // to 16 bits; offset + length must stay within the table. An even counter starts the loop
        // at 1, leaving character 0 as '\0'.
        int n3 = stateIndex + 7;
        stateSeed = n3 % 128;
        char[] chars = new char[length];
        int i = (n3 % 2 == 0 ? 79 : 52) != 52 ? 1 : 0;
        for (; i < length; ++i) {
            chars[i] = (char)(encryptedChars[offset + i] ^ i * xorKey ^ (long)key);
            int n4 = stateIndex + 53;
            stateSeed = n4 % 128;
            int n5 = n4 % 2;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is and callers need
        // no throws clause; the RuntimeException return type lets them write throw sneakyThrow(t).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
