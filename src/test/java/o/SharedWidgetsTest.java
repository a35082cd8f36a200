package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedWidgetsTest {

    @Test
    public void fullscreenWebDialogGetsItsBindingThroughTheAppMapperAndLoadsItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullscreenWebDialog dialog = new FullscreenWebDialog(activity, "https://example.invalid/notice", "Notice");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HeaderWebViewBinding.class, dialog.binding.getClass());
        assertEquals("Notice", dialog.binding.descriptionView.getText().toString());
        WebView page = dialog.binding.dialogWebview;
        assertEquals("https://example.invalid/notice", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void serviceCenterScreenShowsItsLayoutAndStopsAtTheHiddenTracker() {
        org.robolectric.android.controller.ActivityController<selectContentView> screen =
                Robolectric.buildActivity(selectContentView.class);
        try {
            screen.setup();
            throw new AssertionError("the screen's tracker is a hidden class");
        } catch (IllegalStateException stop) {
            assertEquals("core.ClassResolver", stop.getStackTrace()[0].getClassName());
            assertEquals("core.EventTracker.getInstance", stop.getStackTrace()[1].getClassName() + "." + stop.getStackTrace()[1].getMethodName());
        }
        View call = screen.get().findViewById(com.torlavia.trading.R.id.activity_cs_call_service_center);
        assertEquals("고객센터 전화", ((TextView) call).getText().toString());
    }

    @Test
    public void comboBoxMadeFromCodeTakesAndClearsItsItems() {
        ComboBox box = new ComboBox(Robolectric.buildActivity(Activity.class).setup().get());
        box.setItem("cash|credit", 1);
        assertEquals("credit", box.getSelectedItem());
        box.clearItems();
        assertEquals("", box.getSelectedItem());

        ComboBox laidOut = new ComboBox(Robolectric.buildActivity(Activity.class).setup().get(), Robolectric.buildAttributeSet().build());
        laidOut.setMessageForNoList("no accounts");
        laidOut.setItem("cash|credit", 0);
        laidOut.clearItems();
        laidOut.performClick(); // a tap on a cleared box opens its (empty) list
        org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
