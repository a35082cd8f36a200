package o;

import android.app.AlertDialog;

import com.torlavia.trading.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the certificate server's status for the certification manager screen: keeps it and turns the
 * screen's buttons on or off by it; with no answer it offers to ask again or to leave the screen.
 */
final class CertificateStatusCallback implements Observer<Object> {
    final CertificationManagerActivity activity;

    CertificateStatusCallback(CertificationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        onNext(null);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(final Object certificateInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CertificationManagerActivity.getProgressDialog(activity).dismiss();
                if (activity.isFinishing()) {
                    return;
                }
                if (certificateInfo == null) {
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.stockplus_trade_certification_get_fail_connect_info_n_retry)
                            .setPositiveButton(android.R.string.ok, new RetryClickListener(CertificateStatusCallback.this))
                            .setNegativeButton(android.R.string.cancel, new FinishClickListener(CertificateStatusCallback.this))
                            .setCancelable(false)
                            .show();
                    return;
                }
                CertificationManagerActivity.setCertificateInfo(activity, certificateInfo);
                new ButtonStateUpdater(CertificateStatusCallback.this, certificateInfo).run();
            }
        });
    }
}
