package com.torlavia.trading.main.menupopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

/** The common menu of the main screens: a popup list of menu items over the given content view. */
public class CommonMenuPopup extends PopupWindow {

  /** What a menu item does when picked. */
  public enum CommonMunuItemType {
    normal, OPEN_ACTIVITY, RUN_WITH_CONTEXT, RUN_CONDITIONAL
  }

  /** A menu item: its kind, title, description and the event tracked when it is picked. */
  public static class MenuItem {
    public CommonMunuItemType type;
    public String title;
    public String description;
    public Event event;

    public static MenuItem of(CommonMunuItemType type, String title, String description, Event event) {
      MenuItem item = new MenuItem();
      item.type = type;
      item.title = title;
      item.description = description;
      item.event = event;
      return item;
    }
  }

  public static class Default extends MenuItem {
    public static Default create(CommonMunuItemType type, String title, String description, Event event) {
      Default item = new Default();
      item.type = type;
      item.title = title;
      item.description = description;
      item.event = event;
      return item;
    }
  }

  public final View contentView;
  public final View popupView;
  public Activity activity;
  public Activity hostActivity;
  public ListView listView;
  public ListAdapter adapter;
  /** The list's adapter that also hears the picks. */
  public Object listener;
  public AdapterView.OnItemClickListener itemClickListener;
  public MenuItem[] stockInfo;
  /** The items every screen's menu starts with, then those for a logged-in or logged-out user. */
  public MenuItem[] commonItems = {};
  public MenuItem[] loggedInItems = {};
  public MenuItem[] loggedOutItems = {};
  public String stockCode;
  /** The page the menu's events are tracked under. */
  public Page page;

  public CommonMenuPopup(View contentView) {
    this(contentView, -2, -2);
  }

  public CommonMenuPopup(View contentView, int width, int height) {
    super(contentView, width, height, true);
    this.contentView = contentView;
    this.popupView = contentView;
  }

  /** True when the list starts with the market switch header. */
  public boolean hasHeader() {
    return false;
  }

  /** Ties the menu to the screen that opens it and the stock that screen shows. */
  public void bind(Activity activity, app.TradeItem item) {
    this.activity = activity;
    this.hostActivity = activity;
    this.stockCode = item == null ? null : item.code;
  }

  public void bindContent(Page page) {
    this.page = page;
  }

  /** Goes on with the menu item that asked for the account password; that step is not in this tree. */
  public void onKeypadResult(int item) {
  }
}
