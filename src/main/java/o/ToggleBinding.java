/*
 * Abstract data binding that exposes two linear layouts and declares no bindable variables; the 0
 * passed to the super constructor means no observable local fields are tracked.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;

    protected ToggleBinding(Object dataBindingComponent, View view, LinearLayout firstLayout, LinearLayout secondLayout) {
        super(dataBindingComponent, view, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
