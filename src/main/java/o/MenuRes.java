/*
 * Abstract data-binding class for a layout with a check box, a frame container and six text views,
 * all held as final references. It exposes two bindable variables, checked and data, whose setters
 * subclasses must implement.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuRes extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView actionText;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean checked;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView description;
    @Bindable
    protected Object data;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;

    /**
     * The view parameters come in a different order from the field declarations, so callers must
     * pass title, subtitle, description, summary, label, then action text.
     */
    protected MenuRes(Object bindingComponent, View view, CheckBox checkBox, FrameLayout container, TextView title, TextView subtitle, TextView description, TextView summary, TextView label, TextView actionText) {
        // The zero is ViewDataBinding's local field count, so no observable fields are tracked
        // here.
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.summary = summary;
        this.label = label;
        this.actionText = actionText;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setChecked(@Nullable Boolean bool);

    public abstract void setData(@Nullable Object obj);
}
