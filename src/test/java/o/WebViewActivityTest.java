package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {
    @Test
    public void showsItsWebViewAndTheMenuTitlesThePageSets() {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class).setup();
        WebViewActivity activity = controller.get();
        assertNotNull(WebViewActivity.getBinding(activity).webView);
        WebViewActivity.setFirstMenuValue(activity, "Buy");
        WebViewActivity.setSecondMenuValue(activity, null);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals("Buy", menu.getItem(0).getTitle().toString());
    }
}
