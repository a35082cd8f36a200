/*
 * Callback through which BEngineJNI.callbackScanResult delivers each path, raw result bytes and
 * time value.
 */
package net.melvivio.droidx3.engine.bengine;

public interface ScanResultListener {
	void onScanResult(String fullPath, byte[] scanResult, long currentTime);
}
