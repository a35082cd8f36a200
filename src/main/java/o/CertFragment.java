package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torlavia.trading.manager.certification.CertificationManager;

/** First step of the renewal: the certificates on the device; a tap on a stored one chooses it. */
public class CertFragment extends CertificationTarget implements AdapterView.OnItemClickListener {
    public CertificateItem selection;
    private CertificationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new CertificationListAdapter(getActivity(), (byte) 0);
        adapter.addAll(CertificationManager.getInstance().loadCertificates(getActivity()));
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CertificateItem item = adapter.getItem(position);
        if (item == null || item.certificate == null) {
            return;
        }
        selection = item;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        listener.onStepCompleted(this, null);
    }

    public void clearSelection() {
        selection = null;
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }
}
