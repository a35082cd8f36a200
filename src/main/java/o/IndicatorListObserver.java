package o;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class IndicatorListObserver implements Observer {
    // Control-flow counters updated alongside every branch.
    private static int seed;
    private static int step = 1;
    private static char[] table = {};
    private static char key = '\u0005';
    private TradeActivity activity;

    public IndicatorListObserver(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        List list = (List) value;
        if (!activity.isFinishing()) {
            int i = step + 9;
            seed = i % 128;
            TradeActivity.access$5300(activity, list);
            int j = step + 7;
            seed = j % 128;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = seed + 93;
        step = i % 128;
        th.printStackTrace();
        if (!activity.isFinishing()) {
            int j = seed + 107;
            step = j % 128;
            Toast.makeText(activity,
                    decode((byte) 107, 19,
                    new char[]{}).intern(), 1).show();
        }
    }

    /**
     * Decodes character pairs through a lookup grid keyed by {@link #key}.
     */
    private static String decode(byte offset, int length, char[] input) {
        char[] alphabet = table;
        char gridKey = key;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            int index = 0;
            while (index < length) {
                int i = seed + 5;
                step = i % 128;
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first != second) {
                    int firstRow = CharGrid.row(first, gridKey);
                    int firstColumn = CharGrid.column(first, gridKey);
                    int secondRow = CharGrid.row(second, gridKey);
                    int secondColumn = CharGrid.column(second, gridKey);
                    if (firstColumn == secondColumn) {
                        int j = seed + 125;
                        step = j % 128;
                        int shiftedFirst = CharGrid.shift(firstRow, gridKey);
                        int shiftedSecond = CharGrid.shift(secondRow, gridKey);
                        output[index] = alphabet[CharGrid.index(shiftedFirst, firstColumn, gridKey)];
                        output[next] = alphabet[CharGrid.index(shiftedSecond, secondColumn, gridKey)];
                        int k = step + 51;
                        seed = k % 128;
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharGrid.shift(firstColumn, gridKey);
                        int shiftedSecond = CharGrid.shift(secondColumn, gridKey);
                        output[index] = alphabet[CharGrid.index(firstRow, shiftedFirst, gridKey)];
                        output[next] = alphabet[CharGrid.index(secondRow, shiftedSecond, gridKey)];
                    } else {
                        output[index] = alphabet[CharGrid.index(firstRow, secondColumn, gridKey)];
                        output[next] = alphabet[CharGrid.index(secondRow, firstColumn, gridKey)];
                    }
                } else {
                    output[index] = (char) (first - offset);
                    output[next] = (char) (second - offset);
                }
                index += 2;
                int m = step + 53;
                seed = m % 128;
            }
        }
        return new String(output);
    }

    @Override
    public final void onComplete() {
        int i = seed + 7;
        step = i % 128;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int i = step + 65;
        seed = i % 128;
        if (i % 2 == 0) {
            return;
        }
        // Deliberately throws a NullPointerException on this branch.
        ((IndicatorListObserver) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
