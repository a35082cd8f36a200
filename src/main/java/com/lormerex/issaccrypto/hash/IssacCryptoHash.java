package com.lormerex.issaccrypto.hash;

import com.lormerex.issaccrypto.IssacCryptoAPI;

import support.KeyStream;

public class IssacCryptoHash
{
	/**
	 * HAS160 Algorithm.
	 */
	public static int ISSAC_CRYPTO_HAS160 	= 0;
	/**
	 * SHA1 Algorithm.
	 */
	public static int ISSAC_CRYPTO_SHA1 	= 4;
	/**
	 * SHA256 Algorithm.
	 */
	public static int ISSAC_CRYPTO_SHA256 	= 6;
	/**
	 * SHA512 Algorithm.
	 */
	public static int ISSAC_CRYPTO_SHA512 	= 8;
	
	public static int BYTEARRAY		= 0;
	public static int BASE64 		= 1;
	public static int HEX			= 2;

	// keys for decoding the embedded strings
	private static long keySeed		= 2887894516768937523L;
	private static int keyOffset	= 0;
	private static char keyChar		= '\0';

	/**
	 * Hashing 을 수행하여 hashed data 를 base64 encoding string 으로 반환<br>
	 * 
	 * @param alg SHA, HAS 종류
	 * @param data hash 값을 구할 데이터.
	 * @param hdable hdable flag passed to the native hash.
	 * @return hashed data. (base64 string)
	 */
	public String HdableHashBase64(int alg, String data, boolean hdable)
	{
		String hashedStr 	= null;
		if (data != null) {
			try	{
				hashedStr = IssacCryptoAPI.HdableHashBase64(alg, data, data.length(), hdable, BASE64);
			} catch (Exception e) {	}
		}
		return hashedStr;
	}
	
	/**
	 * Hashing 을 수행하여 hashed data 를 byte arry 로 반환<br>
	 * 
	 * @param alg SHA, HAS 종류
	 * @param data hash 값을 구할 데이터.
	 * @param hdable hdable flag passed to the native hash.
	 * @return hashed data. ( byte arry)
	 */
	public byte[] HdableHashByteArray(int alg, String data, boolean hdable)
	{
		byte[] hashedByteArray = null;
		if (data != null) {
			try	{
				hashedByteArray = IssacCryptoAPI.HdableHashByteArray(alg, data, data.length(), hdable, BYTEARRAY);
			} catch (Exception e) {	}
		}
		return hashedByteArray;
	}
	
	/**
	 * Hashing 을 수행하여 hashed data 를 hex string 으로 반환<br>
	 * 
	 * @param alg SHA, HAS 종류
	 * @param data hash 값을 구할 데이터.
	 * @param hdable hdable flag passed to the native hash.
	 * @return hashed data. (hex string)
	 */
	public String HdableHashHex(int alg, String data, boolean hdable)
	{
		String hashedStr 	= null;
		if (data != null) {
			try	{
				hashedStr = IssacCryptoAPI.HdableHashHex(alg, data, data.length(), hdable, HEX);
			} catch (Exception e) {	}
		}
		return hashedStr;
	}
	
	/**
	 * Base64 encoding 을 수행하여 base64 string 으로 반환<br>
	 * 
	 * @param data encoding 할 데이터.
	 * @return result. ( base64 encoded string)
	 */
	public String base64Encode(byte[] data)
	{
		String base64 		= null;
		if (data!=null) {
			try	{
				base64 	= IssacCryptoAPI.Base64Encode(data, data.length);
			} catch (Exception e) {	}
		}
		return base64;
	}
	
	/**
	 * base64 string 을 byte[] 으로 복원하여 반환<br>
	 * 
	 * @param base64 decoding 할 data
	 * @return decoded data.
	 */
	public byte[] base64Decode(String base64)
	{
		byte[] result = null;
		if (base64!=null) {
			try	{
				result 	= IssacCryptoAPI.Base64Decode(base64);
			} catch (Exception e) {	}
		}
		return result;
	}
	
	/**
	 * hex string 을 byte[] 으로 복원하여 return
	 * 
	 * @param hexStr decoding 할 data
	 * @return byteArr. decoded data.
	 */
	public byte[] hexToByteArray(String hexStr)
	{
		//invalid parameter
		if (hexStr==null || hexStr.length()==0) return null;
        final int byteLen = (hexStr.length()/2);
        byte[] byteArr = new byte[byteLen];
 
        for (int i=0; i<byteLen; i++) {
            byteArr[i] = (byte) Integer.parseInt(hexStr.substring(2*i, 2*(i+1)), 16);
        }
        return byteArr;
	}
	
	/**
	 * byte array 를 hex array 으로 변환하여 return
	 * 
	 * @param bytes decoding 할 data
	 * @param len length of data bytes
	 * @return result. hex converted strings.
	 */
	public String byteArrayToHex(byte[] bytes, int len)
	{
		//invalid parameter
		if (bytes==null || bytes.length==0 || len==0) return null;
 
		StringBuffer result = new StringBuffer(len<<1);
		int i;
		for (i=0; i<len; i++) {
			String hex = decodeString(new char[]{}, '\u6815', 620729685, new char[]{}, new char[]{}).intern()
					+ Integer.toHexString(0xFF & bytes[i]);
			// keep only the last two characters
			result.append(hex.substring(hex.length() - 2));
		}
		return result.toString();
	}

	private static String decodeString(char[] state, char key, int offset, char[] mask, char[] data)
	{
		char[] maskCopy = mask.clone();
		char[] stateCopy = state.clone();
		maskCopy[0] = (char) (key ^ maskCopy[0]);
		stateCopy[2] += (char) offset;
		int length = data.length;
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) {
			KeyStream.advance(maskCopy, stateCopy, i);
			decoded[i] = (char) (int) (data[i] ^ maskCopy[(i + 3) % 4] ^ keySeed ^ keyOffset ^ keyChar);
		}
		return new String(decoded);
	}
	
	public static void main(String[] args)
	{
	}

}
