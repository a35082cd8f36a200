/*
 * Item action callback that opens a PopupDialog. When subscribe is true, it shows a subscribe
 * popup with a KeypadDialogListener for pin and adds an inflated layout whose message is formatted
 * with manager.firm.write from a SecurityFirmManager fetched by reflection. Otherwise it shows a
 * popup whose message formats a field read from pin, with a KeypadResultDialog as its listener.
 * Both popups use the same two decoded button labels. Every label comes from decode, which shifts,
 * rotates and optionally reverses chars and shares the static counters with onItemAction.
 */
package o;

import app.RealtimeAccountAdapter;
import app.RealtimeAccountSettingActivity;
import android.view.View;
import android.widget.TextView;

import com.torlavia.trading.manager.SecurityFirmManager;

// 용도: 실시간 계좌 구독 여부에 따라 안내 다이얼로그를 표시하는 콜백
public final class SubscribePopupListener implements RealtimeAccountAdapter.OnItemActionListener {
    private static int branchState;
    /**
     * Subtracted from each char after the key is added in decode.
     */
    private static int charOffset = 79;
    private static int branchSeed = 1;
    /**
     * Package-visible so the keypad listeners built with this instance can reach the activity.
     */
    final RealtimeAccountSettingActivity host;

    public SubscribePopupListener(RealtimeAccountSettingActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onItemAction(boolean subscribe, Object pin) {
        try {
            int counter = branchSeed + 87;
            branchState = counter % 128;
            int parity = counter % 2;
            // 난독화용 분기: 홀수일 때 null 참조로 예외 발생
            if (parity != 0) {
                ((SubscribePopupListener) null).superHashCode();
            }
            // Both paths hand this listener and pin to the dialog's listener, so the keypad result
            // can be tied to the same item.
            if (subscribe) {
                // 실시간 계좌 구독 팝업 표시
                PopupDialog popup = new PopupDialog(this.host,
                        decode(false, 11, 5, 39351, new char[]{}).intern(),
                        "", decode(false, 2, 2, 53045, new char[]{}).intern(),
                        decode(false, 2, 2, 51209, new char[]{}).intern(),
                        new KeypadDialogListener(this, pin));
                // The popup is shown first; the custom message view is built afterwards and added
                // into its contentLayout.
                popup.show();

                View inflate = RealtimeAccountSettingActivity.getInflater(this.host)
                        .inflate(com.torlavia.trading.R.layout.stockplus_trade_popup_realtime_account_subscribe, null);
                TextView message = (TextView) inflate.findViewById(com.torlavia.trading.R.id.popup_realtime_account_subscribe_message1);
                // The decoded format receives a one-element argument array holding the firm's
                // write value.
                String format = decode(true, 31, 22, 33197, new char[]{}).intern();
                Object[] formatArgs = new Object[1];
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
                formatArgs[0] = manager.firm.write;
                message.setText(String.format(format, formatArgs));
                // If contentLayout is null, the message view is built but never attached.
                if (popup.contentLayout != null && inflate != null) {
                    popup.contentLayout.addView(inflate);
                }
                return;
            }

            new PopupDialog(this.host, decode(true, 8, 8, 43694, new char[]{}).intern(),
                    String.format(decode(false, 71, 25, 36626, new char[]{}).intern(),
                            ((Class) ClassResolver.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(pin)),
                    decode(false, 2, 2, 53045, new char[]{}).intern(),
                    decode(false, 2, 2, 51209, new char[]{}).intern(),
                    new KeypadResultDialog(this, pin)).show();
            int endCounter = branchSeed + 11;
            branchState = endCounter % 128;
            int endParity = endCounter % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // 난독화된 문자열 복원
    private static String decode(boolean reverse, int length, int rotation, int key, char[] data) {
        // Char arithmetic wraps modulo 65536. For example, a data char of 65 with key 39351 gives
        // 39416, and subtracting charOffset 79 gives 39337.
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (data[index] + key);
            decoded[index] -= charOffset;
        }
        // Moves the first rotation chars to the end. For example, length 5 with rotation 2 gives
        // split 3, so "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
            int rotateCounter = branchSeed + 75;
            branchState = rotateCounter % 128;
            int rotateParity = rotateCounter % 2;
        }
        // branchState is not changed inside this loop, so step has the same parity on every pass.
        // On an odd step, each slot takes the mirrored char, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int step = branchState + 29;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    reversed[index] = decoded[length - index - 1];
                    index++;
                    continue;
                }
                reversed[index] = decoded[length * index >> 0];
                index += 79;
            }
            int endCounter = branchState + 31;
            branchSeed = endCounter % 128;
            int endParity = endCounter % 2;
            decoded = reversed;
        }
        return new String(decoded);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the Object identity hash code of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
