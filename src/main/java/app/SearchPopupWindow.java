package app;

import android.widget.PopupWindow;

/** The stock search popup of the main page; back closes it first. */
public class SearchPopupWindow extends PopupWindow {
}
