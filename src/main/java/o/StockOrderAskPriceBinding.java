/*
 * Binds the order ask-price layout and switches the buy, sell and cancel button labels between
 * normal and reservation strings. The constructor maps nine views, clears their tags and calls
 * invalidateAll, which sets dirty bit 0x4 and schedules a rebind. setReservation stores the flag,
 * sets bit 0x1 and requests another rebind. executeBindings takes and clears the dirty bits under
 * a lock, then refreshes the three labels when bit 0x1 or 0x4 is set. The dirty bits are shared
 * between setters and the binding pass, so every read and write of them is synchronized.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StockOrderAskPriceBinding extends o.BaseBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 4 to 8; the constructor reads slots 0 to 3 as the root
        // layout and three radio buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torlavia.trading.R.id.view_order_ask_price, 4);
        sViewsWithIds.put(com.torlavia.trading.R.id.radio_group, 5);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_order_detail_sell_buy, 6);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_order_detail_modify_cancel, 7);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_order_detail_reservation_cancel, 8);
    }
    /**
     * The root layout comes from slot 0 of the mapped bindings.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public StockOrderAskPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, so slots 0 to 8 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private StockOrderAskPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (o.OrderRadioGroup) bindings[5]
            , (com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView) bindings[4]
            , (o.ModifyCancelOrderView) bindings[7]
            , (o.OrderDetailReservationCancelView) bindings[8]
            , (app.ForeignStockOrderDetailSellBuyView) bindings[6]
            );
        // Clearing the tags leaves the views untagged once their bindings have been mapped.
        this.buyButton.setTag(null);
        this.cancelModifyButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sellButton.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass sets all three labels even if setReservation is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are replaced; 0x4 still matches
                // the 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked because setters and executeBindings change the same flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the reservation flag; id 19 returns true without storing anything; any other id
        // returns false.
        if (23 == variableId) {
            setReservation((Boolean) variable);
        }
        else if (19 == variableId) {
            // variable 19 is accepted without being bound
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReservation(@Nullable Boolean Reservation) {
        // The field is written outside the lock, then bit 0x1 marks it changed before observers of
        // property 23 are told.
        this.isReservation = Reservation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change made during this pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isReservation = this.isReservation;
        java.lang.String cancelModifyButtonAndroidStringStockplusTradeOrderDetailTabModifyCancelCancelModifyButtonAndroidStringStockplusTradeOrderDetailTabReservationCancel = null;
        java.lang.String buyButtonAndroidStringStockplusTradeOrderDetailTabBuyBuyButtonAndroidStringStockplusTradeOrderDetailTabReservationBuy = null;
        java.lang.String sellButtonAndroidStringStockplusTradeOrderDetailTabSellSellButtonAndroidStringStockplusTradeOrderDetailTabReservationSell = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsReservation = false;

        // 0x5 is 0x1 or 0x4; after the constructor the flags are 0x4, and 0x4 & 0x5 = 4, so the
        // labels are set.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ViewDataBinding.safeUnbox(isReservation)
                androidxDatabindingViewDataBindingSafeUnboxIsReservation = androidx.databinding.ViewDataBinding.safeUnbox(isReservation);
            // safeUnbox turns a null flag into false, so an unset reservation gives the normal
            // labels; the bits 0x8 to 0x100 set below only change the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsReservation) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxIsReservation) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxIsReservation ? @string/stockplus_trade_order_detail_tab_reservation_cancel : @string/stockplus_trade_order_detail_tab_modify_cancel
                cancelModifyButtonAndroidStringStockplusTradeOrderDetailTabModifyCancelCancelModifyButtonAndroidStringStockplusTradeOrderDetailTabReservationCancel = ((androidxDatabindingViewDataBindingSafeUnboxIsReservation) ? (cancelModifyButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_reservation_cancel)) : (cancelModifyButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_modify_cancel)));
                // read androidxDatabindingViewDataBindingSafeUnboxIsReservation ? @string/stockplus_trade_order_detail_tab_reservation_buy : @string/stockplus_trade_order_detail_tab_buy
                buyButtonAndroidStringStockplusTradeOrderDetailTabBuyBuyButtonAndroidStringStockplusTradeOrderDetailTabReservationBuy = ((androidxDatabindingViewDataBindingSafeUnboxIsReservation) ? (buyButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_reservation_buy)) : (buyButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_buy)));
                // read androidxDatabindingViewDataBindingSafeUnboxIsReservation ? @string/stockplus_trade_order_detail_tab_reservation_sell : @string/stockplus_trade_order_detail_tab_sell
                sellButtonAndroidStringStockplusTradeOrderDetailTabSellSellButtonAndroidStringStockplusTradeOrderDetailTabReservationSell = ((androidxDatabindingViewDataBindingSafeUnboxIsReservation) ? (sellButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_reservation_sell)) : (sellButton.getResources().getString(com.torlavia.trading.R.string.stockplus_trade_order_detail_tab_sell)));
        }
        // Same mask as above, so text is set only when the strings were just chosen.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyButton, buyButtonAndroidStringStockplusTradeOrderDetailTabBuyBuyButtonAndroidStringStockplusTradeOrderDetailTabReservationBuy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelModifyButton, cancelModifyButtonAndroidStringStockplusTradeOrderDetailTabModifyCancelCancelModifyButtonAndroidStringStockplusTradeOrderDetailTabReservationCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellButton, sellButtonAndroidStringStockplusTradeOrderDetailTabSellSellButtonAndroidStringStockplusTradeOrderDetailTabReservationSell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
