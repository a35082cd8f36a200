/*
 * Shows the certificates that CertificationManager loads in a list, records the one the user taps
 * in the public selectedItem, and either ends the step through stepListener or shows a toast.
 * onCreateView creates the adapter before it calls loadCertificates, because loading does nothing
 * while the adapter is null. Each reload clears selectedItem, so a caller that reads it after a
 * reload sees null until the next tap.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationManager;

public class CertificationExportFragment extends StepFragment implements AdapterView.OnItemClickListener {
    public CertificateItem selectedItem;
    private CertificationListAdapter adapter;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_export_select, viewGroup, false);
        this.adapter = new CertificationListAdapter(getActivity());
        ListView listView2 = (ListView) inflate.findViewById(R.id.fragment_certification_export_select_list);
        this.listView = listView2;
        listView2.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        loadCertificates();
        return inflate;
    }

    /**
     * Before onCreateView this is a no-op. An exception part way through is swallowed, which
     * leaves only the certificates added so far in the list. The selection is cleared in both
     * cases.
     */
    public final void loadCertificates() {
        if (this.adapter != null) {
            this.adapter.clear();
            try {
                for (CertificateItem certificate : CertificationManager.getInstance().loadCertificates(getActivity())) {
                    this.adapter.add(certificate);
                }
            } catch (Exception unused) {
            }
            this.selectedItem = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.selectedItem = this.adapter.getItem(i);
        // When isExpiredTime() returns 0 the step is blocked with a toast, unless the host
        // activity implements ExpiryExemptHost. Any other value, or an exempt host, completes the
        // step with a null result.
        if (!(getActivity() instanceof ExpiryExemptHost) && this.selectedItem.certificate.isExpiredTime() == 0) {
            Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_expire_cert_file), Toast.LENGTH_SHORT).show();
        } else {
            stepListener.onStepCompleted(this, null);
        }
    }
}
