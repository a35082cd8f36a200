package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a footer layout. */
public abstract class FooterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout layout;

    protected FooterLayoutBinding(Object component, View root, LinearLayout footer, LinearLayout layout) {
        super(component, root, 0);
        this.footer = footer;
        this.layout = layout;
    }
}
