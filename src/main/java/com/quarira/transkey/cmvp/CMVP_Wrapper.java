package com.quarira.transkey.cmvp;

import com.quarira.transkey.SSCrypto_SeedCBC;

import java.security.SecureRandom;

/** The validated-module path of TransKeyCipher (Global.useModule == 1): SEED CBC with a zero IV, key given per call. */
public class CMVP_Wrapper {
	private static final CMVP_Wrapper INSTANCE = new CMVP_Wrapper();
	private final SecureRandom random = new SecureRandom();

	public static CMVP_Wrapper getInstance() {
		return INSTANCE;
	}

	public byte[] GenerateSecureKey() {
		byte[] key = new byte[16];
		random.nextBytes(key);
		return key;
	}

	/** A random value in [0, 1), with the given number of steps. */
	public double getRandomIntData(int steps) {
		return random.nextInt(steps) / (double) steps;
	}

	private static SSCrypto_SeedCBC seed(byte[] key) {
		SSCrypto_SeedCBC seed = new SSCrypto_SeedCBC();
		seed.SeedContext_SetKey(key);
		return seed;
	}

	public byte[] encryptData(byte[] data, int length, byte[] key) {
		byte[] out = new byte[(length + 15) / 16 * 16];
		seed(key).SeedContext_EncryptCbc(new byte[0], data, length, out);
		return out;
	}

	public byte[] decryptData(byte[] data, int length, byte[] key) {
		byte[] out = new byte[length];
		seed(key).SeedContext_DecryptCbc(new byte[0], data, length, out);
		return out;
	}
}
