/*
 * Holds the views of an order-type screen: a radio group with four radio buttons, a segment
 * control, a scroll view, a list, a title bar and several labels and layouts. It also holds three
 * bindable variables: a model, a handler and a selection from OrderTypeOptions. The view
 * references are fixed in the constructor. The variables change only through the abstract setters,
 * which a concrete subclass implements to refresh the bound expressions. Model and handler have
 * public getters. Selection has none, so callers can write it but cannot read it back through this
 * type.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ForeignStockOrderTypeBinding extends ViewDataBinding
{
    /**
     * Bindable model read by the layout. Every one of the three variables is nullable and starts
     * as null until its setter runs.
     */
    @Bindable
    protected OrderTypeModel model;
    /**
     * Bindable handler object the layout's expressions can call for events.
     */
    @Bindable
    protected OrderTypeHandler handler;
    /**
     * Bindable current selection. It is written through setSelection and has no getter here.
     */
    @Bindable
    protected OrderTypeOptions.Selection selection;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RadioButton fourthRadio;
    @NonNull
    public final SegmentLayout segmentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TitleBarLayout titleBarLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    
    protected ForeignStockOrderTypeBinding(final Object o, final View view, final RadioGroup radioGroup, final RadioButton firstRadio, final LinearLayout firstLayout, final RadioButton secondRadio, final RadioButton thirdRadio, final RadioButton fourthRadio, final SegmentLayout segmentLayout, final ScrollView scrollView, final ImageView imageView, final TextView firstText, final TitleBarLayout titleBarLayout, final TextView secondText, final LinearLayout secondLayout, final ListView listView, final TextView thirdText, final TextView fourthText, final TextView fifthText) {
        // Passes 0 as the count of observable local fields, so none of the variables is watched
        // for its own change events.
        super(o, view, 0);
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.firstLayout = firstLayout;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.segmentLayout = segmentLayout;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.titleBarLayout = titleBarLayout;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
        this.listView = listView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    
    @Nullable
    public final OrderTypeHandler getHandler() {
        // Returns null until setHandler has been called with a value.
        return this.handler;
    }
    
    @Nullable
    public final OrderTypeModel getModel() {
        // Returns null until setModel has been called with a value.
        return this.model;
    }
    
    public abstract void setSelection(@Nullable final OrderTypeOptions.Selection p0);
    
    public abstract void setHandler(@Nullable final OrderTypeHandler p0);
    
    public abstract void setModel(@Nullable final OrderTypeModel p0);
}
