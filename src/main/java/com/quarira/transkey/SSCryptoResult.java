/*
 * Holds one process-wide result code and Intent in an eagerly created singleton. Only this package
 * or subclasses can write it through the protected setters, and reset() restores 0 and null.
 */
package com.quarira.transkey;

import android.content.Intent;

public class SSCryptoResult {
	private static SSCryptoResult cryptoResult = new SSCryptoResult();	
	private int resultCode = 0;
	private Intent data = null;
	
	private SSCryptoResult(){}
	
	public static SSCryptoResult getInstance(){
		return cryptoResult;
	}
	
	protected void reset() {
		resultCode = 0;
		data = null;
	}
	
	protected void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public int getResultCode() {
		return this.resultCode;
	}

	protected void setIntentData(Intent data) {
		this.data = data;
	}
	public Intent getIntentData() {
		return this.data;
	}
}
