package com.melvozo.cert.sdk.network;

import com.melvozo.cert.sdk.network.model.ErrorResponse;

// Result of a call to the AutoSign server: the JSON answer, or why it failed.
public interface OnResponseListener {
    void onSuccess(Object object);

    void onFailure(ErrorResponse errorResponse);
}
