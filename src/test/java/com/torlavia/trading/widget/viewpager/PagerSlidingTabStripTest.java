package com.torlavia.trading.widget.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerSlidingTabStripTest {

  @Test
  public void clickSelectsAllowedTabsAndReportsReselection() {
    Application context = RuntimeEnvironment.getApplication();
    ViewPager pager = new ViewPager(context);
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() { return 3; }
      @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
      @Override public CharSequence getPageTitle(int position) { return "Tab " + position; }
      @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
      }
      @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
      }
    });
    PagerSlidingTabStrip strip = new PagerSlidingTabStrip(context);
    strip.setViewPager(pager);
    final List<String> heard = new ArrayList<>();
    strip.setOnTabClickListener(new PagerSlidingTabStrip.TabSelectListener() {
      @Override public boolean canSelectTab(int position) { return position != 1; }
      @Override public void onTabSelected(int position) { heard.add("selected " + position); }
    });
    strip.setOnTabReselectedListener(new PagerSlidingTabStrip.TabReselectListener() {
      @Override public void onTabReselected(int position) { heard.add("reselected " + position); }
    });

    assertEquals(3, strip.getTabCount());
    strip.getTabAt(1).performClick();
    assertEquals(0, pager.getCurrentItem());
    strip.getTabAt(2).performClick();
    assertEquals(2, pager.getCurrentItem());
    assertTrue(strip.getTabAt(2).isSelected());
    strip.getTabAt(2).performClick();
    assertEquals("[selected 2, reselected 2]", heard.toString());
  }
}
