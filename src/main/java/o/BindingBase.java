package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(Object localFieldCount, View root) {
        // No local fields are tracked. The first argument becomes ViewDataBinding's binding
        // component.
        super(localFieldCount, root, 0);
    }
}
