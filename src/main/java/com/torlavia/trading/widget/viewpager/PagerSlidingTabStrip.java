package com.torlavia.trading.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one per page title, with a line under the selected tab. A click on a
 * tab asks the click listener whether it may be selected and then turns the pager to it; a click on the
 * selected tab goes to the reselect listener. When the row is wider than the screen, the scroll
 * listener hears on which sides tabs are hidden.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

  /** The sides on which tabs lie hidden beyond the edge of the row. */
  public enum DIRECTION { NONE, LEFT, RIGHT, BOTH }

  public interface OnTabClickListener {
    /** Whether the tab may be selected; a refusal keeps the strip on its current tab. */
    default boolean canSelectTab(int position) {
      return true;
    }

    default void onTabSelected(int position) {
    }
  }

  public interface OnTabReselectedListener {
    default void onTabReselected(int position) {
    }
  }

  public interface OnScrollDirectionListener {
    default void onScrollDirectionChanged(DIRECTION direction) {
    }
  }

  // The hosts name the three listeners in several ways.
  public interface TabClickListener extends OnTabClickListener { }
  public interface TabListener extends OnTabClickListener { }
  public interface TabChangeListener extends OnTabClickListener { }
  public interface OnTabSelectedListener extends OnTabClickListener { }
  public interface notify extends OnTabClickListener { }
  public interface TabReselectListener extends OnTabReselectedListener { }
  public interface ActionListener extends OnTabReselectedListener { }
  public interface INotificationSideChannel extends OnTabReselectedListener { }
  public interface OnDirectionListener extends OnScrollDirectionListener { }
  public interface ScrollListener extends OnScrollDirectionListener { }
  public interface OnScrollListener extends OnScrollDirectionListener { }
  public interface TabScrollListener extends OnScrollDirectionListener { }
  public interface OnPageScrollListener extends OnScrollDirectionListener { }
  public interface PageChangeListener extends OnScrollDirectionListener { }
  public interface onTransact extends OnScrollDirectionListener { }

  private final LinearLayout tabsContainer;
  private final Paint indicatorPaint = new Paint();
  private final int indicatorHeight;
  private ViewPager pager;
  private int currentPosition;
  private float pageOffset;
  private DIRECTION direction = DIRECTION.NONE;
  private OnTabClickListener tabClickListener;
  private OnTabReselectedListener tabReselectedListener;
  private OnScrollDirectionListener scrollDirectionListener;

  public PagerSlidingTabStrip(Context context) {
    this(context, null);
  }

  public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFillViewport(true);
    setWillNotDraw(false);
    setHorizontalScrollBarEnabled(false);
    tabsContainer = new LinearLayout(context);
    tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
        context.getResources().getDisplayMetrics());
    indicatorPaint.setColor(Color.parseColor("#2F6BE6"));
  }

  public void setViewPager(ViewPager pager) {
    this.pager = pager;
    pager.removeOnPageChangeListener(this);
    pager.addOnPageChangeListener(this);
    notifyDataSetChanged();
  }

  /** Builds one tab per page of the pager's adapter. */
  public void notifyDataSetChanged() {
    tabsContainer.removeAllViews();
    PagerAdapter adapter = pager == null ? null : pager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      CharSequence title = adapter.getPageTitle(i);
      TextView tab = new TextView(getContext());
      tab.setText(title == null ? "" : title);
      tab.setGravity(Gravity.CENTER);
      tab.setSingleLine();
      int padding = indicatorHeight * 6;
      tab.setPadding(padding, 0, padding, 0);
      final int position = i;
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          onTabClick(position);
        }
      });
      tabsContainer.addView(tab, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }
    currentPosition = pager == null ? 0 : pager.getCurrentItem();
    updateSelection();
  }

  private void onTabClick(int position) {
    if (position == currentPosition) {
      if (tabReselectedListener != null) {
        tabReselectedListener.onTabReselected(position);
      }
      return;
    }
    if (tabClickListener != null && !tabClickListener.canSelectTab(position)) {
      return;
    }
    if (pager != null) {
      pager.setCurrentItem(position);
    }
    if (tabClickListener != null) {
      tabClickListener.onTabSelected(position);
    }
  }

  public void setOnTabClickListener(OnTabClickListener listener) {
    this.tabClickListener = listener;
  }

  public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    this.tabReselectedListener = listener;
  }

  public void setOnScrollDirectionListener(OnScrollDirectionListener listener) {
    this.scrollDirectionListener = listener;
    updateDirection();
  }

  private void updateSelection() {
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      tabsContainer.getChildAt(i).setSelected(i == currentPosition);
    }
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    currentPosition = position;
    pageOffset = positionOffset;
    invalidate();
  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    pageOffset = 0f;
    updateSelection();
    View tab = tabsContainer.getChildAt(position);
    if (tab != null) {
      smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    updateDirection();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    updateDirection();
  }

  /** Tells the listener when the sides with hidden tabs change. */
  private void updateDirection() {
    boolean left = canScrollHorizontally(-1);
    boolean right = canScrollHorizontally(1);
    DIRECTION now = left && right ? DIRECTION.BOTH : left ? DIRECTION.LEFT : right ? DIRECTION.RIGHT : DIRECTION.NONE;
    if (now != direction) {
      direction = now;
      if (scrollDirectionListener != null) {
        scrollDirectionListener.onScrollDirectionChanged(now);
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    View tab = tabsContainer.getChildAt(currentPosition);
    if (tab == null) {
      return;
    }
    float left = tab.getLeft();
    float right = tab.getRight();
    View next = tabsContainer.getChildAt(currentPosition + 1);
    if (pageOffset > 0f && next != null) {
      left += (next.getLeft() - left) * pageOffset;
      right += (next.getRight() - right) * pageOffset;
    }
    canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
  }
}
