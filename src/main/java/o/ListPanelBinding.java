/*
 * Abstract binding for a panel with a list view, a text view and three linear layouts, plus one
 * bindable ListPanelData variable that subclasses store through setData.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding extends ViewDataBinding {
    @Bindable
    protected ListPanelData mData;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    @Nullable
    public final ListPanelData getData() {
        return this.mData;
    }

    public abstract void setData(@Nullable ListPanelData o);

    protected ListPanelBinding(Object obj, View view, ListView listView, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.listView = listView;
        this.textView = textView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
    }
}
