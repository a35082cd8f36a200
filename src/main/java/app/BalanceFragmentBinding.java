/*
 * Data-binding class for the balance screen. It maps the inflated layout to typed views, stores
 * three variables (a table adapter, a stock summary and an account list adapter) and pushes them
 * into the views when executeBindings runs. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears the
 * flags, then updates only the view groups whose bits are set. Bit 16 marks everything dirty;
 * invalidateAll sets it, and the constructor calls invalidateAll so that the first pass binds all
 * views.
 */
package app;

import o.AccountListAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BalanceFragmentBinding extends BalanceBinding {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true before construction finishes;
     * invalidateAll then replaces the value with 16. Bits: 1 is the table adapter, 2 the stock
     * summary, 8 the account adapter and 16 all.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView10;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView7;
    @androidx.annotation.NonNull
    private final TextView mboundView9;

    static {
        // Views without binding expressions get fixed slots 14–24 in the bindings array built by
        // mapBindings; mapBindings fills the remaining slots.
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_radio_group, 14);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_radio_button_stock, 15);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_radio_button_deposit, 16);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_layout, 17);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_total_deposit_layout, 18);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_exchange_type, 19);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_setting, 20);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_sync_account, 21);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_table_layout, 22);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_scroll, 23);
        sViewsWithIds.put(com.torlavia.trading.R.id.deposit_layout, 24);
    }

    public BalanceFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 is the size of the bindings array, one slot per indexed view; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private BalanceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[19], (RadioButton) bindings[1], (LinearLayout) bindings[17], (RadioButton) bindings[2], (RadioButton) bindings[16], (RadioButton) bindings[15], (RadioGroup) bindings[14], (ScrollView) bindings[23], (ImageView) bindings[20], (TextView) bindings[21], (o.TableView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[24], (ListView) bindings[13], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.mRadioButtonStock.setTag(null);
        this.mRadioButtonDeposit.setTag(null);
        this.mBalanceTableView.setTag(null);
        this.mNoticeView.setTag(null);
        this.mAccountListView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mRealizedProfitView.setTag(null);
        this.mStockAssetView.setTag(null);
        this.mDepositView.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules the first rebind; until executeBindings runs, the
        // views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 18, 51 and 8 route to the typed setters. Id 19 returns true without changing any
        // state. Any other id returns false without storing anything.
        if (18 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((o.TableAdapter<?>) variable);
            return true;
        } else if (51 == variableId) {
            setStockViewModel((StockBalance.Summary) variable);
            return true;
        } else if (19 == variableId) {
            return true;
        } else {
            if (8 != variableId) {
                return false;
            }
            setAccountViewModel((AccountListAdapter) variable);
            return true;
        }
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable o.TableAdapter<?> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 1 is set, so on the next pass only mask 17 matches and only the table
            // adapter is reset; the text views stay as they are.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setStockViewModel(@androidx.annotation.Nullable StockBalance.Summary StockViewModel) {
        this.mStockViewModel = StockViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setAccountViewModel(@androidx.annotation.Nullable AccountListAdapter AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setter running during the
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        o.TableAdapter<?> viewModel = this.mViewModel;
        StockBalance.Summary stockViewModel = this.mStockViewModel;
        AccountListAdapter accountViewModel = this.mAccountViewModel;
        String realizedProfit = null;
        String estimatedAsset = null;
        String deposit = null;
        String totalDeposit = null;
        String stockTitle = null;
        String stockAsset = null;
        String realizedProfitTitle = null;
        String estimatedAssetTitle = null;
        boolean isStockChecked = false;
        boolean isDepositChecked = false;
        int noticeVisibility = 0;
        // 18 matches the stock summary bit (2) or the all bit (16).
        if ((dirtyFlags & 18) != 0) {
            int selectedTab = 0;
            boolean isNoticeVisible = false;
            // With a null summary the texts are set to null, selectedTab stays 0 so the stock
            // button is checked, and the notice is hidden.
            if (stockViewModel != null) {
                realizedProfit = stockViewModel.realizedProfit;
                deposit = stockViewModel.deposit;
                totalDeposit = stockViewModel.totalDeposit;
                stockTitle = stockViewModel.stockTitle;
                selectedTab = stockViewModel.selectedTab;
                estimatedAsset = stockViewModel.estimatedAsset;
                stockAsset = stockViewModel.stockAsset;
                isNoticeVisible = stockViewModel.isNoticeVisible();
            }
            dirtyFlags |= isNoticeVisible ? 0x400 : 0x200;
            boolean noRealizedProfit = realizedProfit == null;
            // For example, selectedTab 1 checks the deposit button and unchecks stock, while a
            // value such as 2 leaves both unchecked.
            isDepositChecked = selectedTab == 1;
            isStockChecked = selectedTab == 0;
            boolean noEstimatedAsset = estimatedAsset == null;
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden notice takes no layout space.
            noticeVisibility = isNoticeVisible ? 0 : 8;
            if ((dirtyFlags & 18) != 0) {
                dirtyFlags |= noRealizedProfit ? 0x100 : 0x80;
            }
            if ((dirtyFlags & 18) != 0) {
                dirtyFlags |= noEstimatedAsset ? 0x40 : 0x20;
            }
            // Labels are only shown when their value is present
            realizedProfitTitle = noRealizedProfit ? "" : "실현손익";
            estimatedAssetTitle = noEstimatedAsset ? "" : "추정자산";
        }
        if ((dirtyFlags & 18) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mRadioButtonStock, isStockChecked);
            CompoundButtonBindingAdapter.setChecked(this.mRadioButtonDeposit, isDepositChecked);
            this.mNoticeView.setVisibility(noticeVisibility);
            // mboundView10 shows the estimated asset value; mboundView7 and mboundView9 show the
            // titles derived above.
            TextViewBindingAdapter.setText(this.mboundView10, estimatedAsset);
            TextViewBindingAdapter.setText(this.mboundView3, stockTitle);
            TextViewBindingAdapter.setText(this.mboundView4, totalDeposit);
            TextViewBindingAdapter.setText(this.mboundView7, realizedProfitTitle);
            TextViewBindingAdapter.setText(this.mboundView9, estimatedAssetTitle);
            TextViewBindingAdapter.setText(this.mRealizedProfitView, realizedProfit);
            TextViewBindingAdapter.setText(this.mStockAssetView, stockAsset);
            TextViewBindingAdapter.setText(this.mDepositView, deposit);
        }
        // 17 matches the table adapter bit (1) or the all bit (16); 24 below matches the account
        // adapter bit (8) or the all bit.
        if ((dirtyFlags & 17) != 0) {
            this.mBalanceTableView.setAdapter(viewModel);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mAccountListView.setAdapter(accountViewModel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }
}
