package o;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Part H: the U-stock screens are opened with the target name and redirect URL as extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UstockScreensTest {

    @Test
    public void agreementScreenStopsAtTheHiddenExtraKeys() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UstockAgreementActivity.class)
                .putExtra("target", "agreement")
                .putExtra("redirect", "https://localhost/done");
        try {
            Robolectric.buildActivity(UstockAgreementActivity.class, intent).setup();
            fail("the agreement screen's extras, title and address are hidden strings");
        } catch (ArrayIndexOutOfBoundsException e) {
            // The extra keys are hidden strings: their decoder reads an empty array.
            boolean inHandleIntent = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                inHandleIntent |= frame.getMethodName().equals("handleIntent");
            }
            assertTrue(inHandleIntent);
        }
    }
}
