package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torlavia.trading.manager.certification.CertificationManager;

/**
 * The certificates on the device, for the delete and change-password screens: a tap on a stored
 * certificate chooses it and tells the screen (as a DialogAction.Listener or a
 * BaseFragment.Listener, whichever it bound).
 */
public class CertificateSelectFragment extends DialogAction implements AdapterView.OnItemClickListener {
    public CertificateItem selected;
    public CertificateInfo certificate;
    private DialogAction.Listener actionListener;
    private CertificationListAdapter adapter;

    public void bindActivity(DialogAction.Listener listener) {
        this.actionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new CertificationListAdapter(getActivity(), (byte) 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        load();
        return list;
    }

    private void load() {
        adapter.clear();
        adapter.addAll(CertificationManager.getInstance().loadCertificates(getActivity()));
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CertificateItem item = adapter.getItem(position);
        if (item == null || item.certificate == null) {
            return;
        }
        selected = item;
        certificate = CertificationManager.toInfo(item);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        if (actionListener != null) {
            actionListener.cancel(this, null);
        }
        if (listener != null) {
            listener.onFinish(this, null);
        }
    }

    /** Drops the choice and lists the certificates again (one may have gone). */
    public void cancel() {
        selected = null;
        certificate = null;
        if (adapter != null) {
            load();
        }
    }

    public void reset() {
        cancel();
    }
}
