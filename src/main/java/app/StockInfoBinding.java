/*
 * Binds one StockInfoItem to a stock info row: texts, text colors, two icons and the visibility of
 * a detail layout. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and computes every display value
 * from the item. The views are written only when bit 0 or bit 1 was set. The higher bits it adds
 * record which branch was chosen, so a color or drawable is looked up only for a nonzero resource
 * ID.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeMarket;

public final class StockInfoBinding extends StockInfoBindingBase {
    /**
     * Maps the IDs of two views to slots 14 and 15 of the 16-slot array that mapBindings fills;
     * the constructor reads no view from those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 0 marks a changed item, bit 1 a full rebind; higher bits select branches in executeBindings.
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Icon, name, value and rate views come from slots 10, 11, 8 and 9 and are kept here instead
     * of being passed to the superclass.
     */
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mValueView;
    @NonNull
    private final TextView mRateView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.torlavia.trading.R.id.text_exchange_mark, 14);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_main_stock_info_layout, 15);
    }

    public StockInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree into a 16-element array, which the private
        // constructor then unpacks by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private StockInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives slots 1, 2, 12, 13, 5, 4, 3, 7 and 6 in that order; slot 0 is
        // the root RelativeLayout.
        super(dataBindingComponent, view, (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[5], (ImageView) objArr[4], (TextView) objArr[3], (LinearLayout) objArr[7], (TextView) objArr[6]);
        // All bits are marked dirty while the views are captured; invalidateAll at the end
        // replaces this value with 2.
        this.mDirtyFlags = -1L;
        // Each captured view's tag is cleared so the layout's binding tags do not stay on the
        // views.
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.marketText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mRootView = relativeLayout;
        relativeLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[10];
        this.mIconView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[11];
        this.mNameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[8];
        this.mValueView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[9];
        this.mRateView = textView3;
        textView3.setTag(null);
        this.codeText.setTag(null);
        this.changeText.setTag(null);
        this.changeIconView.setTag(null);
        this.changeRateText.setTag(null);
        this.detailLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass, so the views are filled even before setItem is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites any pending bit 0. The outcome is the same, because
            // executeBindings treats bits 0 and 1 alike through the mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setItem or invalidateAll until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // Only variable ID 50 is handled. The object is cast to StockInfoItem, so a value of
        // another type throws, while null is accepted. Other IDs return false and change nothing.
        if (50 != i) {
            z = false;
        } else {
            setItem((StockInfoItem) obj);
        }
        return z;
    }

    @Override
    public final void setItem(@Nullable StockInfoItem item) {
        // The item is stored outside the lock; only the flag update is synchronized.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified for ID 50 before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setItem made during this pass sets
            // bits again and schedules a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StockInfoItem item = this.mItem;
        // Nonzero after setItem (1 & 3 = 1) or invalidateAll (2 & 3 = 2).
        long itemDirty = dirtyFlags & 3L;
        int nameColorRes;
        int changeIconRes;
        int iconRes;
        String price;
        String marketName;
        String name;
        String title;
        String value;
        String detail;
        String rate;
        String code;
        String changeRate;
        String change;
        int color;
        int detailVisibility;
        boolean useGray;
        boolean noIcon;
        boolean noChangeIcon;
        if (itemDirty != 0L) {
            int colorRes;
            boolean detailVisible;
            if (item != null) {
                change = item.change;
                rate = item.rate;
                detail = item.detail;
                changeRate = item.changeRate;
                StockItem stock = item.stock;
                StockplusTradeMarket market;
                // A missing stock, market or market name gives an empty string rather than null;
                // the stock code below follows the same rule.
                if (stock == null || (market = stock.getMarket()) == null
                        || (marketName = market.name()) == null) {
                    marketName = "";
                }
                price = item.price;
                title = item.title;
                name = item.name;
                colorRes = item.colorRes;
                value = item.value;
                detailVisible = item.isDetailVisible();
                StockItem codeStock = item.stock;
                if (codeStock == null || (code = codeStock.code) == null) {
                    code = "";
                }
                iconRes = item.iconRes;
                changeIconRes = item.changeIconRes;
                nameColorRes = item.nameColorRes;
            } else {
                // With a null item every text is null, every resource ID is 0 and the detail
                // layout is hidden.
                nameColorRes = 0;
                colorRes = 0;
                changeIconRes = 0;
                value = null;
                title = null;
                name = null;
                marketName = null;
                price = null;
                detail = null;
                changeRate = null;
                change = null;
                rate = null;
                detailVisible = false;
                code = null;
                iconRes = 0;
            }
            if (itemDirty != 0L) {
                // Branch bits: 128 or 64 for the detail layout shown or hidden, 0x800 or 0x400 for
                // no icon or icon, 8 or 4 for no change icon or change icon, 0x20|512 or 0x10|256
                // for gray or item name color.
                dirtyFlags |= detailVisible ? 128L : 64L;
            }
            // One color serves the price, change and change-rate texts.
            color = ContextCompat.getColor(getRoot().getContext(), colorRes);
            detailVisibility = detailVisible ? View.VISIBLE : View.GONE;
            // A resource ID of 0 means none: no icon, no change icon, or gray text in place of an
            // item color.
            noIcon = iconRes == 0;
            noChangeIcon = changeIconRes == 0;
            useGray = nameColorRes == 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noIcon ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noChangeIcon ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= useGray ? (0x20L | 512L) : (0x10L | 256L);
            }
        } else {
            // With neither bit 0 nor bit 1 set, placeholders are used and the write block below is
            // skipped.
            nameColorRes = 0;
            color = 0;
            changeIconRes = 0;
            value = null;
            title = null;
            code = null;
            useGray = false;
            name = null;
            marketName = null;
            price = null;
            rate = null;
            iconRes = 0;
            change = null;
            detail = null;
            detailVisibility = 0;
            changeRate = null;
            noIcon = false;
            noChangeIcon = false;
        }
        Drawable changeIcon;
        // Bit 4 is set only when changeIconRes is nonzero, so the drawable is never requested for
        // ID 0; bit 0x400 does the same for the main icon.
        if ((dirtyFlags & 4L) != 0L) {
            changeIcon = ContextCompat.getDrawable(getRoot().getContext(), changeIconRes);
        } else {
            changeIcon = null;
        }
        Drawable icon = (dirtyFlags & 0x400L) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
        int nameColor;
        // Mask 0x110 matches 0x10 or 256, which are set only when nameColorRes is nonzero. For
        // example, nameColorRes 0 selects 0x20|512, the mask gives 0, and nameColor stays 0.
        if ((dirtyFlags & 0x110L) != 0L) {
            nameColor = ContextCompat.getColor(getRoot().getContext(), nameColorRes);
        } else {
            nameColor = 0;
        }
        long bindDirty = dirtyFlags & 3L;
        int nameTextColor;
        int rateTextColor;
        if (bindDirty != 0L) {
            if (noChangeIcon) {
                changeIcon = null;
            }
            // Without a color resource the name and rate fall back to gray.
            if (useGray) {
                // The gray color is resolved through each view itself, so the name and rate views
                // read it separately.
                nameTextColor = getColorFromResource(this.mNameView, com.torlavia.trading.R.color.stockplus_trade_ks_gray_1);
            } else {
                nameTextColor = nameColor;
            }
            rateTextColor = useGray
                    ? getColorFromResource(this.mRateView, com.torlavia.trading.R.color.stockplus_trade_ks_gray_1) : nameColor;
            if (noIcon) {
                icon = null;
            }
        } else {
            rateTextColor = 0;
            changeIcon = null;
            icon = null;
            nameTextColor = 0;
        }
        if (bindDirty != 0L) {
            // Every view is written in a single pass. The name and rate share one color, and the
            // price, change and change rate share another.
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(color);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.marketText, marketName);
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, icon);
            TextViewBindingAdapter.setText(this.mNameView, name);
            this.mNameView.setTextColor(nameTextColor);
            TextViewBindingAdapter.setText(this.mValueView, value);
            TextViewBindingAdapter.setText(this.mRateView, rate);
            this.mRateView.setTextColor(rateTextColor);
            TextViewBindingAdapter.setText(this.codeText, code);
            TextViewBindingAdapter.setText(this.changeText, change);
            this.changeText.setTextColor(color);
            ImageViewBindingAdapter.setImageDrawable(this.changeIconView, changeIcon);
            TextViewBindingAdapter.setText(this.changeRateText, changeRate);
            this.changeRateText.setTextColor(color);
            // GONE hides the detail layout and also frees its space in the row.
            this.detailLayout.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed field exists, so only setItem and invalidateAll trigger a rebind.
        return false;
    }
}
