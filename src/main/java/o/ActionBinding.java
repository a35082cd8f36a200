package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the action row that ContainerBinding's layout includes under its title. */
public abstract class ActionBinding extends ViewDataBinding {
    protected ActionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
