package o;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ConclusionAdapter;

/**
 * Base of the U-stock fills binding: the included period bar (local field 0), the more button
 * (shown while there is a next page), the fills list and its adapter.
 */
public abstract class DateListBinding extends ViewDataBinding {
    @NonNull
    public final CommonDateLayoutBinding period;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final ListView tradeList;
    @Bindable
    protected ConclusionAdapter adapter;

    protected DateListBinding(Object bindingComponent, View root, CommonDateLayoutBinding period,
            TextView moreButton, ListView tradeList) {
        super(bindingComponent, root, 1);
        this.period = period;
        setContainedBinding(this.period);
        this.moreButton = moreButton;
        this.tradeList = tradeList;
    }

    @Nullable
    public ConclusionAdapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(@Nullable ConclusionAdapter adapter);
}
