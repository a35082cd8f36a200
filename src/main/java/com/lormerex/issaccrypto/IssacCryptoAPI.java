/*
 * Exposes static bindings to a native library that is loaded once when the class initializes;
 * getVersion appends a fixed local suffix to the native version.
 */
package com.lormerex.issaccrypto;

public class IssacCryptoAPI
{
	public static final String PRODUCT_NAME 	= "ISSAC_Crypto";
	private static final String android_lib_version = "0";

	public static String getVersion()
	{
		// A native version of "1.2" yields "1.2.0".
		return GetVersion()+ "." + android_lib_version;
	}

	static {
		// If the library cannot be loaded, class initialization fails, so every later use of this
		// class fails too.
		System.loadLibrary("issac_crypto-1.0");
	}
	
	public static native void printLog(String a_str);
	public static native byte[] Base64Decode(String a_str);
	public static native String Base64Encode(byte[] a_data, int a_data_len);
	public static native String HdableHashHex(int a_type, String a_data, int a_data_len, boolean a_hdable, int a_encode_type);
	public static native String HdableHashBase64(int a_type, String a_data, int a_data_len, boolean a_hdable, int a_encode_type);
	public static native byte[] HdableHashByteArray(int a_type, String a_data, int a_data_len, boolean a_hdable, int a_encode_type);
	public static native String GetVersion();
	
	public static void main(String[] args)
	{
	}

}
