package o;

import app.AccountListAdapter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountListCallback implements ResponseCallback {
    // Counters that drive the opaque branches below.
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] gridChars = {};
    private static char gridKey = '\u0006';
    private RefreshTask refreshTask;

    AccountListCallback(RefreshTask o) {
        super();
        this.refreshTask = o;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            int next = branchState + 85;
            branchSeed = next % 128;
            if (((Class) ReflectionHelper.forName(10, 4106, '\u0a59'))
                    .getField("cancel").get(obj) == null) {
                this.refreshTask.activity.showToastMessage(
                        decodeString((byte) 0x45, 0x2a, new char[] {}).
                        intern());
                this.refreshTask.activity.finish();
                return;
            }
            Set keySet =
                    ((Map) ((Class) ReflectionHelper.forName(10, 4106, '\u0a59'))
                    .getField("cancel").get(obj)).
                    keySet();
            if (keySet == null) {
                int missing = branchSeed + 3;
                branchState = missing % 128;
                SelectAccountActivity activity;
                String message;
                if (missing % 2 != 0) {
                    activity = this.refreshTask.activity;
                    message = decodeString((byte) 126, 99, new char[] {});
                } else {
                    activity = this.refreshTask.activity;
                    message = decodeString((byte) 0x45, 0x2a, new char[] {});
                }
                activity.showToastMessage(message.intern());
                this.refreshTask.activity.finish();
                int after = branchState + 21;
                branchSeed = after % 128;
                if (after % 2 == 0) {
                    ((AccountListCallback) null).superHashCode();
                }
                return;
            }
            List<Object> list = new ArrayList<>();
            Iterator iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.endsWith(decodeString((byte) 0xb, 2, new char[] {}).
                        intern())) {
                    Object value = ((Map) ((Class) ReflectionHelper.forName(10, 4106, '\u0a59'))
                            .getField("cancel").get(obj)).get(key);
                    Object set;
                    try {
                        set = ((Class) ReflectionHelper.forName(8, 4314, '\u0000'))
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) ReflectionHelper.forName(8, 4314, '\u0000'))
                            .getField("INotificationSideChannel").set(set, key);
                    String staticCacheKey = AccountKeys.toKey(key);
                    ((Class) ReflectionHelper.forName(8, 4314, '\u0000'))
                            .getField("cancel").set(set,
                                   staticCacheKey);
                    Object notify = ((Class) ReflectionHelper.forName(13, 2261, '\u97e1'))
                            .getField("cancel").get(value);
                    ((Class) ReflectionHelper.forName(8, 4314, '\u0000'))
                            .getField("notify").set(set, notify);
                    Object default$ = ((Class) ReflectionHelper.forName(13, 2261, '\u97e1'))
                            .getField("setDefaultImpl").get(value);
                    ((Class) ReflectionHelper.forName(8, 4314, '\u0000'))
                            .getField("INotificationSideChannel$Default").set(set,
                                    default$);
                    list.add(set);
                }
            }
            AccountListAdapter adapter = this.refreshTask.activity.
                    binding.
                    getCurrent();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                int empty = branchState + 113;
                branchSeed = empty % 128;
                this.refreshTask.activity.showToastMessage(
                        decodeString((byte) 0x45, 0x2a, new char[] {}).
                        intern());
                this.refreshTask.activity.finish();
                return;
            }
            boolean registered;
            try {
                registered = (Boolean) ((Class) ReflectionHelper.forName(10, 4106, '\u0a59')).
                        getMethod("cancelAll", null).
                        invoke(obj, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!registered) {
                Intent intent = new Intent(this.refreshTask.activity,
                        AppCompatCallback.class);
                intent.putExtra(
                        decodeString((byte) 0x03, 0x06, new char[] {}).
                        intern(),
                            true);
                this.refreshTask.activity.startActivityForResult(intent,
                        1000);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string with a grid cipher over character pairs.
    private static String decodeString(byte shift, int length, char[] encoded) {
        char[] grid = gridChars;
        char key = gridKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int first = 0; first < length; first += 2) {
                char firstChar = encoded[first];
                int second = first + 1;
                char secondChar = encoded[second];
                if (firstChar == secondChar) {
                    result[first] = (char) (firstChar - shift);
                    result[second] = (char) (secondChar - shift);
                    int same = branchState + 67;
                    branchSeed = same % 128;
                } else {
                    int firstRow = GridCipher.rowOf(firstChar, key);
                    int firstColumn = GridCipher.columnOf(firstChar, key);
                    int secondRow = GridCipher.rowOf(secondChar, key);
                    int secondColumn = GridCipher.columnOf(secondChar, key);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = GridCipher.nextIndex(firstRow, key);
                        int nextSecondRow = GridCipher.nextIndex(secondRow, key);
                        int firstCell = GridCipher.cellAt(nextFirstRow, firstColumn, key);
                        int secondCell = GridCipher.cellAt(nextSecondRow, secondColumn, key);
                        result[first] = grid[firstCell];
                        result[second] = grid[secondCell];
                    } else if (firstRow == secondRow) {
                        int sameRow = branchState + 37;
                        branchSeed = sameRow % 128;
                        int nextFirstColumn = GridCipher.nextIndex(firstColumn, key);
                        int nextSecondColumn = GridCipher.nextIndex(secondColumn, key);
                        int firstCell = GridCipher.cellAt(firstRow, nextFirstColumn, key);
                        int secondCell = GridCipher.cellAt(secondRow, nextSecondColumn, key);
                        result[first] = grid[firstCell];
                        result[second] = grid[secondCell];
                    } else {
                        int firstCell = GridCipher.cellAt(firstRow, secondColumn, key);
                        int secondCell = GridCipher.cellAt(secondRow, firstColumn, key);
                        result[first] = grid[firstCell];
                        result[second] = grid[secondCell];
                    }
                }
            }
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
