/*
 * Binding base with no bindable variables, passing zero local observable fields to
 * ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding
{

    protected SimpleBinding(Object obj, View view)
    {
        super(obj, view, 0);
    }
}
