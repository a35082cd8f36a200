package app;

import android.content.Intent;

/** Picks the trade home's tab from the intent that opened it; the name of its tab extra is not in this tree. */
public class TabNavigator {
    /** A tab to open. */
    public static class Entry {
    }

    public static Entry current;

    private int tabIndex;

    public void handleIntent(Intent intent) {
        throw new IllegalStateException("hidden: the tab extra's name is not in this tree");
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
