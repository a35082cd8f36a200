package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of the toolbar layout that HeaderBinding includes. */
public abstract class ToolbarBinding extends ViewDataBinding {
    protected ToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
