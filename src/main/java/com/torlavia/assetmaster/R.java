package com.torlavia.assetmaster;

public final class R {
    private R() {
    }

}
