/*
 * Builds a SHA-256 Base64 hash through the crypto library. The input is the password padded with
 * spaces to at least eight characters, then padded further with decode's output while password
 * plus salt stays under seventeen characters, then the salt itself. The plain argument is ignored.
 */
package com.torlavia.trading.manager;

import com.lormerex.issaccrypto.IssacCryptoAPI;
import com.lormerex.issaccrypto.hash.IssacCryptoHash;

import internal.CharScrambler;

final class SecurityFirmManager$22
  implements SecurityFirmManager.Combiner
{
  // counters behind the obfuscator's branch checks; branchSeed stays odd, branchState even
  private static int branchState;
  private static int branchSeed = 1;
  /**
   * Drives both CharScrambler.unscramble and the per-character mixing in decode.
   */
  private static long decodeKey = -8349006014758239124L;

  @Override
  public final String combine(String plain, String password, String salt)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(password);
    while (true)
    {
      // Example: password "abc" becomes "abc     " after five passes of the outer loop. It then
      // enters this branch with eight characters.
      if (buffer.length() >= 8)
      {
        // fill up until password and salt reach seventeen characters
        while (buffer.length() + salt.length() < 17)
        {
          branchState = (branchSeed + 41) % 128;
          buffer.append(decode(new char[] {}).intern());
        }
        buffer.append(salt);
        IssacCryptoAPI.printLog(IssacCryptoAPI.getVersion());
        String result = new IssacCryptoHash().HdableHashBase64(IssacCryptoHash.ISSAC_CRYPTO_SHA256, buffer.toString(), true);
        // Empties the buffer once the hash string has been produced.
        buffer.delete(0, buffer.length());
        branchSeed = (branchState + 45) % 128;
        return result;
      }
      int next = branchSeed + 3;
      branchState = next % 128;
      buffer.append(" ");
      if (next % 2 != 0) {
        // never reached while the counters keep their parity; throws NullPointerException
        ((SecurityFirmManager$22) null).baseHashCode();
      }
    }
  }

  /**
   * Unscrambles the array with decodeKey, then rewrites characters from index four onward using a
   * key mix chosen by the parity of branchState + 19, and returns everything after the first four
   * characters.
   */
  private static String decode(char[] encoded)
  {
    char[] chars = CharScrambler.unscramble(decodeKey, encoded);
    int i = 4;
    while (i < chars.length)
    {
      int next = branchState + 19;
      branchSeed = next % 128;
      if (next % 2 == 0)
      {
        int half = i / 2;
        chars[i] = (char) (int) (chars[i] & chars[i + 5] & half / decodeKey);
        i += 68;
        continue;
      }
      long mixed = chars[i] ^ chars[i % 4];
      long offset = i - 4;
      chars[i] = (char) (int) (mixed ^ offset * decodeKey);
      i++;
    }
    // The first four characters act only as the mixing source chars[i % 4] and are left out of the
    // returned string.
    String result = new String(chars, 4, chars.length - 4);
    branchState = (branchSeed + 11) % 128;
    return result;
  }

  private int baseHashCode()
  {
    return super.hashCode();
  }
}
