/*
 * Lists what a drop-down data source must supply: the item count, the view for each position, item
 * ids, view types and their count, and observer registration for data changes.
 */
package o;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface DropDownAdapter
{
    int getCount();
    
    View getDropDownView(final int position, final int type, final View view, final ViewGroup parent);
    
    int getItemId(final int position);
    
    int getItemViewType(final int position);
    
    int getViewTypeCount();
    
    void registerDataSetObserver(final DataSetObserver observer);
    
    void unregisterDataSetObserver(final DataSetObserver observer);
}
