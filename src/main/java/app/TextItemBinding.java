/*
 * Abstract data-binding base for a layout with one TextView; subclasses apply the bindable text
 * through setText.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding
extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected String text;

    /**
     * The zero passed to super means no observable fields are tracked.
     */
    protected TextItemBinding(Object object, View view, TextView textView) {
        super(object, view, 0);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String string);
}
