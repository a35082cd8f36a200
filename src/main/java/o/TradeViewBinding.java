/*
 * Binds a screen that holds a ListView and an included date-period layout. setAdapter stores a
 * ConclusionAdapter and marks it dirty, executeBindings hands it to the list, and every pass also
 * runs the included binding. Invalidation, pending-binding checks and the lifecycle owner are
 * passed on to the included period binding. When its property 0 changes, this binding is marked
 * dirty too.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ConclusionAdapter;

public final class TradeViewBinding extends DateListBinding
	{
	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bits: 1 means the date property changed, 2 means the adapter changed, 4 means full
	 * invalidation.
	 */
	private long dirtyFlags = -1L;
	@androidx.annotation.NonNull
	private final ConstraintLayout constraintLayout;
	
	public TradeViewBinding(@androidx.annotation.Nullable DataBindingComponent   bindingComponent, @androidx.annotation.NonNull View   root)
		{
		// Four slots: 0 is the root layout, 1 the ListView, 2 the included period binding and 3
		// the next-key TextView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
		}
	
	private TradeViewBinding(DataBindingComponent   bindingComponent, View   root  , 
										Object[]                object)
		{
		super(bindingComponent, root, (CommonDateLayoutBinding)object[2], (TextView)object[3], (ListView)object[1]);
		
		this.tradeList.setTag(null);
		this.constraintLayout = (ConstraintLayout)object[0];
		this.constraintLayout.setTag(null);
		this.setRootTag(root);
		
		this.invalidateAll();
		}
	
	@Override
	public final void invalidateAll()
		{
		synchronized (this)
			{
			this.dirtyFlags = 4L;
			}
		// The included binding is invalidated too, so a full refresh reaches the period views as
		// well.
		this.period.invalidateAll();
		this.requestRebind();
		}
	
	@Override
	public final boolean hasPendingBindings()
		{
		synchronized (this)
			{
			if (this.dirtyFlags != 0L)
				{
				return true;
				}
			}
		// Pending work in the included layout also counts, so both bindings are flushed together.
		if (this.period.hasPendingBindings())
			{
			return true;
			}
		return false;
		}
	
	@Override
	public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)
		{
		boolean flag = false;
		
		if (7 == variableId)
			{
			this.setAdapter((ConclusionAdapter)variable);
			flag = true;
			}
		return flag;
		}
	
	@Override
	public final void setAdapter(@androidx.annotation.Nullable ConclusionAdapter   adapter)
		{
		this.adapter = adapter;
		synchronized (this)
			{
			this.dirtyFlags |= 2L;
			}
		notifyPropertyChanged(7);
		super.requestRebind();
		}
	
	@Override
	public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner   lifecycleOwner)
		{
		super.setLifecycleOwner(lifecycleOwner);
		this.period.setLifecycleOwner(lifecycleOwner);
		}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
		{
		// Local field 0 is the only observed field; any other id reports no change.
		if (localFieldId != 0)
			{
			return false;
			}
		return this.onDateChanged(fieldId);
		}
	
	private boolean onDateChanged(int fieldId)
		{
		// Only property id 0 sets bit 1. Example: with dirtyFlags 1, 1 & 6 is 0, so the adapter is
		// not set again, but executeBindings still runs the included binding.
		if (fieldId == 0)
			{
			synchronized (this)
				{
				this.dirtyFlags |= 1L;
				}
			return true;
			}
		return false;
		}
	
	@Override
	public final void executeBindings()
		{
		long dirtyFlags;
		synchronized (this)
			{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
			}
		ConclusionAdapter adapter = this.adapter;
		// Mask 6 means the adapter changed or everything was invalidated; a null adapter is handed
		// to the list as it is.
		if ((dirtyFlags & 6L) != 0L)
			{
			this.tradeList.setAdapter(adapter);
			}
		// Runs on every pass, whatever the dirty bits, so the included period layout is bound
		// whenever this one is.
		executeBindingsOn(this.period);
		}
	
	static
		{
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// Declares that root slot 0 includes the period layout, which mapBindings stores at slot
		// 2.
		sIncludes.setIncludes(0, new String[]{"stockplus_trade_view_common_date_layout_binding"}, new int[]{2},
									 new int[]{com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout_binding});
		
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.torlavia.trading.R.id.fragment_ustock_conclusion_next_key, 3);
		}
	}
