package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SettingFeesBinding extends OrderOptionBinding implements Listener.Handler {
    // counters advanced along the call paths; their parity gates some branches
    private static int flowCounter = 1;
    private static char[] encodedChars;
    @Nullable
    private static final SparseIntArray sViewIds;
    private static int flowIndex;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final ImageView arrowIcon;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;

    static {
        initEncodedChars();
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_fees_title_textview, 12);
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_usa_fees_layout, 13);
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_usa_fees_title_textview, 14);
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_receive_push_layout, 15);
        int next = flowCounter + 65;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    public SettingFeesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewIds));
    }

    private SettingFeesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (CheckBox) bindings[2],
                (ImageView) bindings[1],
                (LinearLayout) bindings[10],
                (CheckBox) bindings[9],
                (CheckBox) bindings[7],
                (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.menuLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.checkBox.setTag(decode(false, new byte[]{}, new int[]{}).intern());
        this.iconView.setTag(null);
        this.detailLayout.setTag(null);
        this.checkBoxBuy.setTag(null);
        this.checkBoxSell.setTag(decode(false, new byte[]{}, new int[]{}).intern());
        this.descriptionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText = (TextView) bindings[11];
        this.detailText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[8];
        this.arrowIcon.setTag(null);
        this.setRootTag(view);
        this.mCallback19 = new Listener(this, 8);
        this.mCallback17 = new Listener(this, 6);
        this.mCallback15 = new Listener(this, 4);
        this.mCallback13 = new Listener(this, 2);
        this.mCallback18 = new Listener(this, 7);
        this.mCallback16 = new Listener(this, 5);
        this.mCallback14 = new Listener(this, 3);
        this.mCallback12 = new Listener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if ((50 == variableId ? 3 : 49) != 49) {
            this.setItem((fcl.garnetec.R.OrderItem) variable);
        } else if ((19 == variableId ? 5 : 86) != 86) {
            int next = flowCounter + 31;
            flowIndex = next % 128;
            int parity = next % 2;
            this.setListener((ItemClicks.Listener) variable);
            int after = flowCounter + 5;
            flowIndex = after % 128;
            int afterParity = after % 2;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItem(@Nullable fcl.garnetec.R.OrderItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setListener(@Nullable ItemClicks.Listener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int next = flowIndex + 61;
        flowCounter = next % 128;
        int parity = next % 2;
        int index = flowIndex;
        int after = index + 95;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        fcl.garnetec.R.OrderItem item = this.item;
        long itemDirty = dirtyFlags & 5L;
        String subtitle = null;
        int selected = 0;
        String title;
        boolean visible;
        int detailVisibility;
        boolean enabled;
        int footerVisibility;
        if (itemDirty != 0L) {
            boolean checked;
            int selectedValue;
            boolean highlighted;
            if (item != null) {
                enabled = item.isEnabled();
                title = item.title;
                visible = item.isVisible();
                checked = item.isChecked();
                subtitle = item.subtitle;
                selectedValue = item.isSelected() ? 1 : 0;
                highlighted = item.isHighlighted();
            } else {
                title = null;
                subtitle = null;
                highlighted = false;
                enabled = false;
                visible = false;
                checked = false;
                selectedValue = 0;
            }

            if (itemDirty != 0L) {
                dirtyFlags |= checked ? 64L : 32L;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= highlighted ? 16L : 8L;
            }

            detailVisibility = checked ? 0 : 8;
            footerVisibility = highlighted ? 0 : 8;
            selected = selectedValue;
        } else {
            title = null;
            enabled = false;
            footerVisibility = 0;
            detailVisibility = 0;
            visible = false;
        }

        if ((4L & dirtyFlags) != 0L) {
            this.menuLayout.setOnClickListener(this.mCallback14);
            this.checkBox.setOnClickListener(this.mCallback13);
            this.iconView.setOnClickListener(this.mCallback12);
            this.checkBoxBuy.setOnClickListener(this.mCallback18);
            this.checkBoxSell.setOnClickListener(this.mCallback16);
            this.detailText.setOnClickListener(this.mCallback19);
            this.footerLayout.setOnClickListener(this.mCallback15);
            this.arrowIcon.setOnClickListener(this.mCallback17);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected != 0);
            this.detailLayout.setVisibility(detailVisibility);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxBuy, visible);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSell, enabled);
            TextViewBindingAdapter.setText(this.descriptionText, title);
            this.footerLayout.setVisibility(footerVisibility);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        int active = 1;
        int invoke = 0;
        switch (sourceId) {
            case 1: {
                ItemClicks.Listener listener = this.listener;
                int canInvoke;
                if (listener != null) {
                    int next = flowIndex + 71;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        canInvoke = 1;
                    } else {
                        canInvoke = 0;
                    }
                } else {
                    canInvoke = 0;
                }
                if ((canInvoke != 0 ? 1 : 0) != 1) {
                    break;
                }
                listener.onItemClick(view, decode(false, new byte[]{}, new int[]{}).intern());
                break;
            }
            case 2: {
                ItemClicks.Listener listener = this.listener;
                if ((listener == null ? 0 : active) != 0) {
                    int next = flowCounter + 117;
                    flowIndex = next % 128;
                    int parity = next % 2;
                    listener.onItemClick(view, decode(false, new byte[]{}, new int[]{}).intern());
                    return;
                }
                break;
            }
            case 3: {
                ItemClicks.Listener listener = this.listener;
                if (listener != null) {
                    int next = flowIndex + 123;
                    flowCounter = next % 128;
                    if ((next % 2 == 0 ? 32 : 92) == 92) {
                        invoke = 1;
                    }
                } else {
                    int next = flowCounter + 59;
                    flowIndex = next % 128;
                    int parity = next % 2;
                }
                if (invoke != 0) {
                    listener.onItemClick(view, decode(true, new byte[]{}, new int[]{}).intern());
                    return;
                }
                break;
            }
            case 4: {
                ItemClicks.Listener listener = this.listener;
                if ((listener != null ? 0 : 1) != 1) {
                    int next = flowIndex + 87;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    invoke = 1;
                }
                if ((invoke != 0 ? 64 : 51) != 64) {
                    break;
                }
                int next = flowCounter + 125;
                flowIndex = next % 128;
                int parity = next % 2;
                listener.onItemClick(view, decode(true, new byte[]{}, new int[]{}).intern());
                return;
            }
            case 5: {
                ItemClicks.Listener listener = this.listener;
                if (listener != null) {
                    int next = flowIndex + 27;
                    flowCounter = next % 128;
                    int parity = next % 2;
                } else {
                    active = 0;
                }
                if (active != 0) {
                    listener.onItemClick(view, decode(false, new byte[]{}, new int[]{}).intern());
                    return;
                }
                break;
            }
            case 6: {
                ItemClicks.Listener listener = this.listener;
                if ((listener == null ? 0 : active) != 0) {
                    listener.onItemClick(view, decode(false, new byte[]{}, new int[]{}).intern());
                    return;
                }
                break;
            }
            case 7: {
                ItemClicks.Listener listener = this.listener;
                if ((listener != null ? 1 : 0) == 1) {
                    int next = flowCounter + 83;
                    flowIndex = next % 128;
                    int parity = next % 2;
                    invoke = 1;
                }
                if (invoke != 0) {
                    listener.onItemClick(view, decode(true, new byte[]{}, new int[]{}).intern());
                    return;
                }
                break;
            }
            case 8: {
                ItemClicks.Listener listener = this.listener;
                if (((listener != null ? 1 : 0) != 0 ? 0 : active) != 0) {
                    break;
                }
                listener.onItemClick(view, decode(false, new byte[]{}, new int[]{}).intern());
                return;
            }
            default:
                break;
        }
    }

    // Rebuilds a string from encodedChars using the offset, length, shift and rotation held in params.
    private static String decode(boolean reverse, byte[] bits, int[] params) {
        int index = 0;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (bits != null) {
            int next = flowCounter + 31;
            flowIndex = next % 128;
            char[] decoded;
            int position;
            char previous;
            if (next % 2 != 0) {
                decoded = new char[length];
                position = 0;
                previous = '\u0001';
            } else {
                decoded = new char[length];
                position = 0;
                previous = '\0';
            }
            for (; position < length; position++) {
                int step = flowCounter + 13;
                flowIndex = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 1 ? bits[position] == 1 : (bits[position] == 1 ? 1 : 0) != 0) {
                    decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                } else {
                    decoded[position] = (char) ((chars[position] << 1) - previous);
                }
                previous = decoded[position];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            int next = flowCounter + 59;
            flowIndex = next % 128;
            int parity = next % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if ((reverse ? 23 : 44) != 44) {
            int next = flowCounter + 43;
            flowIndex = next % 128;
            int parity = next % 2;
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                reversed[position] = chars[length - position - 1];
                position++;
                int step = flowIndex + 85;
                flowCounter = step % 128;
                int stepParity = step % 2;
            }
            chars = reversed;
        }
        if ((shift > 0 ? 21 : 45) == 21) {
            int next = flowCounter + 53;
            flowIndex = next % 128;
            int parity = next % 2;
            for (; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    static void initEncodedChars() {
        encodedChars = new char[]{};
    }
}
