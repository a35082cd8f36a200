/*
 * Reacts to the sync-complete dialog. On confirm it builds a URI from a format string kept as an
 * encoded char array and a long value read from the sync result. It starts an activity for that
 * URI with new-task and clear-top flags, then finishes the current activity. On cancel it only
 * steps the static flag and index counters, which move modulo 128 like those in the other
 * handlers.
 */
package o;

import android.content.Intent;
import android.net.Uri;

final class SyncCompleteCallback implements ConfirmDialog.Listener {
    private static int flag = 1;
    private static int index;
    private static long key = -1878659941532628532L;
    /**
     * Gives access to the fragment through observer.task.owner.
     */
    private SyncAccountObserver observer;
    /**
     * The sync result passed from onNext. Its account object supplies the long placed in the URI.
     */
    private Object target;

    SyncCompleteCallback(SyncAccountObserver syncAccountObserver, Object result) {
        try {
            observer = syncAccountObserver;
            target = result;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onConfirm() {
        try {
            Intent intent = new Intent();
            char[] encoded = new char[53];
            encoded[0] = '\u43a5';
            encoded[1] = '\u4a1a';
            encoded[2] = '\u8ef2';
            encoded[3] = '\uc34c';
            encoded[4] = '\u073b';
            encoded[5] = '\u5b9e';
            encoded[6] = '\u9c62';
            encoded[7] = '\ud023';
            encoded[8] = '\u1491';
            encoded[9] = '\u6972';
            encoded[10] = '\uad84';
            encoded[11] = '\ue1f4';
            encoded[12] = '\u225f';
            encoded[13] = '\u66c0';
            encoded[14] = '\ubaab';
            encoded[15] = '\uff0e';
            encoded[16] = '\u33f2';
            encoded[17] = '\u7474';
            encoded[18] = '\uc833';
            encoded[19] = '\u0c9d';
            encoded[20] = '\u415d';
            encoded[21] = '\u857a';
            encoded[22] = '\ud991';
            encoded[23] = '\u1a7a';
            encoded[24] = '\u5ed8';
            encoded[25] = '\u92b4';
            encoded[26] = '\ud76d';
            encoded[27] = '\u2bdf';
            encoded[28] = '\u6fa5';
            encoded[29] = '\ua019';
            encoded[30] = '\ue4ce';
            encoded[31] = '\u3956';
            encoded[32] = '\u7d0e';
            encoded[33] = '\ub1b4';
            encoded[34] = '\uf240';
            encoded[35] = '\u3622';
            encoded[36] = '\u8a8e';
            encoded[37] = '\ucf7a';
            encoded[38] = '\u03c0';
            encoded[39] = '\u4786';
            encoded[40] = '\u9870';
            encoded[41] = '\udcc4';
            encoded[42] = '\u10f8';
            encoded[43] = '\u551c';
            encoded[44] = '\ua9e2';
            encoded[45] = '\ueda2';
            encoded[46] = '\u2e1f';
            encoded[47] = '\u62f7';
            encoded[48] = '\ua775';
            encoded[49] = '\ufb3d';
            encoded[50] = '\u3fcb';
            encoded[51] = '\u7036';
            encoded[52] = '\ub43b';
            // decrypt turns the 53 chars into a 52-char format string, because the first char is
            // the key and is not output.
            String format = decrypt(encoded).intern();
            Object[] args = new Object[1];
            Object account = ((Class) ClassResolver.resolve(11, 4668, '\0')).getField("cancel").get(target);
            // The field INotificationSideChannel$Default is read with getLong, so the format's
            // placeholder must accept a long.
            args[0] = ((Class) ClassResolver.resolve(44, 4705, '\uc197')).getField("INotificationSideChannel$Default").getLong(account);
            intent.setData(Uri.parse(String.format(format, args)));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK and 67108864 is
            // Intent.FLAG_ACTIVITY_CLEAR_TOP. The target starts in a new task, and activities
            // above an existing instance of it are cleared.
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            // The current activity is finished right after the start call.
            observer.task.owner.getActivity().startActivity(intent);
            observer.task.owner.getActivity().finish();
        } catch (Exception e) {
            // Any Exception from reflection, URI parsing or the start ends onConfirm without
            // rethrowing, and the counter step below is skipped.
            return;
        }
        int step = flag + 77;
        index = step % 128;
        if ((step % 2 != 0 ? (char) 1 : 0) != 0) {
            try {
                ((SyncCompleteCallback) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The first char is the key c. Each later char i becomes encoded[i] ^ (i * c) ^ key, cut to 16
     * bits, so n input chars yield n - 1 output chars. Because the multiplier grows with position,
     * equal input chars at different places give different outputs.
     */
    private static String decrypt(char[] encoded) {
        try {
            int current = flag;
            int step = current + 97;
            index = step % 128;
            int parity = step % 2;
            char c = encoded[0];
            char[] decoded = new char[encoded.length - 1];
            int step2 = current + 73;
            index = step2 % 128;
            int parity2 = step2 % 2;
            for (int i = 1; i < encoded.length; i++) {
                decoded[i - 1] = (char) ((encoded[i] ^ (i * c)) ^ key);
                int step3 = flag + 49;
                index = step3 % 128;
                int parity3 = step3 % 2;
            }
            return new String(decoded);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onCancel() {
        // Only steps the counters; cancelling triggers no navigation.
        int step = index + 65;
        flag = step % 128;
        if ((step % 2 == 0 ? '`' : 'W') != 'W') {
            try {
                int quotient = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
