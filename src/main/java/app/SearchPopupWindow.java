package app;

import android.widget.PopupWindow;

/** The stock search popup of the main page; back closes it first. */
public class SearchPopupWindow extends PopupWindow {
    /** Hears the stock picked in the popup; what it is told is not in this tree. */
    public interface Listener {
    }
}
