package o;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.CustomViewPager;
import app.MainAccountInfoBinding;

/** Binding of the U-stock balance screen: the account header, the stock/deposit/fills tabs and their pager. */
public abstract class UstockBalanceBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final MainAccountInfoBinding header;
    @NonNull
    public final RadioGroup tabGroup;

    protected UstockBalanceBinding(Object bindingComponent, View root, CustomViewPager viewPager, MainAccountInfoBinding header, RadioGroup tabGroup) {
        super(bindingComponent, root, 1);
        this.viewPager = viewPager;
        this.header = header;
        setContainedBinding(header);
        this.tabGroup = tabGroup;
    }
}
