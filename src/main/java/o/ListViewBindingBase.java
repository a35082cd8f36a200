package o;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the order list binding: the list, its adapter, and whether the list is empty. */
public abstract class ListViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @Bindable
    protected OrderListAdapter mAdapter;
    @Bindable
    protected boolean mEmpty;

    protected ListViewBindingBase(DataBindingComponent bindingComponent, View root, ListView listView) {
        super(bindingComponent, root, 0);
        this.listView = listView;
    }

    public abstract void setAdapter(@Nullable OrderListAdapter adapter);

    public abstract void setEmpty(boolean empty);
}
