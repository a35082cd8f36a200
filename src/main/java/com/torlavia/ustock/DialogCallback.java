/*
 * Handles the two buttons of the confirmation dialog that DialogRunnable shows after a failed
 * request. Submitting shows the loading indicator and resends the request with the same key,
 * target name, token and value. Cancelling closes the activity.
 */
package com.torlavia.ustock;

import o.ConfirmDialog;
import o.LoadingIndicator;
import common.RequestSender;

final class DialogCallback implements ConfirmDialog.DialogCallback {
    private DialogRunnable runnable;

    DialogCallback(DialogRunnable dialogRunnable) {
        this.runnable = dialogRunnable;
    }

    @Override
    public final void onSubmit() {
        UstockBaseActivity ustockBaseActivity = this.runnable.observer.activity;
        String str = this.runnable.observer.key;
        Object obj = this.runnable.observer.cancelToken;
        String str2 = this.runnable.observer.extraValue;
        LoadingIndicator.show();
        // A fresh SubscriptionObserver carries the same four values, so a second failure can show
        // the dialog again.
        RequestSender.send(str, ustockBaseActivity.targetName, obj, new SubscriptionObserver(ustockBaseActivity, str2, str, obj));
    }

    @Override
    public final void onCancel() {
        this.runnable.observer.activity.finish();
    }
}
