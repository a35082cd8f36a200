/*
 * Binds a foreign-stock order form's views to three Boolean variables (isMarketPrice, isBuy,
 * isReservation) and to an included label layout. Each setter stores its value, sets its dirty bit
 * under the object lock and asks for a rebind. executeBindings then takes and clears the bits,
 * turns each affected Boolean into VISIBLE (0) or GONE (8), and applies it only to that variable's
 * group of views. The included availableQuantityLayout follows this binding through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and the final executeBindingsOn call. Every view field
 * comes from the slot array that mapBindings fills before the private constructor runs.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ForeignStockOrderDetailSellBuyBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText;

/**
 * Dirty bits: 1 label binding changed, 2 isMarketPrice, 4 isBuy, 8 isReservation,
 * 16 full invalidation. Each view group rebinds when its own bit or bit 16 is set, giving masks
 * 18, 20 and 24.
 */
public final class ForeignStockTradeBinding extends ForeignStockOrderDetailSellBuyBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit set of pending changes, accessed under synchronized (this) everywhere except the
     * constructor; 0 means nothing is left to rebind.
     */
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView1;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView7;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView11;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView0;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView8;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView6;
    @androidx.annotation.NonNull
    private final LinearLayout layoutView5;

    static {
        includedLayouts.setIncludes(1, new String[]{"stockplus_trade_view_foreign_label_with_border_line"}, new int[]{15}, new int[]{com.torlavia.trading.R.layout.stockplus_trade_view_foreign_label_with_border_line});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.torlavia.trading.R.id.quantity_edittext, 16);
        viewsWithIds.put(com.torlavia.trading.R.id.text_exchange_mark, 17);
        viewsWithIds.put(com.torlavia.trading.R.id.text_exchanged_price, 18);
        viewsWithIds.put(com.torlavia.trading.R.id.text_total_price, 19);
        viewsWithIds.put(com.torlavia.trading.R.id.text_exchange_total_mark, 20);
        viewsWithIds.put(com.torlavia.trading.R.id.text_exchanged_total_price, 21);
        viewsWithIds.put(com.torlavia.trading.R.id.text_notice_common, 22);
        viewsWithIds.put(com.torlavia.trading.R.id.text_notice_global_one_market, 23);
    }

    public ForeignStockTradeBinding(@androidx.annotation.Nullable DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings walks the view tree once and returns the 24-slot array that the private
        // constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 24, includedLayouts, viewsWithIds));
    }

    private ForeignStockTradeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go to the base class by position, so each index here must match the slot its view
        // was mapped to.
        super(dataBindingComponent, view, (ViewForeignLabelWithBorderLineBinding) bindings[15], (Button) bindings[9], (PairDataComboBox) bindings[2], (CheckBox) bindings[12], (ForeignStockIncrementDecrementEditText) bindings[4], (ForeignStockIncrementDecrementEditText) bindings[16], (Button) bindings[10], (Button) bindings[14], (Button) bindings[13], (PairDataComboBox) bindings[3], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[19]);
        // Set to all ones first; invalidateAll at the end of the constructor replaces it with 16,
        // the full-invalidation bit.
        this.dirtyFlags = -1;
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.buyButton.setTag(null);
        this.buyOrderOption.setTag(null);
        this.currentPriceCheckbox.setTag(null);
        this.layoutView0 = (LinearLayout) bindings[0];
        this.layoutView0.setTag(null);
        this.layoutView1 = (LinearLayout) bindings[1];
        this.layoutView1.setTag(null);
        this.layoutView11 = (LinearLayout) bindings[11];
        this.layoutView11.setTag(null);
        this.layoutView5 = (LinearLayout) bindings[5];
        this.layoutView5.setTag(null);
        this.layoutView6 = (LinearLayout) bindings[6];
        this.layoutView6.setTag(null);
        this.layoutView7 = (LinearLayout) bindings[7];
        this.layoutView7.setTag(null);
        this.layoutView8 = (LinearLayout) bindings[8];
        this.layoutView8.setTag(null);
        this.priceEditText.setTag(null);
        this.reservationBuyButton.setTag(null);
        this.reservationSellButton.setTag(null);
        this.sellButton.setTag(null);
        this.sellOrderOption.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be found from
        // the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 16 alone already makes all three view groups
            // rebind.
            this.dirtyFlags = 16;
        }
        // The included label binding keeps its own flags and has to be invalidated separately.
        this.availableQuantityLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a change to the label alone still
        // reports true.
        if (this.availableQuantityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        // Ids 25, 21 and 23 match the ids the setters pass to notifyPropertyChanged, and any other
        // id returns false. A non-Boolean value throws ClassCastException, while null is accepted
        // and later unboxes to false.
        if (25 == variableId) {
            setIsMarketPrice((Boolean) value);
        } else if (21 == variableId) {
            setIsBuy((Boolean) value);
        } else if (23 != variableId) {
            return false;
        } else {
            setIsReservation((Boolean) value);
        }
        return true;
    }

    @Override
    public final void setIsMarketPrice(@androidx.annotation.Nullable Boolean value) {
        // Order: store the value, mark bit 2, notify observers of property 25, then schedule a
        // rebind.
        this.isMarketPrice = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setIsBuy(@androidx.annotation.Nullable Boolean value) {
        // Same sequence as setIsMarketPrice, using bit 4 and property id 21.
        this.isBuy = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setIsReservation(@androidx.annotation.Nullable Boolean value) {
        // Same sequence, using bit 8 and property id 23.
        this.isReservation = value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.availableQuantityLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included label binding, is handled; any other local id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLabelBinding(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLabelBinding(int fieldId) {
        // Only fieldId 0 marks bit 1 and returns true; any other field change on the label binding
        // is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        int secondaryVisibility;
        int fallbackVisibility;
        int primaryVisibility;
        int alternateVisibility;
        int extraRowVisibility;
        long flags;
        long extraFlags;
        long alternateFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and requests another pass, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean hideRows = this.isMarketPrice;
        Boolean showSecondary = this.isBuy;
        Boolean showAlternate = this.isReservation;
        // Mask 18 is bit 2 or bit 16, meaning a market-price change or a full invalidation.
        if ((flags & 18) != 0) {
            // safeUnbox turns null into false, so a null isMarketPrice keeps the extra rows
            // visible (0). true makes them GONE (8).
            boolean hideRowsValue = ViewDataBinding.safeUnbox(hideRows);
            if ((flags & 18) != 0) {
                if (hideRowsValue) {
                    extraFlags = flags | 4096;
                } else {
                    extraFlags = flags | 2048;
                }
                flags = extraFlags;
            }
            if (hideRowsValue) {
                extraRowVisibility = 8;
            } else {
                extraRowVisibility = 0;
            }
        } else {
            extraRowVisibility = 0;
        }
        // Example: setIsBuy(true) alone gives flags 4. 4 & 20 is nonzero, so buyOrderOption and
        // layoutView8 become VISIBLE and sellOrderOption and layoutView11 GONE. 4 & 18 and 4 & 24
        // are zero, so those groups keep their current visibility.
        if ((flags & 20) != 0) {
            boolean showSecondaryValue = ViewDataBinding.safeUnbox(showSecondary);
            if ((flags & 20) != 0) {
                if (showSecondaryValue) {
                    flags = flags | 64 | 1024;
                } else {
                    flags = flags | 32 | 512;
                }
            }
            if (showSecondaryValue) {
                secondaryVisibility = 0;
            } else {
                secondaryVisibility = 8;
            }
            if (showSecondaryValue) {
                fallbackVisibility = 8;
            } else {
                fallbackVisibility = 0;
            }
        } else {
            fallbackVisibility = 0;
            secondaryVisibility = 0;
        }
        // isReservation true hides the regular buy and sell buttons and the checkbox (8) and shows
        // both reservation buttons (0); false or null does the reverse.
        if ((flags & 24) != 0) {
            boolean showAlternateValue = ViewDataBinding.safeUnbox(showAlternate);
            if ((flags & 24) != 0) {
                if (showAlternateValue) {
                    flags |= 256;
                    alternateFlags = 16384;
                } else {
                    flags |= 128;
                    alternateFlags = 8192;
                }
                flags = flags | alternateFlags;
            }
            if (showAlternateValue) {
                primaryVisibility = 8;
            } else {
                primaryVisibility = 0;
            }
            if (showAlternateValue) {
                alternateVisibility = 0;
            } else {
                alternateVisibility = 8;
            }
        } else {
            // These defaults never reach a view, because the apply step tests the same mask and
            // the extra bits OR-ed above never include bits 2, 4, 8 or 16.
            primaryVisibility = 0;
            alternateVisibility = 0;
        }
        // On a full invalidation with all three variables null, each one unboxes to false. Regular
        // buttons, the checkbox, the sell-side options and the price rows are VISIBLE, while the
        // reservation buttons and the buy-side options are GONE.
        if ((flags & 24) != 0) {
            this.buyButton.setVisibility(primaryVisibility);
            this.currentPriceCheckbox.setVisibility(primaryVisibility);
            this.reservationBuyButton.setVisibility(alternateVisibility);
            this.reservationSellButton.setVisibility(alternateVisibility);
            this.sellButton.setVisibility(primaryVisibility);
        }
        if ((flags & 20) != 0) {
            this.buyOrderOption.setVisibility(secondaryVisibility);
            this.layoutView11.setVisibility(fallbackVisibility);
            this.layoutView8.setVisibility(secondaryVisibility);
            this.sellOrderOption.setVisibility(fallbackVisibility);
        }
        if ((flags & 18) != 0) {
            // isMarketPrice true hides priceEditText and layoutView5 to layoutView7 together;
            // false or null shows them.
            this.layoutView5.setVisibility(extraRowVisibility);
            this.layoutView6.setVisibility(extraRowVisibility);
            this.layoutView7.setVisibility(extraRowVisibility);
            this.priceEditText.setVisibility(extraRowVisibility);
        }
        // The included binding's pending changes run last in the same pass, so the label updates
        // together with the rest of the form.
        executeBindingsOn(this.availableQuantityLayout);
    }
}
