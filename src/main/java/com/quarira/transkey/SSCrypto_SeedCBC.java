package com.quarira.transkey;

/**
 * SEED block cipher (KISA, RFC 4269) in CBC mode, as the keypad's cipher calls it: a short or empty IV
 * counts as zero bytes, and the last block of the input is padded with zeros.
 */
public class SSCrypto_SeedCBC {
	private static final int[] KC = {0x9e3779b9, 0x3c6ef373, 0x78dde6e6, 0xf1bbcdcc, 0xe3779b99,
			0xc6ef3733, 0x8dde6e67, 0x1bbcdccf, 0x3779b99e, 0x6ef3733c, 0xdde6e678, 0xbbcdccf1,
			0x779b99e3, 0xef3733c6, 0xde6e678d, 0xbcdccf1b};
	private static final String S1 =
		"a985d6d3541dac255d43181e51fcca632844209de0e2c817a58f037bbb13d2ee" +
		"708c3fa832ddf674ec950b575c5bbd01241c739810ccf2d92ce772839bd186c9" +
		"6050a3eb0db69e4fb75ac678a612afd561c3b441527d8d081f9900190453f7e1" +
		"fd762f27b08b0eaba26e934d697c090abfeff3c58714fe64de2e4b1a06216b66" +
		"02f5928a0cb37ed07a4796e52680addfa13037ae36152238f4a7454c81e98497" +
		"35cbce3c7111c78975fbdaf8945982c4ff493967c0cfd7b80f8e4223916cdba4" +
		"34f148c26f3d2d40be3ebcc1aaba4e553bdc687f9cd84a5677a0ed46b52b65fa" +
		"e3b9b19f5ef9e6b231ea6d5fe4f0cd88163a58d462290733e81b0579906a2a9a";
	private static final String S2 =
		"38e82da6cfdeb3b8af6055c7446f6b5bc36233b529a0e2a7d39111061cbc364b" +
		"ef886ca817c416f4c245e1d63f3d8e98284ef63ea5f90ddfd82b667a272ff172" +
		"42d441c07367ac8bf7ad801fca2caa34d20beee95d9418f857ae08c513cd86b9" +
		"ff7dc131f58a6ab1d120d7022204687107db9d9961bee659dd5190dc9aa3abd0" +
		"810f471ae3ec8dbf967b5ca2a163234dc89e9c3a0c2eba6e9f5af292f34978cc" +
		"15fb70757f351003646dc674d5b4ea097619fe4012e0bd05fa01f02a5ea95643" +
		"8514899bb0e5487997fc1e82218c1b5f7754b21d254f0046ed5852eb7edac9fd" +
		"3095653cb6e4bb7c0e5039263284699337e724a4cb530a87d94c838fce3b4ab7";
	private static final int[] SS0 = new int[256], SS1 = new int[256], SS2 = new int[256], SS3 = new int[256];

	static {
		for (int x = 0; x < 256; x++) {
			int a = Integer.parseInt(S1.substring(2 * x, 2 * x + 2), 16);
			int b = Integer.parseInt(S2.substring(2 * x, 2 * x + 2), 16);
			SS0[x] = (a & 0xfc) | (a & 0xf3) << 8 | (a & 0xcf) << 16 | (a & 0x3f) << 24;
			SS1[x] = (b & 0xf3) | (b & 0xcf) << 8 | (b & 0x3f) << 16 | (b & 0xfc) << 24;
			SS2[x] = (a & 0xcf) | (a & 0x3f) << 8 | (a & 0xfc) << 16 | (a & 0xf3) << 24;
			SS3[x] = (b & 0x3f) | (b & 0xfc) << 8 | (b & 0xf3) << 16 | (b & 0xcf) << 24;
		}
	}

	private final int[] roundKeys = new int[32];

	private static int g(int x) {
		return SS0[x & 0xff] ^ SS1[(x >>> 8) & 0xff] ^ SS2[(x >>> 16) & 0xff] ^ SS3[(x >>> 24) & 0xff];
	}

	private static int word(byte[] b, int off) {
		return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | (b[off + 3] & 0xff);
	}

	private static void putWord(int v, byte[] b, int off) {
		b[off] = (byte) (v >>> 24); b[off + 1] = (byte) (v >>> 16); b[off + 2] = (byte) (v >>> 8); b[off + 3] = (byte) v;
	}

	public void SeedContext_SetKey(byte[] key) {
		int k0 = word(key, 0), k1 = word(key, 4), k2 = word(key, 8), k3 = word(key, 12);
		for (int i = 0; i < 16; i++) {
			roundKeys[2 * i] = g(k0 + k2 - KC[i]);
			roundKeys[2 * i + 1] = g(k1 - k3 + KC[i]);
			if (i % 2 == 0) {
				int t = k0;
				k0 = (k0 >>> 8) | (k1 << 24);
				k1 = (k1 >>> 8) | (t << 24);
			} else {
				int t = k2;
				k2 = (k2 << 8) | (k3 >>> 24);
				k3 = (k3 << 8) | (t >>> 24);
			}
		}
	}

	private void block(byte[] in, int inOff, byte[] out, int outOff, boolean decrypt) {
		int l0 = word(in, inOff), l1 = word(in, inOff + 4), r0 = word(in, inOff + 8), r1 = word(in, inOff + 12);
		for (int i = 0; i < 16; i++) {
			int k = decrypt ? 15 - i : i;
			int t0 = r0 ^ roundKeys[2 * k], t1 = r1 ^ roundKeys[2 * k + 1];
			t1 = g(t1 ^ t0);
			t0 = g(t0 + t1);
			t1 = g(t1 + t0);
			t0 += t1;
			int n0 = l0 ^ t0, n1 = l1 ^ t1;
			l0 = r0; l1 = r1; r0 = n0; r1 = n1;
		}
		putWord(r0, out, outOff); putWord(r1, out, outOff + 4); putWord(l0, out, outOff + 8); putWord(l1, out, outOff + 12);
	}

	private static byte[] chain(byte[] iv) {
		byte[] c = new byte[16];
		System.arraycopy(iv, 0, c, 0, Math.min(16, iv.length));
		return c;
	}

	public void SeedContext_EncryptCbc(byte[] iv, byte[] in, int len, byte[] out) {
		byte[] prev = chain(iv), buf = new byte[16];
		for (int off = 0; off < len && off + 16 <= out.length; off += 16) {
			for (int j = 0; j < 16; j++) buf[j] = (byte) ((off + j < len ? in[off + j] : 0) ^ prev[j]);
			block(buf, 0, out, off, false);
			System.arraycopy(out, off, prev, 0, 16);
		}
	}

	public void SeedContext_DecryptCbc(byte[] iv, byte[] in, int len, byte[] out) {
		byte[] prev = chain(iv);
		for (int off = 0; off + 16 <= len && off + 16 <= out.length; off += 16) {
			block(in, off, out, off, true);
			for (int j = 0; j < 16; j++) out[off + j] ^= prev[j];
			System.arraycopy(in, off, prev, 0, 16);
		}
	}

	public static void SEEDXor(byte[] out, byte[] in1, byte[] in2, int len) {
		for (int i = 0; i < len; i++) out[i] = (byte) (in1[i] ^ in2[i]);
	}
}
