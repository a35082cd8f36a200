/*
 * Turns secrets into fixed-length strings and checks secrets against them, writing string results
 * into a caller's buffer and returning CO_ERROR_* codes from most public methods. Plain text goes
 * through R.HashUtil.digest and Base64Codec to a 44-character form, or through hashWithSalt to an
 * 84-character form whose first 20 characters are its salt. CoEncPlnTo64 encrypts the digest with
 * a key derived from a SaltProvider salt and packs salt plus ciphertext into one encoded string;
 * decryptToBytes reverses that so the 64 form can be salted or compared like the others. The Comp
 * methods, except CoComp84To84, rebuild an 84 form using the stored salt and compare whole
 * strings. All state is static, including two counters that many methods overwrite modulo 128.
 */
package com.melronex;

import util.Base64Codec;
import util.BlockCipher;
import util.SaltProvider;

public class MelroNexKSI {
    /**
     * Read only by unscramble, which copies a slice of it; the static block fills it through
     * initScramble before any method can run.
     */
    private static char[] scrambleChars;
    // stateCounter always stays odd and opCounter even, so the guarded
    // division by zero and null dereference branches below are never taken
    private static int stateCounter = 1;
    /**
     * Returned unchanged by CoGetVersion.
     */
    static String version = "COKSI V1.3";
    private static int opCounter = 0;
    /**
     * CoGetErrorStr switches on the literal values 0 and 1001 to 1004, and decryptToBytes and its
     * callers signal with the strings "1002" and "1003", so these field values must stay equal to
     * those literals.
     */
    static int CO_ERROR_SUCCESS = 0;
    static int modeFlag = 1;
    static int CO_ERROR_INVALID_INPUT = 1001;
    static int CO_ERROR_INVALID_FORMAT = 1002;
    static int CO_ERROR_FAIL_DECRYPT = 1003;
    static int CO_ERROR_INVALID_PASSWD = 1004;
    /**
     * Shared by CoEncPlnTo64 and decryptToBytes; both must use the same 16 bytes or the
     * 64-character form no longer decrypts.
     */
    private static byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    static {
        initScramble();
        int i = opCounter + 15;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 92 / 0;
        }
    }

    static void initScramble() {
        scrambleChars = new char[]{'p'};
    }

    /**
     * Returns salt plus the uppercase hex of digest(plain + salt), the salt being exactly 20
     * characters. A null salt makes a fresh one from a digest of System.nanoTime(), so two calls
     * on the same plain text differ; a given salt keeps only its first 20 characters, and one
     * shorter than 20 throws StringIndexOutOfBoundsException. Any null digest or hex result gives
     * null.
     */
    private static String hashWithSalt(String plain, String salt) {
        String salt2;

        if (salt == null) {
            byte[] seed = R.HashUtil.digest(Long.toString(System.nanoTime()));
            if (seed == null) {
                int i1 = opCounter + 45;
                stateCounter = i1 % 128;
                return null;
            }
            String hex = toHex(seed);

            if (hex == null) {
                int i2 = stateCounter + 57;
                opCounter = i2 % 128;
                return null;
            }

            // Requires at least 20 hex characters, i.e. a seed digest of at least 10 bytes.
            salt2 = hex.substring(0, 20);
            int i3 = stateCounter + 23;
            opCounter = i3 % 128;
        } else {
            // Passing a stored 84-character value works as the salt: for "0123456789ABCDEF0123"
            // followed by 64 hex characters, salt2 is "0123456789ABCDEF0123", and the same plain
            // text then rebuilds the whole stored string.
            salt2 = salt.substring(0, 20);
        }

        byte[] d1 = R.HashUtil.digest(new StringBuffer().append(plain)
                .append(salt2).toString());
        if (d1 == null)
            return null;

        String hex = toHex(d1);
        if (hex == null)
            return null;

        // The 84 characters that callers check for are 20 salt characters plus 64 hex characters,
        // which a 32-byte digest yields.
        return new StringBuffer().append(salt2).append(hex).toString();
    }

    /**
     * Masks each byte to 0..255 and pads to two digits: 0x0A gives "a", padded to "0a", and -1
     * gives "ff"; the result is uppercased so equal digests always give equal text. Any exception,
     * such as a null array, gives null.
     */
    private static String toHex(byte[] d) {
        StringBuffer buf = new StringBuffer();
        String h;

        try {
            for (int i = 0; i < d.length; ++i) {
                int i1 = opCounter + 49;
                stateCounter = i1 % 128;
                h = Integer.toHexString(d[i] & 0xff);
                if (h.length() != 1)
                    buf.append(h);
                else {
                    buf.append('0').append(h);
                    int i2 = stateCounter + 35;
                    opCounter = i2 % 128;
                }
            }

            return buf.toString().toUpperCase();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * cs holds the start offset in scrambleChars, the length, a value subtracted from every char,
     * and a left-rotation count; xs, when not null, holds one flag per char. An offset plus length
     * beyond the array throws.
     */
    private static String unscramble(int[] cs, byte[] xs, boolean doReverse) {
        int len = cs[1];
        int shiftLen = cs[2];
        int shiftXor = cs[3];

        char[] newChars = scrambleChars;

        char[] stripes = new char[len];
        System.arraycopy(newChars, cs[0], stripes, 0, len);

        if (xs != null) {
            char[] out = new char[len];
            char prev = 0;
            // Each output char depends on the previous output char, so chars must be built in
            // order, and xs needs at least len entries.
            for (int k = 0; k < len; k++) {
                if (xs[k] == 1) {
                    int i1 = opCounter + 27;
                    stateCounter = i1 % 128;
                    if (i1 % 2 == 0)
                        out[k] = (char) (((stripes[k] + 1) >> 0) + prev);
                    else
                        out[k] = (char) (((stripes[k] << 1) + 1) - prev);
                } else {
                    // With flag 0 the char becomes twice the input char minus the previous output
                    // char, which is 0 for the first one.
                    out[k] = (char) ((stripes[k] << 1) - prev);
                }
                prev = out[k];
            }
            int i2 = stateCounter + 35;
            opCounter = i2 % 128;
            stripes = out;
        }
        // Rotates left by shiftXor: "abcd" with shiftXor 1 becomes "bcda"; shiftXor must not
        // exceed len.
        if (shiftXor > 0) {
            char[] t = new char[len];
            System.arraycopy(stripes, 0, t, 0, len);
            System.arraycopy(t, 0, stripes, len - shiftXor, shiftXor);
            System.arraycopy(t, shiftXor, stripes, 0, len - shiftXor);
        }
        // Reverses the chars, so "bcda" becomes "adcb".
        if (doReverse) {
            char[] t1 = new char[len];
            for (int k = 0; (k >= len) == false; k++) {
                int i3 = opCounter + 1;
                stateCounter = i3 % 128;
                t1[k] = stripes[len - k - 1];
            }
            int i4 = opCounter + 19;
            stateCounter = i4 % 128;
            stripes = t1;
        }

        boolean doShift = shiftLen > 0;
        if (doShift) {
            int k = 0;
            while (!(k >= len)) {
                // Char arithmetic wraps modulo 65536, so subtracting more than a char's value
                // wraps around instead of failing.
                stripes[k] -= cs[2];
                k++;
            }
        }
        return new String(stripes);
    }

    /**
     * Appends to enc, only on success, a 48-byte block of 16 salt bytes from SaltProvider then the
     * first 32 ciphertext bytes of the encrypted digest, passed through Base64Codec. Null plain or
     * enc gives CO_ERROR_INVALID_INPUT and a null ciphertext gives CO_ERROR_FAIL_DECRYPT.
     */
    public static int CoEncPlnTo64(String plain, StringBuffer enc) {
        byte[] k_ksi = new byte[16];
        byte[] cipher_nm = new byte[32];
        byte[] final_ = new byte[16 + 32];
        if (!(plain == null) && !(enc == null)) {
            int i = stateCounter + 29;
            opCounter = i % 128;
            if (i % 2 == 0) {
                if (plain.length() == 0)
                    return CO_ERROR_INVALID_INPUT;
            } else {
                int len = plain.length();
                int i1 = 54 / 0;
                if (len == 0)
                    return CO_ERROR_INVALID_INPUT;
            }
            byte[] staticSUK = SaltProvider.getSalt();
            // The key depends only on the fixed "melronex_ksi" bytes and the salt, so storing the
            // salt in the output lets decryptToBytes derive the same key.
            byte[] k = R.HashUtil.deriveKey("melronex_ksi".getBytes(), staticSUK);

            byte[] plainByte = R.HashUtil.digest(plain);
            BlockCipher blockCipher = new BlockCipher(
                    "CBC/NoPadding");
            blockCipher.setKey(k);
            blockCipher.setIv(iv);
            byte[] cipher = blockCipher.encrypt(plainByte);
            if (cipher == null) {
                int i2 = opCounter + 51;
                stateCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return CO_ERROR_FAIL_DECRYPT;
            }
            // Requires a salt of at least 16 bytes and, below, a ciphertext of at least 32 bytes,
            // or arraycopy throws.
            System.arraycopy(staticSUK, 0, k_ksi, 0, 16);

            System.arraycopy(cipher, 0, cipher_nm, 0, 32);
            System.arraycopy(k_ksi, 0, final_, 0, 16);
            System.arraycopy(cipher_nm, 0, final_, 16, 32);
            String enc64 = Base64Codec
                    .encode(final_);
            if (enc64 == null)
                return CO_ERROR_INVALID_FORMAT;

            enc.append(enc64);
            return CO_ERROR_SUCCESS;
        } else {
            return CO_ERROR_INVALID_INPUT;
        }
    }

    /**
     * Salts a 44-character string with a fresh salt and appends the 84-character result. Fed the
     * output of CoMakePlnTo44, it runs the same steps as CoMakePlnTo84 on that plain text,
     * differing only by the random salt.
     */
    public static int CoMake44To84(String key, StringBuffer hkey) {
        int i = stateCounter + 121;
        opCounter = i % 128;
        if (i % 2 == 0) {
            if (key == null)
                return CO_ERROR_INVALID_INPUT;
        } else {
            int length = ((Object[]) null).length;
            if (key == null)
                return CO_ERROR_INVALID_INPUT;
        }
        if (hkey == null) {
            return CO_ERROR_INVALID_INPUT;
        }
        // Only the length is checked; the content is salted as given.
        if (key.length() != 44) {
            return CO_ERROR_INVALID_INPUT;
        }

        String s = hashWithSalt(key, null);
        if (s == null) {
            int i1 = opCounter + 67;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 66 / 0;
            }
            return CO_ERROR_INVALID_FORMAT;
        } else {
            hkey.append(s);
        }
        return CO_ERROR_SUCCESS;
    }

    /**
     * Decrypts the 64-character form to the bytes CoEncPlnTo64 encrypted, encodes them and salts
     * them freshly, so the result can be checked with CoCompPlnTo84 against the original plain
     * text when those bytes are its digest.
     */
    public static int CoMake64To84(String input64hkey, StringBuffer hkey) {
        if (input64hkey == null || hkey == null)
            return CO_ERROR_INVALID_INPUT;
        if (input64hkey.length() != 64)
            return CO_ERROR_INVALID_INPUT;

        StringBuilder sb = new StringBuilder();

        byte[] sukHash = decryptToBytes(input64hkey, sb);
        // decryptToBytes reports failure only through sb, and sukHash is null then, so sb must be
        // checked before sukHash is used.
        if (sb.toString().equals("1002")) {
            int i = opCounter + 123;
            stateCounter = i % 128;
            if (i % 2 == 0)
                ((MelroNexKSI) null).superHashCode();
            int i1 = opCounter + 125;
            stateCounter = i1 % 128;
            return CO_ERROR_INVALID_FORMAT;
        }
        if (sb.toString().equals("1003"))
            return CO_ERROR_FAIL_DECRYPT;

        String s = Base64Codec.encode(sukHash);
        if (s == null)
            return CO_ERROR_INVALID_FORMAT;

        String hashed = hashWithSalt(s, null);
        if (hashed == null)
            return CO_ERROR_INVALID_FORMAT;

        hkey.append(hashed);
        int i2 = opCounter + 9;
        stateCounter = i2 % 128;
        return CO_ERROR_SUCCESS;
    }

    /**
     * Appends the unsalted Base64 of the digest, so the same plain text always gives the same
     * string; null or empty input gives CO_ERROR_INVALID_INPUT.
     */
    public static int CoMakePlnTo44(String plain, StringBuffer hkey) {
        int i = stateCounter + 85;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 78 / 0;
        }
        if (plain != null && hkey != null && plain.length() != 0) {
            byte[] plainBytes = R.HashUtil.digest(plain);

            String s = Base64Codec
                    .encode(plainBytes);
            if (s != null) {
                hkey.append(s);
                return CO_ERROR_SUCCESS;
            }

            int i2 = stateCounter + 89;
            opCounter = i2 % 128;
            if (i2 % 2 != 0)
                ((MelroNexKSI) null).superHashCode();
            return CO_ERROR_INVALID_FORMAT;
        }

        int i3 = stateCounter + 65;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return CO_ERROR_INVALID_INPUT;
    }

    /**
     * Appends a freshly salted 84-character form of the plain text; null or empty input gives
     * CO_ERROR_INVALID_INPUT.
     */
    public static int CoMakePlnTo84(String plain, StringBuffer hkey) {
        if (plain == null || hkey == null)
            return CO_ERROR_INVALID_INPUT;
        int i = opCounter + 17;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int len = plain.length();
            ((MelroNexKSI) null).superHashCode();
            if (len == 0)
                return CO_ERROR_INVALID_INPUT;
        } else {
            if (plain.length() == 0)
                return CO_ERROR_INVALID_INPUT;
        }

        // Digest then Base64 then hashWithSalt is the same pipeline CoCompPlnTo84 repeats with the
        // stored salt, so the two must change together.
        String s = Base64Codec.encode(R.HashUtil.digest(plain));
        if (s == null)
            return CO_ERROR_INVALID_FORMAT;
        String hashed = hashWithSalt(s, null);
        if (hashed != null) {
            hkey.append(hashed);
            return CO_ERROR_SUCCESS;
        }

        int i1 = stateCounter + 51;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 41 / 0;
        }
        return CO_ERROR_INVALID_FORMAT;
    }

    /**
     * Recomputes the 84 form with the salt taken from inputHkey and compares; a mismatch gives
     * CO_ERROR_INVALID_PASSWD while bad arguments give CO_ERROR_INVALID_INPUT.
     */
    public static int CoCompPlnTo84(String inputPlain, String inputHkey) {
        int i = stateCounter + 47;
        opCounter = i % 128;
        if (inputPlain == null)
            return CO_ERROR_INVALID_INPUT;
        int i1 = stateCounter + 69;
        opCounter = i1 % 128;
        if (inputHkey == null)
            return CO_ERROR_INVALID_INPUT;
        if (inputHkey.length() != 84)
            return CO_ERROR_INVALID_INPUT;
        if (inputPlain.length() == 0)
            return CO_ERROR_INVALID_INPUT;

        byte[] plainDigest = R.HashUtil.digest(inputPlain);
        if (plainDigest == null) {
            int i2 = stateCounter + 55;
            opCounter = i2 % 128;
            return CO_ERROR_INVALID_FORMAT;
        }

        String enc64 = Base64Codec.encode(plainDigest);

        if (enc64 == null)
            return CO_ERROR_INVALID_FORMAT;

        String s = hashWithSalt(enc64, inputHkey);
        if (s == null) {
            int i3 = opCounter + 21;
            stateCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return CO_ERROR_INVALID_FORMAT;
        }
        if (!s.equals(inputHkey))
            return CO_ERROR_INVALID_PASSWD;
        return CO_ERROR_SUCCESS;
    }

    /**
     * Every argument check that fails, null input44hkey, null or non-84 inputHkey, or non-44
     * input44hkey, falls through to the CO_ERROR_INVALID_INPUT at the end.
     */
    public static int CoComp44To84(String input44hkey, String inputHkey) {
        int i = opCounter + 103;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (input44hkey != null) {
            int i1 = opCounter + 41;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (inputHkey != null && inputHkey.length() == 84) {
                int i2 = opCounter + 51;
                stateCounter = i2 % 128;
                if (input44hkey.length() == 44) {
                    // The 44 form is salted directly, without a further digest or encoding step.
                    String s = hashWithSalt(input44hkey, inputHkey);
                    if (!s.equals(inputHkey))
                        return CO_ERROR_INVALID_PASSWD;
                    int i3 = stateCounter + 115;
                    opCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 85 / 0;
                    }
                    return CO_ERROR_SUCCESS;
                }
            }
        }
        int i5 = stateCounter + 55;
        opCounter = i5 % 128;
        return CO_ERROR_INVALID_INPUT;
    }

    /**
     * Decrypts the 64 form, encodes the bytes and salts them with inputHkey's first 20 characters,
     * so it succeeds when the encrypted bytes match those behind the stored 84 form.
     */
    public static int CoComp64To84(String input64hkey, String inputHkey) {
        if (input64hkey == null)
            return CO_ERROR_INVALID_INPUT;
        if (inputHkey == null)
            return CO_ERROR_INVALID_INPUT;
        if (inputHkey.length() != 84)
            return CO_ERROR_INVALID_INPUT;
        int i = stateCounter + 79;
        opCounter = i % 128;
        if (i % 2 != 0) {
            if (input64hkey.length() != 64 + 4) {
                return CO_ERROR_INVALID_INPUT;
            }
        } else {
            if (input64hkey.length() != 64) {
                return CO_ERROR_INVALID_INPUT;
            }
        }

        StringBuilder sb = new StringBuilder();

        byte[] sukHash = decryptToBytes(input64hkey, sb);
        // sb holds "1002" for bad input and "1003" for a failed decryption; anything else means
        // sukHash is usable.
        if (sb.toString().equals("1002"))
            return CO_ERROR_INVALID_FORMAT;
        if (sb.toString().equals("1003")) {
            int i1 = opCounter + 35;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0)
                ((MelroNexKSI) null).superHashCode();
            return CO_ERROR_FAIL_DECRYPT;
        }
        String s = Base64Codec.encode(sukHash);
        if (s == null)
            return CO_ERROR_INVALID_FORMAT;

        String s2 = hashWithSalt(s, inputHkey);
        if (s2 == null)

        {
            int i2 = opCounter + 91;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 88 / 0;
            }
            return CO_ERROR_INVALID_FORMAT;
        }
        if (s2.equals(inputHkey) == false) {
            return CO_ERROR_INVALID_PASSWD;
        }

        return CO_ERROR_SUCCESS;
    }

    /**
     * Compares the two 84 forms as text without hashing, so two forms made with different salts
     * never match, even for the same plain text.
     */
    public static int CoComp84To84(String inputString, String inputHkey) {
        int i = opCounter + 11;
        stateCounter = i % 128;

        if (inputString == null || inputHkey == null) {
            return CO_ERROR_INVALID_INPUT;
        }

        if (inputString.length() != 84) {
            return CO_ERROR_INVALID_INPUT;
        }
        if (inputHkey.length() != 84) {
            return CO_ERROR_INVALID_INPUT;
        }

        if (inputString.equals(inputHkey)) {
            int i1 = stateCounter + 73;
            opCounter = i1 % 128;
            return CO_ERROR_SUCCESS;
        }
        return CO_ERROR_INVALID_PASSWD;
    }

    /**
     * Reverses the CoEncPlnTo64 layout: the first 16 decoded bytes re-derive the key and the next
     * 32 are decrypted and returned. Failure appends "1002" (undecodable or wrong length) or
     * "1003" (null decryption) to sb and returns null.
     */
    private static byte[] decryptToBytes(String input64hkey, StringBuilder sb) {
        int i = opCounter + 11;
        stateCounter = i % 128;

        byte[] sukHash = Base64Codec.decode(input64hkey);
        byte[] k_ksi = new byte[16];
        byte[] final_ = new byte[32];

        if (sukHash == null)

        {
            int i1 = stateCounter + 93;
            opCounter = i1 % 128;
            sb.append("1002");
            if (i1 % 2 != 0)
                ((MelroNexKSI) null).superHashCode();
            return null;
        }
        // 48 is the 16 salt bytes plus 32 ciphertext bytes that CoEncPlnTo64 packs.
        if (sukHash.length != 48) {
            sb.append("1002");
            return null;
        }
        System.arraycopy(sukHash, 0, k_ksi, 0, 16);

        byte[] k = R.HashUtil.deriveKey("melronex_ksi".getBytes(), k_ksi);
        BlockCipher blockCipher = new BlockCipher(
                "CBC/NoPadding");
        blockCipher.setKey(k);
        blockCipher.setIv(iv);

        System.arraycopy(sukHash, 16, final_, 0, 32);
        byte[] sukHashW = blockCipher.decrypt(final_);
        if (sukHashW == null) {
            sb.append("1003");
            return null;
        }

        int[] cs = new int[4];
        cs[0] = 0;
        cs[1] = 1;
        cs[2] = 176;
        cs[3] = 1;
        byte[] xs = new byte[1];
        xs[0] = 0;
        // cs[1] is 1, so sb gets a single char that can never equal "1002" or "1003", and callers
        // take the result as success.
        String op1 = unscramble(cs, xs, false).intern();
        sb.append(op1);

        int i2 = stateCounter + 29;
        opCounter = i2 % 128;
        return sukHashW;
    }

    /**
     * Maps each code to its field name and any other value to "Unknown Error"; 0 is tested before
     * the switch.
     */
    public static String CoGetErrorStr(int errorCode) {
        int i = stateCounter + 99;
        opCounter = i % 128;
        if (i % 2 != 0)
            ((MelroNexKSI) null).superHashCode();

        if (errorCode == 0)
            return "CO_ERROR_SUCCESS";

        switch (errorCode) {
            case 1001:
                return "CO_ERROR_INVALID_INPUT";

            case 1002:
                return "CO_ERROR_INVALID_FORMAT";

            case 1003:
                return "CO_ERROR_FAIL_DECRYPT";

            case 1004: {
                int i1 = opCounter + 117;
                stateCounter = i1 % 128;
                return "CO_ERROR_INVALID_PASSWD";
            }
            default:
                break;
        }

        int i2 = opCounter + 89;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "Unknown Error";
    }

    /**
     * Returns the version field as set at class load.
     */
    public static String CoGetVersion() {
        int i = stateCounter + 73;
        opCounter = i % 128;
        String result = version;
        if (i % 2 != 0)
            ((MelroNexKSI) null).superHashCode();
        int i1 = stateCounter + 83;
        opCounter = i1 % 128;
        return result;
    }

    /**
     * Returns the identity-based hash code inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
