package common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding base of a dialog title: the title's TextView and the text it shows. */
public abstract class AbstractDialogTitleBinding extends ViewDataBinding {
    public final TextView textView;
    @Nullable
    protected String text;

    protected AbstractDialogTitleBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setText(@Nullable String text);
}
