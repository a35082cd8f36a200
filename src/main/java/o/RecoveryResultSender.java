package o;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the recovery screen's answer back to the screen that opened it, as the activity result:
 * the request code and extra value it was opened with, and the answer as JSON. The alternate result
 * is the answer for a firm that logs in by its alternate login.
 */
final class RecoveryResultSender {
    static final String EXTRA_CODE = "code";
    static final String EXTRA_VALUE = "value";
    static final String EXTRA_RESULT = "result";

    private RecoveryResultSender() {
    }

    static void sendResult(Activity activity, String code, String value, String json) {
        send(activity, Activity.RESULT_OK, code, value, json);
    }

    static void sendAlternateResult(Activity activity, String code, String value, String json) {
        send(activity, Activity.RESULT_FIRST_USER, code, value, json);
    }

    private static void send(Activity activity, int resultCode, String code, String value, String json) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CODE, code);
        data.putExtra(EXTRA_VALUE, value);
        data.putExtra(EXTRA_RESULT, json);
        activity.setResult(resultCode, data);
    }
}
