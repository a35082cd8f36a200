/*
 * Concrete binding for the common date layout. It maps view IDs into a bindings array, passes four
 * of the resolved TextViews to DateLayoutBinding and tracks pending work with one dirty flag. It
 * has no variables or expressions, so setVariable accepts anything and executeBindings only clears
 * the flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class CommonDateLayoutBinding extends DateLayoutBinding {
	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();
	/**
	 * Starts at -1 so the binding counts as pending before invalidateAll narrows the flag to 1.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		// Slot 0 of the 7-entry bindings array is the RelativeLayout root, and these IDs fill
		// slots 1 to 6.
		VIEW_IDS.put(R.id.common_date_layout_text, 1);
		VIEW_IDS.put(R.id.common_date_layout_btn_month, 2);
		VIEW_IDS.put(R.id.common_date_layout_btn_week, 3);
		VIEW_IDS.put(R.id.common_date_layout_edit, 4);
		VIEW_IDS.put(R.id.common_date_layout_edit_begin_date, 5);
		VIEW_IDS.put(R.id.common_date_layout_edit_end_date, 6);
	}

	public CommonDateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
	}

	private CommonDateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Hands on slots 2, 3, 5 and 6 (month button, week button, begin date, end date) in that
		// order.
		super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
		rootLayout = (RelativeLayout) bindings[0];
		// Drops the binding tag from the root layout once the views have been mapped.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object object) {
		return true;
	}
}
