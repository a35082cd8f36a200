package com.melvozo.cert.sdk.network;

import android.os.AsyncTask;

import com.melvozo.cert.sdk.network.model.ErrorResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Calls the AutoSign server: execute(url, "GET" or "POST", query). The result is the answer's JSONObject,
// or an ErrorResponse; the listener, if any, gets it on the main thread.
public class HttpRequestTask extends AsyncTask<String, Void, Object> {
    private final OnResponseListener listener;

    public HttpRequestTask() {
        this(null);
    }

    public HttpRequestTask(OnResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(String... params) {
        String url = params[0];
        String method = params[1];
        String query = params.length > 2 ? params[2] : null;
        HttpURLConnection connection = null;
        try {
            boolean get = "GET".equals(method);
            connection = (HttpURLConnection) new URL(get && query != null ? url + "?" + query : url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (!get && query != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            String text = body.toString("UTF-8");
            if (status < 200 || status >= 300) {
                return new ErrorResponse("HTTP " + status + " " + text);
            }
            return new JSONObject(text);
        } catch (Exception e) {
            return new ErrorResponse(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (listener == null) {
            return;
        }
        if (result instanceof ErrorResponse) {
            listener.onFailure((ErrorResponse) result);
        } else {
            listener.onSuccess(result);
        }
    }
}
