/*
 * Abstract data binding that exposes four text views and has no bindable variables. The
 * constructor takes the views in first-to-fourth order, assigns each to its field, and passes 0 so
 * no observable local fields are tracked.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TotalsBinding extends ViewDataBinding {
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView secondTextView;

    protected TotalsBinding(Object dataBindingComponent, View root, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(dataBindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
