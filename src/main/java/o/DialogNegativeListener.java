/*
 * Handles the negative button of the dialog that DialogPresenter shows, picking one of three
 * outcomes from fields read by reflection from the SessionMode it was given. If the first flag is
 * set, it passes that flag to the activity's handleResult. If the second flag is clear, it passes
 * whether a decoded code equals expectedCode. Otherwise it stores a new userKey and starts another
 * SessionNotifier request, whose result goes to a fresh ContentBinder.
 */
package o;

import android.content.DialogInterface;

final class DialogNegativeListener implements DialogInterface.OnClickListener {

    private static char[] table;
    private static long key;


    static {
        table = new char[0];
        key = 3039634193554750021L;
    }

    private DialogPresenter presenter;
    private SessionMode sessionMode;

    DialogNegativeListener(DialogPresenter presenter, SessionMode sessionMode) {
        this.presenter = presenter;
        this.sessionMode = sessionMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
        try {
            if (((Class) ClassResolver.resolve(18, 1328, '\u4a7c')).getField("cancelAll")
                    .getBoolean(this.sessionMode)) {
                // The same field is read again, so handleResult gets the value just tested.
                this.presenter.activity.handleResult(((Class) ClassResolver.resolve(18, 1328, '\u4a7c'))
                        .getField("cancelAll").getBoolean(this.sessionMode));
                return;
            }
            if (!((Class) ClassResolver.resolve(18, 1328, '\u4a7c'))
                    .getField("INotificationSideChannel$Default").getBoolean(this.sessionMode)) {
                UserAgreeActivity userAgreeActivity = this.presenter.activity;
                userAgreeActivity.handleResult(
                        decode(5, '\u11cb', 0).intern().equals(userAgreeActivity.expectedCode));
                return;
            }
            UserAgreeActivity userAgreeActivity2 = this.presenter.activity;
            // This must come before the notify call, because that call reads userKey from the
            // activity and so sends the new value.
            userAgreeActivity2.userKey = (String) ((Class) ClassResolver.resolve(18, 1328, '\u4a7c'))
                    .getField("INotificationSideChannel").get(this.sessionMode);
            SessionNotifier.notify(userAgreeActivity2, userAgreeActivity2.appKey, userAgreeActivity2.sessionId,
                    userAgreeActivity2.sessionKey, userAgreeActivity2.userKey, new ContentBinder(userAgreeActivity2));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the cipher table.
    private static String decode(final int n, final char c, final int n2) {
        final char[] value = new char[n];
        for (int i = 0; i < n; ++i) {
            // Each char is the table char at offset n2 + i, XORed with i times key and with c,
            // then cut to 16 bits; at i = 0 the key term is zero, so only c applies.
            value[i] = (char) (table[n2 + i] ^ i * key ^ c);
        }
        final String s = new String(value);
        return s;
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
