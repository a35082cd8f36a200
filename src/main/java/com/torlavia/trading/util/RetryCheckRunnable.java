/*
 * Runs on a handler after a failed version request and calls checkUpdate again on the
 * UpdateChecker it reaches through the observer's thread.
 */
package com.torlavia.trading.util;

final class RetryCheckRunnable implements Runnable {

    private UpdateObserver updateObserver;

    RetryCheckRunnable(UpdateObserver updateObserver) {
        this.updateObserver = updateObserver;
    }

    @Override
    public final void run() {
        updateObserver.thread.checker.checkUpdate();
    }
}
