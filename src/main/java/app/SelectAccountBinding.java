/*
 * Abstract data-binding base for an account-selection layout, holding its ListView and submit
 * Button as final fields fixed by the constructor. One bindable AccountListAdapter variable is
 * kept in the field current; getCurrent only reads it, and setCurrent is left to subclasses to
 * store it and trigger a rebind.
 */
package app;


import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectAccountBinding extends ViewDataBinding {
    @NonNull
    public final ListView list;
    @NonNull
    public final Button submitButton;
    @Bindable
    protected AccountListAdapter current;

    protected SelectAccountBinding(Object object, View view, ListView listView, Button button) {
        super(object, view, 0);
        this.list = listView;
        this.submitButton = button;
    }

    @Nullable
    public final AccountListAdapter getCurrent() {
        return this.current;
    }

    public abstract void setCurrent(@Nullable AccountListAdapter current);
}
