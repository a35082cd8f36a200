/*
 * Abstract binding that holds two text views, fixed at construction as startView and endView. It
 * passes 0 observable fields to ViewDataBinding and declares no variables.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView startView;
    @androidx.annotation.NonNull
    public final TextView endView;

    protected TwoTextBinding(Object localFieldCount, View root, TextView startView, TextView endView) {
        super(localFieldCount, root, 0);
        this.startView = startView;
        this.endView = endView;
    }
}
