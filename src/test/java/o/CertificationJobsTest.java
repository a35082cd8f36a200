package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.torlavia.trading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificationJobsTest {
    @Test
    public void pemBodyDecodesBetweenHeaderAndFooter() throws Exception {
        byte[] body = PemDecoder.decode("-----BEGIN CERTIFICATE-----\r\nZm9v\r\nYmFy\r\n-----END CERTIFICATE-----\r\n");
        assertEquals("foobar", new String(body, "US-ASCII"));
    }

    @Test
    public void deleteDialogDeletesOnlyOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] deletes = {0};
        CertificationDeleteDialog cancelled = new CertificationDeleteDialog(activity, "Kim", v -> deletes[0]++);
        cancelled.show();
        cancelled.findViewById(R.id.popup_btn_cancel).performClick();
        assertEquals(0, deletes[0]);
        assertFalse(cancelled.isShowing());

        CertificationDeleteDialog confirmed = new CertificationDeleteDialog(activity, "Kim", v -> deletes[0]++);
        confirmed.show();
        confirmed.findViewById(R.id.popup_btn_confirm).performClick();
        assertEquals(1, deletes[0]);
        assertFalse(confirmed.isShowing());
    }

    @Test
    public void twoButtonDialogTellsWhichButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        CertificationTwoButtonDialog.Listener listener = new CertificationTwoButtonDialog.Listener() {
            public void onCancel() { calls.append("cancel,"); }
            public void onOk() { calls.append("ok,"); }
        };
        CertificationTwoButtonDialog first = new CertificationTwoButtonDialog(activity, "Title", "Body", listener);
        first.show();
        first.findViewById(R.id.dialog_certification_two_button_ok).performClick();
        CertificationTwoButtonDialog second = new CertificationTwoButtonDialog(activity, "Title", "Body", listener);
        second.show();
        second.findViewById(R.id.dialog_certification_two_button_cancel).performClick();
        assertEquals("ok,cancel,", calls.toString());
        assertFalse(second.isShowing());
    }
}
