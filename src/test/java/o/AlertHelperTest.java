package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertHelperTest {
    @Test
    public void showsOverARunningActivityAndElseLetsTheCallerFallBack() {
        int[] confirmed = {0};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AlertHelper.show(activity, (d, which) -> confirmed[0]++, "Reconnect"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Reconnect", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);

        assertFalse(AlertHelper.show(RuntimeEnvironment.getApplication(), null, "Reconnect"));
        activity.finish();
        assertFalse(AlertHelper.show(activity, null, "Reconnect"));
    }
}
