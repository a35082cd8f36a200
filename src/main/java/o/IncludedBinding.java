package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a layout that another binding's layout includes; the including binding holds it as a child. */
public abstract class IncludedBinding extends ViewDataBinding {
    protected IncludedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
