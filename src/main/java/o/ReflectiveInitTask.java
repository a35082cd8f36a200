package o;

import app.TradingMainActivity;
import android.content.Context;

public final class ReflectiveInitTask implements Runnable {
    // Control-flow counters updated alongside every branch.
    private static int seed;
    private static int step = 1;
    private static char[] table = {};
    private static long key = 8926917684053799177L;
    private TradingMainActivity activity;

    public ReflectiveInitTask(TradingMainActivity activity) {
        this.activity = activity;
    }

    /**
     * XOR-decodes {@code length} characters of {@link #table} starting at {@code offset}.
     */
    private static String decode(int length, char mask, int offset) {
        int i = step + 63;
        seed = i % 128;
        char[] output = new char[length];
        int index = i % 2 != 0 ? 1 : 0;
        while (index < length) {
            output[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
            index++;
            int j = step + 55;
            seed = j % 128;
        }
        return new String(output);
    }

    @Override
    public final void run() {
        try {
            boolean pending;
            try {
                TradingMainActivity.access$5600(this.activity).dismiss();
                TradingMainActivity.access$3600(this.activity);
                TradingMainActivity.getMessageView(this.activity).setText(decode(3, '\u0000', 0).intern());
                TradingMainActivity.access$3700(this.activity).setText(decode(3, '\u0000', 0).intern());
                TradingMainActivity.access$5500(this.activity);
                pending = TradingMainActivity.access$4600(this.activity);
            } catch (Exception e) {
                return;
            }
            if (pending) {
                int i = seed + 23;
                step = i % 128;
                try {
                    TradingMainActivity.access$4400(this.activity);
                    LegacyBridge.showMessage(this.activity, decode(32, '\u0000', 3).intern());
                    Object field = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object instance;
                    try {
                        instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(field, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    TradingMainActivity target = this.activity;
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("cancelAll", new Class[]{Context.class}).invoke(instance, new Object[]{target});
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    return;
                }
                int j = seed + 1;
                step = j % 128;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
