package o;

import android.text.Html;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

/**
 * The select-account check (it shared the name ConfirmDialogCallback with the order confirm): the
 * account check's answer either asks to confirm the chosen account or tells that it cannot be used.
 */
final class SelectAccountConfirmCallback implements ResultCallback<Object> {
    // Counters that drive the opaque branches below.
    private static int branchState;
    private static int branchSeed = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = 8984588458394980659L;
    final SelectAccountActivity activity;
    final Object accountObject;

    SelectAccountConfirmCallback(SelectAccountActivity mode, Object obj) {
        super();
        this.activity = mode;
        this.accountObject = obj;
    }

    @Override
    public final void onResult(Object obj) {
        try {
            int next = branchState + 49;
            branchSeed = next % 128;
            boolean confirmed;
            try {
                confirmed = (Boolean) ((Class) ReflectionHelper.forName(11, 4164, '\u7ce0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (next % 2 == 0) {
                ((SelectAccountConfirmCallback) null).superHashCode();
            }
            if (confirmed) {
                new ConfirmDialog(this.activity,
                        decodeString(8, '\u84fe', 0).intern(),
                        Html.fromHtml(String.format(decodeString(55, '\0', 8).intern(),
                                SelectAccountActivity.getPassword(this.activity),
                                CommonUtil.formatNumber(SelectAccountActivity.getInputCount(this.activity)))),
                        decodeString(2, '\0', 63).intern(),
                        new OkClickListener(this)).show();
                int after = branchSeed + 117;
                branchState = after % 128;
                return;
            }
            new ConfirmDialog(this.activity,
                    decodeString(8, '\0', 65).intern(),
                    Html.fromHtml(String.format(decodeString(90, '\0', 73).intern(),
                            SelectAccountActivity.getPassword(this.activity),
                            CommonUtil.formatNumber(SelectAccountActivity.getInputCount(this.activity)))),
                    decodeString(2, '\0', 63).intern(),
                    new EmptyDialogCallback()).show();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int length, char mask, int offset) {
        int start = branchState + 35;
        branchSeed = start % 128;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = branchSeed + 125;
            branchState = step % 128;
            if (step % 2 == 0) {
                result[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                continue;
            }
            result[index] = (char) (int) (encodedChars[offset + index] % (index % decodeKey) * mask);
            index += 50;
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
