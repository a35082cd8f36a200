package com.torlavia.trading.service;

import o.JavascriptBridge;

/** Hands what the page's script ends with to the service screen, on its main thread. */
final class ServiceJsCallback implements JavascriptBridge.JsCallback {
    private final ServiceSingleActivity activity;

    ServiceJsCallback(ServiceSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String serviceId) {
        activity.runOnUiThread(() -> activity.onCallback(serviceId));
    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(activity::onCancel);
    }
}
