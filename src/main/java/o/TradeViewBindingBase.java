/*
 * Abstract binding base that exposes a ListView and stores a bindable adapter and an empty flag.
 * Subclasses implement both setters, and getAdapter returns the stored adapter.
 */
package o;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TradeViewBindingBase extends ViewDataBinding
	{
	@androidx.annotation.NonNull
	public final ListView listView;
	@Bindable
	protected DepositoryListAdapter mAdapter;
	@Bindable
	protected boolean mEmpty;
	
	protected TradeViewBindingBase(Object bindingComponent, View root, ListView listView)
		{
		// Passes zero observable local fields to ViewDataBinding.
		super(bindingComponent, root, 0);
		this.listView = listView;
		}
	
	@androidx.annotation.Nullable
	public final DepositoryListAdapter getAdapter()
		{
		return this.mAdapter;
		}
	
	public abstract void setAdapter(@androidx.annotation.Nullable DepositoryListAdapter   mAdapter);
	
	public abstract void setEmpty(boolean empty);
	}
