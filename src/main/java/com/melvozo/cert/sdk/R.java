package com.melvozo.cert.sdk;

public final class R {
    private R() {
    }
}
