package com.torlavia.trading.widget.viewpager;

public class PagerSlidingTabStrip {
}
