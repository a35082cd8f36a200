/*
 * Declares a base binding that holds a list view and a text view, set by the four-argument
 * constructor. Handing an AccountListAdapter into mCurrent is left to subclasses.
 */
package o;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    /** The balance-sync page's account list and its submit button, and the list's adapter. */
    public ListView list;
    public TextView submitButton;
    protected AccountListAdapter mCurrent;

    /**
     * Neither constructor registers observable fields, since the third super argument is 0. This
     * constructor leaves list and submitButton null.
     */
    protected BindingBase(Object localFieldCount, View root) {
        super(localFieldCount, root, 0);
    }

    protected BindingBase(Object bindingComponent, View root, ListView list, TextView submitButton) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.submitButton = submitButton;
    }

    public abstract void setCurrent(AccountListAdapter current);
}
