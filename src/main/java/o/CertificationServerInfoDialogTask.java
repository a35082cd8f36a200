package o;

import android.content.DialogInterface;

import com.torlavia.trading.R;

final class CertificationServerInfoDialogTask implements Runnable {
    private static int stateB;
    private static int stateA = 1;
    private static char[] table = {};
    private static char offset = '\u0002';
    final CertificationObserver owner;

    CertificationServerInfoDialogTask(CertificationObserver certificationObserver) {
        this.owner = certificationObserver;
    }

    @Override
    public final void run() {
        CertificationServerInfoDialogTask self = this;
        new android.app.AlertDialog.Builder(owner.activity)
                .setTitle(decodeBytes((byte) 126, 2, new char[]{}).intern())
                .setMessage(owner.activity.getString(R.string.stockplus_trade_start_with_gartevik))
                .setCancelable(false)
                .setNegativeButton(decodeBytes((byte) 48, 2, new char[]{}).intern(),
                new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                self.owner.activity.finish();
            }
        }).show();
        int next = stateA + 63;
        stateB = next % 128;
        int parity = next % 2;
    }

    // Decodes an encrypted string constant pairwise over a character grid.
    private static String decodeBytes(byte shift, int length, char[] data) {
        char[] alphabet;
        char width;
        char[] result;
        int oddMarker;
        try {
            alphabet = table;
            width = offset;
            result = new char[length];
            oddMarker = length % 2 != 0 ? 80 : 47;
        } catch (Exception ex) {
            throw ex;
        }
        if (oddMarker == 80) {
            length--;
            result[length] = (char) (data[length] - shift);
            int step = stateA + 83;
            stateB = step % 128;
            int stepParity = step % 2;
        }
        if (length > 1) {
            int step = stateB + 85;
            stateA = step % 128;
            int i;
            if ((step % 2 == 0 ? 63 : 42) != 42) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < length; i += 2) {
                char first = data[i];
                int pairIndex = i + 1;
                char second = data[pairIndex];
                int update;
                if ((first == second ? 1 : 0) != 0) {
                    int inner = stateA + 3;
                    stateB = inner % 128;
                    if (inner % 2 != 0) {
                        result[i] = (char) (first / shift);
                        result[i / 0] = (char) (second + shift);
                    } else {
                        result[i] = (char) (first - shift);
                        result[pairIndex] = (char) (second - shift);
                    }
                    update = stateA + 17;
                } else {
                    int firstColumn = GridCipher.column(first, width);
                    int firstRow = GridCipher.row(first, width);
                    int secondColumn = GridCipher.column(second, width);
                    int secondRow = GridCipher.row(second, width);
                    if ((firstRow == secondRow ? 79 : 10) != 10) {
                        int inner = stateA + 115;
                        stateB = inner % 128;
                        int innerParity = inner % 2;
                        int shiftedFirst = GridCipher.next(firstColumn, width);
                        int shiftedSecond = GridCipher.next(secondColumn, width);
                        int firstCell = GridCipher.cell(shiftedFirst, firstRow, width);
                        int secondCell = GridCipher.cell(shiftedSecond, secondRow, width);
                        result[i] = alphabet[firstCell];
                        result[pairIndex] = alphabet[secondCell];
                        continue;
                    }
                    if (firstColumn != secondColumn) {
                        int firstCell = GridCipher.cell(firstColumn, secondRow, width);
                        int secondCell = GridCipher.cell(secondColumn, firstRow, width);
                        result[i] = alphabet[firstCell];
                        result[pairIndex] = alphabet[secondCell];
                        continue;
                    }
                    try {
                        int shiftedFirst = GridCipher.next(firstRow, width);
                        int shiftedSecond = GridCipher.next(secondRow, width);
                        int firstCell = GridCipher.cell(firstColumn, shiftedFirst, width);
                        int secondCell = GridCipher.cell(secondColumn, shiftedSecond, width);
                        result[i] = alphabet[firstCell];
                        result[pairIndex] = alphabet[secondCell];
                    } catch (Exception ex) {
                        throw ex;
                    }
                    update = stateA + 25;
                }
                stateB = update % 128;
                int updateParity = update % 2;
            }
        }
        return new String(result);
    }
}
