/*
 * Holds the views of a chart marker layout as final references for data binding, together with a
 * bindable visible flag whose setter a subclass supplies. The constructor only stores views it is
 * handed and creates none.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChartMarkerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Holds the value given to setVisible for binding expressions; being a Boolean, null is a
     * state distinct from false.
     */
    @Bindable
    protected Boolean visible;
    @NonNull
    public final SessionView sessionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    protected ChartMarkerBinding(Object obj, View view, LinearLayout rootLayout, TextView titleView, SessionView sessionView, TextView subtitleView, 
            TextView valueView, TextView labelView, FrameLayout container, View divider, TextView footerView) {
        // The third argument is the count of observable local fields, so zero means this binding
        // tracks no observable fields of its own.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.sessionView = sessionView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.container = container;
        this.divider = divider;
        this.footerView = footerView;
    }

    public abstract void setVisible(@Nullable Boolean visible);
}
