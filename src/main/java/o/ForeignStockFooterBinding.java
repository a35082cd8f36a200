/*
 * Holds the root view and four child views of a footer layout that has no bindable variables. The
 * abstract ViewDataBinding base is given these view references by its constructor.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ForeignStockFooterBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleBarLayout titleBarLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    
    protected ForeignStockFooterBinding(final Object o, final View view, final LinearLayout linearLayout, final TextView textView, final TitleBarLayout titleBarLayout, final RelativeLayout relativeLayout) {
        // Passes 0 as the count of observable local fields, since this binding has no variables to
        // watch.
        super(o, view, 0);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.titleBarLayout = titleBarLayout;
        this.relativeLayout = relativeLayout;
    }
}
