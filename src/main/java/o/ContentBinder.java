package o;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

final class ContentBinder implements ResultListener {

    private static int[] keyTable;


    static {
        ContentBinder.keyTable = new int[0];
    }


    private UserAgreeActivity activity;

    ContentBinder(final UserAgreeActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onResult(Object session) {
        try {
            activity.userKey = (String) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField("onTransact").get(session);
            activity.titleText = (String) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField
                    ("INotificationSideChannel").get(session);
            final ActionBar supportActionBar = activity.getSupportActionBar();
            final String string;
            supportActionBar.setTitle((TextUtils.isEmpty(activity.titleText)) ? (decodeInts(6, new int[]{})
                    .intern()) : activity.titleText);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            activity.messageText = (String) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField("notify").get
                    (session);
            final TextView submitButton = activity.submitButton;
            if (TextUtils.isEmpty(activity.messageText)) {
                string = decodeInts(4, new int[]{}).intern();
            } else {
                string = activity.messageText;
            }
            submitButton.setText(string);
            activity.actionMode = ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField("INotificationSideChannel$Default").getInt(session);
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField
                    ("cancelAll").get(session))) {
                activity.secondaryLayout.setVisibility(8);
                activity.primaryLayout.setVisibility(0);
                activity.messageView.setText
                        (Html.fromHtml((String) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField
                                ("cancelAll").get(session)));
            } else if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField
                    ("cancel").get(session))) {
                activity.primaryLayout.setVisibility(8);
                activity.secondaryLayout.setVisibility(0);
                activity.webView.loadUrl((String) ((Class) ClassResolver.resolve(21, 1307, '\u0000')).getField
                        ("cancel").get(session));
            } else {
                activity.handleResult(decodeInts(5, new int[]{}).intern().equals(activity.expectedCode));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string packed as pairs of ints, four chars per pair.
    private static String decodeInts(final int n, final int[] array) {
        final char[] value = new char[4];
        final char[] value2 = new char[array.length << 1];
        final int[] array2 = ContentBinder.keyTable.clone();
        for (int n3 = 0; n3 < array.length; n3 += 2) {
            value[0] = (char) (array[n3] >> 16);
            value[1] = (char) array[n3];
            value[2] = (char) (array[n3 + 1] >> 16);
            value[3] = (char) array[n3 + 1];
            BlockCipher.transform(value, array2, false);
            value2[n3 << 1] = value[0];
            value2[(n3 << 1) + 1] = value[1];
            value2[(n3 << 1) + 2] = value[2];
            value2[(n3 << 1) + 3] = value[3];
        }
        return new String(value2, 0, n);
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
