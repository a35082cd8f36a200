package com.lormerex.issacweb;

public class Xcryptograph {
	private String TAG = "IWAndroid";
	
	public byte[] encryptMsg(byte[] in_data, byte[] key, int alg_mode) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}
			result = IssacWebAPI.Encrypt(in_data, in_data.length, key, key.length, alg_mode);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}
	
	public byte[] encryptMsgEx(byte[] in_data, byte[] key, int alg_mode, int padding, byte[] iv, int iv_len) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}
			result = IssacWebAPI.EncryptEx(in_data, in_data.length, key, key.length, alg_mode, padding, iv, iv_len);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}

	public byte[] encryptMsgExBin(byte[] in_data, byte[] key, int alg_mode, int padding, byte[] iv, int iv_len) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}
			result = IssacWebAPI.EncryptExBin(in_data, in_data.length, key, key.length, alg_mode, padding, iv, iv_len);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}
	
	public byte[] decryptMsg(byte[] in_data, byte[] key, int alg_mode) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}											
			result = IssacWebAPI.Decrypt(in_data, in_data.length, key, key.length, alg_mode);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}
	
	public byte[] decryptMsgEx(
			byte[] in_data, byte[] key, int alg_mode, int padding, byte[] iv, int encoding) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}				
			int iv_len = 0;
			if ( iv != null ) {
			    iv_len = iv.length;
			}
			result = IssacWebAPI.DecryptEx(in_data, in_data.length, key, key.length, alg_mode, padding, iv, iv_len, encoding);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}

	public byte[] decryptMsgExBin(
			byte[] in_data, byte[] key, int alg_mode, int padding, byte[] iv, int encoding) {
		byte[] result = null;
		try {
			if ( (in_data == null) || (key == null) || (alg_mode < 0) ) {
				return result;
			}			
			int iv_len = 0;
			if ( iv != null ) {
			    iv_len = iv.length;
			}
			result = IssacWebAPI.DecryptExBin(in_data, in_data.length, key, key.length, alg_mode, padding, iv, iv_len, encoding);
		}
		catch ( Exception e ) {
			result = null;
		}
		return result;
	}
	
    public byte[] hybridEnc(String plain, byte[] cert, int algorithm, String charSet) {
        byte[] enc = null;
		try {
			if ( plain == null || cert == null || algorithm < 0 ) return enc;
			if ( charSet == null ) charSet = "utf-8";
			enc = IssacWebAPI.HybridEncrypt(plain.getBytes(charSet), cert, cert.length, algorithm);
		}
		catch ( Exception e ) {
			enc = null;
		}
        return enc;
    }
    
    public String hybridEncEx(String plain, byte[] cert, byte [] signCert, int algorithm, String charSet) {
    	String ret = null;
    	
    	try {
    		if ( plain == null || cert == null || signCert == null || algorithm < 0) return ret;
    		if ( charSet == null ) charSet = "utf-8";
    		
    		byte[] plainBuf = plain.getBytes(charSet);
    		
    		ret = IssacWebAPI.HybridEncryptEx(plainBuf, 
    								   plainBuf.length, cert, cert.length, signCert, signCert.length, algorithm);
    	}
    	catch ( Exception e ) {
    		ret = null;
    	}
    	    	
    	return ret;
    }
    
    public String hybridStdEnc(String plain, byte[] cert, byte[] signCert, int algorithm, String charSet) {
    	String ret = null;
    	
    	try {
    		if ( plain == null || cert == null || signCert == null || algorithm < 0) return ret;
    		if ( charSet == null ) charSet = "utf-8";
    		
    		byte[] plainBuf = plain.getBytes(charSet);
    		
    		ret = IssacWebAPI.HybridStdEncrypt(plainBuf, 
    								   plainBuf.length, cert, cert.length, signCert, signCert.length, algorithm);
    	}
    	catch ( Exception e ) {
    		ret = null;
    	}
    	    	
    	return ret;
    }
}
