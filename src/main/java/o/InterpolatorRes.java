package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The binding of the ustock verification fragment's layout: its message text and the text it shows. */
public abstract class InterpolatorRes extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    /** The bound message. */
    @Nullable
    protected String INotificationSideChannel;

    protected InterpolatorRes(Object bindingComponent, View root, TextView cancel) {
        super(bindingComponent, root, 0);
        this.cancel = cancel;
    }

    /** Sets the message that the text view shows. */
    public abstract void INotificationSideChannel$Default(@Nullable String text);
}
