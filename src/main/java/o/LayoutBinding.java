package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout that ContentLayoutBinding includes under fragment_detail_chart_layout. */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
