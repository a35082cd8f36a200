package com.melvozo.cert.sdk.network;

// AutoSign server addresses and query parameter names. The server is a setting: the system property
// "autosign.server" (this machine by default).
public final class Constants {
    private static final String SERVER = System.getProperty("autosign.server", "http://localhost:8080");
    public static final String CERT_SERVER_CHECK_URL = SERVER + "/v1/check";
    public static final String CERT_SERVER_TRANSACTION_HISTORY_URL = SERVER + "/v1/transactions/history";
    public static final String CERT_SERVER_ONETIME_CERTIFICATE = SERVER + "/v1/certificates/one-time";
    public static final String PARAM_CLIENT_CODE = "client_code";
    public static final String PARAM_APP_KEY_HASH = "app_key_hash";
    public static final String PARAM_TIMESTAMP = "timestamp";
    public static final String PARAM_TX_ID = "tx_id";
    public static final String PARAM_SIGNATURE = "signature";

    private Constants() {
    }
}
