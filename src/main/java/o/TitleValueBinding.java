/*
 * Abstract binding that holds a title view and bindable title and value strings. Subclasses
 * implement the two setters, and OrderCancelBinding's versions store the string, mark it dirty and
 * request a rebind.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {
    @Bindable
    protected String value;
    @androidx.annotation.NonNull
    public final TextView titleView;

    @Bindable
    protected String title;

    protected TitleValueBinding(Object localFieldCount, View root, TextView titleView) {
        super(localFieldCount, root, 0);
        this.titleView = titleView;
    }

    public abstract void setValue(@androidx.annotation.Nullable String value);

    public abstract void setTitle(@androidx.annotation.Nullable String title);
}
