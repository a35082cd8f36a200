/*
 * Data-binding base that gives ViewDataBinding the root view and zero observable local fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding  {
    protected BaseLayoutBinding(Object object, View view) {
        super(object, view, 0);
    }
}
