package o;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    RetryClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ResponseHandler.setSharedDialog(null);
    }
}
