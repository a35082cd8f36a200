package com.torlavia.trading2;

public final class R {
    private R() {
    }
}
