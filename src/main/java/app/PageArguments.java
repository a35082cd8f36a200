package app;

import android.os.Bundle;

/**
 * The arguments that the main screen hands to each page of its pager. What they hold is not in the
 * tree: they are the values given here, and each page gets its own copy.
 */
public final class PageArguments {
    private final Bundle values;

    public PageArguments(Bundle values) {
        this.values = values;
    }

    public Bundle toBundle() {
        return new Bundle(values);
    }
}
