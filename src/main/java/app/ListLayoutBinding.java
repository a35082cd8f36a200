/*
 * Data binding base class holding typed references to a list view plus header and footer
 * containers and their text views, so callers reach those views without findViewById. Subclasses
 * pass the inflated views into the constructor, which stores them in public final fields.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;

    protected ListLayoutBinding(Object bindingComponent,
                                View root,
                                ListView listView,
                                LinearLayout headerLayout,
                                TextView headerText,
                                LinearLayout footerLayout,
                                TextView footerText) {
        // The 0 is ViewDataBinding's local field count, meaning this binding observes no fields.
        super(bindingComponent, root, 0);

        this.listView = listView;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
