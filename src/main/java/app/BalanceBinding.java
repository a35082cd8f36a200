package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import o.AccountListAdapter;
import o.TableAdapter;
import o.TableView;

/**
 * Binding of the balance screen: the stock/deposit tabs, the totals, the balance table and the
 * account list. Variables: the table adapter (viewModel), the totals (stockViewModel) and the
 * account list (accountViewModel).
 */
public abstract class BalanceBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup exchangeTypeGroup;
    @NonNull
    public final RadioButton mRadioButtonStock;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final RadioButton mRadioButtonDeposit;
    @NonNull
    public final RadioButton depositTab;
    @NonNull
    public final RadioButton stockTab;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final TextView syncAccountButton;
    @NonNull
    public final TableView mBalanceTableView;
    @NonNull
    public final TextView mNoticeView;
    @NonNull
    public final LinearLayout depositLayout;
    @NonNull
    public final ListView mAccountListView;
    @NonNull
    public final TextView mRealizedProfitView;
    @NonNull
    public final TextView mStockAssetView;
    @NonNull
    public final TextView mDepositView;
    @Nullable
    protected TableAdapter<?> mViewModel;
    @Nullable
    protected StockBalance.Summary mStockViewModel;
    @Nullable
    protected AccountListAdapter mAccountViewModel;

    protected BalanceBinding(Object bindingComponent, View root, RadioGroup exchangeTypeGroup, RadioButton radioButtonStock,
            LinearLayout balanceLayout, RadioButton radioButtonDeposit, RadioButton depositTab, RadioButton stockTab,
            RadioGroup tabGroup, ScrollView scrollView, ImageView settingButton, TextView syncAccountButton,
            TableView balanceTableView, TextView noticeView, LinearLayout depositLayout, ListView accountListView,
            TextView realizedProfitView, TextView stockAssetView, TextView depositView) {
        super(bindingComponent, root, 0);
        this.exchangeTypeGroup = exchangeTypeGroup;
        this.mRadioButtonStock = radioButtonStock;
        this.balanceLayout = balanceLayout;
        this.mRadioButtonDeposit = radioButtonDeposit;
        this.depositTab = depositTab;
        this.stockTab = stockTab;
        this.tabGroup = tabGroup;
        this.scrollView = scrollView;
        this.settingButton = settingButton;
        this.syncAccountButton = syncAccountButton;
        this.mBalanceTableView = balanceTableView;
        this.mNoticeView = noticeView;
        this.depositLayout = depositLayout;
        this.mAccountListView = accountListView;
        this.mRealizedProfitView = realizedProfitView;
        this.mStockAssetView = stockAssetView;
        this.mDepositView = depositView;
    }

    public abstract void setViewModel(@Nullable TableAdapter<?> viewModel);

    public abstract void setStockViewModel(@Nullable StockBalance.Summary stockViewModel);

    public abstract void setAccountViewModel(@Nullable AccountListAdapter accountViewModel);
}
