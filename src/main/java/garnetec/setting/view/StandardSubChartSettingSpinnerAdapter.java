/*
 * Feeds a SettingInfo's modeList strings to a Spinner, inflating the global text layouts for the
 * closed view and for drop-down rows and reusing recycled views.
 */
package garnetec.setting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

public class StandardSubChartSettingSpinnerAdapter extends BaseAdapter
{
    private Context context;
    private SettingInfo info;

    public StandardSubChartSettingSpinnerAdapter(Context context, SettingInfo info)
    {
        super();

        this.context = context;
        this.info = info;
    }

    @Override
    public int getCount()
    {
        // One row per mode label; position indexes modeList directly.
        return this.info.modeList.length;
    }

    @Override
    public Object getItem(int position)
    {
        // No item objects are exposed; callers work from the position.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused and only its text is reset.
        View view = convertView;

        if (view == null)
        {
            view = View.inflate(this.context, ChartGlobalSetting.INSTANCE.getTextSpinnerItemViewResourceId(), null);
        }

        TextView textView = (TextView) view.findViewById(R.id.list_item_text);
        textView.setText(this.info.modeList[position]);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            // Drop-down rows use a different layout id than the closed view, both taken from the
            // global setting.
            view = View.inflate(this.context, ChartGlobalSetting.INSTANCE.getTextSpinnerDropDownViewResourceId(), null);
        }

        TextView textView = (TextView) view.findViewById(R.id.list_item_text);
        textView.setText(this.info.modeList[position]);

        return view;
    }
}
