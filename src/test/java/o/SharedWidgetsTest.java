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
            assertEquals("hidden class: its lookup table is not in this build", stop.getMessage());
        }
        View call = screen.get().findViewById(com.torlavia.trading.R.id.activity_cs_call_service_center);
        assertEquals("고객센터 전화", ((TextView) call).getText().toString());
    }

    @Test
    public void tabStripTurnsThePagerUnlessItsHostRefusesTheTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(activity);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object page) { return view == page; }
            public CharSequence getPageTitle(int position) { return "T" + position; }
        });
        com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip strip = new com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip(activity);
        strip.setViewPager(pager);
        strip.setOnTabClickListener(new com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip.OnTabClickListener() {
            public boolean canSelectTab(int position) { return position != 2; }
        });
        strip.getTabAt(2).performClick();
        assertEquals(0, pager.getCurrentItem());
        strip.getTabAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("T1", ((TextView) strip.getTabAt(1)).getText().toString());
        assertEquals(true, strip.getTabAt(1).isSelected());
    }
}
