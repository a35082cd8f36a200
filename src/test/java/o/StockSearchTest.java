package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torlavia.trading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Stock search from the main app: the version check of the installed main app is a hidden lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StockSearchTest {

    @Test
    public void searchStopsAtTheHiddenVersionCheckAndAsksForAnUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SearchLauncher.start(activity, null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
        assertEquals("메인앱 업데이트 해주세요.",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
