/*
 * Binds a ConclusionScreen.State onto a screen with five radio buttons, several containers that
 * are shown or hidden, a message text and an included date layout. setState stores the state, sets
 * dirty bit 4 and requests a rebind; invalidateAll sets bit 8. executeBindings reads the state
 * once per pass, turns its flags into VISIBLE or GONE and its selected index into one checked
 * radio button. It then lets the included date binding flush its own changes. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the included binding, so both stay
 * in step.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public final class TotalsBindingImpl extends ConclusionTotalsBinding {

    /**
     * Sized to the 23 binding slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            23);
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The binding starts with every bit set; the constructor's invalidateAll narrows this to bit
     * 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout dateContainer;
    @NonNull
    private final LinearLayout upperLayout;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final LinearLayout messageLayout;
    @NonNull
    private final TextView messageText;

    public TotalsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 23-slot array. The lower slots hold the root and the views from the
        // layout, slot 13 holds the included date binding, and VIEW_IDS places the views it
        // locates by id in slots 14 to 22.
        this(dataBindingComponent, view,
                mapBindings(dataBindingComponent, view, 23, INCLUDES, VIEW_IDS));
    }

    private TotalsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The included date layout arrives as a TitleDateBinding from slot 13. The radio buttons
        // are taken from slots 1 to 5 in the order 1, 3, 4, 2, 5.
        super(dataBindingComponent, view, (TitleDateBinding) bindings[13], (ImageView) bindings[15], (ImageView) bindings[16], (RadioButton) bindings[1], (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[2], (RadioButton) bindings[5], (android.widget.RadioGroup) bindings[14], (TableView) bindings[22], (LinearLayout) bindings[11], (TextView) bindings[12]);
        this.firstRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.fourthRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.fifthRadioButton.setTag(null);
        this.detailLayout.setTag(null);
        // Slots 6 to 9 are the upper, middle and message containers and the message text;
        // executeBindings sets their visibility or text.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 10 is the container that hosts the included date layout, so its visibility shows or
        // hides that whole layout.
        this.dateContainer = (LinearLayout) bindings[10];
        this.dateContainer.setTag(null);
        this.upperLayout = (LinearLayout) bindings[6];
        this.upperLayout.setTag(null);
        this.middleLayout = (LinearLayout) bindings[7];
        this.middleLayout.setTag(null);
        this.messageLayout = (LinearLayout) bindings[8];
        this.messageLayout.setTag(null);
        this.messageText = (TextView) bindings[9];
        this.messageText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the date views.
        this.dateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included date binding counts as pending here, so the screen reports
        // pending work until both bindings are bound.
        if (this.dateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 19 is accepted and ignored, id 51 stores the state, and any other id returns false.
        if (19 != variableId) {
            if (51 != variableId) {
                return false;
            }
            setState((ConclusionScreen.State) variable);
        }
        return true;
    }

    @Override
    public final void setState(@Nullable ConclusionScreen.State state) {
        this.state = state;
        synchronized (this) {
            // Bit 4 marks the state as changed, and notifying id 51 informs property listeners
            // before the rebind is requested.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding follows the same lifecycle as this one.
        this.dateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched. A change to its field id 0 sets bit 1, and every other
        // combination returns false, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeFlag(fieldId);
    }

    private boolean onFieldChangeFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps setters that run during the pass
            // from being lost; their bits start the next set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = null;
        ConclusionScreen.State state = this.state;
        // Bit 4: the state was set; bit 8: everything was invalidated.
        long stateDirty = dirtyFlags & 12;
        boolean secondChecked;
        boolean thirdChecked;
        boolean fourthChecked;
        int detailLayoutVisibility;
        int middleLayoutVisibility;
        int detailTextVisibility;
        int messageLayoutVisibility;
        int dateVisibility;
        boolean fifthChecked;
        boolean firstChecked;
        int upperLayoutVisibility;
        if (stateDirty != 0) {
            boolean upperLayoutVisible;
            int selectedIndex;
            boolean dateVisible;
            boolean detailLayoutVisible;
            boolean middleLayoutVisible;
            boolean detailTextVisible;
            // A null state falls back to all flags false, index 0 and no message. For example, it
            // hides every conditional container yet still checks the first radio button, because 0
            // == 0.
            if (state != null) {
                upperLayoutVisible = state.isUpperLayoutVisible();
                message = state.message;
                selectedIndex = state.selectedIndex;
                dateVisible = state.isDateVisible();
                detailLayoutVisible = state.isDetailLayoutVisible();
                middleLayoutVisible = state.isMiddleLayoutVisible();
                detailTextVisible = state.isDetailTextVisible();
            } else {
                message = null;
                upperLayoutVisible = false;
                detailTextVisible = false;
                selectedIndex = 0;
                dateVisible = false;
                detailLayoutVisible = false;
                middleLayoutVisible = false;
            }
            if (stateDirty != 0) {
                // The bits added from here on record which branch each flag took. They go only
                // into the local snapshot, and the later tests look at bits 4 and 8 alone, so they
                // do not change which views are updated.
                dirtyFlags |= upperLayoutVisible ? 512L : 256L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= dateVisible ? 8192L : 4096L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= detailLayoutVisible ? 2048L : 1024L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= middleLayoutVisible ? 32L : 16L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= detailTextVisible ? 32768L : 16384L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            upperLayoutVisibility = upperLayoutVisible ? 0 : 8;
            boolean messageMissing = message == null;
            // Exactly one button is checked for an index from 0 to 4; for example, 3 checks only
            // the fourth. Any other index leaves all five unchecked.
            thirdChecked = selectedIndex == 2;
            firstChecked = selectedIndex == 0;
            fifthChecked = selectedIndex == 4;
            fourthChecked = selectedIndex == 3;
            secondChecked = selectedIndex == 1;
            dateVisibility = dateVisible ? 0 : 8;
            detailLayoutVisibility = detailLayoutVisible ? 0 : 8;
            middleLayoutVisibility = middleLayoutVisible ? 0 : 8;
            detailTextVisibility = detailTextVisible ? 0 : 8;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= messageMissing ? 128L : 64L;
            }
            // The message container is shown only when the state carries a message; a null message
            // hides it.
            messageLayoutVisibility = messageMissing ? 8 : 0;
        } else {
            // These defaults never reach the views, because without bit 4 or bit 8 the update
            // block below is skipped.
            fourthChecked = false;
            fifthChecked = false;
            dateVisibility = 0;
            thirdChecked = false;
            secondChecked = false;
            firstChecked = false;
            upperLayoutVisibility = 0;
            detailLayoutVisibility = 0;
            middleLayoutVisibility = 0;
            messageLayoutVisibility = 0;
            detailTextVisibility = 0;
        }
        // Views change only when the state changed or everything was invalidated; a lone bit 1
        // from onFieldChange writes nothing here.
        if ((dirtyFlags & 12) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, firstChecked);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, thirdChecked);
            CompoundButtonBindingAdapter.setChecked(this.fourthRadioButton, fourthChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, secondChecked);
            CompoundButtonBindingAdapter.setChecked(this.fifthRadioButton, fifthChecked);
            this.detailLayout.setVisibility(detailLayoutVisibility);
            this.dateContainer.setVisibility(dateVisibility);
            this.upperLayout.setVisibility(upperLayoutVisibility);
            this.middleLayout.setVisibility(middleLayoutVisibility);
            this.messageLayout.setVisibility(messageLayoutVisibility);
            // The text is set even when its container is hidden, and a null message is passed
            // through as null.
            TextViewBindingAdapter.setText(this.messageText, message);
            this.detailText.setVisibility(detailTextVisibility);
        }
        // This runs on every pass, after this binding's own views, so pending changes in the
        // included date binding are flushed even when this binding had none.
        executeBindingsOn(this.dateLayout);
    }

    static {
        // The view in slot 10 includes the common date layout, whose binding goes to slot 13.
        INCLUDES.setIncludes(10, new String[]{"stockplus_trade_view_common_date_layout"}, new int[]{13}, new int[]{com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout});
        // These views, located by id, fill slots 14 to 22, the end of the 23-slot array.
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_radio_group, 14);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_btn_all_info, 15);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_btn_unsign_info, 16);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_total_profit, 17);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_total_charge, 18);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_total_rate, 19);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_total_tax, 20);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_notice, 21);
        VIEW_IDS.put(com.torlavia.trading.R.id.conclusion_table, 22);
    }
}
