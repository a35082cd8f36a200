package o;

import android.app.AlertDialog;
import android.content.Context;

final class ServerInfoDialogTask implements Runnable {
    private static int stateIndex = 1;
    private static int lastIndex;
    private static char[] decodeTable = {};
    final ServerInfoActivity activity;

    ServerInfoDialogTask(ServerInfoActivity listener) {
        this.activity = listener;
    }

    @Override
    public final void run() {
        try {
            int i = lastIndex + 107;
            stateIndex = i % 128;
            showDialog: {
                if (i % 2 != 0) {
                    ServerInfoActivity listener = this.activity;
                    String name = listener.getClass().getName();
                    boolean shouldShow;
                    try {
                        Object[] objArr = new Object[2];
                        objArr[1] = name;
                        objArr[0] = listener;
                        shouldShow = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, objArr);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!shouldShow) {
                        break showDialog;
                    }
                } else {
                    ServerInfoActivity listener = this.activity;
                    String name = listener.getClass().getName();
                    boolean shouldShow;
                    try {
                        Object[] objArr = new Object[2];
                        objArr[1] = name;
                        objArr[0] = listener;
                        shouldShow = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, objArr);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i1 = 11 / 0;
                    if (!shouldShow) {
                        break showDialog;
                    }
                }
                new AlertDialog.Builder(this.activity).setTitle(decodeString(false, new byte[]{}, new int[]{}).intern()).setMessage(String.format(this.activity.getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_server_info), decodeString(false, new byte[]{}, new int[]{}).intern())).setPositiveButton(decodeString(true, new byte[]{}, new int[]{}).intern(), new ServerInfoRequestRetryListener(this)).setNegativeButton(decodeString(true, new byte[]{}, new int[]{}).intern(), new ServerInfoFinishListener(this)).show();
                return;
            }
            this.activity.finish();
            int i1 = stateIndex + 25;
            lastIndex = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 26 / 0;
                return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // params: table offset, length, value shift, rotation
    private static String decodeString(boolean reverse, byte[] bits, int[] params) {
        int i = 0;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = decodeTable;
        char[] cArr = new char[length];
        System.arraycopy(table, offset, cArr, 0, length);
        if (bits != null) {
            int i5 = stateIndex + 41;
            lastIndex = i5 % 128;
            char[] cArr2;
            int i6;
            char c;
            if (i5 % 2 != 0) {
                cArr2 = new char[length];
                i6 = 0;
                c = '\u0001';
            } else {
                cArr2 = new char[length];
                i6 = 0;
                c = '\0';
            }
            for (; i6 < length; i6++) {
                int i7 = lastIndex + 37;
                stateIndex = i7 % 128;
                if (bits[i6] == 1) {
                    cArr2[i6] = (char) ((cArr[i6] << 1) + 1 - c);
                } else {
                    cArr2[i6] = (char) ((cArr[i6] << 1) - c);
                }
                c = cArr2[i6];
            }
            cArr = cArr2;
        }
        if (rotation > 0) {
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, 0, cArr2, 0, length);
            int i5 = length - rotation;
            System.arraycopy(cArr2, 0, cArr, i5, rotation);
            System.arraycopy(cArr2, rotation, cArr, 0, i5);
        }
        if (reverse) {
            char[] cArr2 = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
                cArr2[i5] = cArr[length - i5 - 1];
            }
            cArr = cArr2;
        }
        if (shift > 0) {
            for (; i < length; i++) {
                cArr[i] -= shift;
            }
        }
        return new String(cArr);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
