/*
 * Fixes the binding's local field count at zero for every data-binding subclass.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    protected BaseDataBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
