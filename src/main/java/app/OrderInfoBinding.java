/*
 * Fills the order-info header from a stock order item: stock name, stock code, a formatted change
 * price, the rounded recent price, and icon, sign and rate views chosen by the buy or sell side.
 * setStockOrderItem stores the item, marks bit 0x1 and requests a rebind, and invalidateAll marks
 * 0x2. executeBindings takes and clears the flags under lock and reads every value from the item
 * only when one of those bits is set. The change price comes from a reflectively read raw price
 * when one is present, and otherwise from the item's price result. Any throwable from the pass is
 * rethrown unchanged through a generic helper.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

import o.StockInfo;

public final class OrderInfoBinding extends OrderInfoBaseBinding {

    /**
     * Only the underline view is found by id. It goes into slot 8 and is handed to the base
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.view_order_info_layout_underline, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView signView;

    @NonNull
    private final TextView rateView;

    @NonNull
    private final TextView changeText;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final TextView codeText;

    @NonNull
    private final TextView priceText;

    /**
     * Starts at -1 but is replaced with 2 by the constructor's invalidateAll. Bit 0x1 means the
     * item changed and 0x2 means a full redraw.
     */
    private long mDirtyFlags = -1;

    public OrderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The 9 slots hold root slot 0, seven tagged views in slots 1 to 7 and the id-mapped
        // underline in slot 8.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 9, null, sViewIds));
    }

    private OrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((View) bindings[8]));
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.signView = ((TextView) bindings[2]);
        this.signView.setTag(null);
        this.rateView = ((TextView) bindings[3]);
        this.rateView.setTag(null);
        this.changeText = ((TextView) bindings[4]);
        this.changeText.setTag(null);
        this.nameText = ((TextView) bindings[5]);
        this.nameText.setTag(null);
        this.codeText = ((TextView) bindings[6]);
        this.codeText.setTag(null);
        this.priceText = ((TextView) bindings[7]);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 51 matches the id notified in setStockOrderItem. Other ids return false, and a value
            // of the wrong type throws ClassCastException.
            case 51:
                setStockOrderItem((fcl.garnetec.R.StockOrderItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStockOrderItem(@Nullable fcl.garnetec.R.StockOrderItem stockOrderItem) {
        this.stockOrderItem = stockOrderItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The whole pass sits in a try block because the reflective call can throw checked
        // exceptions that this method cannot declare.
        try {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            fcl.garnetec.R.StockOrderItem stockOrderItem = this.stockOrderItem;
            long itemDirty = dirtyFlags & 0x3L;
            String nameValue = null;
            String changeValue;
            String codeValue;
            String priceValue;
            int buyVisibility;
            int sellVisibility;

            if (itemDirty != 0) {
                String formattedPrice;
                boolean buySide;
                if (stockOrderItem != null) {
                    StockInfo stock = stockOrderItem.stock;
                    nameValue = stock != null ? CommonUtil.toText(stock.name) : null;
                    RawPrice rawPrice = stockOrderItem.rawPrice;
                    Object price;
                    // A raw price takes priority, and the price result is read only when the raw
                    // price is null.
                    if (rawPrice != null) {
                        // the raw price's class is resolved at runtime and its value read reflectively
                        try {
                            price = ((Class) ClassResolver.resolve(12, 1361, '\u9641'))
                                    .getMethod("cancelAll", null).invoke(rawPrice, null);
                        } catch (Throwable e) {
                            // A reflective invoke wraps the target method's exception, so its
                            // cause is thrown when present; otherwise the caught throwable is
                            // thrown as is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        PriceResult priceResult = stockOrderItem.priceResult;
                        if (priceResult != null) {
                            price = priceResult.price;
                        } else {
                            price = null;
                        }
                    }
                    // The price must be a Number, or the cast throws. A null price leaves the
                    // change text null.
                    formattedPrice = price != null
                            ? CommonUtil.formatPrice(((Number) price).doubleValue(),
                            CommonUtil.PriceFormatType.DEFAULT) : null;
                    RecentStock recentStock = stockOrderItem.recentStock;
                    // The recent price is scaled down by one million and rounded. For example,
                    // 72,500,000 gives 72.5, which Math.round turns into 73. A missing recent
                    // stock gives 0, which is still formatted.
                    int recentPrice = recentStock != null ? (int) Math.round(recentStock.price / 1E06) : 0;
                    priceValue = CommonUtil.formatNumber(recentPrice) + "";
                    // The field is read again for the code, so both reads see the item's current
                    // recent stock.
                    recentStock = stockOrderItem.recentStock;
                    codeValue = recentStock != null ? CommonUtil.toText(recentStock.code) : null;
                    buySide = stockOrderItem.isBuySide();
                } else {
                    // A null item clears all four texts and counts as the sell side, which shows
                    // the icon and sign views and hides the rate view.
                    formattedPrice = null;
                    codeValue = null;
                    priceValue = null;
                    buySide = false;
                }

                if (itemDirty != 0) {
                    if (buySide) {
                        dirtyFlags |= 0x8L | 0x20L;
                    } else {
                        dirtyFlags |= 0x4L | 0x10L;
                    }
                }

                // The buy side shows only the rate view, and the sell side shows only the icon and
                // sign views.
                buyVisibility = buySide ? View.VISIBLE : View.GONE;
                changeValue = formattedPrice;
                sellVisibility = buySide ? View.GONE : View.VISIBLE;
            } else {
                changeValue = null;
                codeValue = null;
                priceValue = null;
                buyVisibility = 0;
                sellVisibility = 0;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                this.iconView.setVisibility(sellVisibility);
                this.signView.setVisibility(sellVisibility);
                this.rateView.setVisibility(buyVisibility);
                TextViewBindingAdapter.setText(this.changeText, changeValue);
                TextViewBindingAdapter.setText(this.nameText, nameValue);
                TextViewBindingAdapter.setText(this.codeText, codeValue);
                TextViewBindingAdapter.setText(this.priceText, priceValue);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, and the throw keyword only satisfies the compiler that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
