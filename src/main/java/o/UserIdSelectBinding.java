/*
 * Declares a data-binding base for a layout with one bindable cancelAll item and a kept root view;
 * subclasses implement setItem to take the item, which may be null.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserIdSelectBinding
extends ViewDataBinding {
    @Bindable
    protected fcl.garnetec.R.cancelAll item;
    @NonNull
    public final View rootView;

    protected UserIdSelectBinding(Object object, View view, View view2) {
        super(object, view, 0);
        this.rootView = view2;
    }

    public abstract void setItem(@Nullable fcl.garnetec.R.cancelAll item);
}
