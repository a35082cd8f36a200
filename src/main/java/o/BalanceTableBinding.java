package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the balance table: the table inside its layout, and the error text shown instead. */
public abstract class BalanceTableBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TableView table;
    @NonNull
    public final RelativeLayout tableLayout;

    protected BalanceTableBinding(Object bindingComponent, View root, LinearLayout errorLayout, TextView errorText, TableView table, RelativeLayout tableLayout) {
        super(bindingComponent, root, 0);
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.table = table;
        this.tableLayout = tableLayout;
    }
}
