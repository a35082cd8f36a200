/*
 * Abstract data-binding base for a layout with two TextViews, exposed as final fields fixed by the
 * constructor; it declares no bindable variables.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected TwoTextBinding(Object object, View view, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
