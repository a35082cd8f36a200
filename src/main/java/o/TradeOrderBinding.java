/*
 * Binds one order row by pushing an isBuy flag and a data object into six TextViews and the base
 * class's views. Each setter stores its value, sets a dirty bit under the object lock and requests
 * a rebind. executeBindings then snapshots and clears the bits and refreshes only the view groups
 * whose bits are set. The order-type label and color depend on isBuy, and five text views are
 * filled from getters called by reflection on data; both setters share one dirtyFlags word.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TradeOrderBinding extends OrderRowBinding
	{
	/**
	 * Maps the layout ids of the views in slots 7 to 12 of the mapBindings array to those slot
	 * numbers.
	 */
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Dirty bits: 1 means isBuy changed, 2 means data changed, 4 means everything must rebind;
	 * zero means nothing is pending.
	 */
	private long dirtyFlags;
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	@androidx.annotation.NonNull
	private final TextView textValue2;
	@androidx.annotation.NonNull
	private final TextView textValue3;
	@androidx.annotation.NonNull
	private final TextView textValue4;
	@androidx.annotation.NonNull
	private final TextView textValue1;
	@androidx.annotation.NonNull
	private final TextView textValue5;
	
	public TradeOrderBinding(@androidx.annotation.Nullable DataBindingComponent   bindingComponent, @androidx.annotation.NonNull View   root)
		{
		// Collects the 13 views of the layout into an array indexed by slot, which the private
		// constructor unpacks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
		}
	
	private TradeOrderBinding(DataBindingComponent   bindingComponent, 
										View              root  ,         Object[] object)
		{
		// Slots 7 to 12 go to the base class in the order given, matching the ids in the static
		// block, such as checkbox at 8 and text_order_option at 10.
		super(bindingComponent, root, (CheckBox)object[8], (FrameLayout)object[7], (TextView)object[12], (TextView)object[10],
				  (TextView)object[11], (TextView)object[9], (TextView)object[1]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout)object[0];
		this.rootLayout.setTag(null);
		this.textValue2 = (TextView)object[2];
		this.textValue2.setTag(null);
		this.textValue3 = (TextView)object[3];
		this.textValue3.setTag(null);
		this.textValue4 = (TextView)object[4];
		this.textValue4.setTag(null);
		this.textValue1 = (TextView)object[5];
		this.textValue1.setTag(null);
		this.textValue5 = (TextView)object[6];
		this.textValue5.setTag(null);
		this.textOrderType.setTag(null);
		this.setRootTag(root);
		
		// Marks everything dirty and schedules the first bind, so the views show values before any
		// setter runs.
		this.invalidateAll();
		}
	
	@Override
	public final void invalidateAll()
		{
		synchronized (this)
			{
			// Assigns rather than ORs, because bit 4 alone covers both view groups: the masks 5
			// and 6 used in executeBindings each include it.
			this.dirtyFlags = 4L;
			}
		this.requestRebind();
		}
	
	@Override
	public final boolean hasPendingBindings()
		{
		synchronized (this)
			{
			if (this.dirtyFlags == 0L)
				{
				return false;
				}
			}
		return true;
		}
	
	@Override
	public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)
		{
		boolean flag = false;
		
		// Ids 20 and 31 route to setIsBuy and setData; any other id is ignored and reported with
		// false.
		if (20 == variableId)
			{
			// The cast expects a Boolean; null is accepted and later unboxes to false.
			this.setIsBuy((Boolean)variable);
			flag = true;
			}
		else if (31 == variableId)
			{
			this.setData(variable);
			flag = true;
			}
		return flag;
		}
	
	@Override
	public final void setIsBuy(@androidx.annotation.Nullable Boolean isBuy)
		{
		this.isBuy = isBuy;
		synchronized (this)
			{
			this.dirtyFlags |= 1L;
			}
		// Notifies listeners of property 20, the same id setVariable accepts for isBuy, then
		// schedules executeBindings.
		notifyPropertyChanged(20);
		super.requestRebind();
		}
	
	@Override
	public final void setData(@androidx.annotation.Nullable Object data)
		{
		this.data = data;
		synchronized (this)
			{
			this.dirtyFlags |= 2L;
			}
		notifyPropertyChanged(31);
		super.requestRebind();
		}
	
	@Override
	public final void executeBindings()
		{
		try
			{
			long dirtyFlags;
			synchronized (this)
				{
				// Reading and clearing under the lock means a setter that runs during this pass
				// sets its bit again and gets a later pass, so its change is not lost.
				dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0L;
				}
			Boolean isBuy = this.isBuy;
			Object data = this.data;
			
			CharSequence nestedText = null;
			int getColorFromResource = 0;
			String orderTypeLabel = null;
			
			// Mask 5 is isBuy or full invalidation. Example: after only setData, dirtyFlags is 2,
			// so 2 & 5 is 0 and the order-type view stays as it is, while 2 & 6 is 2 and the five
			// text views refresh.
			if ((dirtyFlags & 5L) != 0L)
				{
				// A null isBuy unboxes to false, which picks the sell color resource and the
				// second label.
				boolean safeUnbox = ViewDataBinding.safeUnbox(isBuy);
				if ((dirtyFlags & 5L) != 0L)
					{
					if (safeUnbox)
						{
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
						}
					else
						{
						dirtyFlags |= 8L;
						dirtyFlags |= 0x20L;
						}
					}
				getColorFromResource = getColorFromResource(this.textOrderType, safeUnbox
																					 ?com.torlavia.trading.R.color.stockplus_trade_background_color_buy_btn
																					 :com.torlavia.trading.R.color.stockplus_trade_background_color_sell_btn);
				orderTypeLabel = (safeUnbox?"매수":"매도");
				}
			
			Object nestedValue = null;
			CharSequence binder = null;
			String firstNumberText = null;
			CharSequence method = null;
			String secondNumberText = null;
			
			if ((dirtyFlags & 6L) != 0L)
				{
				int firstNumber = 0;
				int secondNumber = 0;
				// With null data the five getters are skipped: both numbers stay 0 and show as
				// "0", and the other three texts become null.
				if (data != null)
					{
					try
						{
						// Each value comes from a no-argument method found by name on the class
						// returned by ClassLookup.resolve and invoked on data. A failure is
						// unwrapped to its cause, such as an exception thrown inside the getter,
						// and that cause is rethrown.
						method = (CharSequence)((Class)ClassLookup.resolve(38, 2031, '\ud541')).getMethod("INotificationSideChannel$Default", null).invoke(data, null);
						}
					catch (Throwable t)
						{
						Throwable cause = t.getCause();
						if (cause != null)
							{
							throw cause;
							}
						throw t;
						}
					
					try
						{
						firstNumber = (Integer)((Class)ClassLookup.resolve(38, 2031, '\ud541')).getMethod("read", null).invoke(data, null);
						}
					catch (Throwable t2)
						{
						Throwable cause2 = t2.getCause();
						if (cause2 != null)
							{
							throw cause2;
							}
						throw t2;
						}
					
					try
						{
						secondNumber = (Integer)((Class)ClassLookup.resolve(38, 2031, '\ud541')).getMethod("INotificationSideChannel$Stub", null).invoke(data, null);
						}
					catch (Throwable t3)
						{
						Throwable cause3 = t3.getCause();
						if (cause3 != null)
							{
							throw cause3;
							}
						throw t3;
						}
					
					try
						{
						nestedValue = ((Class)ClassLookup.resolve(38, 2031, '\ud541')).getMethod("asBinder", null).invoke(data, null);
						}
					catch (Throwable t4)
						{
						Throwable cause4 = t4.getCause();
						if (cause4 != null)
							{
							throw cause4;
							}
						throw t4;
						}
					
					try
						{
						binder = (CharSequence)((Class)ClassLookup.resolve(38, 2031, '\ud541')).getMethod("cancel", null).invoke(data, null);
						}
					catch (Throwable t5)
						{
						Throwable cause5 = t5.getCause();
						if (cause5 != null)
							{
							throw cause5;
							}
						throw t5;
						}
					}
				// The numbers are converted whenever this block runs, so both number views get
				// text even when data is null.
				firstNumberText = String.valueOf(firstNumber);
				secondNumberText = String.valueOf(secondNumber);
				if (nestedValue != null)
					{
					// The text for textValue3 is a field read by reflection from the object the
					// asBinder call returned, on a class also resolved through ClassLookup.
					nestedText = (CharSequence)((Class)ClassLookup.resolve(16, 2245, '\0')).getField("INotificationSideChannel").get(nestedValue);
					}
				else
					{
					nestedText = null;
					}
				}
			if ((dirtyFlags & 6L) != 0L)
				{
				// The five text views refresh together when data changed or everything was
				// invalidated.
				TextViewBindingAdapter.setText(this.textValue2, binder);
				TextViewBindingAdapter.setText(this.textValue3, nestedText);
				TextViewBindingAdapter.setText(this.textValue4, secondNumberText);
				TextViewBindingAdapter.setText(this.textValue1, firstNumberText);
				TextViewBindingAdapter.setText(this.textValue5, method);
				}
			// The label and its color are set together, so the order-type view never shows one
			// side's label in the other side's color.
			if ((dirtyFlags & 5L) != 0L)
				{
				TextViewBindingAdapter.setText(this.textOrderType, orderTypeLabel);
				this.textOrderType.setTextColor(getColorFromResource);
				}
			}
		catch (Throwable undeclared)
			{
			// Rethrows whatever the reflective calls threw, checked or not, from a method that
			// declares no exceptions.
			throw rethrow(undeclared);
			}
		}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
		{
		// No observable local fields are tracked, so field changes never mark anything dirty here.
		return false;
		}
	
	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
		throw (T)thrown;
		}
	
	static
		{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.torlavia.trading.R.id.checkbox_layout, 7);
		sViewsWithIds.put(com.torlavia.trading.R.id.checkbox, 8);
		sViewsWithIds.put(com.torlavia.trading.R.id.text_order_time, 9);
		sViewsWithIds.put(com.torlavia.trading.R.id.text_order_option, 10);
		sViewsWithIds.put(com.torlavia.trading.R.id.text_order_price, 11);
		sViewsWithIds.put(com.torlavia.trading.R.id.text_exchage_price, 12);
		}
	}
