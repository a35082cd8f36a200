package com.melvozo.cert.sdk.network.model;

// A failed call to the AutoSign server.
public class ErrorResponse {
    private final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }
}
