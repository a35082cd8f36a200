/*
 * Shows a notice screen with a close button and an underlined link. onCreate sets the layout,
 * registers the activity with MessageSender under a name built by decode, and makes the close
 * button finish the activity. It also makes the link start an activity from an Intent whose action
 * the nested decode builds. onNotification finishes the activity when the notification name equals
 * another decoded string, and onDestroy unregisters it. The static counters are advanced on each
 * call, and inside decode the parity of stateB selects which character and reversal branches run.
 */
package app;

import o.MessageSender;

import o.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.torlavia.trading.R;

public class FingerprintNoticeActivity extends BaseActivity implements MessageSender.Listener {
    /**
     * Read only by decode, which subtracts it from each char on its add path; the other two are
     * counters kept in the range 0 to 127.
     */
    private static int stateA = 2;
    private static int stateB = 0;
    private static int stateC = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.stockplus_trade_activity_fingerprint_noti);
        // The name is computed at run time from the package name's length and code points and from
        // one character of a resource string, so it follows the installed package and resources;
        // onNotification and onDestroy derive their names from similar runtime values.
        MessageSender.register(decode(false, (getPackageName().length() + 22) - 6, getPackageName().codePointAt(13) - 87, getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 48, new char[0]).intern(), this);
        // Captured by the link listener below, which calls startActivity through it.
        FingerprintNoticeActivity activity_fingerprint_noti = this;
        findViewById(R.id.activity_noti_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FingerprintNoticeActivity.this.finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.activity_noti_move_security_settings);
        SpannableString spannableString = new SpannableString(decode(true, getResources().getString(2131820604).substring(0, 21).length() - 14, getPackageName().codePointAt(17) - 100, getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 40636, new char[0]).intern());
        // Flags 0 over the range 0 to length underline the whole text.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
        textView.setOnClickListener(new View.OnClickListener() {
            // Counters and key for the nested decode: charKey is subtracted from each char, while
            // stepCounter and flowCounter are rewritten mod 128 without changing the decoded
            // result.
            private static int stepCounter = 1;
            private static int charKey = 1;
            private static int flowCounter;

            @Override
            public final void onClick(View view) {
                // The Intent action is decoded from fixed arguments only, so every click starts
                // the same target.
                activity_fingerprint_noti.startActivity(new Intent(decode(false, 34, 0 + 13, 36 + 28 + 27, new char[0]).intern()));
                int step = flowCounter + 67;
                stepCounter = step % 128;
                int parity = step % 2;
            }

            // Shifts each char, rotates the result and optionally reverses it.
            private static String decode(boolean reverse, int length, int shift, int offset, char[] source) {
                char[] decoded = new char[length];
                int pos = 0;
                for (int idx = 0; idx < length; idx++) {
                    int step = stepCounter + 3;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // Each char becomes source + offset − charKey, cut to 16 bits by the cast;
                    // with source 'a' (97), offset 3 and charKey 1 it yields 99, which is 'c'.
                    decoded[idx] = (char) (source[idx] + offset);
                    decoded[idx] = (char) (decoded[idx] - charKey);
                }
                // Rotates left by shift: for length 5 and shift 2, the first two chars move to
                // positions 3 and 4 and the rest to 0 to 2, so abcde becomes cdeab; shift must not
                // exceed length or arraycopy throws.
                if ((shift > 0 ? 1 : 0) == 1) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = length - shift;
                    System.arraycopy(copy, 0, decoded, tail, shift);
                    System.arraycopy(copy, shift, decoded, 0, tail);
                }
                // reverse true maps to 10, which differs from 31, so the chars are reversed only
                // when reverse is true.
                if ((reverse ? 10 : 31) != 31) {
                    int step = stepCounter + 21;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    while ((pos < length ? 88 : 4) == 88) {
                        int before = flowCounter + 59;
                        stepCounter = before % 128;
                        int beforeParity = before % 2;
                        // Position pos takes the char mirrored from the end, so index 0 receives
                        // the last char.
                        reversed[pos] = decoded[length - pos - 1];
                        pos++;
                        int after = flowCounter + 83;
                        stepCounter = after % 128;
                        int afterParity = after % 2;
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        });
        int step = stateB + 13;
        stateC = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onDestroy() {
        int step = stateB + 35;
        stateC = step % 128;
        int parity = step % 2;
        super.onDestroy();
        // The unregister name is derived from targetSdkVersion and from characters and lengths of
        // resource strings.
        MessageSender.unregister(this, decode(false, 5 + getApplicationInfo().targetSdkVersion, getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 22, getResources().getString(2131821070).substring(10, 11).length() + 79, new char[0]).intern());
        int check = stateC + 63;
        stateB = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
            return;
        }
    }

    @Override
    public void onNotification(String name, Object data) {
        // The activity closes only when the notification name equals the string decoded from
        // targetSdkVersion and a resource-string length; any other notification leaves the screen
        // open.
        if ((decode(false, 5 + getApplicationInfo().targetSdkVersion, getResources().getString(2131820602).substring(0, 14).length() - 4, 51 + getApplicationInfo().targetSdkVersion, new char[0]).intern().equals(name) ? '[' : 'E') == '[') {
            int step = stateC + 53;
            stateB = step % 128;
            int parity = step % 2;
            finish();
        }
        int check = stateC + 77;
        stateB = check % 128;
        if ((check % 2 != 0 ? '$' : 'L') != 'L') {
            int length = ((Object[]) null).length;
            return;
        }
    }

    // Shifts each char, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int subInt, int shift, int arraylengthInt, char[] arraychartochartoMutatedArray) {
        char[] arrayOfChar = new char[subInt];
        int idx = 0;
        int step = stateB + 1;
        stateC = step % 128;
        int parity = step % 2;
        while ((idx < subInt ? 'X' : 4) == 'X') {
            try {
                int counter = stateB + 1;
                stateC = counter % 128;
                // stateB is not changed inside this loop, so counter has the same parity on every
                // pass; with stateB at its start value 0, counter is 1 and each char takes the
                // add-then-subtract path using stateA.
                if (counter % 2 != 0) {
                    arrayOfChar[idx] = (char) (arraychartochartoMutatedArray[idx] + arraylengthInt);
                    arrayOfChar[idx] = (char) (arrayOfChar[idx] - stateA);
                    idx++;
                } else {
                    arrayOfChar[idx] = (char) (arraylengthInt >>> arraychartochartoMutatedArray[idx]);
                    arrayOfChar[idx] = (char) (arrayOfChar[idx] >>> stateA);
                    idx += 88;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        // Same left rotation as in the nested decode, skipped when shift is zero or negative.
        if (!(shift <= 0)) {
            char[] copy = new char[subInt];
            System.arraycopy(arrayOfChar, 0, copy, 0, subInt);
            System.arraycopy(copy, 0, arrayOfChar, subInt - shift, shift);
            System.arraycopy(copy, shift, arrayOfChar, 0, subInt - shift);
        }
        if ((reverse ? 'C' : 'A') == 'C') {
            char[] reversed = new char[subInt];
            int pos = 0;
            while (pos < subInt) {
                int counter = stateB + 79;
                stateC = counter % 128;
                // Parity is again fixed by stateB for the whole loop: with stateB at 0, counter is
                // 79, which is odd, so each position copies the mirrored char from the end and pos
                // advances by one.
                if (counter % 2 == 0) {
                    reversed[pos] = arrayOfChar[(subInt << pos) << 0];
                    pos += 120;
                } else {
                    reversed[pos] = arrayOfChar[(subInt - pos) - 1];
                    pos++;
                }
            }
            arrayOfChar = reversed;
        }
        return new String(arrayOfChar);
    }
}
