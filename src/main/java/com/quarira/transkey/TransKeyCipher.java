/*
 * Holds a 16-byte key in a TransKeyCipherData object and keeps an SSCrypto_SeedCBC context keyed
 * with it, then encrypts or decrypts blocks either through that context (Global.useModule 0) or
 * through CMVP_Wrapper (useModule 1). The decrypt methods take hex text, split it into 16-byte
 * blocks and read each block's first two bytes as a table number and a position in the KeypadView
 * string tables, turning the looked-up value into a character with DEC_WORD. The Ex variants first
 * check a 40-hex-digit MAC prefix. A key must be set through setSecureKey, generateSecureKey or
 * the Serializable constructor before the useModule 0 paths run, because the string constructors
 * leave the SEED context null.
 */
package com.quarira.transkey;

import com.quarira.transkey.cmvp.CMVP_Wrapper;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import crypto.CharBlockCipher;
import crypto.MacCalculator;

public class TransKeyCipher
{
	/**
	 * Shared state: the algorithm name and the key, which both the SEED context and the
	 * CMVP_Wrapper calls read.
	 */
	TransKeyCipherData transkeyCipherData;
	/**
	 * Rebuilt and rekeyed whenever the key changes, so it always matches cryptKey.
	 */
	SSCrypto_SeedCBC SeedEx;
	
	public final static String CIPHER_ALGORITHM_SEED = "SEED";
	
	private final static byte[] DEFAULT_IV = {}; 

	public TransKeyCipher(String algorithm)
	{
		transkeyCipherData = new TransKeyCipherData();
		transkeyCipherData.algorithm = algorithm;
	}

	public TransKeyCipher()
	{
		transkeyCipherData = new TransKeyCipherData();
		transkeyCipherData.algorithm = CIPHER_ALGORITHM_SEED;
	}

	/**
	 * Restores saved state; only a TransKeyCipherData is accepted, and the context is rekeyed at
	 * once so decryption works without a further call.
	 */
	public TransKeyCipher(Serializable serializable)
		throws Exception
	{
		if (serializable instanceof TransKeyCipherData)
		{
			transkeyCipherData = (TransKeyCipherData ) serializable;
			SeedEx = new SSCrypto_SeedCBC();
			SeedEx.SeedContext_SetKey(transkeyCipherData.cryptKey);
		}
		else
		{
			throw new Exception("Invalid Data!");
		}
	}

	/**
	 * Keeps the caller's array reference and rekeys the SEED context from it.
	 */
	public void setSecureKey(byte[] bytes)
	{
		transkeyCipherData.cryptKey = bytes;

		SeedEx = new SSCrypto_SeedCBC();
		SeedEx.SeedContext_SetKey(transkeyCipherData.cryptKey);
	}

	public byte[] getSecureKey()
	{
		return transkeyCipherData.cryptKey;
	}

	/**
	 * With useModule 1 the key is the first 16 bytes from the wrapper; if that throws
	 * NullPointerException, each byte comes from a random value scaled by 128.0, truncated to int
	 * and then to its low 8 bits.
	 */
	public void generateSecureKey()
	{
		transkeyCipherData.cryptKey = new byte[16];
		if(Global.useModule == 1) {
			try {
				System.arraycopy(CMVP_Wrapper.getInstance().GenerateSecureKey(), 0, transkeyCipherData.cryptKey, 0, 16);
			} catch (NullPointerException e) {
				for (int i = 0; i < 16; i++) {
					transkeyCipherData.cryptKey[i] = (byte) (CMVP_Wrapper.getInstance().getRandomIntData(1000) * 128.0);
				}
			}
		} else if (Global.useModule == 0) {
			try {
				SecureRandom secureRandom;
				byte[] randomBytes;
				
				secureRandom = SecureRandom.getInstance("");
				randomBytes = new byte[16];
				
				// The bytes from nextBytes are replaced by generateSeed(16), so only the seed
				// bytes reach the key.
				secureRandom.nextBytes(randomBytes);
				randomBytes = secureRandom.generateSeed(16);
				System.arraycopy(randomBytes, 0, transkeyCipherData.cryptKey, 0, 16);
			} catch (NoSuchAlgorithmException e) {
				// Used when the named algorithm is unavailable: the default SecureRandom fills the
				// key array directly.
				new SecureRandom().nextBytes(transkeyCipherData.cryptKey);
			}
		}

		SeedEx = new SSCrypto_SeedCBC();
		
		SeedEx.SeedContext_SetKey(transkeyCipherData.cryptKey);
	}

	/**
	 * For useModule 0 the result goes into a new 16-byte buffer; for useModule 1 the wrapper's
	 * array is returned instead, with plainDigit passed as the length.
	 */
	public byte[] encryptData(byte[] plaintext, int plainDigit)
		throws NullPointerException
	{
		byte[] outputText = new byte[16];

		if (Global.useModule == 0) {
			SeedEx.SeedContext_EncryptCbc(DEFAULT_IV, plaintext    , plainDigit, outputText);
		} else if (Global.useModule == 1) {
			outputText = CMVP_Wrapper.getInstance().encryptData(plaintext, plainDigit, transkeyCipherData.cryptKey);
		}

		return outputText;
	}

	/**
	 * Each byte becomes lowercase hex; a byte below 0x10 first gets one character from expandChars
	 * and then its single digit, while 0xAB gives "ab".
	 */
	public static String asHexString(byte[] buf)
	{
		StringBuffer strbuf = new StringBuffer(buf.length * 2);

		for(int i = 0; i < buf.length; i++) {
			if((buf[i] & 0xff) < 0x10) {
				strbuf.append(expandChars(1, new int[]{1017372304, 376609668}).intern());
			}
			strbuf.append(Long.toString(buf[i] & 0xff, 16));
		}

		return strbuf.toString();
	}

	/**
	 * Reads two hex characters per byte, so "1f" gives 31; an odd length makes charAt(i+1) throw
	 * on the last character.
	 */
	public static byte[] toByteArray(String stringbuf)
	{
		int len = stringbuf.length();
		byte[] buf = new byte[len/2];
		for(int i = 0; i < len; i+=2) {
			buf[i/2] = (byte)((Character.digit(stringbuf.charAt(i), 16) << 4) + Character.digit(stringbuf.charAt(i+1), 16));
		}

		return buf;
	}

	/**
	 * Returns "" for null or for input that is not a whole, non-zero number of 32-hex-digit
	 * blocks, and also when any block fails, so partial text is never returned.
	 */
	public String getDecryptCipherDataOld(String cipherData)
	{
		String ChgWebData = "";

		if (cipherData == null)
		{
			return ChgWebData;
		}

		if (cipherData.length() < 32)
		{
			return ChgWebData;
		}

		if (cipherData.length() % 32 != 0)
		{
			return ChgWebData;
		}

		byte[] CipherTextByte = toByteArray(cipherData);
		
		byte[] encText = new byte[16];
		byte[] sect = new byte[16];
		int idx = 0;
		// For example, 64 hex characters give 2 blocks of 16 bytes, each decrypted on its own.
		int len = cipherData.length()/32;
		
		for(int i = 0; i < len; i++)
		{
			System.arraycopy(CipherTextByte, idx, encText, 0, 16);
			idx = idx + 16;
			
			sect = new byte[16];
			
			if (Global.useModule == 0) {
				try
				{
					SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, encText, 16, sect);
				}
				catch (Exception ex)
				{
					return "";
				}
			} else if (Global.useModule == 1) {
					try {
						sect = CMVP_Wrapper.getInstance().decryptData(encText, encText.length, transkeyCipherData.cryptKey);
					} catch (Exception e) {
						return "";
					}						
			}
			
			try
			{
				int tableValue;
				// The first byte minus one picks table 4 to 9, so only first bytes 5 to 10 pick a
				// table, and the second byte is a 1-based index; any other first byte gives 0,
				// which DEC_WORD maps to character 0.
				switch (sect[0] - 1)
				{
					case 4:
						tableValue = KeypadView.STRING_TABLE4[sect[1] - 1];
						break;
					case 5:
						tableValue = KeypadView.STRING_TABLE5[sect[1] - 1];
						break;
					case 6:
						tableValue = KeypadView.STRING_TABLE6[sect[1] - 1];
						break;
					case 7:
						tableValue = KeypadView.STRING_TABLE7[sect[1] - 1];
						break;
					case 8:
						tableValue = KeypadView.STRING_TABLE8[sect[1] - 1];
						break;
					case 9:
						tableValue = KeypadView.STRING_TABLE9[sect[1] - 1];
						break;
					default:
						tableValue = 0;
						break;
				}
				ChgWebData += (char) DEC_WORD(tableValue);
			}
			catch (Exception e)
			{
				return "";
			}
		}
		
		return ChgWebData;
	}

	/**
	 * Same block layout as getDecryptCipherDataOld, but each character's low byte is written to
	 * plainPassword by position, so the array needs one slot per block read before the end marker.
	 */
	public boolean getDecryptCipherData(String cipherData, byte[] plainPassword)
	{
		if (cipherData == null)
		{
			return false;
		}

		if (cipherData.length() < 32)
		{
			return false;
		}

		if (cipherData.length() % 32 != 0)
		{
			return false;
		}
		
		byte[] CipherTextByte = toByteArray(cipherData);
		
		byte[] encText = new byte[16];
		byte[] sect = new byte[16];
		int idx = 0;
		int len = cipherData.length()/32;

		for(int i = 0; i < len; i++)
		{
			// Here idx counts characters, not bytes, so idx<<4 is the byte offset: block 2 starts
			// at 32.
			System.arraycopy(CipherTextByte, idx<<4, encText, 0, 16);
			sect = new byte[16];
			
			if (Global.useModule == 0) {
				try
				{
					SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, encText, 16, sect);
				}
				catch (Exception ex)
				{
					return false;
				}
			} else if (Global.useModule == 1) {
				try {
					sect = CMVP_Wrapper.getInstance().decryptData(encText, 16, transkeyCipherData.cryptKey);
				} catch (Exception e) {
					return false;
				}
			}
			try
			{
				int xx = sect[0]-1;
				int yy = sect[1]-1;
				// A block whose first two bytes are both 1 ends the input: true is returned, and
				// the bytes already written stay in plainPassword.
				if(xx == -1 && yy == -1)
				{
					return true;
				}
				int tableValue;
				switch (xx)
				{
					case 4:
						tableValue = KeypadView.STRING_TABLE4[yy];
						break;
					case 5:
						tableValue = KeypadView.STRING_TABLE5[yy];
						break;
					case 6:
						tableValue = KeypadView.STRING_TABLE6[yy];
						break;
					case 7:
						tableValue = KeypadView.STRING_TABLE7[yy];
						break;
					case 8:
						tableValue = KeypadView.STRING_TABLE8[yy];
						break;
					case 9:
						tableValue = KeypadView.STRING_TABLE9[yy];
						break;
					default:
						tableValue = 0;
						break;
				}
				plainPassword[idx] = (byte) DEC_WORD(tableValue);
				// Zeroes the two selector bytes of the decrypted block once they have been used.
				sect[0] = 0x00;
				sect[1] = 0x00;
			}
			catch (Exception e)
			{
				return false;
			}
			idx = idx + 1;
			
		}

		return true;
	}

	
	/**
	 * Raw block decryption with no table lookup; the SEED path always writes into a 16-byte
	 * buffer, whatever the length.
	 */
	public byte[] decryptData(byte[] cipherText, int length)
	{
		byte[] bPlaintext = new byte[16];

		if (Global.useModule == 0) {
			SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, cipherText, length, bPlaintext);
		} else if (Global.useModule == 1) {
			bPlaintext = CMVP_Wrapper.getInstance().decryptData(cipherText, length, transkeyCipherData.cryptKey);
		}

		return bPlaintext;
	}

	/**
	 * Layout: 8 hex digits of header, which must match the expected header case-insensitively when
	 * read with the platform charset, then 32 hex digits of key, then ciphertext decoded by a
	 * temporary cipher through getDecryptCipherDataOld.
	 */
	public static String decryptSecureData(String sCipherData)
	{
		if(sCipherData == null || sCipherData.length() < 32) return "";

		byte[] encryptedProtocolHeader = toByteArray(sCipherData.substring(0, 8));
		String sProtocolHeader = new String(encryptedProtocolHeader);

		if(!sProtocolHeader.equalsIgnoreCase("")) {
			System.out.println("DecryptSecureData - Not Matched Protocol Header");
			return "";
		}

		byte[] hexSecureKey = toByteArray(sCipherData.substring(8, 40));
		String sEncryptedData = sCipherData.substring(40);

		TransKeyCipher cipher = new TransKeyCipher(TransKeyCipher.CIPHER_ALGORITHM_SEED);
		cipher.setSecureKey(hexSecureKey);
		String sPlaindata = cipher.getDecryptCipherDataOld(sEncryptedData);

		return sPlaindata;
	}
	
	/**
	 * The total length must be 8 more than a multiple of 32, so after the 40-digit MAC the rest is
	 * whole blocks; the smallest length that passes is 72, which is one block.
	 */
	public boolean getDecryptCipherDataEx(String sCipherData, byte[] plainPassword) {
		if (sCipherData != null && sCipherData.length() >= 57 && sCipherData.length() % 32 == 8) {
			
			String sHMAC = sCipherData.substring(0, 40);
			String sOriginalCipherData = sCipherData.substring(40);

			// The MAC is taken over the lowercased ciphertext with the current key, and the hex
			// result is compared case-insensitively.
			String sNewHMAC = TransKeyCipher.asHexString(MacCalculator.calculate(sOriginalCipherData.toLowerCase(), transkeyCipherData.cryptKey));
			if (sNewHMAC.equalsIgnoreCase(sHMAC)) {
				return getDecryptCipherData(sOriginalCipherData, plainPassword);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}	
	
	public boolean getDecryptCipherDataExWithPadding(String sCipherData, byte[] plainPassword) {
		// 72 is also the first length that is 8 more than a multiple of 32 and at least 57, so
		// this accepts the same lengths as getDecryptCipherDataEx.
		if (sCipherData != null && sCipherData.length() >= 72 && sCipherData.length() % 32 == 8) {
			
			String sHMAC = sCipherData.substring(0, 40);
			String sOriginalCipherData = sCipherData.substring(40);

			String sNewHMAC = TransKeyCipher.asHexString(MacCalculator.calculate(sOriginalCipherData.toLowerCase(), transkeyCipherData.cryptKey));
			if (sNewHMAC.equalsIgnoreCase(sHMAC)) {
				return getDecryptCipherData(sOriginalCipherData, plainPassword);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}	

	/**
	 * Permutes the low 8 bits: bit 7 to bit 0, bits 0-1 to 6-7, bits 2-3 to 4-5, bits 4-5 to 1-2,
	 * and bit 6 to bit 3; for example 0x80 gives 0x01.
	 */
	static final int ENC_BYTE(int Value) {
		return (int) ((((Value & (128))>>7) | ((Value & (3))<<6) | ((Value & (12))<<2)
			| ((Value & (48))>>3) | ((Value & (64))>>3)) & 0xFF);
	}

	/**
	 * Inverse of ENC_BYTE on the low 8 bits, so 0x01 gives 0x80.
	 */
	static final int DEC_BYTE(int Value) {
		return (int) ((((Value & (1))<<7) | ((Value & (192))>>6) | ((Value & (48))>>2)
			| ((Value & (6))<<3) | ((Value & (8))<<3)) & 0xFF);
	}

	/**
	 * Inverts ENC_WORD for 16-bit values: the nibble reversal undoes itself, and DEC_WORD_STEP1
	 * swaps the bytes back and undoes ENC_BYTE twice; DEC_WORD(0) is 0.
	 */
	public static final int DEC_WORD(int Value) {
		return (0xFFFF & DEC_WORD_STEP1(SIMPLE_WORD_SWAP(Value)));
	}

	/**
	 * Reverses the order of the four nibbles, so 0x1234 becomes 0x4321, and applying it twice
	 * gives back the input.
	 */
	static final int SIMPLE_WORD_SWAP(int Value) {
		return (0xFFFF & ((Value & (0x0f))<<12 | (Value&(0xf0))<<4 | (Value&(0xf00))>>4 | (Value&(0xf000))>>12));
	}

	static final int ENC_WORD_STEP1(int Value) {
		return (0xFFFF & ((ENC_BYTE(ENC_BYTE(Value)))<<8 | (ENC_BYTE(ENC_BYTE(Value>>8)))));
	}

	static final int ENC_WORD(int Value) {
			return (0xFFFF & SIMPLE_WORD_SWAP(ENC_WORD_STEP1(Value)));
	}

	/**
	 * Swaps the two bytes and passes each one through DEC_BYTE twice.
	 */
	static final int DEC_WORD_STEP1(int Value) {
		return (0xFFFF & ((DEC_BYTE(DEC_BYTE(Value)))<<8 | (DEC_BYTE(DEC_BYTE(Value>>8)))));
	}
	
	/**
	 * Assigned once by the static block at class load, before any static method such as
	 * expandChars can run.
	 */
	private static int[] tableData;
	static
	{
		initTables();
	}
	
	private static void initTables()
	{
		tableData = new int[]{};
	}
	
	// Decodes an encoded string literal, four characters per pair of ints.
	private static String expandChars(int length, int[] data)
	{
		// Every two ints give four 16-bit chars, high half first; they are transformed in place by
		// CharBlockCipher using a copy of the table, so any change process makes to it stays local
		// to this call.
		final char[] pair = new char[4];
		final char[] result = new char[0x2 * data.length];
		final int[] tableCopy = tableData.clone();
		for(int i = 0; i < data.length; i+=2)
		{
			pair[0] = (char) (data[i] >> 0x10);
			pair[1] = (char) (data[i]);
			pair[2] = (char) (data[i+1] >> 0x10);
			pair[3] = (char) (data[i+1]);
			CharBlockCipher.process(pair, tableCopy, false);
			result[(i<<1)] = pair[0];
			result[(i<<1)+1] = pair[1];
			result[(i<<1)+2] = pair[2];
			result[(i<<1)+3] = pair[3];
		}
		// Only the first length chars are kept; asHexString asks for 1 of the 4 that two ints
		// yield.
		return new String(result, 0, length);
	}
}
