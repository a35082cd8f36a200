/*
 * Wraps a SEED CBC context (SeedCBCJava) around the key held in an mTransKeyCipherData, and adds
 * hex string/byte conversion. A key is loaded through the Serializable constructor, setSecureKey
 * or generateSecureKey, and each of these builds a fresh SeedCBCJava keyed with cryptKey. The two
 * String-based constructors leave SeedEx null, so one of those three must run before encryptData,
 * decryptData or getDecryptCipherData. getDecryptCipherData splits hex text into 16-byte blocks,
 * decrypts each one and turns its first two bytes into a character through STRING_TABLE.
 * decryptSecureData reads a header, a 16-byte key and the remaining cipher text out of one hex
 * string. The static counters branchSeed and branchState are stepped by most methods and shared by
 * every instance.
 */
package com.quarira.mTranskey;

import java.io.Serializable;
import java.security.SecureRandom;

import keystream.KeyStream;

public class Crypto {
	// masks combined into every character decoded by mix()
	private static long decodeMaskLong = -7942719326971089270L;
	/**
	 * Passed as the IV to every SeedCBCJava encrypt and decrypt call in this class.
	 */
	private static byte[] DEFAULT_IV = new byte[]{};
	/**
	 * Holds the algorithm name and cryptKey; the Serializable constructor replaces it with the
	 * caller's object instead of building a new one.
	 */
	mTransKeyCipherData transkeyCipherData;
    /**
     * Stays null until the Serializable constructor, setSecureKey or generateSecureKey keys a new
     * context.
     */
    SeedCBCJava SeedEx;
	// counters stepped by the control-flow checks; branchSeed stays odd and branchState even
	private static int branchSeed = 1;
	private static int decodeMaskInt = 0;
    private static char decodeMaskChar;

    /**
     * getDecryptCipherData picks the row with decrypted byte 0 minus 1 and the column with byte 1
     * minus 1, so bytes 2 and 3 give row "ABC…", index 2, 'C'; rows 2 and 3 are empty, so any
     * lookup there throws.
     */
    static final String[] STRING_TABLE = { "abcdefghijklmnopqrstuvwxyz",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ", "", "", "1234567890" };

  	private static int branchState;

    public static final String CIPHER_ALGORITHM_SEED = "SEED";

    static {
        initStatics();
        branchState = (branchSeed + 79) % 128;
    }

	/**
	 * Sets the algorithm only; no key or cipher context exists yet.
	 */
	public Crypto() {
        transkeyCipherData = new mTransKeyCipherData();
        this.transkeyCipherData.algorithm =  "SEED";
	}


	public Crypto(String cipherAlgorithm) {
		this.transkeyCipherData = new mTransKeyCipherData();
		this.transkeyCipherData.algorithm = cipherAlgorithm;
	}

	
	/**
	 * Anything that is not an mTransKeyCipherData, null included since instanceof is false for
	 * null, is refused before any key is loaded.
	 */
	public Crypto(Serializable transkeyCipherData) throws Exception {

		if (transkeyCipherData instanceof mTransKeyCipherData) {
			this.transkeyCipherData = (mTransKeyCipherData) transkeyCipherData;
		} else {
			throw new Exception("Invalid Data!");
		}

        SeedEx = new SeedCBCJava();
        SeedEx.SeedContext_SetKey(this.transkeyCipherData.cryptKey);

        branchSeed = (branchState + 9) % 128;
	}
	
	/**
	 * Stores the caller's array itself without copying, then rebuilds SeedEx from it.
	 */
	public void setSecureKey(byte[] key)  { 

		this.transkeyCipherData.cryptKey = key;

        SeedEx = new SeedCBCJava();
        SeedEx.SeedContext_SetKey(this.transkeyCipherData.cryptKey);

        int check = branchSeed + 7;
        branchState = check % 128;
        if (check % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
	}

	/**
	 * Returns the stored key array itself, not a copy.
	 */
	public byte[] getSecureKey() {

        int check = branchSeed + 121;
        branchState = check % 128;
        if (check % 2 != 0) {
            throw new NullPointerException();
        }

		return this.transkeyCipherData.cryptKey;

	}


    public void generateSecureKey() {
            branchSeed = (branchState + 51) % 128;

			this.transkeyCipherData.cryptKey = new byte[16];

            branchSeed = (branchState + 93) % 128;

            SecureRandom random = new SecureRandom();
			for (int i = 0; i < 16; i++) {
				// nextInt(128) yields 0 to 127, so the top bit of every key byte is clear.
				this.transkeyCipherData.cryptKey[i] = (byte) random.nextInt(128);
			}

        SeedEx = new SeedCBCJava();
        SeedEx.SeedContext_SetKey(this.transkeyCipherData.cryptKey);

			
	}

    /**
     * The output buffer is always 16 bytes, one SEED block, whatever data_length is.
     */
    public byte[] encryptData(byte[] data, int data_length)  {

        branchState = (branchSeed + 49) % 128;

        int sz = 16;
        byte[] buf = new byte[sz];

        SeedEx.SeedContext_EncryptCbc(DEFAULT_IV, data, data_length, buf );

        int check = branchState + 59;
        branchSeed = check % 128;
        if (check % 2 == 0) {
            throw new NullPointerException();
        }

        return buf;

	}


    public static String asHexString(byte[] buf) {

        StringBuffer strbuf = new StringBuffer(buf.length * 2);

        for (int i = 0; i < buf.length; i++) {
            // Bytes below 0x10 get the string from mix placed before their single hex digit;
            // larger bytes give two lowercase digits, e.g. 0xAB gives "ab".
            if (((int) buf[i] & 0xff) < 0x10) {
                strbuf.append(mix(new char[]{}, '\ucd87', 935378, new char[]{}, new char[]{}).intern());
                branchSeed = (branchState + 51) % 128;
            }
            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
            branchSeed = (branchState + 3) % 128;
        }

        return strbuf.toString();
    }

    /**
     * Reads two characters per byte, high nibble first, so "1f" gives 0x1F; an odd-length string
     * throws when charAt(i + 1) runs past the end.
     */
    public static byte[] toByteArray(String hexStr) {

        byte[] bts = new byte[hexStr.length() / 2];

        for ( int i = 0; i < hexStr.length(); i+=2) {
            bts[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4)
                    + Character.digit(hexStr.charAt(i + 1), 16));
            branchSeed = (branchState + 3) % 128;
        }

        branchState = (branchSeed + 75) % 128;

        return bts;
    }

    public String getDecryptCipherData(String cipherStr)  {

        if (cipherStr != null) {
			int cipher_kor_length = cipherStr.length();
			// 32 hex characters make one 16-byte block, so shorter input cannot hold a single
			// character.
			if ((cipher_kor_length < 32)) {
				return "";
			}
            int check = branchState + 91;
            branchSeed = check % 128;
            if (check % 2 == 0) {
                if ((cipherStr.length() * 66) != 0) {
                    return "";
                }
            } else if ((cipherStr.length() % 32) != 0) {
                return "";
            }
			byte[] byteArray = toByteArray(cipherStr);
			byte[] kor = new byte[16];

			// Number of blocks, e.g. 64 characters give 2 blocks at byte offsets 0 and 16 (i <<
			// 4).
			int len = cipherStr.length() / 32;

			String strResult = "";

			for (int i = 0; i < len; i++) {

				try {
					System.arraycopy(byteArray, i << 4, kor, 0, 16);
					
					byte[] buffer = new byte[16];

                    SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, kor, 16, buffer);

					strResult += STRING_TABLE[(buffer[0] - 1)].charAt(buffer[1] - 1);

                    branchState = (branchSeed + 49) % 128;

				} catch (Exception ex) {
					return "";
				}
			}

			return strResult;
		}

        return "";
	}

    
    public byte[] decryptData(byte[] cipher, int cipher_length)  {

        int check = branchState + 1;
        branchSeed = check % 128;

        byte[] buffer;

        int sz;
        // The buffer is 125 or 16 bytes depending on the parity of the shared counter.
        if ((check % 2 == 0)){
            sz = 125;
            buffer = new byte[sz];
            SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, cipher, cipher_length, buffer);
        }
        else {
            sz = 16;
            buffer = new byte[sz];

            SeedEx.SeedContext_DecryptCbc(DEFAULT_IV, cipher, cipher_length, buffer);
        }

        return buffer;

	}


    /**
     * Hex layout: characters 0–8 are a 4-byte header, 8–40 a 16-byte key, and 40 onward the blocks
     * passed to getDecryptCipherData.
     */
    public static String decryptSecureData(String cipherData) {

        String result = "";

        if (cipherData != null) {

            branchState = (branchSeed + 85) % 128;

            if ((cipherData.length() >= 32) ) {

                byte[] protocolHeader = toByteArray(cipherData.substring(0, 8));

                String ss = new String(protocolHeader);
                if(ss.equalsIgnoreCase("") ){
                    byte[] byteCrytpData = toByteArray(cipherData.substring(8, 40));

                    String tempCipherData = cipherData.substring(40);

                    // A one-off instance keyed with the embedded key, so the caller's objects
                    // never hold this key.
                    Crypto decrypter = new Crypto( Crypto.CIPHER_ALGORITHM_SEED);
                    decrypter.setSecureKey(byteCrytpData);

                    result = decrypter.getDecryptCipherData(tempCipherData);
                } else {

                    branchSeed = (branchState + 109) % 128;

                    result = "";

                    // A header mismatch is reported only on standard output; the caller gets "".
                    System.out.println("DecryptSecureData - Not Matched Protocol Header");
                }
			}
		}
		return result;
	}

    /**
     * Clones stateInit and keyInit so the caller's arrays are left unchanged. Before each output
     * character, KeyStream.advance updates key and state for step i. The character is encoded[i]
     * XORed with key[(i + 3) % 4] and the three decode masks. The result has the same length as
     * encoded.
     */
    private static String mix(char[] stateInit, char seed, int offset, char[] keyInit, char[] encoded) {
        char[] key = ((char[]) keyInit.clone());
        char[] state = ((char[]) stateInit.clone());

        key[0] ^= seed;
        state[2] += offset;
        char[] ret = new char[encoded.length];

        branchState = (branchSeed + 45) % 128;

        for (int i = 0; i < ret.length; i++) {

            branchState = (branchSeed + 15) % 128;

            KeyStream.advance(key, state, i);
            ret[i] = ((char) (encoded[i] ^ key[((i + 3) % 4)] ^ decodeMaskLong ^ decodeMaskInt ^ decodeMaskChar));
        }

        return new String(ret);
    }

    /**
     * Runs from the static initializer and resets the three masks used by mix.
     */
    static void initStatics() { 
        decodeMaskLong = -7942719326971089270L;
        decodeMaskInt = 0;
        decodeMaskChar = 0;
    }
}
