/*
 * Abstract data binding for a layout with five text views and three bindable string properties.
 * Subclasses implement the three setters. The fourth and fifth text views have no matching
 * bindable property, so only the first three views have values that can be pushed through this
 * type.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView fifthTextView;

    @Bindable
    protected String secondValue;

    @Bindable
    protected String firstValue;

    @Bindable
    protected String thirdValue;

    /**
     * The views arrive in first-to-fifth order, which differs from the order the fields are
     * declared in. Passing 0 to the super constructor registers no observable local fields.
     */
    protected TabBinding(Object bindingComponent, View view, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        super(bindingComponent, view, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    public abstract void setThirdValue(@Nullable String value);

    public abstract void setFirstValue(@Nullable String value);

    public abstract void setSecondValue(@Nullable String value);
}
