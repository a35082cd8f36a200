/*
 * When the dialog's confirm button is pressed, this listener passes the chosen account's key
 * string back to the host activity as a named parameter, marks the activity as matched and closes
 * it. The wrapped confirm callback supplies both the activity and the account object, so a
 * listener built for one account always reports that account. Cancel only advances the static
 * counter.
 */
package o;

import com.torlavia.ustock.UstockBaseActivity;

final class OkClickListener implements ConfirmDialog.Listener {
    // Counters that drive the opaque branches below.
    private static int branchSeed = 1;
    private static int branchState;
    private static int[] cipherKey = {};
    /**
     * Holds both the activity and the selected account; both are read from it each time onConfirm
     * runs.
     */
    private SelectAccountConfirmCallback dialogCallback;

    OkClickListener(SelectAccountConfirmCallback o1) {
        super();
        this.dialogCallback = o1;
    }

    @Override
    public final void onConfirm() {
        try {
            int next = branchState + 119;
            branchSeed = next % 128;
            UstockBaseActivity activity = this.dialogCallback.activity;
            // The decoded string is the parameter name. The account's cancel field holds the value
            // AccountKeys.toKey produced for the response key when the list was built.
            String key = decode(11, new int[]{}).intern();
            Object accountObject = this.dialogCallback.accountObject;
            activity.appendParam(key,
                    (String) ((Class) ReflectionHelper.forName(8, 4314, '\0')).getField("cancel").get(accountObject));
            // Set before finish() so the flag is already true when the activity starts finishing.
            this.dialogCallback.activity.matched = true;
            this.dialogCallback.activity.finish();
            int after = branchState + 39;
            branchSeed = after % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string packed as pairs of ints holding four chars.
    private static String decode(int length, int[] data) {
        int start = branchSeed + 79;
        branchState = start % 128;
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // Working on a clone keeps the shared cipherKey unchanged even if process modifies the
        // array it is given.
        int[] key = (int[]) cipherKey.clone();
        int index = 0;
        // Each int carries two chars, the high 16 bits first and then the low 16 bits, so two ints
        // form one four-char block that BlockCipher.process transforms in place. Example: six ints
        // give twelve chars, and a length of 11 keeps the first eleven.
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int second = index + 1;
            block[2] = (char) (data[second] >> 16);
            block[3] = (char) data[second];
            BlockCipher.process(block, key, false);
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
            index += 2;
        }
        // Trims the padding left over from the last four-char block.
        String result = new String(chars, 0, length);
        int after = branchSeed + 91;
        branchState = after % 128;
        if (after % 2 != 0) {
            ((OkClickListener) null).superHashCode();
        }
        return result;
    }

    @Override
    public final void onCancel() {
        int next = branchState + 81;
        branchSeed = next % 128;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
