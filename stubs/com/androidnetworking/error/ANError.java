// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking, not served by Maven Central):
// the error of a request that the project's own request code runs through OkHttp 3.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    /** The server's response, when the request got one. */
    public Response response;

    public ANError() {
    }

    public ANError(Response response) {
        this.response = response;
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }
}
