/*
 * Runnable that shows a non-cancelable network error alert on the host activity, unless the
 * activity already holds one. The title is a decoded prefix plus manager.firm.write from a
 * SecurityFirmManager obtained by reflection. The message formats a string resource with a decoded
 * argument. The two buttons get ConfirmClickListener and CancelClickListener, each keeping this
 * instance to reach host. The shown dialog is stored on the activity with setAlertDialog, and
 * later runs check that stored value.
 */
package o;

import app.RealtimeAccountSettingActivity;
import android.app.AlertDialog;

import com.torlavia.trading.manager.SecurityFirmManager;

// 용도: 네트워크 연결 오류 시 확인/취소 버튼이 있는 알림 다이얼로그 표시
public final class NetworkErrorDialog implements Runnable {
    /**
     * Step counters shared by run and decode, kept in 0..127 by % 128.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Final XOR mask applied to every decoded char.
     */
    private static long xorKey = -9003862997647952558L;
    /**
     * Package-visible so both button listeners can reach the activity through their parent
     * reference.
     */
    final RealtimeAccountSettingActivity host;

    public NetworkErrorDialog(RealtimeAccountSettingActivity activity) {
        this.host = activity;
    }

    @Override
    public final void run() {
        try {
            int counter = branchSeed + 37;
            branchState = counter % 128;
            boolean dialogShown;
            // 난독화용 분기: 홀수일 때 null 배열 접근으로 예외 발생
            if (counter % 2 != 0) {
                AlertDialog dialog = RealtimeAccountSettingActivity.getAlertDialog(this.host);
                int length = ((Object[]) null).length;
                dialogShown = dialog != null;
            } else {
                dialogShown = RealtimeAccountSettingActivity.getAlertDialog(this.host) != null;
            }
            // While a dialog is stored on the activity, run does nothing, so repeated posts show
            // at most one dialog until ConfirmClickListener stores null.
            if (dialogShown) {
                int shownCounter = branchSeed + 79;
                branchState = shownCounter % 128;
                if (shownCounter % 2 != 0) {
                    int zero = 73 / 0;
                }
                return;
            }

            RealtimeAccountSettingActivity activity = this.host;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.host);
            StringBuilder title = new StringBuilder().append(decode(new char[]{}).intern());
            Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", null).invoke(managerHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // show() returns the AlertDialog, which is stored on the activity.
            // setCancelable(false) means back or an outside touch cannot dismiss it, so one of the
            // two buttons must be pressed.
            RealtimeAccountSettingActivity.setAlertDialog(activity, builder.setTitle(title.append(manager.firm.write).toString())
                    .setMessage(String.format(this.host.getString(com.torlavia.trading.R.string.stockplus_trade_cannot_connect_network_confirm_network),
                            decode(new char[]{}).intern()))
                    .setPositiveButton(decode(new char[]{}).intern(), new ConfirmClickListener(this))
                    .setNegativeButton(decode(new char[]{}).intern(), new CancelClickListener(this))
                    .setCancelable(false).show());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // 난독화된 문자열 복원 (첫 글자가 키)
    private static String decode(char[] data) {
        int counter = branchSeed + 51;
        branchState = counter % 128;
        char key;
        int length;
        // The first char of data is the key in both branches; in the even branch the output has
        // one slot per remaining char.
        if (counter % 2 == 0) {
            key = data[0];
            length = data.length - 1;
        } else {
            key = data[0];
            length = data.length + 1;
        }
        char[] decoded = new char[length];

        int index = 1;
        // The char at index i (from 1) becomes data[i] ^ (i * key) ^ xorKey and goes into slot i -
        // 1. For example, with key 5, data[2] is XORed with 10 and then with xorKey, and only the
        // low 16 bits are kept.
        while (index < data.length) {
            long value = data[index] ^ index * key;
            decoded[index - 1] = (char) (int) (value ^ xorKey);
            index++;
        }

        String result = new String(decoded);
        // Closing step; branchSeed takes branchState + 3, wrapped to 0..127.
        int endCounter = branchState + 3;
        branchSeed = endCounter % 128;
        int endParity = endCounter % 2;
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
