/*
 * Takes a SessionMode result and shows an AlertDialog built from it. The title and button label
 * are decoded strings. The message is the SessionMode's "notify" field, or a decoded fallback when
 * that field is null or empty. The button hands the same SessionMode to DialogNegativeListener,
 * which reaches the activity through the field below.
 */
package o;

import android.app.AlertDialog;
import android.text.TextUtils;

final class DialogPresenter implements ResultListener {
    final UserAgreeActivity activity;


    DialogPresenter(UserAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        try {
            // A result of any other type throws ClassCastException, which the catch rethrows.
            SessionMode sessionMode = (SessionMode) result;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(
                    transform(new char[]{}).intern());

            CharSequence messageText;
            if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(18, 1328, '\u4a7c'))
                    .getField("notify").get(sessionMode))) {
                messageText = transform(new char[]{}).intern();
            } else {
                messageText = (CharSequence) ((Class) ClassResolver.resolve(18, 1328, '\u4a7c')).getField("notify").get
                        (sessionMode);
            }

            builder.setMessage(messageText)
                    .setCancelable(false).setNegativeButton(
                    transform(new char[]{}).intern(),
                    new DialogNegativeListener(this, sessionMode)).show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string with the shared cipher, skipping the four leading key chars.
    private static String transform(char[] ao) {
        int i = 4;
        ao = CharCipher.transform(key, ao);
        while (i < ao.length) {
            // From index 4 on, i % 4 cycles through the first four chars as a repeating key; for
            // example, i = 5 uses ao[1] and 1 * key.
            ao[i] = (char) (ao[i] ^ (ao[i % 4]) ^ (i - 4) * key);
            i++;
        }
        // The four leading key chars are left out of the result.
        return new String(ao, 4, ao.length - 4);
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static initialization sets this value when the class loads, before any call to transform.
     */
    private static long key = -1522828451054970696L;
}
